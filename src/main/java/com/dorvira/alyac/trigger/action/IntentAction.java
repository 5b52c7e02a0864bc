package com.dorvira.alyac.trigger.action;

import android.content.Context;
import android.content.Intent;

import com.dorvira.alyac.trigger.preset.types.Place;

/** Sends an app-internal broadcast named after the place, e.g. "<package>.trigger.action.HOME". */
public class IntentAction extends Action {
    private final Place place;

    public IntentAction(Place place) {
        this.place = place;
    }

    public String getAction() {
        return IntentAction.class.getPackage().getName() + "." + place.name().toUpperCase();
    }

    @Override
    public void execute(Context context) {
        context.sendBroadcast(new Intent(getAction()).setPackage(context.getPackageName()));
    }
}
