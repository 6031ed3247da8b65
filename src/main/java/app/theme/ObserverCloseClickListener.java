/*
 * On click, hands a stored observer to g on one of two shared ThemeSettings states and then passes
 * the stored view to onClose. Kind 0 uses soundState and any other value uses themeState.
 */
package app.theme;

import android.view.View;

import androidx.lifecycle.e0_2;

import functions.Function1;

import app.main.Checks;
import app.main.ThemeSettings;

import screens.ScreenCallback;

public final class ObserverCloseClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * The constructor calls this soundCollector, but the same object is the theme observer
     * whenever kind is not 0.
     */
    public final e0_2 observer;
    public final Function1 onClose;
    public final View view;

    public ObserverCloseClickListener(e0_2 soundCollector, ScreenCallback function1, View view, int kind) {
        this.kind = kind;
        this.observer = soundCollector;
        this.onClose = function1;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        View view = this.view;
        Function1 onClose = this.onClose;
        e0_2 observer = this.observer;
        switch (kind) {
            case 0:
                Checks.checkNotNullParameter(observer, "$soundObserver");
                Checks.checkNotNullParameter(onClose, "$onClose");
                // g receives the observer before onClose runs, so if g throws, the view never
                // reaches onClose.
                ThemeSettings.soundState.g(observer);
                Checks.checkNotNullExpressionValue(view, "view");
                onClose.invoke(view);
                break;
            default:
                Checks.checkNotNullParameter(observer, "$themeObserver");
                Checks.checkNotNullParameter(onClose, "$onClose");
                ThemeSettings.themeState.g(observer);
                Checks.checkNotNullExpressionValue(view, "view");
                onClose.invoke(view);
                break;
        }
    }
}
