/*
 * Mutable builder whose only state is an optional event; build passes it, even if still null, to a
 * new ClientMessage, and the setter returns this for chaining.
 */
package app.messaging2;

import com.google.firebase.messaging.reporting.MessagingClientEvent;

public final class ClientMessageBuilder {

  public MessagingClientEvent messagingClientEvent = null;

  public ClientMessage build() {
    return new ClientMessage(messagingClientEvent);
  }

  public ClientMessageBuilder setMessagingClientEvent(MessagingClientEvent messagingClientEvent) {
    this.messagingClientEvent = messagingClientEvent;
    return this;
  }

}
