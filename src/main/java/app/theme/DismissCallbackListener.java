/*
 * Runs a stored no-argument action when a dialog is dismissed and ignores the dialog passed in.
 * The kind only changes the name given to the null check: 0 uses $onClose, 1 uses $onResume, and
 * other values use $onDismiss.
 */
package app.theme;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

import app.main.Checks;

public final class DismissCallbackListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Function0 onDismissAction;

    public DismissCallbackListener(Function0 action, int kind) {
        this.kind = kind;
        this.onDismissAction = action;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int kind = this.kind;
        Function0 action = this.onDismissAction;
        switch (kind) {
            case 0:
                Checks.checkNotNullParameter(action, "$onClose");
                action.invoke();
                break;
            case 1:
                Checks.checkNotNullParameter(action, "$onResume");
                action.invoke();
                break;
            default:
                Checks.checkNotNullParameter(action, "$onDismiss");
                action.invoke();
                break;
        }
    }
}
