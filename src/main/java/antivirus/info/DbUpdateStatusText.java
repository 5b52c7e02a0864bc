/*
 * Turns an update result code into a title and description pair of localized strings for a
 * database update status display. The mode fixed at construction picks how codes are read: mode 0
 * has three outcomes, mode 1 has two, and any other mode yields a pair of empty strings.
 */
package antivirus.info;

import android.content.Context;
import android.util.Pair;

import com.dorvira.alyac.R;

import app.provider.IconProvider;
public class DbUpdateStatusText implements IconProvider<Integer, Pair<String, String>> {

    public final int mode;

    public DbUpdateStatusText(int mode) {
        this.mode = mode;
    }

    @Override
    public Pair<String, String> get(Context context, Integer param) {
        // Mode 0 reads the code exactly: 1 is updated, 0 is failed, and any other value (for
        // example -1 or 2) is still updating. Each comparison unboxes param, so a null param
        // throws NullPointerException.
        if (mode == 0) {
            String title, desc;
            if (param == 1) {
                title = context.getString(R.string.anti_virus_dialog_db_update_updated_info);
                desc = context.getString(R.string.anti_virus_dialog_db_update_updated_sub);
            } else if (param == 0) {
                title = context.getString(R.string.anti_virus_dialog_db_update_fail_info);
                desc = context.getString(R.string.anti_virus_dialog_db_update_fail_sub);
            } else {
                title = context.getString(R.string.anti_virus_dialog_db_update_updating_info);
                desc = context.getString(R.string.anti_virus_dialog_db_update_updating_sub);
            }
            return Pair.create(title, desc);
        } else if(mode == 1) {
            String title, desc;
            // Mode 1 only checks the sign: any positive count such as 3 means updated, and zero or
            // a negative value means failed.
            if (param > 0) {
                title = context.getString(R.string.anti_virus_dialog_db_update_updated_info);
                desc = context.getString(R.string.anti_virus_dialog_db_update_updated_sub);
            } else {
                title = context.getString(R.string.anti_virus_dialog_db_update_fail_info);
                desc = context.getString(R.string.anti_virus_dialog_db_update_fail_sub);
            }

            return Pair.create(title, desc);
        }

        return Pair.create("", "");
    }
}
