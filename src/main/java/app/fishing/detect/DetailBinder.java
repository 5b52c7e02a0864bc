/*
 * Fills in the detail screen for one flagged app and switches its progress spinner on or off, as a
 * Function1 whose behaviour depends on kind. With kind 0 it takes a DraleNoItem and writes the
 * header, icon, danger level, title, summary, install date, the exclude or un-exclude button, the
 * delete button and a sorted list of permissions without duplicates into the fragment's binding.
 * Any other kind takes a Boolean and sets the progress bar's visibility. The binding is read from
 * the fragment on every call rather than kept in a field.
 */
package app.fishing.detect;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorvira.alyac.R;

import java.util.ArrayList;

import app.databinding.DraleNoDetailBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.glide.AppIconLoader;

import app.util4.DateUtils2;

import ads.overlay.SwitchClickListener;

import app.fishing.EngineData;
import app.fishing.PermissionGroupData;
import app.fishing3.PermissionGroupItem;
import app.fishing4.DraleNoCatalog;
import app.fishing4.DraleNoItem;
import app.fishing4.PermissionItem;

public final class DetailBinder implements Function1 {

    /**
     * Chooses the branch in invoke: 0 binds an app item, and any other value drives the progress
     * bar.
     */
    public final int kind;
    public final DraleNoDetailFragment fragment;

    public DetailBinder(DraleNoDetailFragment draleNoDetailFragment, int i) {
        this.kind = i;
        this.fragment = draleNoDetailFragment;
    }


    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Visibility for the progress bar: 0 is View.VISIBLE, and it is replaced by 8 (View.GONE)
        // unless the incoming value is true.
        int v = 0;
        DraleNoDetailFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                DraleNoItem appInfo = (DraleNoItem) obj;
                DraleNoDetailFragment.Companion companion = DraleNoDetailFragment.Companion;
                // A null item leaves the screen untouched, and the call still returns Unit.
                if (appInfo != null) {
                    DraleNoDetailBinding binding = (DraleNoDetailBinding) fragment.getBinding();
                    binding.layoutCustomHeaderBar.setTitle(appInfo.getLabel());
                    AppIconLoader.loadAppIconDrawable(fragment.requireContext(), appInfo.getPackageName(), binding.imageViewIcon);
                    // The danger threshold sits halfway between the engine ratio and 100, with
                    // integer division rounding the half down. For an engine ratio of 60, compare
                    // is 40, h is 20 and the threshold is 80, so a detected ratio of 80 or more
                    // shows danger and 79 or less shows caution.
                    int compare = (100 - appInfo.getEngine().getRatio());
                    int h = compare / 2;
                    int ratio = appInfo.getEngine().getRatio() + h;
                    if (appInfo.getDetectedRatio() >= ratio) {
                        binding.textViewDangerLevel.setText(fragment.getString(R.string.fishing_app_detail_level_danger));
                        binding.textViewDangerLevel.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.red_error));
                        binding.imageViewDangerLevel.setImageResource(R.drawable.ico_notice_red_24);
                        binding.layoutInfoBody.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), R.color.fishing_app_danger_bg)));
                    } else {
                        binding.textViewDangerLevel.setText(fragment.getString(R.string.fishing_app_detail_level_caution));
                        binding.textViewDangerLevel.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.orange_caution));
                        binding.imageViewDangerLevel.setImageResource(R.drawable.ico_notice_orange_24);
                        binding.layoutInfoBody.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), R.color.fishing_app_caution_bg)));
                    }
                    // The title string is formatted with two arguments: the engine value and the
                    // detected ratio.
                    binding.textViewTitle.setText(fragment.getString(R.string.fishing_app_detail_title, appInfo.getEngine().getEngine(), Integer.valueOf(appInfo.getDetectedRatio())));
                    TextView textView = binding.textViewSummary;
                    EngineData engine = appInfo.getEngine();
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    textView.setText(DraleNoCatalog.getLocalizedDescription(engine, context));
                    AppIconLoader.loadAppIconDrawable(fragment.requireContext(), appInfo.getPackageName(), binding.imageViewIcon);
                    binding.layoutCustomHeaderBar.setTitle(appInfo.getLabel());
                    binding.textViewAppLabel.setText(appInfo.getLabel());
                    // The install date is formatted as a four-digit year, month and day joined by
                    // dots.
                    binding.textViewInstalledDate.setText(fragment.getString(R.string.fishing_app_detail_install_date, DateUtils2.getSimpleFormatterTime(appInfo.getInstalledDate(), "yyyy.MM.dd")));
                    // The button label and the listener kind both follow fragment.isExcluded().
                    // Kind 0 releases an exclusion and kind 1 adds one, and both branches toggle
                    // the same manager entry.
                    if (fragment.isExcluded()) {
                        binding.buttonExecute.setText(fragment.getString(R.string.fishing_app_detail_exclude_clear));
                        binding.buttonExecute.setOnClickListener(new ExcludeClickListener(appInfo, fragment, binding, 0));
                    } else {
                        binding.buttonExecute.setText(fragment.getString(R.string.fishing_app_detail_exclude));
                        binding.buttonExecute.setOnClickListener(new ExcludeClickListener(appInfo, fragment, binding, 1));
                    }
                    binding.buttonDelete.setOnClickListener(new SwitchClickListener(12, fragment, appInfo));
                    ArrayList arrayList = new ArrayList<>();
                    // A permission is kept only when the fragment maps it to a permission group.
                    // The contains check relies on PermissionItem's equals, so a permission listed
                    // twice gives one row.
                    for (String permission : appInfo.getPermissions()) {
                        PermissionGroupData permissionGroupData = fragment.findPermissionGroup(permission);
                        if (permissionGroupData != null) {
                            PermissionItem permissionItem = new PermissionItem(new PermissionGroupItem(permission, permissionGroupData));
                            if (!arrayList.contains(permissionItem)) {
                                arrayList.add(new PermissionItem(new PermissionGroupItem(permission, permissionGroupData)));
                            }
                        }
                    }
                    // Rows are sorted by permission group title before they reach the adapter, so
                    // permissions with the same group title end up next to each other.
                    fragment.getAdapter().updateDataSet(CollectionsKt.sortedWith(arrayList, new PermissionTitleComparator()));

                }
                return Unit.INSTANCE;
            
            default:
                Boolean bool = (Boolean) obj;
                DraleNoDetailFragment.Companion companion2 = DraleNoDetailFragment.Companion;
                DraleNoDetailBinding binding2 = (DraleNoDetailBinding) fragment.getBinding();
                // areEqual against true also treats null as false, so a null value hides the bar
                // instead of throwing.
                if (!Intrinsics.areEqual(bool, true)) {
                    v = 8;
                }
                binding2.progressBarDraleNo.setVisibility(v);
                return Unit.INSTANCE;
        }
    }

}
