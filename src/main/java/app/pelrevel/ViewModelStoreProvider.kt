/*
 * Supplies either the store or the factory that a view-model lookup needs, returning the owner
 * activity's own objects. Only 0 to 10 are listed as even, so 12 or any higher selector falls
 * through to the store.
 */
package app.pelrevel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

// Even selectors supply the factory, odd ones the store.
class ViewModelStoreProvider(val owner: ComponentActivity, val selector: Int) : () -> Any {

    fun provideViewModelStore(): ViewModelStore {
        return owner.viewModelStore
    }

    fun provideActivityStore(): ViewModelProvider.Factory {
        return owner.defaultViewModelProviderFactory
    }

    override fun invoke(): Any {
        return when (selector) {
            0, 2, 4, 6, 8, 10 -> provideActivityStore()
            else -> provideViewModelStore()
        }
    }
}
