/*
 * Record of a blocked message, holding its date, phone number, text, criterion code, channel code
 * and a userConfirmed flag, as a DBFlow BaseModel.
 */
package app.spam2;

import com.raizlabs.android.dbflow.structure.BaseModel;

/** 차단된 메시지 기록 */
public class SpamMessageRecord extends BaseModel {
    public long date;

    public String phoneNumber;

    public String body;

    public int spamType;

    public int blockType;

    public boolean userConfirmed;

    public SpamMessageRecord() {
    }

    public SpamMessageRecord(long date, String phoneNumber, String body,
                             SpamCriteria criteria,
                             BlockedChannel blockedChannel,
                             boolean userConfirmed) {
        this.date = date;
        this.phoneNumber = phoneNumber;
        this.body = body;
        // Both enums are stored as their int values; for example, BlockedChannel.Sms becomes
        // blockType 16. A null criteria or channel throws here.
        this.spamType = criteria.value();
        this.blockType = blockedChannel.value();
        this.userConfirmed = userConfirmed;
    }
}
