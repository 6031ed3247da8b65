package com.google.android.gms.common;

/** Stand-in for Google Play services' ConnectionResult (play-services-base is not on the build): a type only. */
public final class ConnectionResult {
}
