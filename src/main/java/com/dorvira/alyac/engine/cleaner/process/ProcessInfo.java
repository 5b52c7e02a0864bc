/*
 * Holds one app or process entry for the cleaner: package, label, memory and CPU use, background
 * and system flags, running services and PIDs, plus the choice state that a default or the user
 * sets. Getters and setters wrap the public fields, and isWhiteList and isSuggestDontKillItem both
 * read clearType. Entries travel as Parcelable: writeToParcel flattens the fields in a fixed
 * order, and the CREATOR object supplies the reading side, which has to follow that same order.
 */
package com.dorvira.alyac.engine.cleaner.process;

import android.os.Parcel;
import android.os.Parcelable;

import processparcel.ProcessInfoCreator;

import java.util.Arrays;

public final class ProcessInfo implements Parcelable {
    /**
     * Values for userSelection. The no-argument constructor starts an entry at USER_SELECT_NONE,
     * so "no choice yet" can be told apart from either explicit answer.
     */
    public static final int USER_SELECT_NONE = -1;
    public static final int USER_SELECT_DONT_KILL = 0;
    public static final int USER_SELECT_KILL = 1;
    public String packageName;
    public String appLabel;
    public int useMemoryKB;
    public float useCpuTime;
    public boolean isBackground;
    /**
     * A value of 3 makes isWhiteList true, and 2 makes isSuggestDontKillItem true. Any other value
     * makes both false.
     */
    public int clearType;
    public boolean isDefaultChoosen;
    public int userSelection;
    public int status;
    /**
     * servicesArr and pidArr may be null. toString prints a null array as "null" through
     * Arrays.toString.
     */
    public String[] servicesArr;
    public int[] pidArr;
    public boolean isSystem;

    public String getAppLabel() {
        return appLabel;
    }

    public void setAppLabel(final String appLabel) {
        this.appLabel = appLabel;
    }

    public int getClearType() {
        return clearType;
    }

    public void setClearType(final int clearType) {
        this.clearType = clearType;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(final String packageName) {
        this.packageName = packageName;
    }

    public int getUseMemoryKB() {
        return useMemoryKB;
    }

    public void setUseMemoryKB(final int useMemoryKB) {
        this.useMemoryKB = useMemoryKB;
    }

    public boolean isBackground() {
        return isBackground;
    }

    public void setIsBackground(boolean isBackground) {
        this.isBackground = isBackground;
    }

    public boolean isDefaultChoosen() {
        return isDefaultChoosen;
    }

    public void setIsDefaultChoosen(boolean isChecked) {
        this.isDefaultChoosen = isChecked;
    }

    public int getUserSelection() {
        return userSelection;
    }

    public void setUserSelection(int userSelection) {
        this.userSelection = userSelection;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String[] getServicesArr() {
        return this.servicesArr;
    }

    public void setServicesArr(String[] servicesArr) {
        this.servicesArr = servicesArr;
    }

    public int[] getPidArr() {
        return pidArr;
    }

    public void setPidArr(int[] pidArr) {
        this.pidArr = pidArr;
    }

    public boolean isWhiteList() {
        return clearType == 3;
    }

    public boolean isSuggestDontKillItem() {
        return this.clearType == 2;
    }

    public boolean isSystem() {
        return isSystem;
    }

    public void setIsSystem(boolean isSystem) {
        this.isSystem = isSystem;
    }

    /**
     * Starts a fresh entry as checked by default, with no user choice and status 1. The int
     * constructor below skips all of this and leaves userSelection at 0, which equals
     * USER_SELECT_DONT_KILL.
     */
    public ProcessInfo() {
        isDefaultChoosen = true;
        userSelection = USER_SELECT_NONE;
        status = 1;
    }

    // Leaves every field at its default value.
    public ProcessInfo(int i) {
    }

    public float getUseCpuTime() {
        return this.useCpuTime;
    }

    public void setUseCpuTime(float useCpuTime) {
        this.useCpuTime = useCpuTime;
    }

    @Override
    public String toString() {
        // Arrays are printed by content rather than by reference. The field tags keep an "m"
        // prefix that the field names themselves do not have.
        return "ProcessInfo [mPackageName=" + packageName +
                ", mAppLabel = " + appLabel +
                ", mUseMemoryKB = " + useMemoryKB +
                ", mUseCpuTime = " + useCpuTime +
                ", mIsBackground = " + isBackground +
                ", mClearType = " + clearType +
                ", mIsDefaultChoosen = " + isDefaultChoosen +
                ", mUserSelection = " + userSelection +
                ", mStatus = " + status +
                ", mServicesArr = " + Arrays.toString(servicesArr) + ", pid = " + Arrays.toString(pidArr) +
                ", mIsSystem = " + isSystem +
                "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        try {
            // This write order is the wire format. Reordering, adding or dropping a field breaks
            // reading unless the CREATOR is changed to match.
            parcel.writeString(packageName);
            parcel.writeString(appLabel);
            parcel.writeInt(useMemoryKB);
            // Each boolean flag is written as a one-element boolean array, so the reader must take
            // an array of length one at this same position.
            parcel.writeBooleanArray(new boolean[]{isBackground});
            parcel.writeInt(clearType);
            parcel.writeBooleanArray(new boolean[]{isDefaultChoosen});
            parcel.writeInt(userSelection);
            parcel.writeInt(status);
            parcel.writeStringArray(servicesArr);
            parcel.writeIntArray(pidArr);
            parcel.writeBooleanArray(new boolean[]{isSystem});
            // useCpuTime goes last, after isSystem, even though it is declared earlier in the
            // class.
            parcel.writeFloat(useCpuTime);
        } catch (Exception ex) {
            ex.toString();
        }
    }

    public static final Parcelable.Creator<ProcessInfo> CREATOR = new ProcessInfoCreator();
}
