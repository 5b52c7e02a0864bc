package app.activation;

import protobuf.MessageLite;
import protobuf.MessageLiteOrBuilder;

/**
 * Shared read view of ActivationInfo and its builder. The has methods report presence; the getters
 * return a fallback constant when a field is unset.
 */
public interface ActivationInfoOrBuilder extends MessageLiteOrBuilder {
    ActivationType getActivatedType();

    @Override // protobuf.MessageLiteOrBuilder
    MessageLite getDefaultInstanceForType();

    MarketType getMarketType();

    boolean hasActivatedType();

    boolean hasMarketType();

    @Override // protobuf.MessageLiteOrBuilder
    boolean isInitialized();
}
