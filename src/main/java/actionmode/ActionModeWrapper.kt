package actionmode

import android.content.Context

/** AppCompat's framework-facing wrapper of an action mode, with the wrapped mode readable. */
class ActionModeWrapper(context: Context, val compatMode: CompatActionMode) :
    androidx.appcompat.view.SupportActionModeWrapper(context, compatMode)
