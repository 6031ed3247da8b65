package com.google.android.ump;

/** Stand-in for the UMP SDK's ConsentInformation: the listeners of a consent information update. */
public interface ConsentInformation {

    interface OnConsentInfoUpdateSuccessListener {

        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {

        void onConsentInfoUpdateFailure(FormError formError);
    }
}
