/*
 * Toggles the owning FileCleanDialog between collapsed and expanded on each click. The detail
 * view's end drawable shows the close image while expanded and the open image while collapsed, and
 * the path list is visible only while expanded.
 */
package antivirus.danger;

import android.view.View;

import com.dorvira.alyac.R;

public final class ExpandToggleListener implements View.OnClickListener
{
    public final FileCleanDialog owner;

    public ExpandToggleListener(FileCleanDialog fileCleanDialog)
    {
        this.owner = fileCleanDialog;
    }

    @Override
    public void onClick(View view)
    {
        // The flag is flipped first, so both view updates below use the new state.
        owner.expanded = !owner.expanded;
        owner.detailListView.setCompoundDrawablesWithIntrinsicBounds(0, 0, owner.expanded ? R.drawable.btn_dialog_close : R.drawable.btn_dialog_open, 0);
        owner.pathListView.setVisibility(!owner.expanded ? View.GONE : View.VISIBLE);
    }
}
