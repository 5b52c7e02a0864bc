// Stand-in for the Moloco SDK's generated protobuf builder of ClientVersion2, which is not served.
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public final class ClientVersion2Builder extends GeneratedMessageLite.Builder<ClientVersion2, ClientVersion2Builder> {
    public ClientVersion2Builder(ClientVersion2 defaultInstance) {
        super(defaultInstance);
    }
}
