package processparcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvira.alyac.engine.cleaner.process.ProcessInfo;

/**
 * Rebuilds a ProcessInfo in the order its writeToParcel writes the fields.
 */
public final class ProcessInfoCreator implements Parcelable.Creator<ProcessInfo> {
    @Override
    public ProcessInfo createFromParcel(Parcel source) {
        ProcessInfo info = new ProcessInfo();
        boolean[] flag = new boolean[1];
        info.packageName = source.readString();
        info.appLabel = source.readString();
        info.useMemoryKB = source.readInt();
        source.readBooleanArray(flag);
        info.isBackground = flag[0];
        info.clearType = source.readInt();
        source.readBooleanArray(flag);
        info.isDefaultChoosen = flag[0];
        info.userSelection = source.readInt();
        info.status = source.readInt();
        info.servicesArr = source.createStringArray();
        info.pidArr = source.createIntArray();
        source.readBooleanArray(flag);
        info.isSystem = flag[0];
        info.useCpuTime = source.readFloat();
        return info;
    }

    @Override
    public ProcessInfo[] newArray(int size) {
        return new ProcessInfo[size];
    }
}
