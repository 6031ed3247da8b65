package app.tutorial

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * A flag of the tutorial screen that its jobs set from any thread: off the main thread a set is
 * posted. [h] and [post] are the names the jobs set it by.
 */
class TutorialFlag : MutableLiveData<Boolean> {

    constructor() : super()

    constructor(initial: Boolean) : super(initial)

    override fun setValue(value: Boolean?) {
        if (Looper.myLooper() == Looper.getMainLooper()) super.setValue(value) else postValue(value)
    }

    fun h(value: Boolean) = setValue(value)

    fun post(value: Boolean) = postValue(value)
}
