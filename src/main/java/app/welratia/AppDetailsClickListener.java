/*
 * Opens the application details settings for the package shown in the owning app management card
 * when its detail button is tapped.
 */
package app.welratia;

import android.view.View;

import com.dorvira.alyac.event.Event;

import app.event.ParamMap;
import app.event.ParamKey;
import app.event.EventType;
import app.action.SenderItemType;

public final class AppDetailsClickListener implements View.OnClickListener {
    public final AppManagementViewHolder owner;

    public AppDetailsClickListener(AppManagementViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ParamMap paramMap = new ParamMap(AppDetailsClickListener.class);
        // The package name is read from the owner at click time, so it follows the card's latest
        // bind rather than the name at construction.
        paramMap.put(ParamKey.PackageName, this.owner.packageName);

        SenderItemType.ApplicationDetailsSettings.getItem().startAction(
                new Event(EventType.OnBtnClicked, paramMap));
    }
}
