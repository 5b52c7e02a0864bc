/*
 * Parcel creator that defers decoding to StreamKey.CREATOR and builds typed arrays of the
 * requested size.
 */
package download;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.offline.StreamKey;

public final class StreamKeyCreator implements Parcelable.Creator<StreamKey> {
    @Override
    public StreamKey createFromParcel(Parcel parcel) {
        return StreamKey.CREATOR.createFromParcel(parcel);
    }

    @Override
    public StreamKey[] newArray(int i) {
        // Every slot of the new array starts null.
        return new StreamKey[i];
    }
}
