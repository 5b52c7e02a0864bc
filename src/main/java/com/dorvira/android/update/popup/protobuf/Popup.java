package com.dorvira.android.update.popup.protobuf;

import com.google.protobuf.ExtensionRegistryLite;

/**
 * UpdatePopup 서비스에서 사용하는 파라미터 및 망구간 데이터
 */
public final class Popup {
    private Popup() {}
    /**
     * Adds nothing to the registry, because no extensions are declared here.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
}
