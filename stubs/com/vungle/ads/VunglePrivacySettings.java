package com.vungle.ads;

/** Stand-in for Vungle's VunglePrivacySettings (the SDK is not served here): the flags are only kept. */
public final class VunglePrivacySettings {

    private static String gdprStatus = "unknown";
    private static boolean ccpaStatus;

    private VunglePrivacySettings() {
    }

    public static String getGDPRStatus() {
        return gdprStatus;
    }

    public static void setGDPRStatus(boolean optedIn, String consentMessageVersion) {
        gdprStatus = optedIn ? "opted_in" : "opted_out";
    }

    public static void setCCPAStatus(boolean optedIn) {
        ccpaStatus = optedIn;
    }
}
