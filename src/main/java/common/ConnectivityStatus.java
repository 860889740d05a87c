package common;

/**
 * One network state: whether the device is connected now, and whether it was before (null when
 * there is no earlier state).
 */
public final class ConnectivityStatus {
    public final boolean connected;
    public final Boolean lastConnected;

    public ConnectivityStatus(boolean connected, Boolean lastConnected) {
        this.connected = connected;
        this.lastConnected = lastConnected;
    }

    @Override
    public String toString() {
        return "ConnectivityStatus(connected=" + connected + ", lastConnected=" + lastConnected + ")";
    }
}
