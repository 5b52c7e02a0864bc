/*
 * Abstract card base for notification contents; its constructor only hands its card configuration
 * to BaseCard.
 */
package app.noti.content;

import app.cleaner.item.BaseCard;

abstract public class BaseNotificationContents extends BaseCard {
    public BaseNotificationContents(BaseCard.CardConfig cardConfig) {
        super(cardConfig);
    }
}
