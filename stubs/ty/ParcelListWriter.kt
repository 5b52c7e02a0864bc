// Stand-in for the NAVER GFP SDK's parcel list helper (a name the in-tree copy lacks): writes a list's size, then hands back its items to write.
package ty

import android.os.Parcel

object ParcelListWriter {
    @JvmStatic
    fun <T> writeSizeAndIterate(list: List<T>, dest: Parcel): Iterator<T> {
        dest.writeInt(list.size)
        return list.iterator()
    }

    @JvmStatic
    fun <T> writeHeader(list: List<T>, dest: Parcel): Iterator<T> = writeSizeAndIterate(list, dest)
}
