/*
 * Read-only accessors for a message carrying banner, card, image-only and modal details, each
 * paired with a has-check, plus getMessageDetailsCase reporting which detail case applies.
 */
package app.message;

public interface MessageDetailsOrBuilder extends proto.MessageLiteOrBuilder {
    Banner getBanner();

    Card getCard();

    @Override // proto.MessageLiteOrBuilder
    proto.MessageLite getDefaultInstanceForType();

    ImageOnly getImageOnly();

    MessageDetailsCase getMessageDetailsCase();

    Modal getModal();

    boolean hasBanner();

    boolean hasCard();

    boolean hasImageOnly();

    boolean hasModal();

    @Override // proto.MessageLiteOrBuilder
    boolean isInitialized();
}
