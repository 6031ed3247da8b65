package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;

import consent.ConsentRequestParameters;

/**
 * Stand-in for the UMP SDK's ConsentInformation (its implementation class zzl): consent is not
 * required here, so ads may always be requested and every update request succeeds at once.
 */
public final class zzl {

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters, ConsentInformation.OnConsentInfoUpdateSuccessListener onSuccess, ConsentInformation.OnConsentInfoUpdateFailureListener onFailure) {
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public boolean canRequestAds() {
        return true;
    }

    /** No consent is ever stored, so there is nothing to clear. */
    public void reset() {
    }
}
