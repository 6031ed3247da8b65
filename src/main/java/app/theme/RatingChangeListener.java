/*
 * Turns a rating change into a call to onRate with the new rating boxed as a Float, then dismisses
 * the captured dialog. The fromUser flag is ignored, so a rating set from code also triggers it.
 */
package app.theme;

import android.widget.RatingBar;


import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function1;

import app.main.Checks;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final Function1 onRate;
    public final AlertDialog dialog;

    public RatingChangeListener(Function1 function1, AlertDialog alertDialog) {
        this.onRate = function1;
        this.dialog = alertDialog;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float f10, boolean z9) {
        Function1 onRate = this.onRate;
        Checks.checkNotNullParameter(onRate, "$onRate");
        AlertDialog dialog = this.dialog;
        onRate.invoke(Float.valueOf(f10));
        dialog.dismiss();
    }
}
