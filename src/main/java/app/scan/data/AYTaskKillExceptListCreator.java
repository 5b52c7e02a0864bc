package app.scan.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvira.alyac.database.types.AYTaskKillExceptList;

/**
 * Rebuilds a AYTaskKillExceptList from the parcel its writeToParcel wrote.
 */
public final class AYTaskKillExceptListCreator implements Parcelable.Creator<AYTaskKillExceptList> {
    @Override
    public AYTaskKillExceptList createFromParcel(Parcel source) {
        return new AYTaskKillExceptList(source);
    }

    @Override
    public AYTaskKillExceptList[] newArray(int size) {
        return new AYTaskKillExceptList[size];
    }
}
