/*
 * Animator listener that runs a stored callback when an animation ends. Start, repeat and cancel
 * only pass the animator to Checks.checkParameter and do nothing more. Android's Animator sends
 * onAnimationEnd after onAnimationCancel, so a cancelled animation also runs the callback.
 */
package app.pelrevel;

import android.animation.Animator;

import app.main.Checks;
import kotlin.jvm.functions.Function0;

public final class ActionAnimatorListener implements Animator.AnimatorListener {

    public final Function0 onEnd;

    public ActionAnimatorListener(BoardActionHandler onEnd) {
        super();
        this.onEnd = onEnd;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        Checks.checkParameter(animation, "animation");
    }

    @Override
    public void onAnimationEnd(Animator animation, boolean isReverse) {
        Checks.checkParameter(animation, "animation");
        // The interface default forwards the two-argument end call to the one-argument
        // onAnimationEnd, so reversed and forward runs both reach onEnd.
        Animator.AnimatorListener.super.onAnimationEnd(animation, isReverse);
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        Checks.checkParameter(animation, "animation");
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        Checks.checkParameter(animation, "animation");
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        Checks.checkParameter(animation, "animation");
        // The callback runs only from this overload; the other end and start paths get here
        // through the interface defaults.
        this.onEnd.invoke();
    }

    @Override
    public void onAnimationStart(Animator animation, boolean isReverse) {
        Checks.checkParameter(animation, "animation");
        Animator.AnimatorListener.super.onAnimationStart(animation, isReverse);
    }
}
