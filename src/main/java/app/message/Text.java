package app.message;

import com.google.protobuf.GeneratedMessageLite;

/**
 * A shown text and its hex color (fields 1 and 2). Unset strings read as "".
 */
public final class Text extends GeneratedMessageLite<Text, Text.Builder> {
    private static final Text DEFAULT_INSTANCE = new Text();
    private static volatile com.google.protobuf.Parser PARSER = null;
    public static final int TEXT_FIELD_NUMBER = 1;
    public static final int HEX_COLOR_FIELD_NUMBER = 2;
    private String text_ = "";
    private String hexColor_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(Text.class, DEFAULT_INSTANCE);
    }

    public static Text getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public String getText() {
        return this.text_;
    }

    public String getHexColor() {
        return this.hexColor_;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object obj, Object obj2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Text();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Two proto3 UTF-8 string fields, numbers 1 and 2.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208", new Object[]{"text_", "hexColor_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser messageLiteParser = PARSER;
                if (messageLiteParser == null) {
                    synchronized (Text.class) {
                        messageLiteParser = PARSER;
                        if (messageLiteParser == null) {
                            messageLiteParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = messageLiteParser;
                        }
                    }
                }
                return messageLiteParser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Text, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
