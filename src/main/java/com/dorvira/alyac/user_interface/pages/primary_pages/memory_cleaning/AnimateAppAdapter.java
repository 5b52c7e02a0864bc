/*
 * A RecyclerView adapter that shows a row of app icons keyed by package name. setAppInfoList loads
 * the package list and a package-to-icon map and refreshes every row. removeItem blanks a
 * package's slot instead of deleting it, so the other icons keep their positions and that slot
 * draws empty. Binding a non-empty package reads the map, so release, which drops the map, belongs
 * after the list is no longer bound.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages.memory_cleaning;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvira.alyac.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.resource.ResourceUtils;

public class AnimateAppAdapter  extends RecyclerView.Adapter<AnimateAppAdapter.ViewHolder> {

    public final ArrayList<String> appPackages = new ArrayList<>();
    public ConcurrentHashMap<String, Drawable> appDrawables;

    @Override
    public int getItemCount() {
        return appPackages == null ? 0 : appPackages.size();
    }

    public int getItemPosition(String packageName) {
        // Returns the index of the first match; a duplicate after it is never found. -1 means the
        // package is absent, and it is also the result for an empty list.
        if (getItemCount() != 0 && appPackages.contains(packageName)) { return appPackages.indexOf(packageName); }
        return -1;
    }

    public void release() {
        if (appDrawables != null) {
            appDrawables.clear();
            appDrawables = null;
        }
    }

    public boolean removeItem(String packageName) {
        int index = getItemPosition(packageName);
        if (index == -1) {
            return false;
        }
        else {
            // Writing an empty string keeps the list length and every later index unchanged.
            // onBindViewHolder then sets a null drawable, which clears the icon. A second
            // removeItem for the same package returns false because the entry no longer matches.
            appPackages.set(index, "");
            notifyItemChanged(index);
            return true;
        }
    }

    public void setAppInfoList(List<String> packageNameList, ConcurrentHashMap<String, Drawable> drawableList) {
        // If either argument is null the call does nothing and the old data stays. The map is
        // stored by reference, so later changes to it show up on the next bind.
        if (packageNameList != null && drawableList != null) {
            appPackages.clear();
            appPackages.addAll(packageNameList);
            appDrawables = drawableList;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(AnimateAppAdapter.ViewHolder holder, final int position) {
        String packageName = appPackages.get(position);
        Drawable drawable = null;

        if (!TextUtils.isEmpty(packageName)) {
            // A package with no entry in the map falls back to the invalid-app icon.
            drawable = appDrawables.get(packageName) != null? appDrawables.get(packageName) : ResourceUtils.getDrawable(holder.itemView.getContext(), R.drawable.ic_invalid_app);
        }

        holder.appIcon.setImageDrawable(drawable);
    }

    @Override
    public AnimateAppAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_progressing_app_info, viewGroup, false);
        return new AnimateAppAdapter.ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_view_icon) ImageView appIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
