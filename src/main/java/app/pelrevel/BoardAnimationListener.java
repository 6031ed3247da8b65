/*
 * Animation listener for the board screen. When the animation ends it hides the activity's dim
 * overlay and then runs the finish callback; start and repeat do nothing.
 */
package app.pelrevel;

import android.view.animation.Animation;

import com.valdaza.BoardActivity;
import kotlin.jvm.functions.Function0;

public final class BoardAnimationListener implements Animation.AnimationListener {
    public final BoardActivity activity;
    public final Function0 onFinish;

    public BoardAnimationListener(BoardActivity activity, BoardActionHandler onFinish) {
        super();
        this.activity = activity;
        this.onFinish = onFinish;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Runs before the callback, so the dim is already hidden when onFinish starts.
        BoardActivity.hideDim(this.activity);
        this.onFinish.invoke();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

}
