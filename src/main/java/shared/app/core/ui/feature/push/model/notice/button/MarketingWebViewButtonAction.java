package shared.app.core.ui.feature.push.model.notice.button;

import intents.ActionType;

/**
 * What the button of a marketing notice's landing page does, as named by the notice's "action"
 * value: GO_BACK closes the page, any other constant starts the app action it names.
 */
public enum MarketingWebViewButtonAction {
    /** Closes the landing page; the page handles it itself, so it names no action. */
    GO_BACK(null),
    /** Opens the memory cleaning page. */
    MEMORY(ActionType.ShowMemoryCleaningPage);

    private final ActionType itemActionType;

    MarketingWebViewButtonAction(ActionType itemActionType) {
        this.itemActionType = itemActionType;
    }

    public ActionType getItemActionType() {
        return itemActionType;
    }
}
