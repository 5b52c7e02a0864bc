/*
 * Resolves the title and description shown for a permission group, preferring bundled string
 * resources over the text carried in the PermissionGroupData. Both functions take the same path.
 * When DraleNoCatalog reports the server-text language they skip the lookup. Otherwise they find
 * the group's code in the static permissionGroups map and turn the matched resource id into a
 * string through the given Context. They fall back to the data's own field when no entry is found.
 * The map is the only shared state and is built once when the class is loaded.
 */
package app.fishing4;

import kotlin.collections.MapsKt;

import android.content.Context;

import com.dorvira.alyac.R;

import app.fishing.PermissionGroupData;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import app.helpers.StringFormatter;

public abstract class FishingPermissionGroupKt {
	@NotNull

	public static final String getLocalizedDescription(@NotNull PermissionGroupData permissionGroupData, @NotNull Context context) {
		PermissionGroupStrings permissionGroupInfo2;

		// Kotlin's parameter check throws at once on a null receiver or context instead of failing
		// later inside the lookup.
		Intrinsics.checkNotNullParameter(permissionGroupData, "<this>");

		Intrinsics.checkNotNullParameter(context, "context");

		// With the server-text language active the bundled resources are ignored entirely, so the
		// server-supplied description is returned unchanged.
		if (DraleNoCatalog.isFishingServerTextLanguage()) {
			permissionGroupInfo2 = null;
		} else {
			Integer num = permissionGroupData.getCode();
			// A code with no entry in the map yields null here, which sends the method to the
			// fallback below.
			permissionGroupInfo2 = (PermissionGroupStrings) FishingPermissionGroupKt.permissionGroups.get(num);
		}

		String info2 = null;
		if (permissionGroupInfo2 != null) {
			int description = permissionGroupInfo2.getDescription();
			// Only an entry found in the map reaches this call, and its resource id is resolved in
			// the context's current locale.
			info2 = context.getString(description);
		}

		if (info2 != null) {
			return info2;
		} else {
			// Fallback path: either the lookup was skipped or the code had no entry in
			// permissionGroups.
			return permissionGroupData.getDescription();
		}
	}

	@NotNull
	public static final String getLocalizedTitle(@NotNull PermissionGroupData permissionGroupData, @NotNull Context context) {
		PermissionGroupStrings permissionGroupInfo2;

		Intrinsics.checkNotNullParameter(permissionGroupData, "<this>");

		Intrinsics.checkNotNullParameter(context, "context");

		if (DraleNoCatalog.isFishingServerTextLanguage()) {
			permissionGroupInfo2 = null;
		} else {
			Integer num = permissionGroupData.getCode();
			permissionGroupInfo2 = (PermissionGroupStrings) FishingPermissionGroupKt.permissionGroups.get(num);
		}

		String info2 = null;
		if (permissionGroupInfo2 != null) {
			int description = permissionGroupInfo2.getTitle();
			info2 = context.getString(description);
		}

		if (info2 != null) {
			return info2;
		} else {
			return permissionGroupData.getTitle();
		}
	}

	// Permission group code -> localized title and description resources
	public static final Map permissionGroups = MapsKt.mapOf(StringFormatter.t(R.string.fishing_app_permission_group_100_title, R.string.fishing_app_permission_group_100_description, Integer.valueOf(100)), StringFormatter.t(R.string.fishing_app_permission_group_200_title, R.string.fishing_app_permission_group_200_description, Integer.valueOf(200)), StringFormatter.t(R.string.fishing_app_permission_group_300_title, R.string.fishing_app_permission_group_300_description, Integer.valueOf(300)), StringFormatter.t(R.string.fishing_app_permission_group_400_title, R.string.fishing_app_permission_group_400_description, Integer.valueOf(400)), StringFormatter.t(R.string.fishing_app_permission_group_500_title, R.string.fishing_app_permission_group_500_description, Integer.valueOf(500)), StringFormatter.t(R.string.fishing_app_permission_group_600_title, R.string.fishing_app_permission_group_600_description, Integer.valueOf(600)), StringFormatter.t(R.string.fishing_app_permission_group_700_title, R.string.fishing_app_permission_group_700_description, Integer.valueOf(700)), StringFormatter.t(R.string.fishing_app_permission_group_800_title, R.string.fishing_app_permission_group_800_description, Integer.valueOf(800)), StringFormatter.t(R.string.fishing_app_permission_group_900_title, R.string.fishing_app_permission_group_900_description, Integer.valueOf(900)), StringFormatter.t(R.string.fishing_app_permission_group_1000_title, R.string.fishing_app_permission_group_1000_description, Integer.valueOf(1000)), StringFormatter.t(R.string.fishing_app_permission_group_1100_title, R.string.fishing_app_permission_group_1100_description, Integer.valueOf(1100)), StringFormatter.t(R.string.fishing_app_permission_group_1200_title, R.string.fishing_app_permission_group_1200_description, Integer.valueOf(1200)), StringFormatter.t(R.string.fishing_app_permission_group_1300_title, R.string.fishing_app_permission_group_1300_description, Integer.valueOf(1300)), StringFormatter.t(R.string.fishing_app_permission_group_1400_title, R.string.fishing_app_permission_group_1400_description, Integer.valueOf(1400)), StringFormatter.t(R.string.fishing_app_permission_group_1500_title, R.string.fishing_app_permission_group_1500_description, Integer.valueOf(1500)), StringFormatter.t(R.string.fishing_app_permission_group_1600_title, R.string.fishing_app_permission_group_1600_description, Integer.valueOf(1600)), StringFormatter.t(R.string.fishing_app_permission_group_1800_title, R.string.fishing_app_permission_group_1800_description, Integer.valueOf(1800)), StringFormatter.t(R.string.fishing_app_permission_group_1900_title, R.string.fishing_app_permission_group_1900_description, Integer.valueOf(1900)), StringFormatter.t(R.string.fishing_app_permission_group_2000_title, R.string.fishing_app_permission_group_2000_description, Integer.valueOf(2000)), StringFormatter.t(R.string.fishing_app_permission_group_9000_title, R.string.fishing_app_permission_group_9000_description, Integer.valueOf(9000)));

}
