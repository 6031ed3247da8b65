package com.inmobi.unifiedId;

/**
 * Stand-in for InMobi's internal class InMobiUnifiedIdService (the SDK is not served here): only the calls that the
 * R8-merged runners in app/dispatch and ads/touch name; each does nothing.
 */
public class InMobiUnifiedIdService {
    public static void a(InMobiUserDataModel m) {
    }

    public static void b(InMobiUnifiedIdInterface i) {
    }
}
