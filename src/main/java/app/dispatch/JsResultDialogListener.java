/*
 * Dialog button listener bound to one JsResult. A click hands the result, dialog and button id to
 * h.b in mode 0, to h.c in mode 1, or to h.a otherwise.
 */
package app.dispatch;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.inmobi.media.w9_2.h;

/** JsResult-bound dialog listener. */
public final class JsResultDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final JsResult result;

    public JsResultDialogListener(JsResult result, int mode) {
        this.mode = mode;
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Any mode outside 0 and 1, such as 5, takes the default h.a branch, so each listener
        // built with such a value behaves the same.
        switch (mode) {
            case 0:
                h.b(result, dialogInterface, which);
                return;
            case 1:
                h.c(result, dialogInterface, which);
                return;
            default:
                h.a(result, dialogInterface, which);
                return;
        }
    }
}
