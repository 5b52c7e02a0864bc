package com.dorvira.alyac.trigger.preset.types;

/** Parts of the day for time presets, each with the hour (0-23) it starts at. */
public enum TimeOfDay {
    Afternoon(12);

    private final int hour;

    TimeOfDay(int hour) {
        this.hour = hour;
    }

    public int getHour() {
        return hour;
    }
}
