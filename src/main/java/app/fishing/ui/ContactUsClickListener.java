/*
 * Click listener that holds its InformationPage and forwards every click on the view to that
 * page's onClickContacUs method.
 */
package app.fishing.ui;

import android.view.View;

public final class ContactUsClickListener implements View.OnClickListener {
    public final InformationPage page;

    public ContactUsClickListener(InformationPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.onClickContacUs();
    }
}
