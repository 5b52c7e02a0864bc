/*
 * Read-only view shared by ActivationInfo and ActivationInfoBuilder, so callers can query presence
 * and enum values from either the message or a builder still being filled in.
 */
package app.activation;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ActivationInfoOrBuilder extends MessageLiteOrBuilder {
    ActivationType getActivatedType();

    @Override // com.google.protobuf.MessageLiteOrBuilder
    MessageLite getDefaultInstanceForType();

    MarketType getMarketType();

    boolean hasActivatedType();

    boolean hasMarketType();

    @Override // com.google.protobuf.MessageLiteOrBuilder
    boolean isInitialized();
}
