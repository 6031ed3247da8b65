package com.google.android.ump;

/** Stand-in for the UMP SDK's FormError; the stand-in SDK never fails, so none is made. */
public final class FormError {

    private FormError() {
    }
}
