package com.inmobi.sdk;

/** Stand-in for InMobi's SdkInitializationListener (the SDK is not served here): a type only. */
public interface SdkInitializationListener {
}
