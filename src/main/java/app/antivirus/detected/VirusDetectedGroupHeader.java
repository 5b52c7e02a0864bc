/*
 * Header row for one group of detected items. It carries an app or file type and builds its
 * subtitle as a pluralised count of the sub items that are not hidden. Its Context is injected
 * from the app component at the end of construction, so the subtitle can be read once the
 * constructor has returned.
 */
package app.antivirus.detected;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.filecleaner.SimpleHeaderItem;
import app.home.ComponentHolder;
import app.list.item.SubItem;
import app.resource.ResourceUtils;
import eu.davidea.flexibleadapter.FlexibleAdapter;

import com.dorvira.alyac.R;

import java.util.List;

public class VirusDetectedGroupHeader extends SimpleHeaderItem
{
    Context mContext;

    private final int mType;
    public static final int TYPE_APP = 0;
    public static final int TYPE_FILE = 1;

    /**
     * Hidden sub items are not counted: three sub items with one hidden gives 2.
     */
    private long getSubItemCount()
    {
        long count = 0;
        for (SubItem subItem : getSubItems())
        {
            if (subItem.isHidden())
                continue;
            ++count;
        }
        return count;
    }

    @Override
    public CharSequence getSubtitle()
    {
        // The long count is narrowed to int to choose the plural form.
        return ResourceUtils.getQuantityString(mContext, R.plurals.anti_virus_detected_header_info, (int) getSubItemCount());
    }

    public int getType()
    {
        return mType;
    }

    public VirusDetectedGroupHeader(String id, int type)
    {
        // This constructor sets expandable to true.
        this(id, true, type);
    }

    public VirusDetectedGroupHeader(String id, boolean expandable, int type)
    {
        super(id, expandable);
        mType = type;

        // Injection fills mContext, which getSubtitle needs.
        ComponentHolder.Companion.getComponent().inject(this);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter dataSetUpdater, SimpleHeaderItem.HeaderViewHolder viewHolder, int position, List payloads)
    {
        super.bindViewHolder(dataSetUpdater, viewHolder, position, payloads);
    }
}
