/*
 * Click handler for three buttons of ValreLixMainFragment, chosen by type. Type 0 opens the system
 * overlay permission screen with a memory-saver message, and type 1 asks for the accessibility
 * permission sheet. Any other type starts memory saving after a series of checks.
 */
package jalsalix;

import android.view.View;
import android.widget.Toast;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import app.core2.AppConfig;
import app.core2.UserModeManager;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.ads5.AdPolicyConfig;
import intents.ActionType;
import valrelix.ValreLixPolicies;

public final class ValreLixClickListener implements View.OnClickListener {
    public final int type;
    public final ValreLixMainFragment fragment;

    public ValreLixClickListener(ValreLixMainFragment valreLixMainFragment, int i) {
        this.type = i;
        this.fragment = valreLixMainFragment;
    }

    @Override
    public final void onClick(View it) {
        switch (this.type) {
            case 0:
                ValreLixMainFragment valreLixMainFragment = this.fragment;
                valreLixMainFragment.getClass();
                ParamMap paramMap = new ParamMap();
                // The message resource is passed in the ParamMap under
                // NormalPermissionMessageResID, together with the click event.
                paramMap.put(ParamKey.NormalPermissionMessageResID, Integer.valueOf(R.string.overlay_permission_message_memory_saver));
                ActionType.ShowSystemCanDrawOverlaySettingPage.getItem().startAction(new Event(EventType.OnBtnClicked, paramMap));
                return;
            case 1:
                ValreLixMainFragment valreLixMainFragment2 = this.fragment;
                valreLixMainFragment2.getClass();
                ParamMap paramMap2 = new ParamMap();
                ActionType.RequestShowAccessibilityPermissionBottomSheet.getItem().startAction(new Event(EventType.OnBtnClicked, paramMap2));
                return;
            default:
                final ValreLixMainFragment valreLixMainFragment3 = this.fragment;
                // The checks run in order, and the first failure ends the click with a long toast.
                // The first check is that apps are selected, and the second is that a policy
                // exists for the remote ValreLix policy value.
                if (valreLixMainFragment3.checkedList.isEmpty()) {
                    Toast.makeText(valreLixMainFragment3.getContext(), valreLixMainFragment3.getString(R.string.memory_saver_need_select), Toast.LENGTH_LONG).show();
                    return;
                }
                ValreLixPolicies.Companion policyProvider = ValreLixPolicies.Companion;
                AppConfig remoteConfigManager = AppConfig.INSTANCE;
                if (policyProvider.getPolicy(remoteConfigManager.getValreLixPolicy()) == null) {
                    Toast.makeText(valreLixMainFragment3.getContext(), valreLixMainFragment3.getString(R.string.memory_saver_feature_not_support), Toast.LENGTH_LONG).show();
                    return;
                }
                UserModeManager userModeManager = UserModeManager.INSTANCE;
                // Outside Korea the regular save flow always runs. In Korea it also runs when the
                // remote ad flag is off or the ad for AdArea.ValreLixMain is ready. With the flag
                // on and no ad ready, startMemorySaving runs directly instead.
                if (!userModeManager.isKorea()) {
                    valreLixMainFragment3.onDoMemorySaveClick();
                    return;
                } else if (!remoteConfigManager.getCoupangMemory() || AdPolicyConfig.Companion.readyToShowCoupangAd(AdPolicyConfig.AdArea.ValreLixMain)) {
                    valreLixMainFragment3.onDoMemorySaveClick();
                    return;
                } else {
                    valreLixMainFragment3.startMemorySaving();
                    return;
                }
        }
    }
}
