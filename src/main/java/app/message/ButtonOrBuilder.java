/*
 * Read-only accessors for a button message: a hex color as a String or raw ByteString, and a Text
 * field whose presence hasText reports.
 */
package app.message;

import com.google.protobuf.ByteString;

public interface ButtonOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    @Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    String getButtonHexColor();

    ByteString getButtonHexColorBytes();

    Text getText();

    boolean hasText();

    @Override
    boolean isInitialized();
}
