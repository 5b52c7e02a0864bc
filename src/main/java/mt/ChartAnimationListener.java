package mt;

import com.dorvira.alyac.user_interface.pages.sub_pages.messenger_cleaning.MessengerProgressingGroupView;
import com.hookedonplay.decoviewlib.events.DecoEvent;

/**
 * Listens to the last sweep of a messenger summary row's chart and, when it ends, shows the final
 * counts and sizes.
 */
public final class ChartAnimationListener implements DecoEvent.ExecuteEventListener {
    public final MessengerProgressingGroupView view;

    public ChartAnimationListener(MessengerProgressingGroupView view) {
        this.view = view;
    }

    @Override
    public void onEventStart(DecoEvent decoEvent) {
    }

    @Override
    public void onEventEnd(DecoEvent decoEvent) {
        view.onRefresh(false);
    }
}
