package antivirus.scan2;

import scan2.ScanNotifyInfo;

/**
 * Maps GroupType ordinals to switch case numbers, where 0 means no case. The empty catches let
 * class loading succeed if a constant is absent at runtime.
 */
public abstract class VirusItemSourceTypeWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ScanNotifyInfo.GroupType.values().length];
        try {
            mapping[ScanNotifyInfo.GroupType.APP_LOCAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ScanNotifyInfo.GroupType.FILE_LOCAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
