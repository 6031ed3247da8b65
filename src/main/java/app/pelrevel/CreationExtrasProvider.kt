/*
 * Hands out the owner activity's default view-model creation extras as a no-argument function,
 * reading the property anew on each invocation.
 */
package app.pelrevel

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(val owner: ComponentActivity, val selector: Int) : () -> Any? {

    override fun invoke(): CreationExtras {
        return provideCreationExtras()
    }

    fun provideCreationExtras(): CreationExtras {
        return owner.defaultViewModelCreationExtras
    }
}
