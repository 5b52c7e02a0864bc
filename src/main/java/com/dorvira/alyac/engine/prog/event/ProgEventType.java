package com.dorvira.alyac.engine.prog.event;

/** Kinds of events of the app-management screens. */
public enum ProgEventType {
    /** The queued uninstalls have ended. */
    Finish
}
