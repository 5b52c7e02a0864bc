/*
 * Builds a lookup table once, at class load, from each AdvertisementPlacementId ordinal to a case
 * number from 1 to 34. Code that branches on a placement reads the table with the constant's
 * ordinal and switches on the small number it gets back. The class is abstract and holds only
 * static state, so the table is its whole use. Each listed constant gets a distinct number, and
 * any constant not listed reads as 0.
 */
package app.advertisement.carousel;

import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;

// Maps each placement id to its case index for switch statements
public abstract class PlacementIndexMap {
    /**
     * Indexed by AdvertisementPlacementId.ordinal(); a slot holds 1 to 34 for a listed constant
     * and 0 otherwise. The array is public and handed out directly, so a write through this field
     * changes the result for every reader.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from values(), so every ordinal the enum has at runtime is a valid index. Java
        // zero-fills the new array, which is what makes 0 the unmatched case.
        int[] mapping = new int[AdvertisementPlacementId.values().length];
        // Each entry has its own try, so a constant missing from the enum at runtime fails only
        // its own line with NoSuchFieldError and leaves its slot 0; the other slots still load.
        // For example, if DraleNoStart has ordinal 5, mapping[5] becomes 1.
        try {
            // Case numbers follow the order of these statements, not the enum's declaration order,
            // so reordering the enum leaves each constant's case number unchanged.
            mapping[AdvertisementPlacementId.DraleNoStart.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdvertisementPlacementId.AntivirusMain.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdvertisementPlacementId.ValreLixMain.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdvertisementPlacementId.AppManageMain.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdvertisementPlacementId.BeltaLorMain.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdvertisementPlacementId.ImageComparisonMain.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdvertisementPlacementId.StorageInfoMain.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdvertisementPlacementId.AppLockerMain.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdvertisementPlacementId.AlarmCokMain.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdvertisementPlacementId.VallaVikMain.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdvertisementPlacementId.AntivirusProgress.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdvertisementPlacementId.BeltaLorProgress.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdvertisementPlacementId.StorageInfoList.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdvertisementPlacementId.ImageComparisonProgress.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdvertisementPlacementId.VallaVikProgress.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdvertisementPlacementId.AppManagementList.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdvertisementPlacementId.DraleNoProgress.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdvertisementPlacementId.DraleNoComplete.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdvertisementPlacementId.BeltaLorSolve.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdvertisementPlacementId.AntivirusExcludeList.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            // If two statements named the same constant, the later number would overwrite the
            // earlier one in its slot; here each constant appears only once.
            mapping[AdvertisementPlacementId.SelvezaExcludeList.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdvertisementPlacementId.InternetHistoryList.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdvertisementPlacementId.DraleNoDetail.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdvertisementPlacementId.AlarmCokSender.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdvertisementPlacementId.AlarmCokMsg.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdvertisementPlacementId.BribeRelKeyword.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdvertisementPlacementId.BribeRelList.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdvertisementPlacementId.BribeRelDetail.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdvertisementPlacementId.QShingList.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdvertisementPlacementId.VallaVikStorage.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdvertisementPlacementId.VallaVikDetailInfo.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdvertisementPlacementId.VallaVikPrepare.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            // DalteNiaMain and DalteNiaDetail take the last numbers, 33 and 34. A placement added
            // here needs a new number, 35, so that existing cases keep theirs.
            mapping[AdvertisementPlacementId.DalteNiaMain.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdvertisementPlacementId.DalteNiaDetail.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        // The static field is assigned only after every slot is written, so no reader sees a
        // partly filled table through it.
        $EnumSwitchMapping$0 = mapping;
    }
}
