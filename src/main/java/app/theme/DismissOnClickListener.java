/*
 * Dismisses a captured dialog when a view it is attached to is clicked. Every kind value reaches
 * the same dismiss call, so kind has no effect on behavior, and the clicked view is not used.
 */
package app.theme;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissOnClickListener implements View.OnClickListener {
    public final int kind;
    public final AlertDialog dialog;

    public DismissOnClickListener(AlertDialog alertDialog, int kind) {
        this.kind = kind;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        AlertDialog dialog = this.dialog;
        switch (kind) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
