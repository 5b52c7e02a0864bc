package lib.common.core.view.card.holder.binder;

import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders.RewardMenuCardViewBinder;

import app.dialog.action.BaseRequestDialog;

/**
 * The network error dialog of the reward menu card: its retry button opens the offer wall again.
 */
public final class ErrorDialogAction extends BaseRequestDialog {
    public final RewardMenuCardViewBinder binder;

    public ErrorDialogAction(RewardMenuCardViewBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClickPositiveButton(Event event) {
        super.onClickPositiveButton(event);
        binder.onClickOfferWall();
    }
}
