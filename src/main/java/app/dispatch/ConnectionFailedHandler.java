/*
 * Connection-failure listener for Google API clients that keeps no state and hands each
 * ConnectionResult straight to b6_2.a.
 */
package app.dispatch;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.inmobi.media.b6_2;

public final class ConnectionFailedHandler implements GoogleApiClient.OnConnectionFailedListener {
    @Override
    public final void onConnectionFailed(ConnectionResult it) {
        b6_2.a(it);
    }
}
