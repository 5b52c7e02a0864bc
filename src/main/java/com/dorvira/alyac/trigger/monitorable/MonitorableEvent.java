package com.dorvira.alyac.trigger.monitorable;

import java.util.ArrayList;
import java.util.List;

/** Names the apps (by uid) that a monitor saw change, for the subscribers that check them. */
public class MonitorableEvent {
    private final List<Integer> uids;

    public MonitorableEvent(List<Integer> uids) {
        this.uids = new ArrayList<>(uids);
    }

    public List<Integer> getUids() {
        return uids;
    }
}
