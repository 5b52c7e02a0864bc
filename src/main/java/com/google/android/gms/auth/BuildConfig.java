package com.google.android.gms.auth;

public final class BuildConfig {
}
