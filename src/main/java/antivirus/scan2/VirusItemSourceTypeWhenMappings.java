package antivirus.scan2;

import virusitem.VirusItem;

/**
 * Maps SourceType ordinals to switch case numbers, where 0 means no case. The empty catches let
 * class loading succeed if a constant is absent at runtime.
 */
public abstract class VirusItemSourceTypeWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[VirusItem.SourceType.values().length];
        try {
            mapping[VirusItem.SourceType.APP_LOCAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[VirusItem.SourceType.FILE_LOCAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
