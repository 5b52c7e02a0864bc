/*
 * Dialog handler for GrantSdCardAction that, on confirmation, runs the base positive-button
 * handling first and then asks its owner to open the document tree.
 */
package app.dialog.action;

import com.dorvira.alyac.event.Event;

class DialogPositiveButtonDelegate extends BaseRequestDialog {
    public final GrantSdCardAction owner;

    public DialogPositiveButtonDelegate(GrantSdCardAction owner) {
        this.owner = owner;
    }

    @Override
    public void onClickPositiveButton(Event event) {
        super.onClickPositiveButton(event);
        this.owner.openDocumentTree();
    }
}
