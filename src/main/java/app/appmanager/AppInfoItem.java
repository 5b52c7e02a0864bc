/*
 * Renders one installed app as a checkable list row with its icon, its label cut to 14 characters
 * plus dots, its last-used date with storage size, and a danger marker driven by the app's score.
 * The constructor keeps the app record and listener, runs injection so mContext gets set, and
 * fixes the white-list flag once. Each bind attaches new body and check-box click listeners that
 * hold this item. Those listeners read and write its state through the static accessors and report
 * back to the listener. White-listed items refuse setChecked, so that path never checks them.
 */
package app.appmanager;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import appinfo.LastUsedDateFormatter;
import appinfo.SizeFormatter;
import app.database.InstalledAppInfo;
import grade.AntivirusGrade;
import app.home.ComponentHolder;
import app.glide.AppIconLoader;
import app.list.item.BaseItem;
import app.log.Logger2;
import app.management.task.InstalledAppManager;
import app.util4.PackageUtils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class AppInfoItem extends BaseItem {
    private static SizeFormatter sAsAppSize = new SizeFormatter();
    private static LastUsedDateFormatter sAsAppUsingDate = new LastUsedDateFormatter();
    private boolean mChecked;
    /**
     * Package-private so AppInfoItemInjector can fill it. The icon, label and strings in
     * bindViewHolder all need it, so it must be set before the first bind.
     */
    Context mContext;
    private InstalledAppInfo mInfo;
    /**
     * Blocks setChecked, and turns a tap on the check box into a request for a confirmation dialog
     * (see CheckButtonClickListener).
     */
    private boolean mIsWhiteList;
    private AppInfoListener mListener;
    final int NAME_MAX_LENGTH = 14;

    /** Shortens the name to NAME_MAX_LENGTH characters followed by "...". */
    public String checkTextLength(String str) {
        if (str.length() <= this.NAME_MAX_LENGTH) {
            return str;
        }
        // Example: a 20-character name keeps its first 14 characters and ends up 17 characters
        // long with the dots. A null str throws at the length check above.
        StringBuilder sb = new StringBuilder();
        String substring = str.substring(0, this.NAME_MAX_LENGTH);
        sb.append(substring);
        sb.append("...");
        return sb.toString();
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder viewHolder, int i, List list) {
        // Narrows the adapter's raw call. The holder must come from createViewHolder, otherwise
        // the cast throws ClassCastException.
        bindViewHolder(adapter, (AppInfoViewHolder) viewHolder, i, (List<?>) list);
    }

    public InstalledAppInfo getAppInfo() {
        return this.mInfo;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_item_app_info;
    }

    public boolean isChecked() {
        return this.mChecked;
    }

    public boolean isWhiteList() {
        return this.mIsWhiteList;
    }

    public void setChecked(boolean z) {
        // Ignored for white-listed items, so they can't become checked through this method.
        // writeChecked skips this guard.
        if (!this.mIsWhiteList) {
            this.mChecked = z;
        }
    }

    public AppInfoItem(InstalledAppInfo installedAppInfo, String str, AppInfoListener appInfoListener) {
        super(str);
        this.mInfo = installedAppInfo;
        this.mListener = appInfoListener;
        // Fills the injected members, such as mContext (see AppInfoItemInjector), before any bind
        // uses them.
        ComponentHolder.Companion.getComponent().inject(this);
        // Evaluated once here, so a later white-list change only shows on a newly created item.
        this.mIsWhiteList = InstalledAppManager.INSTANCE.isUninstallWhiteListApp(installedAppInfo.packageName);
    }

    public void bindViewHolder(FlexibleAdapter adapter, AppInfoViewHolder appInfoViewHolder, int i, List<?> list) {
        AppIconLoader.loadAppIconDrawable(this.mContext, this.mInfo.packageName, appInfoViewHolder.iconView);
        try {
            // Falls back to the raw package name when the package manager no longer knows the
            // package.
            appInfoViewHolder.nameView.setText(checkTextLength(PackageUtils.getLabel(this.mContext, this.mInfo.packageName)));
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.exception(e);
            appInfoViewHolder.nameView.setText(checkTextLength(this.mInfo.packageName));
        }
        // Joins the formatted last-used time and storage size through a string resource that takes
        // two arguments. The raw long values are boxed for the formatters.
        String format = this.mContext.getString(R.string.common_two_text_with_slash, sAsAppUsingDate.get(this.mContext, Long.valueOf(this.mInfo.lastUsingTime)), sAsAppSize.get(this.mContext, Long.valueOf(this.mInfo.usingStorageSize)));
        appInfoViewHolder.infoView.setText(format);
        // 0 is View.VISIBLE and 8 is View.GONE, so the marker takes no space unless the score
        // falls in the DANGER range.
        appInfoViewHolder.dangerIcon.setVisibility(AntivirusGrade.DANGER.isInRange(this.mInfo.userScore) ? 0 : 8);
        // The app itself cannot be selected, so its check box is hidden but keeps its space.
        appInfoViewHolder.checkView.setVisibility(this.mInfo.packageName.equals(this.mContext.getPackageName()) ? 4 : 0);
        appInfoViewHolder.checkView.setChecked(this.mChecked);
        // New listeners are created on every bind, so a recycled row always acts on the item it
        // now shows.
        appInfoViewHolder.checkView.setOnClickListener(new CheckButtonClickListener(this));
        appInfoViewHolder.itemView.setOnClickListener(new BodyClickListener(this));
    }

    @Override
    public AppInfoViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new AppInfoViewHolder(view, adapter);
    }

    // Static accessors used by the click listeners.
    public static boolean readChecked(AppInfoItem appInfoItem) {
        return appInfoItem.mChecked;
    }

    public static InstalledAppInfo readAppInfo(AppInfoItem appInfoItem) {
        return appInfoItem.mInfo;
    }

    public static boolean readWhiteList(AppInfoItem appInfoItem) {
        return appInfoItem.mIsWhiteList;
    }

    public static AppInfoListener readListener(AppInfoItem appInfoItem) {
        return appInfoItem.mListener;
    }

    /**
     * Sets the flag directly, without the white-list check that setChecked applies.
     */
    public static void writeChecked(AppInfoItem appInfoItem, boolean z) {
        appInfoItem.mChecked = z;
    }

    public class AppInfoViewHolder extends FlexibleViewHolder {
        public final ImageView iconView;
        public final ImageView dangerIcon;
        public final TextView nameView;
        public final TextView infoView;
        public final CheckableImageView checkView;

        public AppInfoViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            this.iconView = (ImageView) view.findViewById(R.id.image_view_app_icon);
            this.dangerIcon = (ImageView) view.findViewById(R.id.image_view_danger_icon);
            this.nameView = (TextView) view.findViewById(R.id.text_view_app_name);
            this.infoView = (TextView) view.findViewById(R.id.text_view_app_info);
            this.checkView = (CheckableImageView) view.findViewById(R.id.checkable_image_view);
            // Clips the icon's drawing to the view's outline, so the icon takes the outline's
            // shape.
            this.iconView.setClipToOutline(true);
        }
    }
}
