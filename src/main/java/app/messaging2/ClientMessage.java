/*
 * Holds one MessagingClientEvent in a final field, set once through the constructor, usually via
 * ClientMessageBuilder, and serializes itself with ProtoWriter. The raw getter tagged as protobuf
 * field 1 returns the stored value, which may be null. getMessagingClientEvent swaps null for the
 * event's default instance.
 */
package app.messaging2;

import java.io.IOException;
import java.io.OutputStream;

import app.encoding.ProtoWriter;
import com.google.firebase.encoders.proto.Protobuf;
import com.google.firebase.messaging.reporting.MessagingClientEvent;

public final class ClientMessage {
    /**
     * Built with nothing set, so its field is null and getMessagingClientEvent falls back to
     * MessagingClientEvent.getDefaultInstance().
     */
    public static final ClientMessage defaultInstance = ClientMessage.newBuilder().build();

    public static ClientMessage getDefaultInstance() {
        return defaultInstance;
    }

    public static ClientMessageBuilder newBuilder() {
        return new ClientMessageBuilder();
    }

    public MessagingClientEvent getMessagingClientEvent() {
        MessagingClientEvent value = getMessagingClientEventInternal();
        return value == null ? MessagingClientEvent.getDefaultInstance() : value;
    }

    @Protobuf(
        tag = 1
    )
    public MessagingClientEvent getMessagingClientEventInternal() {
        return messagingClientEvent;
    }

    public final MessagingClientEvent messagingClientEvent;

    public ClientMessage(MessagingClientEvent messaging_client_event) {
        this.messagingClientEvent = messaging_client_event;
    }

    public byte[] toByteArray() {
        return ProtoWriter.encode(this);
    }

    public void writeTo(OutputStream bytes) throws IOException {
        ProtoWriter.encode(this, bytes);
    }
}
