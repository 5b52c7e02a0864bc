/*
 * Callbacks for taps on an app row's body and on its check box.
 */
package app.appmanager;

public interface AppInfoListener {
    void onClickBody(AppInfoItem appInfoItem);

    void onClickCheckButton(AppInfoItem appInfoItem);
}
