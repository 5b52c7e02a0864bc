/*
 * Reads today's installed packages from the public board as a JSON map of Long keys to package
 * names. It keeps the packages that are not in the exclusion repository and that PackageUtils
 * reports as installed with activities. Those kept names fill installedPackages, which decides
 * Warning versus Normal and feeds the count and the text, so getCount and getText reflect the most
 * recent evaluation.
 */
package app.safety;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.gson.Gson;

import antivirus.exclusion.ExcludeItemRepository;
import app.log.Logger2;
import app.util4.PackageUtils;
import board.BoardKey;
import board.PublicBoard;
import safety.issue.CachedIssueEvaluator;
import safety.issue.CountIssue;
import safety.issue.IssueStatus;
import safety.issue.TextProvider;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TodayInstalledPackagesStatus extends CachedIssueEvaluator implements CountIssue, TextProvider {
    /**
     * Each evaluation clears or replaces this list, and getCount and getText read it without
     * evaluating again.
     */
    public List<String> installedPackages = new ArrayList<>();

    @Override
    public final IssueStatus doEvaluateStatus(Context app) {
        String json = PublicBoard.INSTANCE.read(BoardKey.TodayInstalledPackages, "");
        Map<Long, String> dict;
        // An unset key reads as empty and becomes an empty map instead of being parsed.
        if (json.isEmpty()) {
            dict = new HashMap<>();
        } else {
            dict = new Gson().fromJson(json, new PackageMapTypeToken().getType());
        }

        // The list is cleared first, so an empty map leaves no names from an earlier evaluation.
        installedPackages.clear();
        if (dict.isEmpty()) {
            return IssueStatus.Normal;
        }

        Collection<String> values = dict.values();
        List<String> notExcludedItems = new ArrayList<>();
        // Only the map values are used and the keys are ignored, so a package listed under two
        // keys is kept and counted twice.
        for (String pn : values) {
            boolean exclude = ExcludeItemRepository.INSTANCE.contain(pn);
            if (!exclude) {
                boolean installedActivities = PackageUtils.isInstalledActivities(app, pn);
                if (installedActivities) {
                    notExcludedItems.add(pn);
                }
            }
        }

        installedPackages = notExcludedItems;
        if (notExcludedItems.isEmpty()) {
            return IssueStatus.Normal;
        }

        return IssueStatus.Warning;
    }

    @Override
    public int getCount() {
        return installedPackages.size();
    }

    @Override
    public String getText(Context context) {
        if (installedPackages.isEmpty()) {
            return "";
        }

        List<String> list = new ArrayList<>(installedPackages);
        ArrayList<String> labels = new ArrayList<>();
        for (String pn : list) {
            try {
                labels.add(PackageUtils.getLabel(context, pn));
            } catch (PackageManager.NameNotFoundException e) {
                Logger2.exception(e);
            }
        }

        if (!labels.isEmpty()) {
            // Sorts with the default locale's Collator and returns only the first label, so of two
            // apps the one that sorts first alphabetically is shown.
            Collections.sort(labels, Collator.getInstance());
            return labels.get(0);
        }

        return "";
    }
}
