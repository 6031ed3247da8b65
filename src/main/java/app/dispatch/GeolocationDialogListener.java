/*
 * Dialog button listener that keeps a geolocation permission callback and the requesting origin.
 * On a click it passes both, with the dialog and the pressed button id, to h.a in mode 0 or to h.b
 * otherwise.
 */
package app.dispatch;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.w9_2.h;

/** Geolocation permission dialog listener. */
public final class GeolocationDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final GeolocationPermissions.Callback callback;
    public final String origin;

    public GeolocationDialogListener(
            GeolocationPermissions.Callback callback, String origin, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.origin = origin;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The mode picks which of two handlers receives the callback. The button id in which is
        // passed through unchanged.
        switch (mode) {
            case 0:
                h.a(callback, origin, dialogInterface, which);
                return;
            default:
                h.b(callback, origin, dialogInterface, which);
                return;
        }
    }
}
