package app.encoding;

import java.io.IOException;
import java.io.OutputStream;

import com.google.firebase.messaging.reporting.MessagingClientEventExtension;

import app.messaging2.ClientMessage;

/**
 * Protobuf encoding of a ClientMessage: its event goes in field 1, the same wire form as the
 * messaging SDK's own event extension.
 */
public final class ProtoWriter {
    private ProtoWriter() {
    }

    public static byte[] encode(ClientMessage message) {
        return toExtension(message).toByteArray();
    }

    public static void encode(ClientMessage message, OutputStream output) throws IOException {
        toExtension(message).writeTo(output);
    }

    private static MessagingClientEventExtension toExtension(ClientMessage message) {
        return MessagingClientEventExtension.newBuilder()
                .setMessagingClientEvent(message.getMessagingClientEventInternal())
                .build();
    }
}
