/*
 * Animation listener whose three callbacks all do nothing. The constructor takes a kind argument
 * and does not use it.
 */
package app.pelrevel;

import android.view.animation.Animation;

public final class EmptyAnimationListener implements Animation.AnimationListener {

    public EmptyAnimationListener(int kind) {
        super();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

}
