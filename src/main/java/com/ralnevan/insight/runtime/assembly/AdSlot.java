/*
 * Assembles crash report entities by routing each CrashType to a per-type assembler that is
 * created on first use and cached. getInstance lazily builds the single instance from the context
 * held by ActivityLifecycleTracker, so that context must be available first. Every cached
 * assembler shares the same context, DeviceInfo2 and DashboardStats. buildEntity and fillEntity
 * both delegate to the assembler's assemble method, one starting from nothing and one from a given
 * entity. collectEntity wraps a batch of entities into one with a freshly built header.
 */
package com.ralnevan.insight.runtime.assembly;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.Header;
import com.ralnevan.insight.entity.SavedStateCreator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public final class AdSlot {

    private static volatile AdSlot instance;
    private Map<CrashType, BulkProgress> handlers = new HashMap<>();
    private DashboardStats dashboardStats;
    private Context context;
    private DeviceInfo2 deviceInfo;
    private AdSlot(@NonNull Context context) {
        this.context = context;
        // If either lookup throws, the failure is reported and any field not yet assigned stays
        // null; those nulls are then handed to every assembler created later.
        try {
            this.deviceInfo = DeviceInfo2.getInstance();
            this.dashboardStats = new DashboardStats(context);
        } catch (Throwable t) {
            com.ralnevan.insight.InternalErrors.onCaught();
            com.ralnevan.insight.runtime.ExceptionMonitor.report(t, "NPTH_CATCH");
        }
    }

    public static AdSlot getInstance() {
        if (instance == null) {
            Context context = com.ralnevan.insight.ActivityLifecycleTracker.getContext();
            if (context == null) {
                // Thrown whenever ActivityLifecycleTracker has no context yet; no instance is
                // created, so a later call can retry.
                throw new IllegalArgumentException("NpthBus not init");
            }
            instance = new AdSlot(context);
        }
        return instance;
    }

    @Nullable
    private BulkProgress getHandler(CrashType t) {
        BulkProgress handler = handlers.get(t);
        if (handler != null) {
            return handler;
        }
        switch (t) {
            case JAVA:
                handler = new BottomSheetBuilder(context, deviceInfo, dashboardStats);
                break;
            case LAUNCH:
                handler = new LaunchAssembler(context, deviceInfo, dashboardStats);
                break;
            case NATIVE:
                handler = new CustomMessageSheet(context, deviceInfo, dashboardStats);
                break;
            case ANR:
                handler = new AnrAssembler(context, deviceInfo, dashboardStats);
                break;
            case DART:
                handler = new ButtonEventType(context, deviceInfo, dashboardStats);
                break;
            case CUSTOM_JAVA:
                handler = new CustomJavaAssembler(context, deviceInfo, dashboardStats);
                break;
            case BLOCK:
                handler = new BlockAssembler(context, deviceInfo, dashboardStats);
                break;
            case ENSURE:
                handler = new EnsureAssembler(context, deviceInfo, dashboardStats);
                break;
            // Unlisted types yield null, which is not cached, so the switch runs again on each
            // request for them.
            default:
                break;
        }
        if (handler != null) {
            handlers.put(t, handler);
        }
        return handler;
    }

    public final SavedStateCreator buildEntity(
            CrashType t, @Nullable BulkProgress.MoreMenuItem collector
    ) {
        if (t == null) {
            return null;
        }
        BulkProgress handler = getHandler(t);
        if (handler != null) {
            // Starts from no entity, with the given collector and true; fillEntity instead passes
            // its entity, no collector and false.
            return handler.assemble(null, collector, true);
        }
        return null;
    }

    public final SavedStateCreator fillEntity(CrashType t, SavedStateCreator entity) {
        if (t == null) {
            // A null type or a missing assembler returns the given entity unchanged instead of
            // null.
            return entity;
        }
        BulkProgress handler = getHandler(t);
        if (handler != null) {
            return handler.assemble(entity, null, false);
        }
        return entity;
    }

    public final SavedStateCreator collectEntity(
            List<SavedStateCreator> datas, JSONArray all_data
    ) {
        // An empty list gives null rather than an entity with an empty data array.
        if (datas.isEmpty()) {
            return null;
        }
        SavedStateCreator entity = new SavedStateCreator();
        JSONArray array = new JSONArray();
        for (SavedStateCreator item : datas) {
            array.put(item.getJson());
        }
        entity.put("data", array);
        entity.put("all_data", all_data);
        // The header is built fresh on each call (common params, runtime, device and app info,
        // then extra params) and is attached after data and all_data are set.
        Header header = Header.create(context);
        Header.addCommonParams(header);
        header.addRuntimeInfo();
        header.addDeviceInfo();
        header.addAppInfo();
        Header.addExtraParams(header);
        entity.setHeader(header);
        return entity;
    }
}
