/*
 * Lets protobuf look up MarketType constants by number, returning whatever MarketType.forNumber
 * gives, null included.
 */
package app.activation;

import com.google.protobuf.Internal.EnumLiteMap;

public final class MarketTypeValueMap implements EnumLiteMap<MarketType> {
    @Override // com.google.protobuf.Internal.EnumLiteMap
    public MarketType findValueByNumber(int i) {
        return MarketType.forNumber(i);
    }
}
