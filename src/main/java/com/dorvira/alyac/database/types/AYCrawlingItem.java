/*
 * Holds a crawling keyword with an integer status, a creation time and an optional CrawlingState,
 * and carries them across a Parcel. writeToParcel and the Parcel constructor use the same order:
 * keyword, status, state name, timestamp.
 */
package com.dorvira.alyac.database.types;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvira.alyac.database.AYBigTableBase;

public class AYCrawlingItem extends AYBigTableBase {
    String keyword;
    int status;
    long timestamp;
    CrawlingState state;

    public static final Parcelable.Creator<AYCrawlingItem> CREATOR = new AYCrawlingItemCreator();

    public final int getStatus() { return status; }
    public final String getKeyword() { return keyword; }
    public final long getTimestamp() { return timestamp; }
    public final void setState(CrawlingState state) { this.state = state; }

    /**
     * state starts as null until setState is called.
     */
    public AYCrawlingItem(String keyword, int status) {
        this.keyword = keyword;
        this.status = status;
        // Stamped at construction in wall-clock milliseconds; the Parcel constructor keeps the
        // sent value instead.
        this.timestamp = System.currentTimeMillis();
    }

    public AYCrawlingItem(Parcel in) {
        keyword = in.readString();
        status = in.readInt();
        String stateName = in.readString();
        // The state travels by name, with null sent as a null string. A name with no matching
        // constant makes valueOf throw.
        state = stateName == null ? null : CrawlingState.valueOf(stateName);
        timestamp = in.readLong();
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(keyword);
        dest.writeInt(status);
        dest.writeString(state == null ? null : state.name());
        dest.writeLong(timestamp);
    }
}
