/*
 * Operating system values for protobuf encoding; getNumber returns each constant's fixed wire
 * number, with UNKNOWN_OS as 0 and WEB as 3.
 */
package app.messaging2;

import com.google.firebase.encoders.proto.ProtoEnum;

/** OS */
public enum ClientPlatform
    implements ProtoEnum {

  /** 정의되지 않음 */
  UNKNOWN_OS(0),

  /** ANDROID */
  ANDROID(1),

  /** IOS */
  IOS(2),

  /** WEB */
  WEB(3),
  ;

  private final int number;

  private ClientPlatform(int number) {
    this.number = number;
  }

  @Override
  public int getNumber() {
    return number;
  }
}
