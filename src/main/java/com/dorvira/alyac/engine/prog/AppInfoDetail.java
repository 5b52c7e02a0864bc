/*
 * Holds one installed app's details for listing and sorting: label, package, version, requested
 * permissions, category and several flags. Instances come from PackageManager lookups, from a
 * Parcel, or from the setters. writeToParcel and the Parcel constructor share one field order,
 * with permissions first. isDetected, rating and secondRating are outside that order and return to
 * their defaults after a round trip. compareTo orders by label, and getDefaultCategory takes the
 * system and market flags into account before it falls back to the stored value.
 */
package com.dorvira.alyac.engine.prog;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AppInfoDetail implements Parcelable, Comparable {

	boolean isSelected;
	boolean isTrusted;
	boolean isSystem;
	boolean isMarket;
	boolean isIgnored;
	
	String label;
	String packageName;
	String versionName;
	String installer;
	String category;
	String description;

	int versionCode;
	int defaultCategory;
	int useCount;
	long installTime;
	
	/**
	 * Every constructor creates this list before filling it, so it is never null.
	 */
	ArrayList<String> permissions;
	
	
	public AppInfoDetail() {
		permissions = new ArrayList<String>();
	}

	public AppInfoDetail(Parcel parcel) {

		permissions = new ArrayList<String>();
		
		// Permissions are read first to match writeList in writeToParcel; changing the order
		// shifts every later read.
		parcel.readList(permissions, ArrayList.class.getClassLoader());
		
		label = parcel.readString();
		packageName = parcel.readString();
		versionCode = parcel.readInt();
		versionName = parcel.readString();
		useCount = parcel.readInt();
		defaultCategory = parcel.readInt();
		
		// Each flag travels as one byte: 0x01 reads as true, any other value as false.
		isSelected = parcel.readByte() == 0x01 ? true : false;
		category = parcel.readString();
		installer = parcel.readString();
		description = parcel.readString();
		isSystem = parcel.readByte() == 0x01 ? true : false;
		isMarket = parcel.readByte() == 0x01 ? true : false;
		isTrusted = parcel.readByte() == 0x01 ? true : false;
		installTime = parcel.readLong();
		isIgnored = parcel.readByte() == 0x01 ? true : false;
	}

	/**
	 * If the application lookup fails, only packageName and label are set (label equals
	 * packageName), versions stay zero or null, and permissions stays empty.
	 */
	public AppInfoDetail(String packageName, PackageManager pm) {

		permissions = new ArrayList<String>();

		ApplicationInfo ai = null;
		try {
			ai = pm.getApplicationInfo(packageName,
					PackageManager.GET_META_DATA);
		} catch (Exception e1) {
			e1.printStackTrace();

		}
		if (ai == null) {
			this.packageName = packageName;
			label = packageName;
			return;
		}

		// The label is stored as loaded, so any newlines stay; only setLabel turns them into
		// spaces.
		label = ai.loadLabel(pm).toString();
		this.packageName = ai.packageName;
		
		// Version fields are set before the permission copy, so a failure during the copy keeps
		// them; any exception is printed and the object keeps what it has so far.
		try {
			PackageInfo pi = pm.getPackageInfo(this.packageName,
					PackageManager.GET_PERMISSIONS);
			versionCode = pi.versionCode;
			versionName = pi.versionName;

			String permissionStrings[] = pi.requestedPermissions;
			if (pi != null) {
				for (int i = 0; i < permissionStrings.length; i++) {
					permissions.add(permissionStrings[i]);
				}
			}

		} catch ( Exception e ) {
			e.printStackTrace();
		}
		
	}
	
	public final String getDescription() { return description; }
	public final void setUseCount(int useCount) { this.useCount = useCount; }
	public final void setInstallTime(long installTime) { this.installTime = installTime; }
	public final void setDescription(String description) { this.description = description; }
	public final void setSystem(boolean isSystem) { this.isSystem = isSystem; }
	public final String getInstaller() { return installer; }
	public final void setDefaultCategory(int defaultCategory) { this.defaultCategory = defaultCategory; }
	public final void setInstaller(String installer) { this.installer = installer; }
	public final void setMarket(boolean isMarket) { this.isMarket = isMarket; }
	public final String getCategory() { return category; }
	public final void setVersionCode(int versionCode) { this.versionCode = versionCode; }
	public final void setCategory(String category) { this.category = category; }
	public final void setTrusted(boolean isTrusted) { this.isTrusted = isTrusted; }
	public final void addPermission(String permission) { permissions.add(permission); }
	public final void setSelected(boolean isSelected) { this.isSelected = isSelected; }
	public final boolean isSystem() { return isSystem; }
	/**
	 * For example, "My\nApp" becomes "My App"; a null label throws here.
	 */
	public final void setLabel(String label) { this.label = label.replace("\n", " "); }
	public final void setIgnored(boolean isIgnored) { this.isIgnored = isIgnored; }
	public final boolean isMarket() { return isMarket; }
	public final void setPackageName(String packageName) { this.packageName = packageName; }
	public final boolean isTrusted() { return isTrusted; }
	public final void setVersionName(String versionName) { this.versionName = versionName; }
	public final boolean isSelected() { return isSelected; }
	public final ArrayList<String> getPermissions() { return permissions; }
	public final String getLabel() { return label; }
	public final int getUseCount() { return useCount; }
	/**
	 * System wins over market. isSystem true gives 0 whatever isMarket holds; isSystem false with
	 * isMarket true gives 5; otherwise the stored value, for example 3, is returned. What
	 * setDefaultCategory stores is therefore not always what this getter returns.
	 */
	public final int getDefaultCategory() { return isSystem ? 0 : (isMarket ? 5 : defaultCategory); }
	public final String getPackageName() { return packageName; }
	public final int getVersionCode() { return versionCode; }
	public final String getVersionName() { return versionName; }
	/**
	 * Returns the same value as getLabel.
	 */
	public final String getAppName() { return label; }

	/** Whether the malware scan found this package; set by whoever checks it, not parcelled. */
	boolean isDetected;
	public final boolean isDetected() { return isDetected; }
	public final void setDetected(boolean isDetected) { this.isDetected = isDetected; }

	/** Score from the permissions, 0 to 5; set by whoever shows it, not parcelled. */
	int rating;
	/** Score from the server's package list, 0 to 5, or -1 when the package is unknown there. */
	int secondRating = -1;
	public final int getRating() { return rating; }
	public final void setRating(int rating) { this.rating = rating; }
	public final int getSecondRating() { return secondRating; }
	public final void setSecondRating(int secondRating) { this.secondRating = secondRating; }
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public int compareTo(Object another) {
		// Throws ClassCastException when another is not an AppInfoDetail; both labels must be
		// non-null.
		AppInfoDetail _another = (AppInfoDetail) another;
		// String.compareTo is case-sensitive, and its distance is reduced to -1, 0 or 1. For
		// example, "apple" against "cherry" gives 'a' - 'c' = -2, which is returned as -1.
		int result = label.compareTo(_another.label);
		if (result < 0) {
			result = -1;
		} else if (result > 0) {
			result = 1;
		}
		return result;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {

		// Written in the exact order the Parcel constructor reads, including category, installer
		// and description placed between the flag bytes.
		dest.writeList(permissions);
		
		dest.writeString(label);
		dest.writeString(packageName);
		dest.writeInt(versionCode);
		dest.writeString(versionName);
		dest.writeInt(useCount);
		dest.writeInt(defaultCategory);
		
		dest.writeByte((byte) (isSelected ? 0x01 : 0x00));
		dest.writeString(category );
		dest.writeString( installer );
		dest.writeString( description );
		dest.writeByte((byte) (isSystem ? 0x01 : 0x00));
		dest.writeByte((byte) (isMarket ? 0x01 : 0x00));
		dest.writeByte((byte) (isTrusted ? 0x01 : 0x00));
		dest.writeLong( installTime );
		dest.writeByte((byte) (isIgnored ? 0x01 : 0x00));
	}
	
	public static final Parcelable.Creator<AppInfoDetail> CREATOR = new AppInfoDetailCreator();
	
}
