package com.dorvira.alyac.trigger.action;

import android.content.Context;

import com.dorvira.alyac.trigger.Monitorable;

/** What runs when a trigger fires. It watches nothing itself, so prepare and release do nothing. */
public abstract class Action implements Monitorable {
    public abstract void execute(Context context);

    @Override
    public void prepare() {
    }

    @Override
    public void release() {
    }
}
