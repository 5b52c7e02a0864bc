package ix;

import android.app.ActivityManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

/** Lists the running app processes with the packages each one hosts. */
public final class ProcessQuery {

    public enum LoadOption {
        /** Reads the list when the query is made rather than on first use. */
        ParseImmediately,
        /** Keeps background and cached processes too, not only foreground ones. */
        IncludeBackground
    }

    public static final class RunningAppProcess {
        public final String processName;
        public final int pid;
        public final List<String> packageNames;

        RunningAppProcess(ActivityManager.RunningAppProcessInfo info) {
            processName = info.processName;
            pid = info.pid;
            packageNames = info.pkgList != null ? Arrays.asList(info.pkgList) : Collections.<String>emptyList();
        }
    }

    private final Context context;
    private final EnumSet<LoadOption> options;
    private List<RunningAppProcess> processes;

    public ProcessQuery(Context context, EnumSet<LoadOption> options) {
        this.context = context;
        this.options = options;
        if (options.contains(LoadOption.ParseImmediately)) {
            processes = load();
        }
    }

    public List<RunningAppProcess> getRunningAppProcesses() {
        if (processes == null) {
            processes = load();
        }
        return processes;
    }

    private List<RunningAppProcess> load() {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> infos = am != null ? am.getRunningAppProcesses() : null;
        if (infos == null) {
            return null;
        }
        boolean includeBackground = options.contains(LoadOption.IncludeBackground);
        List<RunningAppProcess> result = new ArrayList<>();
        for (ActivityManager.RunningAppProcessInfo info : infos) {
            if (!includeBackground
                    && info.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND_SERVICE) {
                continue;
            }
            result.add(new RunningAppProcess(info));
        }
        return result;
    }
}
