/*
 * Reads address-book and call-log rows through the ContentResolver into caller-owned lists of
 * Contact. It also looks up names, photos and the existence of phone numbers through the
 * PhoneLookup filter URI. Both list builders append to the list they are given, so earlier
 * contents remain, and they pass each candidate's name and number to a ContactFilter before adding
 * it. getRecentList falls back on getDisplayNameFromPhoneNumber when the call log has no cached
 * name. Number validity is checked with libphonenumber, first against the default locale's country
 * and then against the SIM country.
 */
package contacts;

import static android.provider.BaseColumns._ID;
import static android.provider.ContactsContract.PhoneLookup.DISPLAY_NAME;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.PhoneLookup;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.log.Logger2;
import app.util3.MiscUtils;
import app.util4.PermissionUtils;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class ContactUtils {
    /**
     * Uses an accept-all filter, so every row that has a phone number is appended.
     */
    public static void getContactList(Context context, List<Contact> list, Uri contactUri) {
        getContactList(context, list, contactUri, new AcceptAllContactFilter());
    }

    /**
     * Rows come sorted by display name in descending order. The URI must yield rows that carry
     * Phone.NUMBER alongside the contact columns read here.
     */
    public static void getContactList(Context context, List<Contact> list, Uri contactUri,
                                      ContactFilter filter) {

        ContentResolver cr = context.getContentResolver();
        Cursor cursor = cr.query(contactUri,
                null, null, null, "display_name DESC");

        // A null cursor leaves list unchanged.
        if (cursor == null) { return; }

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                String contact_id = cursor.getString(cursor.getColumnIndex(_ID));
                String name = cursor.getString(
                        cursor.getColumnIndex( ContactsContract.Contacts.DISPLAY_NAME));
                int hasPhoneNumber = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));


                // Rows without a phone number are skipped before the filter is consulted.
                if (hasPhoneNumber > 0) {
                    String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

                    if(filter.checkAddable(name, number)){
                        // Built with the two-argument constructor, so date is 0 here.
                        list.add(new Contact(name, number));
                    }
                }
            }
        }
        cursor.close();
    }

    @Nullable
    public static Bitmap getContactsPhoto(Context context, String phoneNumber) throws SecurityException {
        Bitmap bp = null;
        @SuppressWarnings("deprecation")
        Cursor contactLookup = context.getContentResolver().query(Uri.withAppendedPath(
                PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(phoneNumber)),
                new String[]{DISPLAY_NAME, _ID }, null, null, null);

        if(contactLookup != null) {
            // -1 means no match; the loop overwrites id on every row, so the last matching
            // contact's photo is used.
            long id = -1;
            while(contactLookup.moveToNext()){
                id = contactLookup.getLong(contactLookup.getColumnIndexOrThrow(_ID));
            }
            contactLookup.close();
            if(id != -1){
                try {
                    InputStream photoDataStream = Contacts.openContactPhotoInputStream(context.getContentResolver(),
                            ContentUris.withAppendedId(Contacts.CONTENT_URI, id));
                    if(photoDataStream != null){
                        bp = BitmapFactory.decodeStream(photoDataStream);
                        photoDataStream.close();
                    }
                } catch (IOException e) { Logger2.exception(e);}
            }
        }
        return bp;
    }

    /**
     * Skips the query and returns an empty string when READ_CONTACTS is missing or phone is empty.
     * Returns null when the query gives no cursor, otherwise the first match's display name, or an
     * empty string if nothing matched.
     */
    public static String getDisplayNameFromPhoneNumber(Context context, String phone) throws SecurityException  {
        String displayName = "";
        if (!PermissionUtils.hasSelfPermission(context, Manifest.permission.READ_CONTACTS)) {
            return displayName;
        }

        if (TextUtils.isEmpty(phone)) {
            return displayName;
        }
        ContentResolver contentResolver = context.getContentResolver();
        // Uri.encode escapes characters such as '+' and '#', so the whole number travels as one
        // path segment.
        Uri phoneUri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(phone));
        @SuppressWarnings("deprecation")
        Cursor cursor = contentResolver.query(phoneUri,
                new String[]{DISPLAY_NAME},
                null, null, null);
        if (cursor == null) {
            return null;
        }
        if (cursor.moveToFirst()) {
            int nameIndex = cursor.getColumnIndex(DISPLAY_NAME);
            displayName = cursor.getString(nameIndex);
        }
        if(!cursor.isClosed()) {
            cursor.close();
        }
        return displayName;
    }

    /**
     * True only when READ_CONTACTS is granted, phone is non-empty and the lookup returns at least
     * one row. The finally block closes the cursor even on the early return.
     */
    public static boolean isExistPhoneNumber(Context context, String phone) throws SecurityException {
        if (!PermissionUtils.hasSelfPermission(context, Manifest.permission.READ_CONTACTS)) {
            return false;
        }

        if (TextUtils.isEmpty(phone)) { return false;  }

        Uri uri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(phone));
        @SuppressWarnings("deprecation")
        String[] projection = new String[] {
                _ID,
                PhoneLookup.NUMBER,
                DISPLAY_NAME
        };

        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if(cursor != null){
            try{
                if(cursor.moveToFirst()){
                    return true;
                }
            } finally {
                cursor.close();
            }
        }
        return false;
    }

    @Deprecated
    public static boolean isValidNumber(Context context, String phone){
        boolean result = false;
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        try{
            if(util.isValidNumber(util.parse(phone, Locale.getDefault().getCountry()))){
                result = true;
            }
        } catch (NumberParseException e) { Logger2.exception(e); }
        if(!result) result = isValidNumberForSim(context, phone);
        return result;
    }

    @Deprecated
    public static boolean isValidNumberForSim(Context context, String phone){
        boolean result = false;
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        try{
            String simCardCountryIso = manager.getSimCountryIso();
            if(!TextUtils.isEmpty(simCardCountryIso)){
                if(util.isValidNumber(util.parse(phone, simCardCountryIso.toUpperCase()))){
                    result = true;
                }
            }
        } catch (NumberParseException e) { Logger2.exception(e); }

        return result;
    }

    /**
     * Accepts every entry and keeps repeated numbers.
     */
    public static void getRecentList(Context context, List<Contact> recentList) {
        getRecentList(context, recentList, new AcceptAllRecentFilter(), false);
    }

    /**
     * Appends recent calls to result, newest first, with the name the filter sees being the
     * resolved one.
     */
    public static void getRecentList(Context context, List<Contact> result, ContactFilter filter,
                                     boolean ignoreDuplicatePhoneNumber) throws SecurityException {
        Set<String> numberSet = new HashSet<>();
        ContentResolver contentResolver = context.getContentResolver();
        // calls from the last 90 days
        @SuppressWarnings("deprecation")
        String filterQuery = MiscUtils.concatWithLong(
                System.currentTimeMillis() - TimeUnit.DAYS.toMillis(30)*3,
                CallLog.Calls.DATE +"> ");

        String [] selectionProjection
                = new String [] {CallLog.Calls.NUMBER, CallLog.Calls.DATE, CallLog.Calls.CACHED_NAME};

        Cursor cursor = contentResolver.query(
                CallLog.Calls.CONTENT_URI,
                selectionProjection, filterQuery, null, CallLog.Calls.DATE + " DESC");

        if(cursor == null) { return; }

        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {

                long date = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE));
                String rawNumber = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));
                // Empty numbers and numbers shorter than three characters, such as "12", are
                // dropped.
                if(TextUtils.isEmpty(rawNumber) || rawNumber.length() < 3) continue;
                // numberSet records every number even when duplicates are allowed. With the flag
                // on, the DATE DESC order keeps the newest call per exact raw string, so
                // "+15551234" and "5551234" still count as different numbers.
                if(ignoreDuplicatePhoneNumber && numberSet.contains(rawNumber)) continue;
                else { numberSet.add(rawNumber); }

                String name = cursor.getString(cursor.getColumnIndex(CallLog.Calls.CACHED_NAME));
                // Falls back to an address-book lookup; without READ_CONTACTS that lookup gives an
                // empty string, and the log's own, possibly empty, name stays.
                if(TextUtils.isEmpty(name)) {
                    String nameFromPhoneNumber = getDisplayNameFromPhoneNumber(context, rawNumber);
                    if(!TextUtils.isEmpty(nameFromPhoneNumber)){
                        name = nameFromPhoneNumber;
                    }
                }

                if(filter.checkAddable(name, rawNumber)){
                    result.add(new Contact(name, rawNumber, date));
                }
            }
        }
        cursor.close();
    }

    /**
     * Returns a new list holding the first contact for each non-empty phone number, in input
     * order. Contacts with empty numbers are dropped, so [A:111, B:"", C:111, D:222] gives [A, D].
     */
    public static List<Contact> ignoreDuplicatePhoneNumber(List<Contact> contactList){
        List<Contact> result = new ArrayList<>();
        Set<String> numberSet = new HashSet<>();
        for (Contact contact : contactList) {
            String phoneNumber = contact.phoneNumber;
            if(!TextUtils.isEmpty(phoneNumber) & !numberSet.contains(contact.phoneNumber)){
                numberSet.add(phoneNumber);
                result.add(contact);
            }
        }
        return result;
    }

}
