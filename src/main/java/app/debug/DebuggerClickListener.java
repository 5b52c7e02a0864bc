/*
 * Opens one of the AppLovin SDK debugger screens on click, using the owning fragment's context:
 * mode 0 shows the creative debugger, and every other mode shows the mediation debugger.
 */
package app.debug;

import android.view.View;

import com.applovin.sdk.AppLovinSdk;

public final class DebuggerClickListener implements View.OnClickListener {
    public final int mode;
    public final TestMediationFragment owner;

    public DebuggerClickListener(TestMediationFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                AppLovinSdk.getInstance(owner.getContext()).showCreativeDebugger();
                break;
            default:
                AppLovinSdk.getInstance(owner.getContext()).showMediationDebugger();
        }
    }
}
