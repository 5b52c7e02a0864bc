package com.dorvira.alyac.floating;

/**
 * Close button without a state of its own: closes the popup and stops the service, as the action button does.
 */
class DefaultCloseClickListener extends DefaultActionClickListener {

    DefaultCloseClickListener(ScanFloatingPopupService service) {
        super(service);
    }
}
