/*
 * Reads a JSON map of today's deleted packages from PublicBoard, with Long keys and package-name
 * values. From it the class gives Warning when the map has any entry, reports the entry count, and
 * supplies one display label. Each method parses the stored string on its own call, so there is no
 * shared state between them and each reflects the board at the moment it runs.
 */
package app.safety;

import android.content.Context;

import com.google.gson.Gson;

import app.database.AppInfoQueries;
import app.database.UninstalledApp;
import board.BoardKey;
import board.PublicBoard;
import safety.issue.CachedIssueEvaluator;
import safety.issue.CountIssue;
import safety.issue.IssueStatus;
import safety.issue.TextProvider;
import com.google.gson.reflect.TypeToken;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class TodayDeletedPackagesEvaluator extends CachedIssueEvaluator implements CountIssue, TextProvider {
    @Override // safety.issue.CachedIssueEvaluator
    public final IssueStatus doEvaluateStatus(Context context) {
        Map todaysDeletedPackages;
        String read = PublicBoard.INSTANCE.read(BoardKey.TodayDeletedPackages, "");
        // An empty string means nothing is stored. It becomes an empty map, which gives Normal.
        if (read.length() == 0) {
            todaysDeletedPackages = new HashMap();
        } else {
            // TodayDeletedPackagesTypeToken supplies the HashMap<Long, String> type that Gson
            // needs to rebuild the map.
            todaysDeletedPackages = (Map) new Gson().fromJson(read, new TodayDeletedPackagesTypeToken(this).getType());
        }
        if (todaysDeletedPackages.isEmpty()) {
            return IssueStatus.Normal;
        }
        return IssueStatus.Warning;
    }

    @Override // safety.issue.CountIssue
    public int getCount() {
        Map todaysDeletedPackages;
        String read = PublicBoard.INSTANCE.read(BoardKey.TodayDeletedPackages, "");
        if (read.length() == 0) {
            todaysDeletedPackages = new HashMap();
        } else {
            todaysDeletedPackages = (Map) new Gson().fromJson(read, new TypeToken<HashMap<Long, String>>() {
            }.getType());
        }
        // The count covers every stored entry, including packages that have no UninstalledApp
        // record.
        return todaysDeletedPackages.size();
    }

    @Override // safety.issue.TextProvider
    public String getText(Context context) {
        Map todaysDeletedPackages;
        String read = PublicBoard.INSTANCE.read(BoardKey.TodayDeletedPackages, "");
        if (read.length() == 0) {
            todaysDeletedPackages = new HashMap();
        } else {
            todaysDeletedPackages = (Map) new Gson().fromJson(read, new TypeToken<HashMap<Long, String>>() {
            }.getType());
        }
        if (!todaysDeletedPackages.isEmpty()) {
            ArrayList<String> arrayList = new ArrayList<>();
            // The values are package names. Each one is looked up in the UninstalledApp table and
            // skipped when no record exists.
            for (Object str : todaysDeletedPackages.values()) {
                UninstalledApp item2 = AppInfoQueries.get(UninstalledApp.class, (String) str);
                if (item2 != null) {
                    arrayList.add(item2.appLabel);
                }
            }
            if (!arrayList.isEmpty()) {
                // Labels are ordered with the default-locale Collator and only the first is
                // returned. For example, labels Zeta and alpha give alpha.
                Collections.sort(arrayList, Collator.getInstance());
                return arrayList.get(0);
            }
        }
        // Empty when the map is empty or when none of its packages has an UninstalledApp record.
        return "";
    }
}
