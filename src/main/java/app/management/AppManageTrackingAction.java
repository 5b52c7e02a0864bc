/*
 * ActionItem marked with ActionAnnotation that overrides nothing. It is started on each
 * check-button click.
 */
package app.management;

import analytics.ActionAnnotation;

import app.actions.ActionItem;

@ActionAnnotation
class AppManageTrackingAction extends ActionItem {
    public AppManageTrackingAction() {
    }
}
