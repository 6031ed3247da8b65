/*
 * Wraps a WindowInsetsControllerCompat so callers reach bar hiding through impl. The constructor
 * builds the one Impl, and hideSystemBars passes the system-bars type mask to hide.
 */
package insets;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * androidx.core.view.WindowInsetsControllerCompat as app.main.ImmersiveInsetsListener reaches it:
 * impl.hideSystemBars() hides the status and navigation bars.
 */
public final class InsetsController {
    public final Impl impl;

    public InsetsController(WindowInsetsControllerCompat controller) {
        this.impl = new Impl(controller);
    }

    public static final class Impl {
        public final WindowInsetsControllerCompat controller;

        /**
         * Package-private, so outside the insets package an Impl comes only from
         * InsetsController's constructor.
         */
        Impl(WindowInsetsControllerCompat controller) {
            this.controller = controller;
        }

        public void hideSystemBars() {
            controller.hide(WindowInsetsCompat.Type.systemBars());
        }
    }
}
