/*
 * A no-argument action for ValreLixMainFragment whose behavior is picked by type and which always
 * returns Unit. Type 0 acts as a back press. Any other type opens the ValreLix settings page with
 * a click event tagged with the fragment's class.
 */
package jalsalix;

import android.app.Activity;

import androidx.activity.ComponentActivity;

import com.dorvira.alyac.event.Event;

import app.event.EventType;
import app.event.ParamMap;
import intents.ActionType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BackPressedAction implements Function0 {
    public final int type;
    public final ValreLixMainFragment fragment;

    public BackPressedAction(ValreLixMainFragment valreLixMainFragment, int i) {
        this.type = i;
        this.fragment = valreLixMainFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        switch (this.type) {
            case 0:
                Activity activity = this.fragment.getActivity();
                // The back press is forwarded only while the activity exists and is not finishing,
                // so an activity that is already closing is not sent another one.
                if (activity != null && !activity.isFinishing()) {
                    ComponentActivity activity2 = this.fragment.getActivity();
                    Intrinsics.checkNotNull(activity2);
                    activity2.getOnBackPressedDispatcher().onBackPressed();
                }
                unit = Unit.INSTANCE;
                break;
            default:
                ActionType.ShowValreLixSettingPage.getItem().startAction(new Event(EventType.OnBtnClicked, new ParamMap(this.fragment.getClass())));
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
