/*
 * Builds a prompt naming the permission groups the app still lacks. getTitleText checks contacts,
 * phone and, when VersionChecks.isOverP() holds, call log; it quotes the label of each missing
 * group and joins them into one formatted sentence. getSummary has a special text for when call
 * log is the only group missing on those versions.
 */
package app.cleaner.item;

import android.content.Context;
import android.util.Pair;

import com.dorvira.alyac.R;

import java.util.ArrayList;

import app.util4.PermissionUtils;
import app.util4.VersionChecks;
import permissions.PermissionGroups;

public final class PermissionCard implements DisplayItem {
    @Override
    public CharSequence getTitleText(Context context) {
        ArrayList<Pair<String[], Integer>> list = new ArrayList<>();

        list.add(new Pair<>(PermissionGroups.CONTACTS, R.string.permission_contract));
        list.add(new Pair<>(PermissionGroups.PHONE, R.string.permission_phone));

        if (VersionChecks.isOverP()) {
            list.add(new Pair<>(PermissionGroups.CALL_LOG, R.string.permission_call_log));
        }

        StringBuilder sb = new StringBuilder();
        for (Pair<String[], Integer> p : list) {
            if (!PermissionUtils.hasSelfPermission(context, p.first)) {
                // The separator goes before every name but the first. Example: with contacts
                // granted and phone and call log missing, the two quoted labels are joined with a
                // comma and a space.
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(context.getString(R.string.apostrophe, context.getString(p.second)));
            }
        }
        // With every group granted, the title is empty rather than a formatted sentence.
        if (sb.length() == 0) return "";

        return context.getString(R.string.permission_spam_content_format, sb.toString());
    }

    @Override
    public CharSequence getStatusText(Context context) {
        return "";
    }

    @Override
    public CharSequence getSummary(Context context) {
        // The pie-specific text is returned only when call log is missing while contacts and phone
        // are both granted; any other mix falls through to the general text.
        if (VersionChecks.isOverP() && !PermissionUtils.hasSelfPermission(context, PermissionGroups.CALL_LOG)) {
            if (PermissionUtils.hasSelfPermission(context, PermissionGroups.CONTACTS)
                    && PermissionUtils.hasSelfPermission(context, PermissionGroups.PHONE)) {
                return context.getString(R.string.permission_spam_sub_content_for_pie);
            }
        }
        return context.getString(R.string.permission_spam_sub_content);
    }

    @Override
    public CharSequence getButtonText(Context context) {
        return context.getString(R.string.permission_go_button);
    }
}
