/*
 * Converts blocking channels to stored int codes and back.
 */
package app.spam2;

/** SMS 채널 등을 통해 차단된 메시지인지 나타내는 플래그 */
public enum BlockedChannel {
    None(0),
    PhoneCall(1),
    Sms(16);

    BlockedChannel(int flag) {
        mFlag = flag;
    }

    private final int mFlag;

    public int value() {
        return mFlag;
    }

    /**
     * Only exactly 1 or 16 maps to a channel; 0, 17 or any other value becomes None.
     */
    public static BlockedChannel from(int v) {
        switch (v) {
            case 1:
                return BlockedChannel.PhoneCall;
            case 16:
                return BlockedChannel.Sms;
        }
        return BlockedChannel.None;
    }
}
