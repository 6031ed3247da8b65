package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

/**
 * Stand-in for the User Messaging Platform (UMP) SDK's internal component that
 * UserMessagingPlatform.getConsentInformation(context) reads through: zza(context).zzb() gives the
 * one consent information of the process.
 */
public final class zzc {

    private static final zzc component = new zzc();

    private final zzl consentInformation = new zzl();

    private zzc() {
    }

    public static zzc zza(Context context) {
        return component;
    }

    public zzl zzb() {
        return consentInformation;
    }
}
