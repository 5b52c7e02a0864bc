/*
 * Routes clicks for many unrelated screens through one listener: the constructor pairs a target
 * object with a kind, and onClick casts the target to the type that kind expects. Kinds 0–2 and 4
 * handle test user modes, dialog dismissal and back navigation, kinds 5–9 forward the click and
 * view to other handlers, and kind 10 submits a license key. Kind 3 and every kind above 10 fall
 * to the default, which toggles information-notice consent. A target of the wrong type for its
 * kind throws ClassCastException at click time.
 */
package app.debug;

import android.os.AsyncTask;
import android.text.Spanned;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.core.app.NotificationManagerCompat;

import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.font.TypefaceEditText;
import com.inmobi.media.C3;
import com.inmobi.media.Em;
import com.inmobi.media.Fm;
import com.inmobi.media.O3;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import ads.ui.AdOverlayAdInfo;
import antivirus.scan3.CoupangAdCallback;
import app.analytics2.NotificationChannelHelper;
import app.notification.channel.ItemCategory;
import app.core2.UserModeManager;
import app.core2.UserType;
import app.databinding.TestUserModeBinding;
import app.dialog3.DialogType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.log.Logger2;
import app.model.HtmlUtils;
import app.daltenia.DalteNiaOnboardingDialog;
import app.daltenia.DalteNiaShareDialog;
import app.prefs.AppSettings;
import app.settings2.InformationNoticeChannelListener;
import app.settings2.InformationNoticeFragment;
import app.settings2.LicenseRegistryPage;
import app.settings2.NotificationSettingListener;
import app.ui.imagecompare.ImageComparisonDetailFragment;
import app.util4.VersionChecks;
import kotlin.jvm.internal.Intrinsics;
import lorvovia.AppSelectionAdapter;
import lorvovia.RecommendedCountItem;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Typed as Object because its real type depends on kind; each case shows the cast it expects.
     */
    public final Object target;

    public MultiActionClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TestUserModeBinding binding = (TestUserModeBinding) this.target;
                // Each checkbox maps to one test user type. All four flags are written before the
                // restart is requested, so none is set afterwards.
                UserModeManager.INSTANCE.setTestUserMode(UserType.USER_B2B, binding.checkOption1.isChecked());
                UserModeManager.INSTANCE.setTestUserMode(UserType.USER_PURCHASE_INAPP, binding.checkOption2.isChecked());
                UserModeManager.INSTANCE.setTestUserMode(UserType.USER_PURCHASE_SUBSCRIBE, binding.checkOption3.isChecked());
                UserModeManager.INSTANCE.setTestUserMode(UserType.USER_PURCHASE_AD_FREE, binding.checkOption4.isChecked());
                MainApplication.getInstance().requestRestartActivity();
                return;
            case 1:
                DalteNiaOnboardingDialog.Companion companion = DalteNiaOnboardingDialog.Companion;
                ((DalteNiaOnboardingDialog) this.target).dismissAllowingStateLoss();
                return;
            case 2:
                DalteNiaShareDialog.Companion companion2 = DalteNiaShareDialog.Companion;
                ((DalteNiaShareDialog) this.target).dismissAllowingStateLoss();
                return;
            case 4:
                // getActivity returns null once the fragment is detached, and the click is then
                // ignored.
                ComponentActivity activity = ((ImageComparisonDetailFragment) this.target).getActivity();
                if (activity != null) {
                    // Going through the dispatcher lets registered back callbacks run, just as for
                    // a system back press.
                    activity.getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
                return;
            case 5:
                RecommendedCountItem.onSelectAllClick((AppSelectionAdapter) this.target, view);
                return;
            case 6:
                C3.a((C3) this.target, view);
                return;
            case 7:
                Em.a((Fm) this.target, view);
                return;
            case 8:
                O3.a((O3) this.target, view);
                return;
            case 9:
                CoupangAdCallback.Companion.onBannerClick((AdOverlayAdInfo) this.target, view);
                return;
            case 10:
                // Capacity 25 fits the joined key. For example, four 4-character inputs give
                // ABCD-EFGH-IJKL-MNOP: 16 characters plus 3 dashes.
                StringBuilder sb = new StringBuilder(25);
                final LicenseRegistryPage licenseRegistryPage = (LicenseRegistryPage) this.target;
                List<TypefaceEditText> list = licenseRegistryPage.getInputs();
                if (list == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("input");
                    list = null;
                }
                for (TypefaceEditText typefaceEditText : list) {
                    sb.append(typefaceEditText.getText().toString());
                    sb.append("-");
                }
                // Removes the dash appended after the last input.
                sb.deleteCharAt(sb.length() - 1);
                // Keys shorter than 19 characters, such as when one group is only partly typed,
                // are ignored without feedback. 19 is exactly four groups of four plus three
                // dashes.
                if (sb.length() >= 19) {
                    AsyncTask asyncTask = licenseRegistryPage.getClearInputFocus();
                    // A new registration starts only if none has been created or the previous one
                    // is FINISHED, so a pending or running task blocks repeated clicks.
                    if (asyncTask == null || asyncTask.getStatus() == AsyncTask.Status.FINISHED) {
                        licenseRegistryPage.clearInputAndHideKeyboard();
                        try {
                            final LicenseRegistryPage.LicenseRegisterTask task = licenseRegistryPage.new LicenseRegisterTask();
                            // The task is stored before it executes, so the status check above
                            // sees it on the next click.
                            licenseRegistryPage.setClearInputFocus(task);
                            final String sb2 = sb.toString();
                            Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
                            String upperCase = sb2.toUpperCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                            task.execute(upperCase);
                            return;
                        } catch (Exception e) {
                            Logger2.exception(e);
                            return;
                        }
                    }
                    return;
                }
                return;
            default:
                InformationNoticeFragment.Companion companion3 = InformationNoticeFragment.Companion;
                InformationNoticeFragment informationNoticeFragment = (InformationNoticeFragment) this.target;
                // When consent is already on, it is toggled straight away with no permission
                // check.
                if (AppSettings.INSTANCE.getInformationNoticeConsent()) {
                    informationNoticeFragment.toggleInformationNoticeConsent();
                } else if (!NotificationManagerCompat.from(informationNoticeFragment.requireContext()).areNotificationsEnabled()) {
                    ParamMap paramMap = new ParamMap(InformationNoticeFragment.class);
                    paramMap.put(ParamKey.DialogId, DialogType.CUSTOM_MESSAGE_DIALOG);
                    paramMap.put(ParamKey.CustomDialogMessageResID, Integer.valueOf(R.string.notification_setting_permission_content));
                    paramMap.put(ParamKey.CustomDialogPositiveButtonResID, Integer.valueOf(R.string.label_enabled));
                    new NotificationSettingListener(informationNoticeFragment).startAction(new Event(EventType.OnBtnClicked, paramMap));
                } else if (VersionChecks.isOverO() && (VersionChecks.isOverO()
                        ? !NotificationChannelHelper.isEnabledChannel(informationNoticeFragment.requireContext(),
                                ItemCategory.InformationNotice.getId())
                        : false)) {
                    ParamMap paramMap2 = new ParamMap(InformationNoticeFragment.class);
                    paramMap2.put(ParamKey.DialogId, DialogType.CUSTOM_MESSAGE_DIALOG);
                    ParamKey paramKey = ParamKey.CustomDialogMessage;
                    String string = informationNoticeFragment.requireContext().getString(R.string.notification_channel_permission_content);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    Object[] args = {ItemCategory.InformationNotice.getName(informationNoticeFragment.requireContext())};
                    String formattedString = String.format(string, Arrays.copyOf(args, args.length));
                    Intrinsics.checkNotNullExpressionValue(formattedString, "format(...)");
                    Spanned fromHtml = HtmlUtils.fromHtml(formattedString);
                    Intrinsics.checkNotNullExpressionValue(fromHtml, "fromHtml(...)");
                    paramMap2.put(paramKey, fromHtml);
                    paramMap2.put(ParamKey.CustomDialogPositiveButtonResID, Integer.valueOf(R.string.label_enabled));
                    new InformationNoticeChannelListener(informationNoticeFragment).startAction(new Event(EventType.OnBtnClicked, paramMap2));
                } else {
                    informationNoticeFragment.toggleInformationNoticeConsent();
                }
                // Runs on every path, so the button matches the current consent state even when it
                // did not change.
                informationNoticeFragment.updateButtonState();
                return;
        }
    }
}
