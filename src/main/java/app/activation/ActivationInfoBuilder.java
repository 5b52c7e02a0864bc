/*
 * Builds ActivationInfo messages: each getter reads the wrapped instance, and each setter or
 * clearer first calls copyOnWrite and then hands the instance to the matching static mutator on
 * ActivationInfo, which also updates the presence bits in bitField0_.
 */
package app.activation;

import com.google.protobuf.GeneratedMessageLite;

public final class ActivationInfoBuilder extends GeneratedMessageLite.Builder<ActivationInfo, ActivationInfoBuilder> implements ActivationInfoOrBuilder {
    /**
     * Takes the message to wrap; the NEW_BUILDER branch passes the default instance, and a message
     * of any other type fails the cast.
     */
    public ActivationInfoBuilder(GeneratedMessageLite message) {
        super((ActivationInfo) message);
    }

    @Override // app.activation.ActivationInfoOrBuilder
    public boolean hasActivatedType() {
        return ((ActivationInfo) this.instance).hasActivatedType();
    }

    @Override // app.activation.ActivationInfoOrBuilder
    public ActivationType getActivatedType() {
        return ((ActivationInfo) this.instance).getActivatedType();
    }

    /**
     * value must not be null, since its number is read; the presence bit is set even for
     * NOT_ACTIVATED, whose number is 0.
     */
    public ActivationInfoBuilder setActivatedType(ActivationType value) {
        copyOnWrite();
        ActivationInfo.setActivatedType((ActivationInfo) this.instance, value);
        return this;
    }

    public ActivationInfoBuilder clearActivatedType() {
        copyOnWrite();
        ActivationInfo.clearActivatedType((ActivationInfo) this.instance);
        return this;
    }

    @Override // app.activation.ActivationInfoOrBuilder
    public boolean hasMarketType() {
        return ((ActivationInfo) this.instance).hasMarketType();
    }

    @Override // app.activation.ActivationInfoOrBuilder
    public MarketType getMarketType() {
        return ((ActivationInfo) this.instance).getMarketType();
    }

    public ActivationInfoBuilder setMarketType(MarketType value) {
        copyOnWrite();
        ActivationInfo.setMarketType((ActivationInfo) this.instance, value);
        return this;
    }

    public ActivationInfoBuilder clearMarketType() {
        copyOnWrite();
        ActivationInfo.clearMarketType((ActivationInfo) this.instance);
        return this;
    }
}
