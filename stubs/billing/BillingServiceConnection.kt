// Stand-in for Google Play Billing: the connection to Play's billing service. The stand-in speaks
// no service protocol, so even a service that binds is reported as billing unavailable.
package billing

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.BillingClientStateListener

class BillingServiceConnection(
    private val client: BillingClientImpl,
    private val listener: BillingClientStateListener
) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        client.state = 0
        listener.onBillingSetupFinished(BillingResultCodes.serviceUnavailable)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        client.state = 0
        listener.onBillingServiceDisconnected()
    }
}
