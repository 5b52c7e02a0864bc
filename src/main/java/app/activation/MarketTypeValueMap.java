package app.activation;

import protobuf.EnumLiteMap;

/**
 * Hands back whatever MarketType.forNumber gives, which ActivationInfo treats as possibly null.
 */
public final class MarketTypeValueMap implements EnumLiteMap<MarketType> {
    @Override // protobuf.EnumLiteMap
    public MarketType findValueByNumber(int i) {
        return MarketType.forNumber(i);
    }
}
