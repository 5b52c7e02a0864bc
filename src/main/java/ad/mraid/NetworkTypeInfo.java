/*
 * Immutable pair holding the transport code and the telephony network type, built by
 * NetworkTypeDetector.
 */
package ad.mraid;

public final class NetworkTypeInfo {
    public final int transport;
    public final int networkType;

    public NetworkTypeInfo(int transport, int networkType) {
        this.transport = transport;
        this.networkType = networkType;
    }
}
