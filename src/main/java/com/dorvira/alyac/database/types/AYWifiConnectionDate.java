/*
 * Tracks a Wi-Fi network key with a date and a counter, carried through a Parcel in the order key,
 * date, count. New entries start with date and count at 0, and callers update them through the
 * setters.
 */
package com.dorvira.alyac.database.types;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvira.alyac.database.AYBigTableBase;

public class AYWifiConnectionDate extends AYBigTableBase {
    String ssid;
    long date;
    int count;


    /**
     * Returns the same field as getBssid.
     */
    public final String getSsid() { return ssid; }
    /** The key the entry was made with: AYWifiStateReceiver makes each entry with the BSSID. */
    public final String getBssid() { return ssid; }
    public final long getDate() { return date; }
    public final void setDate(long date) { this.date = date; }
    public final int getCount() { return count; }
    public final void setCount(int count) { this.count = count; }

    public AYWifiConnectionDate(String ssid) {
        this.ssid = ssid;
        this.date = 0;
        this.count = 0;
    }

    public AYWifiConnectionDate(Parcel src) {
        ssid = src.readString();
        date = src.readLong();
        count = src.readInt();
    }

    public static final Parcelable.Creator<AYWifiConnectionDate> CREATOR =
            new AYWifiConnectionDateCreator();

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ssid);
        dest.writeLong(date);
        dest.writeInt(count);
    }
}
