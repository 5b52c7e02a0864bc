/*
 * Keeps exclusion rules in the ExcludeModel table: type 1 rows hold phone numbers and type 2 rows
 * hold keywords. A phone number must be all digits and passes through PhoneFormatter.nationFormat
 * before it is stored or looked up, so stored and queried numbers share one form. A new keyword is
 * checked for duplicates case-insensitively, while content matching uses a case-sensitive
 * substring test. CallHistoryDb consults isExcludeByPhoneNumber and isExcludeByKeyword.
 */
package app.history;

import android.content.Context;
import android.text.TextUtils;

import com.raizlabs.android.dbflow.annotation.Collate;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

import org.apache.commons.lang3.math.NumberUtils;

import app.alrito.ExcludeModel;
import app.alrito.ExcludeModelAdapter;

import phone.PhoneFormatter;

public class ExcludeListDb {

    /**
     * Inverted sense: true when no type 1 row equals the number exactly, so the caller must pass
     * it already formatted.
     */
    public static boolean isPhoneNumberNotExcluded(String phoneNumber) {
        ExcludeModel model = SQLite.select().from(ExcludeModel.class)
                .where(ExcludeModelAdapter.type.is(1))
                .and(ExcludeModelAdapter.phoneNumber.eq(phoneNumber))
                .querySingle();
        return null == model;
    }

    public static List<ExcludeModel> loadExcludeList() {
        return SQLite.select().from(ExcludeModel.class)
                .orderBy(ExcludeModelAdapter.date, false)
                .queryList();
    }

    public static boolean addExcludeByPhoneNumber(String phoneNumber, Context context) {
        // Only plain digits pass, so "+", spaces or dashes make it return false.
        if (TextUtils.isEmpty(phoneNumber) || !NumberUtils.isDigits(phoneNumber)) {
            return false;
        }
        phoneNumber = PhoneFormatter.nationFormat(PhoneFormatter.nationFormat(phoneNumber, context), context);
        // Returns false for a number that is already excluded, so no duplicate row is written.
        if (!isPhoneNumberNotExcluded(phoneNumber)) {
            return false;
        }
        ExcludeModel phoneNumberExcludeModel = new ExcludeModel(1, phoneNumber);
        phoneNumberExcludeModel.save();
        return true;
    }

    public static boolean addExcludeByKeyWord(String keyWord) {
        if (TextUtils.isEmpty(keyWord)) {
            return false;
        }
        // NOCASE makes "Spam" a duplicate of an existing "spam".
        ExcludeModel keyWordExcludeModel = SQLite.select().from(ExcludeModel.class)
                .where(ExcludeModelAdapter.type.is(2))
                .and(ExcludeModelAdapter.keyword.eq(keyWord).collate(Collate.NOCASE))
                .querySingle();
        if (keyWordExcludeModel == null) {
            keyWordExcludeModel = new ExcludeModel(2, keyWord);
            keyWordExcludeModel.save();
            return true;
        }
        return false;
    }

    public static boolean isExcludeByPhoneNumber(String phoneNumber, Context context) {
        // Rejects empty or non-digit input before formatting, mirroring the checks on insert.
        if (TextUtils.isEmpty(phoneNumber)) return false;
        if (!NumberUtils.isDigits(phoneNumber)) return false;
        phoneNumber = PhoneFormatter.nationFormat(phoneNumber, context);
        return !isPhoneNumberNotExcluded(phoneNumber);
    }

    /**
     * Scans every rule and skips rows without a keyword; e.g. the keyword "loan" matches "cheap
     * loan offer" but not "Loan". The content must be non-null.
     */
    public static boolean isExcludeByKeyword(String content) {
        List<ExcludeModel> list = loadExcludeList();
        for (ExcludeModel model : list) {
            if (model.keyword != null && content.contains(model.keyword)) {
                return true;
            }
        }
        return false;
    }

    public static boolean removeExcludeByPhoneNumber(String phoneNumber, Context context) {
        // Returns false when the number is not excluded, so nothing is deleted.
        if (!isExcludeByPhoneNumber(phoneNumber, context)) return false;
        phoneNumber = PhoneFormatter.nationFormat(phoneNumber, context);
        // The delete matches on phone number only, whatever the row type.
        long count = SQLite.delete()
                .from(ExcludeModel.class)
                .where(ExcludeModelAdapter.phoneNumber.eq(phoneNumber)).count();
        return count > 0;

    }

    public static boolean modifyPhoneNumberExclude(long id,String phoneNumber, Context context){

        ExcludeModel model = getExcludeModel(id);
        // Returns false for an unknown id or an empty number.
        if (model != null && !TextUtils.isEmpty(phoneNumber)) {
            if (!NumberUtils.isDigits(phoneNumber)){
                return false;
            }
            // Stored in the formatted form that lookups compare, without a duplicate check.
            model.phoneNumber = PhoneFormatter.nationFormat(phoneNumber, context);
            model.save();
            return true;
        }
        return false;

    }


    /**
     * Replaces the keyword as given, with no duplicate or type check, and returns false for an
     * unknown id or an empty keyword.
     */
    public static boolean modifyKeywordExclude(long id,String updateKeyword){

        ExcludeModel model = getExcludeModel(id);
        if (model != null && !TextUtils.isEmpty(updateKeyword)) {
            model.keyword = updateKeyword;
            model.save();
            return true;
        }
        return false;


    }


    /**
     * Returns null when no rule has this id.
     */
    public static ExcludeModel getExcludeModel(long id) {
        return SQLite.select().from(ExcludeModel.class)
                .where(ExcludeModelAdapter.id.is(id))
                .querySingle();
    }

}
