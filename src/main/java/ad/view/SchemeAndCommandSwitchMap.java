/*
 * When the class loads, fills two tables indexed by ordinal with case numbers starting at 1. In
 * the MediatorType table, GFP_TAG is 1, GLAD_MEDIATOR 2 and GLAD_AD_MUTE 3, and every other
 * ordinal stays 0. In the LoadEvent table, FINISH_LOAD is 1, FAIL_LOAD 2 and NOT_SUPPORTED 3.
 */
package ad.view;

public abstract class SchemeAndCommandSwitchMap {
    public static final int[] $SwitchMap$nda$MediatorType;
    public static final int[] $SwitchMap$nda$LoadEvent;

    static {
        int[] iArr = new int[MediatorType.values().length];
        iArr[MediatorType.GFP_TAG.ordinal()] = 1;
        iArr[MediatorType.GLAD_MEDIATOR.ordinal()] = 2;
        iArr[MediatorType.GLAD_AD_MUTE.ordinal()] = 3;
        $SwitchMap$nda$MediatorType = iArr;
        int[] iArr2 = new int[LoadEvent.values().length];
        iArr2[LoadEvent.FINISH_LOAD.ordinal()] = 1;
        iArr2[LoadEvent.FAIL_LOAD.ordinal()] = 2;
        iArr2[LoadEvent.NOT_SUPPORTED.ordinal()] = 3;
        $SwitchMap$nda$LoadEvent = iArr2;
    }
}
