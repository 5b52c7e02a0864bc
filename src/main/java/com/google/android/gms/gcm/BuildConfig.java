package com.google.android.gms.gcm;

public final class BuildConfig {
}
