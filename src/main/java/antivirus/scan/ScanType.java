/*
 * Names the kinds of scan, each with a fixed integer code; value() gives the code and from() maps
 * a code back to its constant.
 */
package antivirus.scan;

public enum ScanType {
    NORMAL(0),
    RESERVED(1),
    SELF_DETECTED(2),
    REAL_TIME(3);

    private final int mType;

    ScanType(final int type) {
        mType = type;
    }

    public int value() {
        return mType;
    }

    /**
     * Codes outside 0 to 3, such as 7 or -1, fall back to NORMAL instead of failing.
     */
    public static ScanType from(final int type) {
        switch (type) {
            case 0:
                return NORMAL;
            case 1:
                return RESERVED;
            case 2:
                return SELF_DETECTED;
            case 3:
                return REAL_TIME;
        }
        return NORMAL;
    }
}
