/*
 * Builds one list row for a detected threat from the on-access scan history. The adapter holds a
 * single detected item, which setDetectedItem must supply before any bind, and a Context that
 * dependency injection assigns during construction. On bind it fills the row in this order:
 * malware name, a description of that name, a display name for the target, a status text, and then
 * an icon. The display name and the icon depend on whether the target is an installed package, an
 * .apk file, or some other file.
 */
package app.antivirus.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.glide.AppIconLoader;
import app.home.ComponentHolder;
import app.list.item.SubItem;
import app.log.Logger2;
import app.resource.ResourceUtils;
import app.util4.PackageUtils;
import app.util4.StringUtils;

import antivirus.info.VirusNameDescriber;
import antivirus.scan.AntiVirusOnAccessScanDetectedItem;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.font.TypefaceTextView;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public class DetectedHistoryAdapter extends SubItem implements DetectedItemSetter {
    /**
     * Package-private so the injector in this package can assign it. The constructor's inject call
     * fills it, so it is set before any bind.
     */
    Context mContext;
    /**
     * Read by bindViewHolder and getItemStatusText without a null check, so setDetectedItem must
     * be called first.
     */
    private AntiVirusOnAccessScanDetectedItem mDetectedItem;

    /**
     * Looks up the row's child views once per inflated layout, so binding can reuse the same
     * references.
     */
    public static final class DetectedHistoryViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
        public final ImageView iconView;
        public final TextView contentView;
        public final TextView malNameView;
        public final TypefaceTextView statusView;
        public final TextView targetNameView;

        public DetectedHistoryViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            this.iconView = (ImageView) view.findViewById(R.id.image_view_icon);
            this.targetNameView = (TextView) view.findViewById(R.id.text_view_target_name);
            this.malNameView = (TextView) view.findViewById(R.id.text_view_mal_name);
            this.contentView = (TextView) view.findViewById(R.id.text_view_content);
            this.statusView = (TypefaceTextView) view.findViewById(R.id.text_view_status);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_item_anti_virus_detail_history;
    }

    @Override
    public DetectedHistoryViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new DetectedHistoryViewHolder(view, adapter);
    }

    public DetectedHistoryAdapter(String str) {
        super(str);
        // Injection runs inside the constructor, so mContext is already available when the item is
        // first bound.
        ComponentHolder.Companion.getComponent().inject(this);
    }

    @Override
    public void setDetectedItem(AntiVirusOnAccessScanDetectedItem antiVirusOnAccessScanDetectedItem) {
        this.mDetectedItem = antiVirusOnAccessScanDetectedItem;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        // The list library calls this generic overload, and the cast forwards it to the typed
        // overload below.
        bindViewHolder(adapter, (DetectedHistoryViewHolder) viewHolder, position, payloads);
    }

    public void bindViewHolder(FlexibleAdapter adapter, DetectedHistoryViewHolder detectedHistoryViewHolder, int position, List payloads) {
        detectedHistoryViewHolder.malNameView.setText(this.mDetectedItem.malName);
        detectedHistoryViewHolder.contentView.setText(new VirusNameDescriber().get(this.mContext, this.mDetectedItem.malName));
        // The default display name comes from the target path. The overrides below replace it for
        // installed packages and .apk archives.
        String extractFileName = StringUtils.extractFileName(this.mDetectedItem.targetPath, true);
        if (this.mDetectedItem.isInstalledPackage) {
            try {
                // For an installed app, the row shows the app's label. If the lookup fails for any
                // reason, the raw package name is shown instead.
                extractFileName = PackageUtils.getLabel(this.mContext, this.mDetectedItem.packName);
            } catch (Exception e) {
                extractFileName = this.mDetectedItem.packName;
            }
        } else if (extractFileName.toLowerCase().endsWith(".apk")) {
            try {
                // For an .apk file that is not installed, the label is read from the archive
                // itself. If the lookup throws NameNotFoundException, the error is logged and the
                // file name is kept.
                PackageInfo packageInfo = PackageUtils.getPackageInfo(this.mContext, this.mDetectedItem.targetPath);
                if (packageInfo != null) {
                    ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                    if (applicationInfo != null) {
                        extractFileName = PackageUtils.getLabel(this.mContext, applicationInfo, this.mDetectedItem.targetPath);
                    }
                }
            } catch (PackageManager.NameNotFoundException e2) {
                Logger2.exception(e2);
            }
        }
        // When no name could be resolved, the name, status and icon of this row are not updated.
        if (extractFileName != null) {
            detectedHistoryViewHolder.targetNameView.setText(extractFileName);
            detectedHistoryViewHolder.statusView.setText(getItemStatusText());
            // A deleted target always gets the safe icon, even if it was an installed package. App
            // and .apk icons load asynchronously and show the danger-app drawable as a fallback.
            if (this.mDetectedItem.isDeleted()) {
                detectedHistoryViewHolder.iconView.setImageResource(R.drawable.ico_virus_safe);
            } else if (this.mDetectedItem.isInstalledPackage) {
                AppIconLoader.loadAppIconDrawable(this.mContext, this.mDetectedItem.packName, detectedHistoryViewHolder.iconView, ResourceUtils.getDrawable(this.mContext, R.drawable.ico_virus_danger_app));
            } else if (extractFileName.toLowerCase().endsWith(".apk")) {
                AppIconLoader.loadApkAppIcon(this.mContext, this.mDetectedItem.targetPath, detectedHistoryViewHolder.iconView, ResourceUtils.getDrawable(this.mContext, R.drawable.ico_virus_danger_app));
            } else {
                detectedHistoryViewHolder.iconView.setImageResource(R.drawable.ico_virus_danger_file);
            }
        }
    }

    /**
     * Removal is checked before exclusion. For example, firstCleanType 2 on an item that
     * isDeleted() reports "removed". A firstCleanType of 0 or -1 means not cleaned. Any other
     * value on an item that is neither deleted nor excluded gives an empty string.
     */
    private String getItemStatusText() {
        if (this.mDetectedItem.firstCleanType.intValue() == 1 || this.mDetectedItem.isDeleted()) {
            return this.mContext.getString(R.string.anti_virus_history_status_removed);
        }
        if (this.mDetectedItem.firstCleanType.intValue() == 2 || this.mDetectedItem.isExclude()) {
            return this.mContext.getString(R.string.anti_virus_history_status_excluded);
        }
        if (this.mDetectedItem.firstCleanType.intValue() == 0 || this.mDetectedItem.firstCleanType.intValue() == -1) {
            return this.mContext.getString(R.string.anti_virus_history_status_unclean);
        }
        return "";
    }
}
