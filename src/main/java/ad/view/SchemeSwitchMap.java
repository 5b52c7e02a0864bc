/*
 * When the class loads, fills a table indexed by MediatorType ordinal that numbers six listed
 * constants 1 to 6: MRAID, GFP_TAG, GLAD_MEDIATOR, GLAD_AD_MUTE, DATA_URL and NOT_SUPPORTED.
 */
package ad.view;

public abstract class SchemeSwitchMap {
    public static final int[] $SwitchMap$nda$MediatorType;

    static {
        int[] iArr = new int[MediatorType.values().length];
        iArr[MediatorType.MRAID.ordinal()] = 1;
        iArr[MediatorType.GFP_TAG.ordinal()] = 2;
        iArr[MediatorType.GLAD_MEDIATOR.ordinal()] = 3;
        iArr[MediatorType.GLAD_AD_MUTE.ordinal()] = 4;
        iArr[MediatorType.DATA_URL.ordinal()] = 5;
        iArr[MediatorType.NOT_SUPPORTED.ordinal()] = 6;
        $SwitchMap$nda$MediatorType = iArr;
    }
}
