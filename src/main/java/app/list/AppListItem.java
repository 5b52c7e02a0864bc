/*
 * Represents one installed application as a row in a FlexibleAdapter list. It holds the context,
 * the app's ApplicationInfo and a deleting flag. The display label is resolved once in the
 * constructor, so binding only copies stored values into the views. createViewHolder wraps the row
 * in an AppViewHolder, and bindViewHolder fills its icon, name and state text. Because the views
 * change only on bind, a call to setDeleting shows only after the row is bound again.
 */
package app.list;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;
import app.valrelix.LayoutIds;
import app.valrelix.StringIds;

import app.glide.AppIconLoader;
import app.log.Logger2;
import app.util4.PackageUtils;
import app.list.item.BaseItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppListItem extends BaseItem implements eu.davidea.flexibleadapter.items.IFilterable {

    @NotNull
    private final Context context;

    @NotNull
    private final ApplicationInfo info;

    /**
     * Set in the constructor to the package label, or to getId() when the package can't be
     * resolved.
     */
    @Nullable
    private String appLabel;
    private boolean isDeleting;

    /* Default-argument constructor: bit 4 of the mask leaves isDeleting false. */
    public AppListItem(Context context, ApplicationInfo applicationInfo, boolean z, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, applicationInfo, (i & 4) != 0 ? false : z);
    }

    @NotNull
    public final Context getContext() {
        return this.context;
    }

    @NotNull
    public final ApplicationInfo getInfo() {
        return this.info;
    }

    public final boolean isDeleting() {
        return this.isDeleting;
    }

    public final void setDeleting(boolean z) {
        this.isDeleting = z;
    }

    public AppListItem(@NotNull Context context, @NotNull ApplicationInfo info, boolean z) {
        // The package name goes to BaseItem, and the label and icon lookups below pass getId() as
        // the package to look up.
        super(info.packageName);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(info, "info");
        this.context = context;
        this.info = info;
        this.isDeleting = z;
        // appLabel has no initializer, so this test is true here and the label lookup always runs
        // during construction.
        if (this.appLabel == null) {
            String str;
            try {
                str = PackageUtils.getLabel(context, getId());
            } catch (PackageManager.NameNotFoundException e) {
                Logger2.exception(e);
                str = getId();
            }
            this.appLabel = str;
        }
    }

    @Override
    public void bindViewHolder(FlexibleAdapter dataSetUpdater, RecyclerView.ViewHolder holder, int i, List list) {
        // Bridges the adapter's untyped call. The holder must be an AppViewHolder, which is what
        // createViewHolder returns, and any other type throws ClassCastException.
        bindViewHolder(dataSetUpdater, (AppViewHolder) holder, i, list);
    }

    @Override
    public boolean filter(Serializable serializable) {
        // Query values must be Strings, and any other Serializable throws ClassCastException
        // before filter(String) runs.
        return filter((String) serializable);
    }

    @Override
    @NotNull
    public AppViewHolder createViewHolder(@Nullable View root, @Nullable FlexibleAdapter dataSetUpdater) {
        return new AppViewHolder(root, dataSetUpdater);
    }

    public void bindViewHolder(@Nullable FlexibleAdapter dataSetUpdater, @Nullable AppViewHolder appViewHolder, int i, @Nullable List<Object> list) {
        // With a null holder, both the context and the target view passed to the loader are null.
        AppIconLoader.loadAppIconDrawable(appViewHolder != null ? appViewHolder.getAppIcon().getContext() : null, getId(), appViewHolder != null ? appViewHolder.getAppIcon() : null);
        if (appViewHolder != null) {
            TextView appName = appViewHolder.getAppName();
            if (appName != null) {
                appName.setText(this.appLabel);
            }
        }
        TextView appState;
        // Deleting rows show the state text with the deleting message, and the return skips the
        // GONE branch below.
        if (this.isDeleting) {
            if (appViewHolder != null && (appState = appViewHolder.getAppState()) != null) {
                appState.setVisibility(View.VISIBLE);
            }
            if (appViewHolder != null && (appState = appViewHolder.getAppState()) != null) {
                appState.setText(this.context.getString(StringIds.memory_saver_progress_deleting));
                return;
            }
            return;
        }
        if (appViewHolder != null && (appState = appViewHolder.getAppState()) != null) {
            // The row takes no space for the state text.
            appState.setVisibility(View.GONE);
        }
    }

    /**
     * Matches every query, including null, so filtering never hides this item.
     */
    public boolean filter(@Nullable String s) {
        return true;
    }

    public final class AppViewHolder extends app.flexible.ExpandableViewHolderBase {

        @NotNull
        public final ImageView appIcon;

        @NotNull
        public final TextView appName;

        @NotNull
        public final TextView appState;

        @NotNull
        public final LinearLayout itemBody;

        /**
         * The root must be non-null despite the annotation, because checkNotNull fails at once,
         * and each lookup below fails the same way if the layout lacks that id.
         */
        public AppViewHolder(@Nullable View view, FlexibleAdapter dataSetUpdater) {
            super(view, dataSetUpdater);
            Intrinsics.checkNotNull(view);
            View viewFindViewById = view.findViewById(R.id.item_body);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
            this.itemBody = (LinearLayout) viewFindViewById;
            View viewFindViewById2 = view.findViewById(R.id.image_view_app_icon);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
            this.appIcon = (ImageView) viewFindViewById2;
            View viewFindViewById3 = view.findViewById(R.id.text_view_app_name);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
            this.appName = (TextView) viewFindViewById3;
            View viewFindViewById4 = view.findViewById(R.id.text_view_state);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById4, "findViewById(...)");
            this.appState = (TextView) viewFindViewById4;
            // Clips the icon's drawing to its view outline, so the loaded image takes that
            // outline's shape.
            this.appIcon.setClipToOutline(true);
        }

        @NotNull
        public final LinearLayout getItemBody() {
            return this.itemBody;
        }

        @NotNull
        public final ImageView getAppIcon() {
            return this.appIcon;
        }

        @NotNull
        public final TextView getAppName() {
            return this.appName;
        }

        @NotNull
        public final TextView getAppState() {
            return this.appState;
        }
    }

    @Override
    public int getLayoutRes() {
        return LayoutIds.list_item_progress_app_list;
    }
}
