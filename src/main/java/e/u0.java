package e;

import android.view.View;

import androidx.appcompat.app.WindowDecorActionBar;

/**
 * androidx.appcompat.app.WindowDecorActionBar as app/dispatch/AnimatorUpdateHandler reaches it:
 * o0 is its container view (package-private mContainerView in AppCompat).
 */
public class u0 extends WindowDecorActionBar {
    public View o0;

    public u0(View layout) {
        super(layout);
    }
}
