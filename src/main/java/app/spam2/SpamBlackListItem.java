/*
 * Blacklist entry stored by DBFlow through SpamBlackListItemAdapter. Equality is based on the
 * text, the criterion and the two block flags.
 */
package app.spam2;

import com.raizlabs.android.dbflow.structure.BaseModel;

/** 블랙리스트 아이템 */
public class SpamBlackListItem extends BaseModel {
    public String body;

    public int spamType;

    public long date;

    public boolean phoneBlock;

    public boolean smsBlock;

    /**
     * Not set by the field-filling constructor, so new entries start at 0.
     */
    public int captureCnt;

    public SpamBlackListItem() {
    }

    public SpamBlackListItem(long date, String body, SpamCriteria criteria, boolean phoneBlock, boolean smsBlock) {
        this.date = date;
        this.body = body;
        // criteria must be non-null, since its value() is stored as the int spamType.
        this.spamType = criteria.value();
        this.phoneBlock = phoneBlock;
        this.smsBlock = smsBlock;
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument fails the instanceof test and returns false before the identity check.
        if (!(obj instanceof SpamBlackListItem)) {
            return false;
        }

        if (obj == this) {
            return true;
        }

        SpamBlackListItem rhs = (SpamBlackListItem) obj;
        // date and captureCnt are ignored, so entries that differ only there are equal; hashCode
        // uses the same four fields.
        return  ((body == null ? rhs.body == null : body.equals(rhs.body)) &&
                rhs.spamType == spamType &&
                rhs.phoneBlock == phoneBlock &&
                rhs.smsBlock == smsBlock);
    }

    @Override
    public int hashCode() {
        int result = body != null ? body.hashCode() : 0;
        result = 31 * result + spamType;
        result = 31 * result + (phoneBlock ? 1 : 0);
        result = 31 * result + (smsBlock ? 1 : 0);
        return result;
    }
}
