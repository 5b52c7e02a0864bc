/*
 * Lists spam-matching criteria, each tied to an int flag with one bit set, spaced four bits apart.
 * This lets a criterion be stored as an integer and turned back into a constant with from.
 */
package app.spam2;

public enum SpamCriteria {

    None(0),
    PhoneNumber(1 << 0),
    Keyword(1 << 4),
    PhoneNumberPrefix(1 << 8),
    NotInContact(1 << 12),
    Anonymous(1 << 16);

    SpamCriteria(int flag) {
        mFlag = flag;
    }

    /**
     * Only exact single-flag values map to a constant. A combined value such as 1 | 16 = 17, or
     * any unknown number, falls back to None.
     */
    public static SpamCriteria from(int value) {
        switch (value) {
            case 0:
                return None;
            case 1:
                return PhoneNumber;
            case 1 << 4:
                return Keyword;
            case 1 << 8:
                return PhoneNumberPrefix;
            case 1 << 12:
                return NotInContact;
            case 1 << 16:
                return Anonymous;
        }
        return None;
    }

    public int value() {
        return mFlag;
    }

    private final int mFlag;
}
