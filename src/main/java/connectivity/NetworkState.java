package connectivity;

/**
 * Connection state reported by ConnectivityMonitor.
 */
public enum NetworkState {
    UNKNOWN,
    OFFLINE,
    WIFI_CONNECTED,
    MOBILE_CONNECTED
}
