package app.messaging2;

import com.google.firebase.encoders.proto.ProtoEnum;

/**
 * Numbers are stored per constant, not taken from ordinal, so reordering constants keeps them.
 */
public enum MessageType
    implements ProtoEnum {
  UNKNOWN(0),
  DATA_MESSAGE(1),
  TOPIC(2),
  DISPLAY_NOTIFICATION(3),
  ;

  private final int number;

  private MessageType(int value) {
    this.number = value;
  }

  @Override
  public int getNumber() {
    return number;
  }
}
