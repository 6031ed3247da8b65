package animation

import android.animation.ValueAnimator

/** One state-list entry: the state set [specs] and the animator it runs. */
class StateAnimation(val specs: IntArray, val animator: ValueAnimator)
