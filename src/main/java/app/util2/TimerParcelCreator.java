/*
 * Rebuilds a Firebase performance Timer from a parcel by reading two longs into its a and b
 * fields. The read order must match the order in which the values were written.
 */
package app.util2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.perf.util.Timer;

/**
 * Creates {@link Timer} objects from a {@link Parcel}.
 */

public final class TimerParcelCreator implements Parcelable.Creator<Timer>
{
    @Override
    public final Timer createFromParcel(Parcel parcel)
    {
        Timer timer = new Timer(0);
        timer.a = parcel.readLong();
        timer.b = parcel.readLong();
        return timer;
    }

    @Override
    public final Timer[] newArray(int size)
    {
        // Only allocates the array; every entry starts as null.
        return new Timer[size];
    }
}
