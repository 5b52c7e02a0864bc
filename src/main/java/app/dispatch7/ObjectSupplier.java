/*
 * Lets many fragments share one Function0 that sends the user back one step: the constructor
 * stores a screen and a type, and invoke() casts the screen to that type's class and acts on it.
 * Most types call the screen's own popBackStackFragment, while types 3, 6, 8 and 20 press back
 * through the host activity's OnBackPressedDispatcher after null or finishing checks that differ
 * per case. Type 7 alone does nothing. Each cast is unchecked, so a screen that doesn't match its
 * type throws ClassCastException.
 */
package app.dispatch7;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import antivirus.scan3.AntivirusScanFragment;
import app.telvator.DalteNiaListFragment;
import app.settings2.AlarmCustomPage;
import app.settings2.AlarmOtherPage;
import app.settings2.AlarmPage;
import app.settings2.AntiVirusSettingPage;
import app.settings2.AppLockerPage;
import app.settings2.AppLockerTypeFragment;
import app.settings2.CommonPreferenceFragment;
import app.settings2.ImageComparisonSettingPage;
import app.settings2.InformationNoticeFragment;
import app.settings2.MaliciousAppSettingPage;
import app.settings2.ValreLixFragment;
import app.settings2.QuickLaunchBarFragment;
import app.settings2.SelvezaSettingPage;
import app.settings2.UsabilitySettingPage;
import app.settings2.VirusScanRangeSettingPage;
import app.settings2.WifiSettingPage;
import app.shortcut.TabSettingFragment;
import app.ui.wifigrade.WifiDetailFragment;
import app.ui.wifigrade.WifiGradeGuideFragment;

/**
 * Returns a value for a target chosen by type. Most cases go back a screen and return
 * Unit.INSTANCE. Cases 3, 4 and 12 return null instead, and case 7 returns the target itself.
 */
public final class ObjectSupplier implements Function0 {
    public final int type;
    public final Object target;

    public ObjectSupplier(Object object, int n) {
        this.type = n;
        this.target = object;
    }

    @Override
    public final Object invoke() {
        Object target = this.target;
        // Every case returns or throws, so nothing runs after the switch and no case falls into
        // another.
        switch (this.type) {
            // Covers every type above 23 or below 3, and always treats the target as a
            // ValreLixFragment.
            default: {
                ((ValreLixFragment)target).popBackStackFragment();
                return Unit.INSTANCE;
            }
            // Types 5, 9 to 11, 13 to 19 and 21 to 23 share one shape: cast, popBackStackFragment,
            // return Unit.
            case 23: {
                ((VirusScanRangeSettingPage)target).popBackStackFragment();
                return Unit.INSTANCE;
            }
            case 22: {
                ((UsabilitySettingPage)target).popBackStackFragment();
                return Unit.INSTANCE;
            }
            case 21: {
                ((QuickLaunchBarFragment)target).popBackStackFragment();
                return Unit.INSTANCE;
            }
            case 20: {
                // Back is pressed only when the screen is attached and its activity isn't
                // finishing; otherwise Unit is returned with no action.
                Fragment fragment = (AntiVirusSettingPage)target;
                Activity activity = fragment.getActivity();
                if (activity != null && !activity.isFinishing()) {
                    // The activity is read a second time, and checkNotNull throws if that second
                    // read returns null.
                    ComponentActivity componentActivity = fragment.getActivity();
                    Intrinsics.checkNotNull(componentActivity);
                    componentActivity.getOnBackPressedDispatcher().onBackPressed();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                InformationNoticeFragment.Companion companion = InformationNoticeFragment.Companion;
                ((InformationNoticeFragment)target).popBackStackFragment();
                return Unit.INSTANCE;
            }
            case 18: {
                ((AppLockerTypeFragment)target).popBackStackFragment();
                return Unit.INSTANCE;
            }
            case 17: {
                ((AppLockerPage)target).popBackStackFragment();
                return Unit.INSTANCE;
            }
            case 16: {
                ((AlarmPage)target).popBackStackFragment();
                return Unit.INSTANCE;
            }
            case 15: {
                ((AlarmOtherPage)target).popBackStackFragment();
                return Unit.INSTANCE;
            }
            case 14: {
                ((AlarmCustomPage)target).popBackStackFragment();
                return Unit.INSTANCE;
            }
            case 13: {
                ((ImageComparisonSettingPage)target).popBackStackFragment();
                return Unit.INSTANCE;
            }
            case 12: {
                ((CommonPreferenceFragment)target).popBackStackFragment();
                return null;
            }
            case 11: {
                ((WifiSettingPage)target).popBackStackFragment();
                return Unit.INSTANCE;
            }
            case 10: {
                ((SelvezaSettingPage)target).popBackStackFragment();
                return Unit.INSTANCE;
            }
            case 9: {
                ((MaliciousAppSettingPage)target).popBackStackFragment();
                return Unit.INSTANCE;
            }
            case 8: {
                // Checks attachment first and finishing after a checked second read; the outcome
                // matches type 20, pressing back only for an attached activity that isn't
                // finishing.
                Fragment fragment = (AntivirusScanFragment)target;
                if (fragment.getActivity() != null) {
                    Activity activity = fragment.getActivity();
                    Intrinsics.checkNotNull(activity);
                    if (!activity.isFinishing()) {
                        ComponentActivity componentActivity = fragment.getActivity();
                        Intrinsics.checkNotNull(componentActivity);
                        componentActivity.getOnBackPressedDispatcher().onBackPressed();
                    }
                }
                return Unit.INSTANCE;
            }
            case 7: {
                // Nothing is cast here, so any object, null included, passes straight through.
                return target;
            }
            case 6: {
                DalteNiaListFragment.Companion companion = DalteNiaListFragment.Companion;
                // Both the activity and its dispatcher are null-checked, so a detached screen
                // never throws here and Unit is returned either way.
                ComponentActivity activity = ((DalteNiaListFragment)target).getActivity();
                if (activity != null) {
                    OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
                    if (onBackPressedDispatcher != null) {
                        onBackPressedDispatcher.onBackPressed();
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ((WifiGradeGuideFragment)target).popBackStackFragment();
                return Unit.INSTANCE;
            }
            // A caller that compares the result with Unit.INSTANCE will see a miss for this type
            // even though the screen was popped.
            case 4: {
                ((WifiDetailFragment)target).popBackStackFragment();
                return null;
            }
            case 3: {
                Fragment fragment = (TabSettingFragment)target;
                if (fragment.getActivity() != null) {
                    // The activity is read twice and only the first read is null-checked.
                    fragment.getActivity().getOnBackPressedDispatcher().onBackPressed();
                }
                return null;
            }
        }
    }
}
