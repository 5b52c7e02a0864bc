package adapter;

import com.dorvira.alyac.engine.cleaner.process.ProcessInfo;
import com.dorvira.alyac.user_interface.pages.sub_pages.memory_cleaning.model.ProcessInfoItem;

import java.util.ArrayList;
import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;

/**
 * The running-app list of the memory cleaner: the rows and what is checked in them for cleaning,
 * with the memory of the checked apps in KB.
 */
public class AppListAdapter extends FlexibleAdapter<ProcessInfoItem> {

    public AppListAdapter(List<ProcessInfoItem> items) {
        super(new ArrayList<>(items));
    }

    public int getCheckItemCount() {
        int count = 0;
        for (ProcessInfoItem item : getCurrentItems()) {
            if (item.isChecked()) {
                count++;
            }
        }
        return count;
    }

    public long getCheckItemSizeKB() {
        long size = 0;
        for (ProcessInfoItem item : getCurrentItems()) {
            if (item.isChecked()) {
                size += item.getProcessInfo().getUseMemoryKB();
            }
        }
        return size;
    }

    public List<ProcessInfo> getCheckProcessInfoList() {
        List<ProcessInfo> list = new ArrayList<>();
        for (ProcessInfoItem item : getCurrentItems()) {
            if (item.isChecked()) {
                list.add(item.getProcessInfo());
            }
        }
        return list;
    }

    /**
     * The header's check-all click: isAllChecked is the header's state (every row checked). All
     * rows are then unchecked, or, when not all were checked, all are checked.
     */
    public void setAllCheck(boolean isAllChecked) {
        for (ProcessInfoItem item : getCurrentItems()) {
            item.setChecked(!isAllChecked);
        }
        notifyDataSetChanged();
    }
}
