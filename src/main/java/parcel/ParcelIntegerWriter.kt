package parcel

import android.os.Parcel

object ParcelIntegerWriter {
    /** Writes a presence flag followed by the value, the layout the parcel readers expect. */
    @JvmStatic
    fun writeFlagAndInt(parcel: Parcel, flag: Int, value: Int) {
        parcel.writeInt(flag)
        parcel.writeInt(value)
    }
}
