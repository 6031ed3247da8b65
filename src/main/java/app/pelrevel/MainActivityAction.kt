/*
 * A no-argument callback whose action id picks the behavior. Id 0 reapplies the theme to the
 * activity; any other id sets the main view model's navigation state to PrimaryMode.
 */
package app.pelrevel

import app.main.PrimaryMode
import com.valdaza.MainActivity
import com.valdaza.ui.feature.viewmodels.MainActivityViewModel

internal class MainActivityAction(
    private val activity: MainActivity,
    private val actionId: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (actionId) {
            0 -> {
                MainActivity.applyTheme(activity)
            }

            else -> {
                val model: MainActivityViewModel = activity.mainViewModel
                model.navigationState.setValue(PrimaryMode)
            }
        }
    }
}
