/*
 * Thin static wrappers for platform calls that take a class argument or belong to newer Android
 * APIs: typed Bundle reads, back-gesture callback registration, component-info query flags and ICU
 * hour-cycle values. Each method makes one call and returns its result. Callers must use these
 * only on devices whose platform provides the referenced classes and overloads.
 */
package platform.compat;

import android.content.pm.PackageManager;
import android.icu.text.DateFormat;
import android.net.Uri;
import android.os.Bundle;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import app.dorrivan.BenefitFragment;

import java.io.Serializable;
import java.util.HashMap;

public abstract class CompatHelper {

    // --- Serializable from Bundle ---

    public static Serializable getVallaVikCounts(Bundle bundle) {
        // Returns null when the key is absent. The stored value must be a HashMap for this typed
        // read to return it.
        return bundle.getSerializable("privacy_image_detail_counts", HashMap.class);
    }

    public static Object getVallaVikUri(Bundle bundle) {
        return bundle.getParcelable("privacy_image_detail_uri", Uri.class);
    }

    public static Serializable getUniverseType(Bundle bundle) {
        // Returns the stored SubTabType constant, or null when the key is absent.
        return bundle.getSerializable("DATA_UNIVERSE_TYPE", BenefitFragment.SubTabType.class);
    }

    // --- Back Invoked Callback ---

    public static boolean isBackInvokedCallback(Object callback) {
        return callback instanceof OnBackInvokedCallback;
    }

    /**
     * All three register methods do the same thing: they register the callback at the default
     * priority.
     */
    public static void registerBackCallback(android.window.OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }

    public static void registerBackPressCallback(android.window.OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }

    public static void registerAdBackCallback(android.window.OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }


    // --- Component Info Flags ---

    public static PackageManager.ComponentInfoFlags getComponentInfoFlags() {
        // Builds a new flags object from the fixed value 640 on each call.
        return PackageManager.ComponentInfoFlags.of(640L);
    }

    // --- Hour Cycle Constants ---

    public static int getHourCycle23() {
        // ordinal() is the constant's position in the HourCycle enum, not an hour count. These
        // four values therefore follow the enum's declaration order, not 23, 11, 12 or 24.
        return DateFormat.HourCycle.HOUR_CYCLE_23.ordinal();
    }

    public static int getHourCycle11() {
        return DateFormat.HourCycle.HOUR_CYCLE_11.ordinal();
    }

    public static int getHourCycle12() {
        return DateFormat.HourCycle.HOUR_CYCLE_12.ordinal();
    }

    public static int getHourCycle24() {
        return DateFormat.HourCycle.HOUR_CYCLE_24.ordinal();
    }
}
