/*
 * ContentProvider used as a startup hook. Android creates providers when the app process starts,
 * and onCreate uses that moment to call SdkInitializer.initializeStartup with the provider's
 * context. Before that, attachInfo rejects the fixed placeholder authority with an
 * IllegalStateException that names applicationId as the likely cause. The query, insert, update,
 * delete and getType methods serve no data and return null or 0.
 */
package com.naver.gfpsdk;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.Keep;

import com.naver.gfpsdk.internal.GfpLogger;
import ad.provider.SdkInitializer;
import com.naver.gfpsdk.internal.util.Validate;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class GfpInitProvider extends ContentProvider {

    /**
     * Same text as the literal compared in checkAuthority.
     */
    @NotNull
    public static final String EMPTY_APPLICATION_ID_PROVIDER_AUTHORITY = "com.naver.gfpsdk.gfpinitprovider";
    @NotNull
    public static final GfpInitProviderCompanion Companion = new GfpInitProviderCompanion(null);
    private static final String LOG_TAG = GfpInitProvider.class.getSimpleName();

    @Override
    public void attachInfo(@Nullable Context context, @Nullable ProviderInfo info) {
        // Runs before super.attachInfo, which is where the framework calls onCreate, so a bad
        // authority throws before any initialization starts. A null ProviderInfo fails in
        // checkNotNull first.
        GfpInitProviderCompanion.checkAuthority(Companion, Validate.checkNotNull(info, "GfpInitProvider ProviderInfo cannot be null."));
        super.attachInfo(context, info);
    }

    @Override
    public int delete(@NotNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    @Nullable
    public String getType(@NotNull Uri uri) {
        return null;
    }

    @Override
    @Nullable
    public Uri insert(@NotNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Override
    public boolean onCreate() {
        // Any exception from initialization is logged at debug level and swallowed, and true is
        // still returned, so a failed startup does not stop the provider from loading.
        try {
            Object obj = Validate.checkNotNull(getContext(), "context is null.");
            SdkInitializer.initializeStartup((Context) obj);
        } catch (Exception e) {
            GfpLogger.Companion companion = GfpLogger.Companion;
            String tag = LOG_TAG;
            companion.d(tag, "Failed to GfpInitProvider#onCreate " + e);
        }
        return true;
    }

    @Override
    @Nullable
    public Cursor query(@NotNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        return null;
    }

    @Override
    public int update(@NotNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    public static final class GfpInitProviderCompanion {

        public GfpInitProviderCompanion() {
        }

        // Rejects the placeholder authority used when the host app has no applicationId set
        public static final void checkAuthority(GfpInitProviderCompanion companion, ProviderInfo info) {
            // Kotlin's areEqual is null-safe, so a provider with a null authority passes this
            // check.
            if (Intrinsics.areEqual("com.naver.gfpsdk.gfpinitprovider", info.authority))
                throw new IllegalStateException("Incorrect provider authority in manifest. Most likely due to a missing applicationId variable in application's build.gradle.");
        }

        /**
         * Delegates to the no-arg constructor and ignores the marker, which is why the Companion
         * field passes null.
         */
        public /* synthetic */ GfpInitProviderCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public static void noop() {
        }
    }
}
