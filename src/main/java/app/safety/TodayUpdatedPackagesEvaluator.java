/*
 * Finds today's updated packages from a JSON map on PublicBoard. It keeps only those that are not
 * excluded and have installed activities, and gives Warning when any remain. The filtered list is
 * stored in updatedPackages during status evaluation and read by getCount and getText. Those two
 * methods therefore reflect the latest evaluation, and return 0 or an empty string before one has
 * run.
 */
package app.safety;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.gson.Gson;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import antivirus.exclusion.ExcludeItemRepository;
import app.log.Logger2;
import app.util4.PackageUtils;
import board.BoardKey;
import board.PublicBoard;
import safety.issue.CachedIssueEvaluator;
import safety.issue.CountIssue;
import safety.issue.IssueStatus;
import safety.issue.TextProvider;
import com.google.gson.reflect.TypeToken;

public final class TodayUpdatedPackagesEvaluator extends CachedIssueEvaluator implements CountIssue, TextProvider {
    /**
     * Replaced on each doEvaluateStatus call. It is public and mutable, so code outside the class
     * can read or change it.
     */
    public List updatedPackages = new ArrayList();

    @Override // safety.issue.CachedIssueEvaluator
    public IssueStatus doEvaluateStatus(Context context) {
        Map<Long, String> todayUpdatedPackages;
        String read = PublicBoard.INSTANCE.read(BoardKey.TodayUpdatedPackages, "");
        int i = 0;
        if (read.length() == 0) {
            todayUpdatedPackages = new HashMap<>();
        } else {
            todayUpdatedPackages = (Map) new Gson().fromJson(read, new TypeToken<HashMap<Long, String>>() {
            }.getType());
        }
        // Cleared before the empty check so that an empty stored map also leaves the count at 0
        // and the text empty.
        this.updatedPackages.clear();
        if (todayUpdatedPackages.isEmpty()) {
            return IssueStatus.Normal;
        }
        Collection<String> values = todayUpdatedPackages.values();
        ArrayList arrayList = new ArrayList();
        for (String packageName : values) {
            // Excluded packages and packages without installed activities are dropped. For
            // example, three updated packages with one excluded leave two kept, giving Warning.
            if (!ExcludeItemRepository.INSTANCE.contain(packageName) && PackageUtils.isInstalledActivities(context, packageName)) {
                arrayList.add(packageName);
            }
        }
        // A fresh list replaces the old one rather than being filled in place.
        this.updatedPackages = arrayList;
        if (!arrayList.isEmpty()) {
            i = 1;
        }
        return i != 0 ? IssueStatus.Warning : IssueStatus.Normal;
    }

    @Override // safety.issue.CountIssue
    public int getCount() {
        return this.updatedPackages.size();
    }

    @Override // safety.issue.TextProvider
    public String getText(Context context) {
        if (this.updatedPackages.isEmpty()) {
            return "";
        }
        ArrayList arrayList = new ArrayList(this.updatedPackages);
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            try {
                // A package that has disappeared since evaluation throws NameNotFoundException.
                // The exception is logged and the package is left out of the labels.
                arrayList2.add(PackageUtils.getLabel(context, (String) it.next()));
            } catch (PackageManager.NameNotFoundException error) {
                Logger2.exception(error);
            }
        }
        if (!arrayList2.isEmpty()) {
            // Labels are sorted with the default-locale Collator, and only the first one is
            // returned.
            Collections.sort(arrayList2, Collator.getInstance());
            return (String) arrayList2.get(0);
        }
        return "";
    }
}
