/*
 * Animation listener that runs one action when an animation ends and ignores the start and repeat
 * events.
 */
package app.main;

import android.view.animation.Animation;

import functions.Action;

public final class AnimationEndListener implements Animation.AnimationListener {

    public final Action onEnd;

    @Override
    public final void onAnimationEnd(Animation animation) {

        // The action runs on every end event this listener receives.
        onEnd.invoke();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    public AnimationEndListener(Action onEnd) {
        this.onEnd = onEnd;
    }
}
