/*
 * Builds SubscriptionInfo messages with five optional fields: an activation flag, a start and an
 * end long, a day count and a regular flag. Getters read the wrapped instance directly, while each
 * setter or clearer calls copyOnWrite so a message already returned by build() stays unchanged,
 * then delegates to the static mutator on SubscriptionInfo that updates both the value and its
 * presence bit. Every mutator returns this, so calls can be chained.
 */
package app.activation;

import com.google.protobuf.GeneratedMessageLite;

public final class SubscriptionInfoBuilder extends GeneratedMessageLite.Builder<SubscriptionInfo, SubscriptionInfoBuilder> implements SubscriptionInfoOrBuilder {
    /**
     * Wraps the given message, normally the default instance passed by the NEW_BUILDER branch of
     * SubscriptionInfo; any other message type fails the cast.
     */
    public SubscriptionInfoBuilder(GeneratedMessageLite message) {
        super((SubscriptionInfo) message);
    }

    @Override // app.activation.SubscriptionInfoOrBuilder
    public boolean hasIsActivated() {
        return ((SubscriptionInfo) this.instance).hasIsActivated();
    }

    @Override // app.activation.SubscriptionInfoOrBuilder
    public boolean getIsActivated() {
        return ((SubscriptionInfo) this.instance).getIsActivated();
    }

    /**
     * Marks the field present even when value is false, so hasIsActivated becomes true while the
     * getter still returns the same value as an unset field.
     */
    public SubscriptionInfoBuilder setIsActivated(boolean value) {
        copyOnWrite();
        SubscriptionInfo.setIsActivated((SubscriptionInfo) this.instance, value);
        return this;
    }

    public SubscriptionInfoBuilder clearIsActivated() {
        copyOnWrite();
        SubscriptionInfo.clearIsActivated((SubscriptionInfo) this.instance);
        return this;
    }

    @Override // app.activation.SubscriptionInfoOrBuilder
    public boolean hasStartDate() {
        return ((SubscriptionInfo) this.instance).hasStartDate();
    }

    @Override // app.activation.SubscriptionInfoOrBuilder
    public long getStartDate() {
        return ((SubscriptionInfo) this.instance).getStartDate();
    }

    /**
     * Stores the long as given, with no range check; starting from an empty builder, setStartDate
     * then setEndDate set presence bits 2 and 4, so bitField0_ holds 6.
     */
    public SubscriptionInfoBuilder setStartDate(long value) {
        copyOnWrite();
        SubscriptionInfo.setStartDate((SubscriptionInfo) this.instance, value);
        return this;
    }

    /**
     * Clears only bit 2 and zeroes the value, so with bitField0_ at 6 it drops to 4 and hasEndDate
     * stays true.
     */
    public SubscriptionInfoBuilder clearStartDate() {
        copyOnWrite();
        SubscriptionInfo.clearStartDate((SubscriptionInfo) this.instance);
        return this;
    }

    @Override // app.activation.SubscriptionInfoOrBuilder
    public boolean hasEndDate() {
        return ((SubscriptionInfo) this.instance).hasEndDate();
    }

    @Override // app.activation.SubscriptionInfoOrBuilder
    public long getEndDate() {
        return ((SubscriptionInfo) this.instance).getEndDate();
    }

    public SubscriptionInfoBuilder setEndDate(long value) {
        copyOnWrite();
        SubscriptionInfo.setEndDate((SubscriptionInfo) this.instance, value);
        return this;
    }

    public SubscriptionInfoBuilder clearEndDate() {
        copyOnWrite();
        SubscriptionInfo.clearEndDate((SubscriptionInfo) this.instance);
        return this;
    }

    @Override // app.activation.SubscriptionInfoOrBuilder
    public boolean hasRemainDays() {
        return ((SubscriptionInfo) this.instance).hasRemainDays();
    }

    @Override // app.activation.SubscriptionInfoOrBuilder
    public int getRemainDays() {
        return ((SubscriptionInfo) this.instance).getRemainDays();
    }

    /**
     * Any int is accepted, negatives included; setting 0 still sets presence bit 8, which is the
     * only way to tell it apart from an unset count.
     */
    public SubscriptionInfoBuilder setRemainDays(int value) {
        copyOnWrite();
        SubscriptionInfo.setRemainDays((SubscriptionInfo) this.instance, value);
        return this;
    }

    public SubscriptionInfoBuilder clearRemainDays() {
        copyOnWrite();
        SubscriptionInfo.clearRemainDays((SubscriptionInfo) this.instance);
        return this;
    }

    @Override // app.activation.SubscriptionInfoOrBuilder
    public boolean hasIsOnRegular() {
        return ((SubscriptionInfo) this.instance).hasIsOnRegular();
    }

    @Override // app.activation.SubscriptionInfoOrBuilder
    public boolean getIsOnRegular() {
        return ((SubscriptionInfo) this.instance).getIsOnRegular();
    }

    public SubscriptionInfoBuilder setIsOnRegular(boolean value) {
        copyOnWrite();
        SubscriptionInfo.setIsOnRegular((SubscriptionInfo) this.instance, value);
        return this;
    }

    public SubscriptionInfoBuilder clearIsOnRegular() {
        copyOnWrite();
        SubscriptionInfo.clearIsOnRegular((SubscriptionInfo) this.instance);
        return this;
    }
}
