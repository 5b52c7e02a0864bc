package com.google.android.gms.iid;

public final class BuildConfig {
}
