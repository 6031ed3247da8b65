package com.google.android.gms.internal.ads;

import android.view.WindowInsets;

/**
 * Platform calls (API 30) that R8 outlined into this class: whether the status bars or the
 * navigation bars are visible in the given insets.
 */
public final class SystemBarsVisibility {
    private SystemBarsVisibility() {
    }

    public static boolean statusBarsVisible(WindowInsets insets) {
        return insets.isVisible(WindowInsets.Type.statusBars());
    }

    public static boolean navigationBarsVisible(WindowInsets insets) {
        return insets.isVisible(WindowInsets.Type.navigationBars());
    }
}
