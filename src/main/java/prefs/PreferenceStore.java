package prefs;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * A preferences file whose writes are queued by push and written by commit; inside a transaction
 * commit waits, and endTransaction writes everything queued at once.
 */
public abstract class PreferenceStore {
    public SharedPreferences preferences;
    public LinkedList<PreferenceChange> changeQueue = new LinkedList<>();
    public ArrayList<Object> entries = new ArrayList<>();
    public boolean inTransaction;

    public SharedPreferences getSharePreference() {
        return preferences;
    }

    public synchronized void push(PreferenceChange change) {
        changeQueue.add(change);
    }

    public synchronized void beginTransaction() {
        inTransaction = true;
    }

    public synchronized void endTransaction() {
        inTransaction = false;
        commit();
    }

    public synchronized void commit() {
        if (inTransaction || changeQueue.isEmpty()) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        for (PreferenceChange change : changeQueue) {
            switch (change.valueType) {
                case Boolean:
                    editor.putBoolean(change.tag, (Boolean) change.value);
                    break;
                case Integer:
                    editor.putInt(change.tag, (Integer) change.value);
                    break;
                case Long:
                    editor.putLong(change.tag, (Long) change.value);
                    break;
                case String:
                    editor.putString(change.tag, (String) change.value);
                    break;
            }
        }
        changeQueue.clear();
        editor.apply();
    }
}
