package app.activation;

import protobuf.MessageLite;
import protobuf.MessageLiteOrBuilder;

/**
 * Unset fields read as 0 or false. Check the matching has method when an explicit 0 or false must
 * be told apart from absence.
 */
public interface SubscriptionInfoOrBuilder extends MessageLiteOrBuilder {
    @Override // protobuf.MessageLiteOrBuilder
    MessageLite getDefaultInstanceForType();

    long getEndDate();

    boolean getIsActivated();

    boolean getIsOnRegular();

    int getRemainDays();

    long getStartDate();

    boolean hasEndDate();

    boolean hasIsActivated();

    boolean hasIsOnRegular();

    boolean hasRemainDays();

    boolean hasStartDate();

    @Override // protobuf.MessageLiteOrBuilder
    boolean isInitialized();
}
