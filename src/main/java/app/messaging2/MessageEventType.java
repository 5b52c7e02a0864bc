/*
 * Message event kinds for protobuf encoding; getNumber returns each fixed wire number, with 0
 * reserved for UNKNOWN_EVENT.
 */
package app.messaging2;

import com.google.firebase.encoders.proto.ProtoEnum;

public enum MessageEventType
    implements ProtoEnum {
  UNKNOWN_EVENT(0),
  MESSAGE_DELIVERED(1),
  MESSAGE_OPEN(2),
  ;

  private final int number;

  private MessageEventType(int value) {
    this.number = value;
  }

  @Override
  public int getNumber() {
    return number;
  }
}
