/*
 * Tracks whether the device is offline, on Wi-Fi or on mobile data by listening for system
 * connectivity broadcasts and passing each change to a single listener. register installs a
 * receiver on the application context. Each broadcast re-reads the active network through
 * readState and compares the result with the stored state, and the listener fires only when the
 * value differs. A second register call drops the earlier receiver before adding its own, and
 * unregister releases it.
 */
package connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectivityMonitor {
    public interface ConnectivityListener {

        /**
         * Called when the connection state changes.
         *
         * @param state New connection state.
         */
        void onStateChanged(NetworkState state);
    }

    public ConnectivityListener listener;
    /**
     * Starts as UNKNOWN, which readState never returns, so the first broadcast after register
     * always counts as a change and reaches the listener.
     */
    public NetworkState state = NetworkState.UNKNOWN;

    private BroadcastReceiver receiver;
    private Context receiverContext;

    public final NetworkState readState(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null) {
            return NetworkState.OFFLINE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetworkState.WIFI_CONNECTED;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return NetworkState.MOBILE_CONNECTED;
        }
        // An active network of any other type, such as ethernet, is reported as OFFLINE as well.
        return NetworkState.OFFLINE;
    }

    public void register(final Context ctx) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        unregister();
        receiverContext = ctx.getApplicationContext();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                NetworkState newState = readState(context);
                if (newState != state) {
                    state = newState;
                    if (listener != null) {
                        listener.onStateChanged(state);
                    }
                }
            }
        };
        receiverContext.registerReceiver(receiver, filter);
    }

    public void unregister() {
        if (receiver != null) {
            receiverContext.unregisterReceiver(receiver);
            receiver = null;
            receiverContext = null;
        }
    }

    public void setListener(ConnectivityListener listener) {
        this.listener = listener;
    }
}
