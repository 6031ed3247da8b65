package app.events

import androidx.lifecycle.MutableLiveData

/** The board screen's event state; h is setValue under the name the Java coroutine bodies call. */
class GameEventState(initial: Any) : MutableLiveData<Any>(initial) {
    fun h(value: Any) {
        setValue(value)
    }
}
