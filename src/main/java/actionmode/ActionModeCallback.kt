/*
 * Adapts AppCompat's action-mode callback to four abstract steps: each framework on* call forwards
 * its mode and arguments unchanged to the matching step, so implementers override only those
 * steps.
 */
package actionmode

import android.view.Menu
import android.view.MenuItem
import compat.CompatMenu

/**
 * AppCompat's ActionMode.Callback under the names SharedState implements (its CallbackWrapper
 * slice): each on* call goes to the same-named step.
 */
interface ActionModeCallback : androidx.appcompat.view.ActionMode.Callback {
    fun createActionMode(mode: CompatActionMode, menu: CompatMenu): Boolean
    fun prepareActionMode(mode: CompatActionMode, menu: CompatMenu): Boolean
    fun clickActionItem(mode: CompatActionMode, item: MenuItem): Boolean
    fun destroyActionMode(mode: CompatActionMode)

    /**
     * The menu must be a CompatMenu; any other Menu makes this cast, and the one in
     * onPrepareActionMode, throw ClassCastException.
     */
    override fun onCreateActionMode(mode: CompatActionMode, menu: Menu) = createActionMode(mode, menu as CompatMenu)
    override fun onPrepareActionMode(mode: CompatActionMode, menu: Menu) = prepareActionMode(mode, menu as CompatMenu)
    override fun onActionItemClicked(mode: CompatActionMode, item: MenuItem) = clickActionItem(mode, item)
    override fun onDestroyActionMode(mode: CompatActionMode) = destroyActionMode(mode)
}
