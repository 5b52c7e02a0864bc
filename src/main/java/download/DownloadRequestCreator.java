/*
 * Parcel creator that defers decoding to DownloadRequest.CREATOR and builds typed arrays of the
 * requested size.
 */
package download;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.offline.DownloadRequest;

public final class DownloadRequestCreator implements Parcelable.Creator<DownloadRequest> {
    @Override
    public DownloadRequest createFromParcel(Parcel parcel) {
        return DownloadRequest.CREATOR.createFromParcel(parcel);
    }

    @Override
    public DownloadRequest[] newArray(int i) {
        // Every slot of the new array starts null.
        return new DownloadRequest[i];
    }
}
