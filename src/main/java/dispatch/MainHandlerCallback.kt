package dispatch

import android.os.Handler
import android.os.Message
import app.state.SharedState

/** The main-thread handler callback of a SharedState(11) holder: it handles no message itself. */
class MainHandlerCallback(val state: SharedState) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean = false
}
