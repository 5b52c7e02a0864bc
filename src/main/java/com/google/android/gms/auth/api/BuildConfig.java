package com.google.android.gms.auth.api;

public final class BuildConfig {
}
