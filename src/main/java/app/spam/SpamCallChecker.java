/*
 * Classifies an incoming call number as one SpamCriteria, paired with the blacklist row that
 * caused it, in a single enum instance whose flags are set from outside. initialize supplies the
 * application context that the formatting and contact lookups use. checkPhoneCall tries, in order,
 * anonymous numbers, exact blacklist numbers, blacklist prefixes and finally absence from
 * contacts, and stops at the first hit. A separate counter is kept through addCount, getCount and
 * invalidateCount, and checkPhoneCall itself never changes it.
 */
package app.spam;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Pair;

import org.apache.commons.lang3.math.NumberUtils;

import app.log.Logger2;
import phone.PhoneFormatter;
import app.spam2.SpamBlackListItem;
import app.spam2.SpamCriteria;
import app.util4.PermissionUtils;

public enum SpamCallChecker {
    INSTANCE;

    /**
     * All flags start false. Nothing is checked until setNeedCheckPhoneCall(true), and the
     * anonymous and contact steps stay off until their setters enable them.
     */
    private boolean mBlockingUnknownNumber;
    private boolean mNeedCheckPhoneCall;
    private boolean mCheckInContactList;
    private Context mContext;
    private int mSpamCount = 0;

    private SpamCallChecker() {
    }

    public void addCount() {
        mSpamCount += 1;
    }

    public Pair<SpamCriteria, SpamBlackListItem> checkPhoneCall(String number) {
        if (number == null) {
            number = "";
        }
        if (!mNeedCheckPhoneCall) {
            // Outcomes with no matching row carry a new empty item, so the second element of the
            // pair is never null.
            return new Pair<>(SpamCriteria.None, new SpamBlackListItem());
        }
        if (mBlockingUnknownNumber &&
                (number.length() == 0 || number.equals("anonymous"))) {
            return new Pair<>(SpamCriteria.Anonymous, new SpamBlackListItem());
        }
        String numberInter = PhoneFormatter.interNationalFormat(number, mContext);
        String numberNation = PhoneFormatter.nationFormat(number, mContext);
        // Only numbers whose international and national forms are both all digits reach the
        // blacklist and contact steps; anything else falls through to None.
        if (NumberUtils.isDigits(numberInter) && NumberUtils.isDigits(numberNation)) {
            SpamBlackListItem item =  BlacklistManager.querySinglePhoneBlackList(number, mContext);
            if (null!=item){
                // Each match increments the row's capture count and saves it, so a hit also writes
                // to the database.
                item.captureCnt += 1;
                item.save();
                return new Pair<>(SpamCriteria.from(item.spamType), item);
            }

            // Prefix rows come oldest first. With bodies "138" and "1380" both stored, a call from
            // "13800001111" is credited to whichever was added earlier.
            for (SpamBlackListItem keyItem : BlacklistManager.queryKeywordBlacklist(true)) {
                if (number.startsWith(keyItem.body)) {
                    keyItem.captureCnt += 1;
                    keyItem.save();
                    return new Pair<>(SpamCriteria.from(keyItem.spamType), keyItem);
                }
            }
            if (mCheckInContactList) {
                if (PermissionUtils.hasSelfPermission(mContext, Manifest.permission.READ_CONTACTS)) {
                    // Returns NotInContact only if none of the three forms is found in contacts.
                    // Without READ_CONTACTS the step is skipped and the call ends as None.
                    if (!isExistInContactList(numberInter) && !isExistInContactList(number) && !isExistInContactList(numberNation)) {
                        return new Pair<>(SpamCriteria.NotInContact, new SpamBlackListItem());
                    }
                }
            }
        }

        return new Pair<>(SpamCriteria.None, new SpamBlackListItem());
    }

    public int getCount() {
        return mSpamCount;
    }

    public void initialize(Application app) {
        mContext = app.getApplicationContext();
    }

    public void invalidateCount() {
        mSpamCount = 0;
    }

    private boolean isExistInContactList(String number) {
        if (TextUtils.isEmpty(number))
            return false;

        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        String[] resultFields = {ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.NUMBER, ContactsContract.PhoneLookup.DISPLAY_NAME};
        try {
            // Any row from the PhoneLookup filter means a matching contact exists;
            // try-with-resources closes the cursor.
            try (Cursor cursor = mContext.getContentResolver().query(uri, resultFields, null, null, null)) {
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        return true;
                    }
                }
            }
        } catch (Exception sec) {
            Logger2.exception(sec);
        }
        return false;
    }

    public void setBlockingUnknownNumber(boolean block) {
        mBlockingUnknownNumber = block;
    }

    public void setCheckingContact(boolean check) {
        mCheckInContactList = check;
    }

    public void setNeedCheckPhoneCall(boolean need) {
        mNeedCheckPhoneCall = need;
    }

}
