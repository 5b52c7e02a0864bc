package com.dorvira.alyac.ui.sns.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.sns.select.model.SnsFileItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The file list that the messenger-file screens pass each other in the VIEW_FILE_LIST extra: a JSON
 * array of {path, checked}; and the delete confirmation both screens ask.
 */
public final class SnsFileListHelper {
    private static final String KEY_PATH = "path";       // NON-NLS
    private static final String KEY_CHECKED = "checked"; // NON-NLS

    private SnsFileListHelper() {
    }

    /** The items of a list made by serialize; null or unreadable text gives an empty list. */
    public static List<SnsFileItem> parseFileList(String param) {
        final List<SnsFileItem> items = new ArrayList<SnsFileItem>();
        if (param == null) {
            return items;
        }
        try {
            final JSONArray array = new JSONArray(param);
            for (int i = 0; i < array.length(); i++) {
                final JSONObject entry = array.getJSONObject(i);
                items.add(new SnsFileItem(new File(entry.getString(KEY_PATH)), entry.optBoolean(KEY_CHECKED, false)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return items;
    }

    /** The items' paths and check states as text for parseFileList. */
    public static String serialize(List<SnsFileItem> items) {
        final JSONArray array = new JSONArray();
        try {
            for (SnsFileItem item : items) {
                final JSONObject entry = new JSONObject();
                entry.put(KEY_PATH, item.getFile().getAbsolutePath());
                entry.put(KEY_CHECKED, item.isChecked());
                array.put(entry);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return array.toString();
    }

    /** Asks whether to delete; the callback hears the positive button only. */
    public static void showDialog(Activity activity, DialogInterface.OnClickListener callback) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.sns_file_delete_confirm)
                .setPositiveButton(R.string.label_ok, callback)
                .setNegativeButton(R.string.label_cancel, null)
                .show();
    }
}
