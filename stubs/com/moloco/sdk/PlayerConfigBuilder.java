// Stand-in for the Moloco SDK's generated protobuf builder of PlayerConfig, which is not served.
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public final class PlayerConfigBuilder extends GeneratedMessageLite.Builder<PlayerConfig, PlayerConfigBuilder> {
    public PlayerConfigBuilder(PlayerConfig defaultInstance) {
        super(defaultInstance);
    }
}
