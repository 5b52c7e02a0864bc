package app.message;

import com.google.protobuf.ByteString;

public interface ButtonOrBuilder extends o90.u0 {
    @Override
    o90.t0_2 getDefaultInstanceForType();

    String getButtonHexColor();

    ByteString getButtonHexColorBytes();

    Text getText();

    /**
     * hasText separates an unset text from the default that getText returns.
     */
    boolean hasText();

    @Override
    boolean isInitialized();
}
