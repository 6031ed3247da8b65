package mediation;

import org.json.JSONObject;

/** Stand-in for the InMobi mediation adapter's stored GDPR consent object. */
public final class GdprStateStore {

    public static JSONObject consentObject;

    private GdprStateStore() {
    }
}
