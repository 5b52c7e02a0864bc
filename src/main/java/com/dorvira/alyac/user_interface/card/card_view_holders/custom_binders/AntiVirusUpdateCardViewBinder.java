/*
 * Card that follows a security database update through the event bus. initRootView binds the
 * views, shows the progress bar with the updating text and registers for card-view events, while
 * onBind only stores the card item. onEvent drops events from any sender other than
 * UpdateSecurityDatabase. For the rest, depending on the event type, it hides the progress bar and
 * shows the stored database info, asks the list to refresh this item, or unregisters.
 * updateInfoText formats the last-update list and count kept in PublicBoard. initRootView must
 * come before any event, because the handlers use context and the bound views.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import app.welratia.HomeCardView;

import event.bus.EventTarget;
import event.bus.EventBuses;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.actions.SuggestionItem;
import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.font.TypefaceTextView;

import app.event.ParamKey;
import app.event.ParamMap;
import app.event.EventType;

import app.action.SenderItemType;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import board.BoardKey;
import board.PublicBoard;

public class AntiVirusUpdateCardViewBinder implements HomeCardView {
    @BindView(R.id.progress_bar_updating_content)
    ProgressBar mUpdatingProgressBar;
    @BindView(R.id.text_view_updating_content)
    TypefaceTextView mUpdatingContent;
    public Context context;
    public SuggestionItem item;

    @Override
    public void initRootView(View rootView) {
        ButterKnife.bind(this, rootView);
        context = rootView.getContext();
        mUpdatingProgressBar.setVisibility(View.VISIBLE);
        mUpdatingContent.setText(context.getString(R.string.anti_virus_dialog_db_update_content_updating));
        EventBuses.registerBusStop(EventTarget.toCardViews, this);
    }

    @Override
    public void onBind(SuggestionItem cardItem) {
        this.item = cardItem;
    }

    /**
     * MAIN thread mode makes the bus deliver on the UI thread, so the handler can change views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        // Events posted to the card-view target arrive here whatever their sender, so only those
        // tagged UpdateSecurityDatabase go on.
        if (!event.equalSenderItemType(SenderItemType.UpdateSecurityDatabase)) {
            return;
        }

        switch (event.type) {
            case OnUiUpdate:
                mUpdatingProgressBar.setVisibility(View.GONE);
                updateInfoText();
                break;
            case SecurityUpdateFinish:
                mUpdatingProgressBar.setVisibility(View.GONE);

                // NotifyItemChanged carries this card's item so the list can rebind it; the item
                // is null if onBind has not run yet.
                ParamMap params = new ParamMap(getClass());
                params.put(ParamKey.ItemAction, item);
                EventBuses.postTo(EventType.NotifyItemChanged, params, EventTarget.toCardViews);

                EventBuses.unregisterBusStop(EventTarget.toCardViews, this);
                EventBuses.unregisterBusStop(EventTarget.toCardViews, this);

                break;
            case UnregisterBusStop:
                EventBuses.unregisterBusStop(EventTarget.toCardViews, this);
                break;
            case SecurityUpdateBegin:
                params = new ParamMap(getClass());
                params.put(ParamKey.ItemAction, item);
                EventBuses.postTo(EventType.NotifyItemChanged, params, EventTarget.toCardViews);
                break;
            case SecurityUpdateStepFinished:
                // A missing update-type key reads as 0, which is the only type handled here. Any
                // other type falls through and leaves the card as it is.
                switch (event.params.getInt(ParamKey.SecurityIsNewUpdateType, 0)) {
                    case 0:
                        switch (event.params.getInt(ParamKey.SecurityIsNewUpdateResult)) {
                            // update failed
                            case 0:
                                mUpdatingProgressBar.setVisibility(View.GONE);
                                mUpdatingContent.setText(R.string.anti_virus_dialog_db_update_content_fail);
                                EventBuses.unregisterBusStop(EventTarget.toCardViews, this);
                                break;
                            // update done, show the database info
                            case 1:
                                mUpdatingProgressBar.setVisibility(View.GONE);
                                updateInfoText();
                                EventBuses.unregisterBusStop(EventTarget.toCardViews, this);
                                break;
                            // Any other result keeps the card in its updating state: the progress
                            // bar is left alone and the subscription stays active.
                            default:
                                mUpdatingContent.setText(context.getString(R.string.anti_virus_dialog_db_update_content_updating));
                        }
                }
                break;
        }
    }

    public final void updateInfoText() {
        // The defaults cover an empty board: with nothing stored, the text is formatted with an
        // empty list and a count of 0.
        int updateDbCount = PublicBoard.INSTANCE.read(BoardKey.LastUpdateDBCount, 0);

        String updateDbList = PublicBoard.INSTANCE.read(BoardKey.LastUpdateDBList, "");
        // The list is passed as the first format argument and the count as the second.
        String contentText = context.getString(R.string.anti_virus_dialog_db_update_info, updateDbList, updateDbCount);
        mUpdatingContent.setText(contentText);
    }
}
