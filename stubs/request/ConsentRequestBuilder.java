package request;

/** Stand-in for the UMP SDK's ConsentRequestParameters.Builder (setTagForUnderAgeOfConsent). */
public final class ConsentRequestBuilder {

    public boolean underAgeOfConsent;
}
