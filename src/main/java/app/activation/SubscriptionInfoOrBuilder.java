/*
 * Read-only view shared by SubscriptionInfo and its builder; the has methods report presence bits,
 * and the get methods return stored values, which are false or 0 when a field is unset or cleared.
 */
package app.activation;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface SubscriptionInfoOrBuilder extends MessageLiteOrBuilder {
    @Override // com.google.protobuf.MessageLiteOrBuilder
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

    @Override // com.google.protobuf.MessageLiteOrBuilder
    boolean isInitialized();
}
