/*
 * Spinner adapter over two parallel string arrays. The closed spinner shows filterLabels[i] in a
 * header layout. The drop-down lists noneLabels[i] and marks the entry at AppSortController's
 * current position with a green title and a check mark. The count comes from noneLabels, so
 * filterLabels needs at least as many entries or getView throws.
 */
package app.appmanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import appsort.AppSortController;

import com.dorvira.alyac.R;

public class FilterSpinnerAdapter extends BaseAdapter {
    public final Context context;
    public final LayoutInflater inflater;
    public final CharSequence[] noneLabels;
    public final CharSequence[] filterLabels;

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        // The position doubles as the id.
        return (long) i;
    }

    public FilterSpinnerAdapter(Context context) {
        this.context = context;
        // The string is the value of Context.LAYOUT_INFLATER_SERVICE.
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        this.noneLabels = context.getResources().getTextArray(R.array.app_list_filter_none);
        this.filterLabels = context.getResources().getTextArray(R.array.app_list_filter_label);
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.noneLabels.length;
    }

    @Override // android.widget.Adapter
    public Object getItem(int i) {
        return this.noneLabels[i];
    }

    @Override // android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflates a new view on every call, without reusing the recycled view argument.
        View inflate = this.inflater.inflate(R.layout.list_item_header_sort, viewGroup, false);
        ((TextView) inflate.findViewById(R.id.text_view_label)).setText(this.filterLabels[i]);
        return inflate;
    }

    @Override // android.widget.BaseAdapter
    public View getDropDownView(int i, @Nullable View view, @NonNull ViewGroup viewGroup) {
        View inflate = this.inflater.inflate(R.layout.list_item_sort, viewGroup, false);
        // 0 is a fully transparent color, which clears whatever background the layout sets.
        inflate.setBackgroundColor(0);
        TextView textView = (TextView) inflate.findViewById(R.id.text_view_title);
        textView.setText(this.noneLabels[i]);
        // Highlight the currently selected sort type and show its check mark.
        if (i == AppSortController.mCurrentsortTypeSpinnerPostion) {
            textView.setTextColor(ContextCompat.getColor(this.context, R.color.primary_color_green_text));
            ((ImageView) inflate.findViewById(R.id.image_view_check)).setVisibility(View.VISIBLE);
        } else {
            // Other rows get black text, and their check mark is INVISIBLE so it keeps its space
            // and the titles stay aligned.
            textView.setTextColor(ContextCompat.getColor(this.context, R.color.black0));
            ((ImageView) inflate.findViewById(R.id.image_view_check)).setVisibility(View.INVISIBLE);
        }
        return inflate;
    }
}
