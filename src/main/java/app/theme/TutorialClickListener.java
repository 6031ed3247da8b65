/*
 * Runs a stored action and then dismisses the captured dialog on click. Kind 0 and all other
 * values behave the same except for the name given to the null check.
 */
package app.theme;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import functions.Action;

import app.main.Checks;

public final class TutorialClickListener implements View.OnClickListener {
    public final int kind;
    public final Action onPress;
    public final AlertDialog dialog;

    public TutorialClickListener(Action action, AlertDialog alertDialog, int kind) {
        this.kind = kind;
        this.onPress = action;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        AlertDialog dialog = this.dialog;
        Action onPress = this.onPress;
        switch (kind) {
            case 0:
                Checks.checkNotNullParameter(onPress, "$onPressTutorialNotNeeded");
                // The action runs before dismiss, so if it throws, the dialog stays open.
                onPress.invoke();
                dialog.dismiss();
                return;
            default:
                Checks.checkNotNullParameter(onPress, "$onPressTutorialNeeded");
                onPress.invoke();
                dialog.dismiss();
                return;
        }
    }
}
