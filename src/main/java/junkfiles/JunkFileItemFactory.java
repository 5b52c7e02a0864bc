package junkfiles;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.cleanup.JunkGroup;
import app.filecleaner.ui.CleanGroupItem;
import app.provider.IconProvider;

/**
 * One clean-group row per junk group, in the given order, for the remained-junk suggestion card.
 */
public class JunkFileItemFactory implements IconProvider<List<JunkGroup>, List<CleanGroupItem>> {
    @Override
    public List<CleanGroupItem> get(Context context, List<JunkGroup> junkGroups) {
        List<CleanGroupItem> items = new ArrayList<>();
        for (JunkGroup junkGroup : junkGroups) {
            items.add(new CleanGroupItem(junkGroup.getClass().getName(), junkGroup, new ArrayList<>(junkGroup.getItemSet())));
        }
        return items;
    }
}
