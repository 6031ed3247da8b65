/*
 * Keeps a view in immersive mode. Whenever window insets are applied and either the status bars or
 * the navigation bars are visible, it hides the system bars again through the given controller. It
 * then lets the view apply the insets as usual.
 */
package app.main;

import android.view.View;
import android.view.WindowInsets;

import insets.InsetsController;

public final class ImmersiveInsetsListener implements View.OnApplyWindowInsetsListener {

    public final InsetsController windowInsetsController;

    public ImmersiveInsetsListener(InsetsController windowInsetsController) {
        this.windowInsetsController = windowInsetsController;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {

        InsetsController windowInsetsController = this.windowInsetsController;

        Checks.checkNotNullParameter(windowInsetsController, "$windowInsetsController");
        Checks.checkNotNullParameter(view, "view");
        Checks.checkNotNullParameter(windowInsets, "windowInsets");

        if (com.google.android.gms.internal.ads.SystemBarsVisibility.statusBarsVisible(windowInsets) || com.google.android.gms.internal.ads.SystemBarsVisibility.navigationBarsVisible(windowInsets)) {

            windowInsetsController.impl.hideSystemBars();
        }

        // The insets are passed on unchanged, so the view's own handling still runs after the bars
        // are hidden.
        return view.onApplyWindowInsets(windowInsets);
    }
}
