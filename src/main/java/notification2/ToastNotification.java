/*
 * Adds a toast string resource id and its int format args on top of a ButtonNotification.
 * ToastNotificationBuilder starts from a built ButtonNotification and copies its visible settings
 * and button text. build() then chains the button and base builders and wraps the result. Null or
 * empty format args are stored as one shared empty array, so getToastFormatArgs never returns null
 * for instances made by the builder.
 */
package notification2;

public class ToastNotification extends ButtonNotification {
    /**
     * One zero-length array is shared by every instance with no args; since it has no elements,
     * sharing it cannot leak changes.
     */
    private final static int[] EMPTY_TOAST_FORMAT_ARGS = new int[0];
    private final int mToastStringResourceId;
    private final int[] mToastFormatArgs;

    private ToastNotification(ButtonNotification buttonNotification,
                             int toastStringResourceId,
                             int[] formatArgs) {
        super(buttonNotification, buttonNotification.getButtonText());
        mToastStringResourceId = toastStringResourceId;
        // A null from a caller is turned into the shared empty array.
        mToastFormatArgs = formatArgs == null? EMPTY_TOAST_FORMAT_ARGS: formatArgs;
    }

    public int[] getToastFormatArgs() {
        return mToastFormatArgs;
    }

    public int getToastStringResourceId() {
        return mToastStringResourceId;
    }

    public static class ToastNotificationBuilder extends ButtonNotificationBuilder {
        public int toastStringResourceId;
        public int[] toastFormatArgs = EMPTY_TOAST_FORMAT_ARGS;

        /**
         * super(buttonNotification) already copies title, text, icon, removable and listener, so
         * the lines below set the same values again. setTouchListener therefore calls
         * NotificationTouchActions.addListener a second time for the same id. Channel, group,
         * head-up, show time and only-once still come from Builder defaults, not from the source.
         */
        public ToastNotificationBuilder(ButtonNotification buttonNotification) {
            super(buttonNotification);
            this.setContentTitle(buttonNotification.getContentTitle());
            this.setContentText(buttonNotification.getContentText());
            this.setIconId(buttonNotification.getIconId());
            this.setRemovable(buttonNotification.isRemovable());
            this.setTouchListener(buttonNotification.getTouchListener());
            this.setButtonText(buttonNotification.getButtonText());
        }

        public ToastNotificationBuilder contentText(String contentText) {
            this.setContentText(contentText);
            return this;
        }

        public ToastNotificationBuilder contentTitle(String contentTitle) {
            this.setContentTitle(contentTitle);
            return this;
        }

        @Override
        public ToastNotification build() {
            // toastStringResourceId is 0 unless setToastStringResourceId was called.
            return new ToastNotification(super.build(), this.toastStringResourceId, this.toastFormatArgs);
        }

        /**
         * A non-empty array is cloned, so later changes by the caller to the passed array do not
         * reach the builder. For example, setToastFormatArgs() with no arguments stores the shared
         * empty constant rather than a new zero-length array.
         */
        public ToastNotificationBuilder setToastFormatArgs(int... toastFormatArgs) {
            if (toastFormatArgs == null || toastFormatArgs.length == 0)
                this.toastFormatArgs = EMPTY_TOAST_FORMAT_ARGS;
            else
                this.toastFormatArgs = toastFormatArgs.clone();
            return this;
        }

        public ToastNotificationBuilder setToastStringResourceId(int toastStringResourceId) {
            this.toastStringResourceId = toastStringResourceId;
            return this;
        }
    }
}
