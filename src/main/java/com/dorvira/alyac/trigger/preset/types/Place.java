package com.dorvira.alyac.trigger.preset.types;

/** Where the user is, for place presets. */
public enum Place {
    Home
}
