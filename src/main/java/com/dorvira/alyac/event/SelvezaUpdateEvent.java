package com.dorvira.alyac.event;

/** Posted on the event bus when a smishing analysis result has arrived, so that lists refresh. */
public class SelvezaUpdateEvent {
}
