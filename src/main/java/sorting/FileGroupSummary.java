/*
 * Check-group header whose subtitle joins the group's formatted total size and its pluralized item
 * count through a vertical-bar string resource.
 */
package sorting;

import android.content.Context;

import com.dorvira.alyac.R;

import app.filecleaner.CheckGroupHeader;
import app.format.FileSizeFormatter;
import app.resource.ResourceUtils;

public class FileGroupSummary extends CheckGroupHeader {
  public FileGroupSummary(String id, Context context) {
    super(id, true, context);
  }

  @Override
  public CharSequence getSubtitle() {
    String size = FileSizeFormatter.formatFileSize(mContext, getTotalItemSize());
    // The total count is narrowed to int because Android plural lookups take an int quantity.
    String count = ResourceUtils.getQuantityString(mContext, R.plurals.count_info, (int) getTotalItemCount());

    return mContext.getString(R.string.common_two_text_with_vertical_bar, size, count);
  }
}
