/*
 * Animation update listener that forwards each frame to one of three handlers chosen by mode. The
 * target is typed Object, so each branch casts it to the type its handler needs.
 */
package app.dispatch;

import a5.e_2;

import android.animation.ValueAnimator;
import android.view.View;

import com.inmobi.media.a7_2;
import com.inmobi.media.q0_2;

import e.u0;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final Object target;
    public final View view;

    public AnimatorUpdateHandler(View view, int mode, Object target) {
        this.mode = mode;
        this.target = target;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        // Modes 0 and 1 go to q0_2 with the view and animator, in that order, but to different
        // methods.
        switch (mode) {
            case 0:
                q0_2.b((a7_2.a_2) target, view, it);
                return;
            case 1:
                q0_2.a((a7_2.a_2) target, view, it);
                return;
            // The default branch ignores the view and animator, reaches through target's b field
            // to its o0 view, and invalidates that view's parent so it redraws on every frame.
            default:
                ((View) ((u0) ((e_2) target).b).o0.getParent())
                        .invalidate();
                return;
        }
    }
}
