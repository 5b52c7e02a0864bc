/*
 * Picks a localized description for a detected threat by matching the start of its name against a
 * fixed list of known name prefixes, falling back to a generic danger text.
 */
package antivirus.info;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.dorvira.alyac.R;

import java.util.ArrayList;

import app.provider.IconProvider;
public class VirusNameDescriber implements IconProvider<String, String> {
    /**
     * Shared by every instance and filled on the first non-empty lookup, so its order is the match
     * order for all callers.
     */
    public static final ArrayList<Pair<String, Integer>> knownVirusInfos = new ArrayList<>();

    @Override
    public String get(Context context, String param) {
        // Null or empty names skip the lookup and get the generic text.
        if (TextUtils.isEmpty(param)) {
            return context.getString(R.string.anti_virus_dialog_danger_virus_desc);
        }
        ArrayList<Pair<String, Integer>> knownVirusInfos = VirusNameDescriber.knownVirusInfos;
        // The list is filled only while it is empty, so later calls reuse the entries added by the
        // first call.
        if (knownVirusInfos.isEmpty()) {
            knownVirusInfos.add(Pair.create("Adware.Android", R.string.virus_info_adware_android));
            knownVirusInfos.add(Pair.create("Exploit.Android", R.string.virus_info_exploit_android));
            // Longer prefixes come before their shorter parent "Misc.Android" because the loop
            // below returns on the first match: "Misc.Android.Monitor.A" gets the monitor text,
            // while "Misc.Android.Other" falls through to the general Misc entry.
            knownVirusInfos.add(Pair.create("Misc.Android.Riskware", R.string.virus_info_misc_android_riskware));
            knownVirusInfos.add(Pair.create("Misc.Android.Hacktool", R.string.virus_info_misc_android_hacktool));
            knownVirusInfos.add(Pair.create("Misc.Android.Monitor", R.string.virus_info_misc_android_monitor));
            knownVirusInfos.add(Pair.create("Misc.Android", R.string.virus_info_misc_android));
            knownVirusInfos.add(Pair.create("Trojan.Android", R.string.virus_info_trojan_android));
            knownVirusInfos.add(Pair.create("Spyware.Android", R.string.virus_info_spyware_android));
            knownVirusInfos.add(Pair.create("Backdoor.Android", R.string.virus_info_backdoor_android));
            knownVirusInfos.add(Pair.create("Grayware.Android", R.string.virus_info_grayware_android));
            knownVirusInfos.add(Pair.create("Downloader.Android", R.string.virus_info_downloader_android));
        }
        for (Pair<String, Integer> virusInfo : knownVirusInfos) {
            // The match is case-sensitive and needs the prefix at the start of the name, so a name
            // such as "Android.Trojan" matches nothing and gets the fallback.
            if (param.startsWith(virusInfo.first)) {
                return context.getString(virusInfo.second);
            }
        }
        return context.getString(R.string.anti_virus_dialog_danger_virus_desc);
    }
}
