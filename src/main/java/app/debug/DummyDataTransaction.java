/*
 * Fills the local database with test data as one DBFlow transaction. execute asks nine
 * repositories for 5000 dummy records each. It then builds actable-item records from the item
 * classes that the ad slots expose. The DatabaseWrapper argument is not read.
 */
package app.debug;

import app.navigation.BasePageFragment;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import antivirus.exclusion.ExcludeItemRepository;

import app.actions.AdSlot;
import app.actions.ItemProvider;
import app.scan5.ActableItemRecorder;
import app.scan5.CleaningEventRecorder;
import app.scan5.ForegroundAppRecorder;
import app.scan5.NotificationRecorder;
import app.scan5.ScanHistoryRepository;
import app.scan5.ScanRecordRepository;
import app.scan5.ScanSummaryRepository;
import app.scan5.ScreenUsageTracker;
import app.scan5.WifiConnectionRecorder;
import app.settings.ActionRegistry;
import intents.SettingCategory;
import suggestion.BrightnessCardId;

import app.records.DummyConfig;

import java.util.ArrayList;

public final class DummyDataTransaction implements ITransaction {
    public final BasePageFragment owner;

    public DummyDataTransaction(BasePageFragment testHistoryFragment) {
        this.owner = testHistoryFragment;
    }

    @Override
    public void execute(DatabaseWrapper databaseWrapper) {
        ScanRecordRepository.INSTANCE.generateDummy(new DummyConfig(5000L));
        ScanHistoryRepository.INSTANCE.generateDummy(new DummyConfig(5000L));
        ScanSummaryRepository.INSTANCE.generateDummy(new DummyConfig(5000L));
        ExcludeItemRepository.INSTANCE.generateDummy(new DummyConfig(5000L));
        CleaningEventRecorder.INSTANCE.generateDummy(new DummyConfig(5000L));
        NotificationRecorder.INSTANCE.generateDummy(new DummyConfig(5000L));
        ForegroundAppRecorder.INSTANCE.generateDummy(new DummyConfig(5000L));
        ScreenUsageTracker.INSTANCE.generateDummy(new DummyConfig(5000L));
        WifiConnectionRecorder.INSTANCE.generateDummy(new DummyConfig(5000L));
        this.owner.getClass();
        // These preparation calls run before the AdSlot loop below reads getTypes().
        ActionRegistry.prepareTypes();
        BrightnessCardId.prepareTypes();
        SettingCategory.prepareTypes();
        ArrayList arrayList = new ArrayList();
        // A slot whose getTypes() is null is skipped. Every provider of the other slots adds the
        // canonical name of its item's class, so two providers with the same item class add that
        // name twice.
        for (AdSlot actionGroup : AdSlot.values()) {
            if (actionGroup.getTypes() != null) {
                ItemProvider[] types = actionGroup.getTypes();
                for (ItemProvider itemProvider : types) {
                    // getCanonicalName returns null for anonymous and local classes, so such an
                    // item adds a null to the list.
                    arrayList.add(itemProvider.getItem().getClass().getCanonicalName());
                }
            }
        }
        // The collected names, in AdSlot order and then provider order, go to ActableItemRecorder
        // with the same count of 5000 used above.
        ActableItemRecorder.INSTANCE.generateDummy(new ActableItemRecorder.ActableOptions(5000L, (String[]) arrayList.toArray(new String[arrayList.size()])));
    }
}
