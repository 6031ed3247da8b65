package consent;

import request.ConsentRequestBuilder;

/** Stand-in for the UMP SDK's ConsentRequestParameters, built from its builder. */
public final class ConsentRequestParameters {

    public final boolean underAgeOfConsent;

    public ConsentRequestParameters(ConsentRequestBuilder builder) {
        this.underAgeOfConsent = builder.underAgeOfConsent;
    }
}
