package cr;

import android.os.AsyncTask;
import android.widget.EditText;

import com.dorvira.alyac.user_interface.pages.sub_pages.test.TestDummyGeneratePageFragment;

import java.util.ArrayList;

import app.actions.AdSlot;
import app.actions.ItemProvider;
import app.scan5.ActableItemRecorder;
import app.settings.ActionRegistry;
import intents.SettingCategory;
import kotlin.Unit;
import suggestion.BrightnessCardId;

/**
 * Dummy-data task of TestDummyGeneratePageFragment: records as many inner action events as the
 * EditText holds, each for one of the actionable item classes of the ad slots.
 */
public final class CreateInnerActionEventTask extends AsyncTask<Unit, Unit, Unit> {
    public final TestDummyGeneratePageFragment fragment;
    public final EditText countInput;

    public CreateInnerActionEventTask(TestDummyGeneratePageFragment fragment, EditText countInput) {
        this.fragment = fragment;
        this.countInput = countInput;
    }

    @Override
    protected Unit doInBackground(Unit... units) {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        long count;
        try {
            count = Long.parseLong(countInput.getText().toString());
        } catch (NumberFormatException e) {
            return Unit.INSTANCE;
        }
        // The item providers of these groups are filled in only once their types are prepared.
        ActionRegistry.prepareTypes();
        BrightnessCardId.prepareTypes();
        SettingCategory.prepareTypes();
        ArrayList<String> names = new ArrayList<>();
        for (AdSlot actionGroup : AdSlot.values()) {
            if (actionGroup.getTypes() != null) {
                for (ItemProvider itemProvider : actionGroup.getTypes()) {
                    names.add(itemProvider.getItem().getClass().getCanonicalName());
                }
            }
        }
        ActableItemRecorder.INSTANCE.generateDummy(new ActableItemRecorder.ActableOptions(count, names.toArray(new String[0])));
        return Unit.INSTANCE;
    }
}
