/*
 * Shows a scrolling list of items that could not be handled, taken from the triggering event's
 * parameters. bindInfo requires the event to carry either detected scan items or file clean paths.
 * It turns them into list rows with the matching converter and hands them to a FlexibleAdapter on
 * the RecyclerView with a spaced divider between rows.
 */
package antivirus.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.font.TypefaceTextView;

import app.dialog.DialogInfo;
import app.dialog.DialogResponder;
import app.event.ParamKey;
import uk.DividerItemDecoration;
import eu.davidea.flexibleadapter.FlexibleAdapter;
import antivirus.report.DetectedItemConverter;
import antivirus.report.StringItemConverter;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import java.util.List;

public class FailedItemListDialog extends DialogResponder {
    public RecyclerView recyclerView;
    public TypefaceTextView titleText;

    public FailedItemListDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void bindInfo(DialogInfo info) {
        View view = bodyView;
        recyclerView = view.findViewById(R.id.recycler_view_fail_list);
        titleText = view.findViewById(R.id.text_view_title);

        Event event = info.getEvent();
        // Binding throws a RuntimeException when neither list key is present, so the dialog never
        // opens with nothing to list.
        if (!event.params.containsKey(ParamKey.AntiVirusScanDetectedItemModelList) && !event.params.containsKey(ParamKey.AppFileCleanPathList)) {
            throw new RuntimeException("have to Keys.AntiVirusFailCleanItemList param");
        }

        titleText.setText(R.string.anti_virus_fail_dialog_content_title);

        List contents;
        // When both keys are present, the detected scan item list is used and the clean path list
        // is ignored.
        if (event.params.containsKey(ParamKey.AntiVirusScanDetectedItemModelList)) {
            List items = (List) event.params.get(ParamKey.AntiVirusScanDetectedItemModelList);
            contents = new DetectedItemConverter().get(getContext(), items);
        } else if (event.params.containsKey(ParamKey.AppFileCleanPathList)) {
            List paths = (List) event.params.get(ParamKey.AppFileCleanPathList);
            contents = new StringItemConverter().get(getContext(), paths);
        } else {
            return;
        }

        recyclerView.setLayoutManager(new SmoothScrollLinearLayoutManager(getContext()));
        FlexibleAdapter adapter = new FlexibleAdapter(contents);

        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.list_divider_space_8)));
    }
}
