package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose;

import app.core2.AppConfig;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.jvm.functions.Function0;

/**
 * One supplier class for several lazy values, chosen by id: 11 to 13 the unknown-app scanner's
 * white lists (installer sources, package names, group markers), 14 to 16 its engine lists (JSON),
 * all from the remote config.
 */
public final class s_2 implements Function0<Object> {
    private final int id;

    public s_2(int id) {
        this.id = id;
    }

    @Override
    public Object invoke() {
        switch (this.id) {
            case 11:
                return toList(AppConfig.INSTANCE.getDraleNoSourceWhiteList());
            case 12:
                return toList(AppConfig.INSTANCE.getDraleNoPackageWhiteList());
            case 13:
                return toList(AppConfig.INSTANCE.getDraleNoGroupWhiteList());
            case 14:
                return AppConfig.INSTANCE.getDraleNoEngineList();
            case 15:
                return AppConfig.INSTANCE.getDraleNoTargetEngineList();
            case 16:
                return AppConfig.INSTANCE.getDraleNoServiceEngineList();
            default:
                throw new IllegalArgumentException("no supplier " + this.id);
        }
    }

    /** A JSON array of strings, or else a comma-separated list. */
    private static List<String> toList(String value) {
        List<String> list = new ArrayList<>();
        if (value == null || value.trim().isEmpty()) return list;
        String text = value.trim();
        if (text.startsWith("[")) {
            String[] items = new Gson().fromJson(text, String[].class);
            if (items != null) list.addAll(Arrays.asList(items));
            return list;
        }
        for (String item : text.split(",")) {
            if (!item.trim().isEmpty()) list.add(item.trim());
        }
        return list;
    }
}
