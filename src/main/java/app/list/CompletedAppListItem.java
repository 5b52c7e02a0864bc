package app.list;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.glide.AppIconLoader;
import app.list.item.BaseItem;
import app.log.Logger2;
import com.dorvira.alyac.R;
import app.valrelix.LayoutIds;
import kotlin.jvm.internal.Intrinsics;
import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import app.util4.PackageUtils;

import java.util.List;

/**
 * List row for one installed app. Its label is resolved once, when the item is built.
 */
public final class CompletedAppListItem extends BaseItem<CompletedAppListItem.AppViewHolder> implements eu.davidea.flexibleadapter.items.IFilterable<String> {

    private final Context context;
    private final ApplicationInfo info;

    private String appLabel;

    public CompletedAppListItem(Context context, ApplicationInfo info) {
        super(info.packageName);
        this.context = context;
        this.info = info;
        // appLabel is always null at this point, so the lookup runs on every construction. A label
        // changed later is not seen by this item.
        if (appLabel == null) {
            try {
                appLabel = PackageUtils.getLabel(context, getId());
            } catch (PackageManager.NameNotFoundException exception) {
                // An app whose package cannot be found falls back to getId() as its label.
                Logger2.exception(exception);
                appLabel = getId();
            }
        }
    }

    public final Context getContext() {
        return context;
    }

    public final ApplicationInfo getInfo() {
        return info;
    }

    @Override
    public int getLayoutRes() {
        return LayoutIds.list_item_completed_app_list;
    }

    public void bindViewHolder(
            FlexibleAdapter<IFlexible> updater,
            AppViewHolder holder,
            int position,
            List<Object> payloads
    ) {
        // This is called even when holder is null, with a null context and target. The label is
        // set only when a holder exists.
        AppIconLoader.loadAppIconDrawable(
                holder != null ? holder.getAppIcon().getContext() : null,
                getId(),
                holder != null ? holder.getAppIcon() : null
        );
        if (holder != null) {
            TextView appName = holder.getAppName();
            if (appName != null) {
                appName.setText(appLabel);
            }

        }
    }

    @Override
    public AppViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> updater) {
        return new AppViewHolder(view, updater);
    }

    /**
     * Views are looked up once per holder, so each bind reuses them. The layout from getLayoutRes
     * must hold all three ids, and each cast throws ClassCastException if its view has another
     * type.
     */
    public final class AppViewHolder extends app.flexible.ExpandableViewHolderBase {

        public final LinearLayout itemBody;
        public final ImageView appIcon;
        public final TextView appName;

        public AppViewHolder(View view, FlexibleAdapter updater) {
            super(view, updater);
            Intrinsics.checkNotNull(view);
            View findViewById = view.findViewById(R.id.item_body);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            itemBody = (LinearLayout) findViewById;

            View findViewById2 = view.findViewById(R.id.image_view_app_icon);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
            appIcon = (ImageView) findViewById2;

            View findViewById3 = view.findViewById(R.id.text_view_app_name);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
            appName = (TextView) findViewById3;

            // Clips the icon to its view outline, so a shaped background also trims the icon.
            appIcon.setClipToOutline(true);
        }

        public final ImageView getAppIcon() {
            return appIcon;
        }

        public final TextView getAppName() {
            return appName;
        }

        public final LinearLayout getItemBody() {
            return itemBody;
        }
    }

    @Override
    public boolean filter(String filter) {
        // Every item passes every filter string, including null.
        return true;
    }
}
