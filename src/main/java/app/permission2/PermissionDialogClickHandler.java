/*
 * Links the permission bottom sheet's positive button to a page: after the normal dismissal, it
 * opens that page's settings screen and then its overlay or posted task.
 */
package app.permission2;

import com.dorvira.alyac.event.Event;

import app.action2.DismissableBottomSheetAction;

class PermissionDialogClickHandler extends DismissableBottomSheetAction {
    public final SpecialPermissionPage page;
    public final Event event;

    public PermissionDialogClickHandler(SpecialPermissionPage page, Event event) {
        this.page = page;
        this.event = event;
    }

    @Override
    public void onClickPositiveButton(Event event) {
        super.onClickPositiveButton(event);

        page.launchSettingsPage();
        // Uses the params of the event captured at construction, which is the original start
        // request, not the click event passed in.
        page.showSettingsPage(page.context, this.event.params);
    }
}
