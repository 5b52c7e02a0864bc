/*
 * Lists the states that an ad-mute confirmation flow can be in.
 */
package ad.view;

public enum ConfirmState {

    IDLE,
    CONFIRM,
    FEEDBACK,
    BLOCKED,

}
