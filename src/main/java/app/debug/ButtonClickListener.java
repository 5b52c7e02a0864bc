/*
 * Click handler for the dummy-event test screen. Each button gets its own listener with its own
 * index, and onClick calls the fragment method that generates that kind of test data.
 */
package app.debug;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * The index is positional. Values 0–15 each map to one generator, and any other value,
     * including a negative one, runs the on-access scan history generator in the default branch.
     * Callers must therefore pass indexes in this order.
     */
    public final int index;
    public final DummyEventGenerateFragment fragment;

    /**
     * The fragment is kept for the listener's lifetime, so every click acts on the instance that
     * created the listener.
     */
    public ButtonClickListener(DummyEventGenerateFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Each case returns right after its call, so exactly one generator runs per click.
        switch (this.index) {
            case 0:
                this.fragment.onCreateDummy();
                return;
            case 1:
                this.fragment.on_create_antivirus_scan_history();
                return;
            case 2:
                this.fragment.on_create_antivirus_exclude();
                return;
            case 3:
                this.fragment.on_create_global_history();
                return;
            case 4:
                this.fragment.on_create_notification_event();
                return;
            case 5:
                this.fragment.on_create_package_event();
                return;
            case 6:
                this.fragment.on_create_screen_event();
                return;
            case 7:
                this.fragment.on_create_wifi_event();
                return;
            case 8:
                this.fragment.on_create_wifi_event_with_scan();
                return;
            case 9:
                this.fragment.on_create_inner_action_event();
                return;
            case 10:
                this.fragment.on_create_wifi_favorite();
                return;
            case 11:
                this.fragment.on_create_installed_app_event();
                return;
            case 12:
                this.fragment.on_create_uninstalled_app_event();
                return;
            case 13:
                this.fragment.on_create_spam_event();
                return;
            case 14:
                this.fragment.on_create_selveza_event();
                return;
            case 15:
                this.fragment.on_create_antivirus_detected_history();
                return;
            default:
                this.fragment.on_create_antivirus_on_access_scan_history();
                return;
        }
    }
}
