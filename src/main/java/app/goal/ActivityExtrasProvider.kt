/*
 * Supplies a fragment's host activity default ViewModel creation extras, through invoke or a
 * direct createExtras call.
 */
package app.goal

import androidx.fragment.app.Fragment

class ActivityExtrasProvider(private val fragment: Fragment, private val kind: Int) : () -> Any {

    override fun invoke(): Any = createExtras()

    fun createExtras(): androidx.lifecycle.viewmodel.CreationExtras =
        fragment.requireActivity().defaultViewModelCreationExtras
}
