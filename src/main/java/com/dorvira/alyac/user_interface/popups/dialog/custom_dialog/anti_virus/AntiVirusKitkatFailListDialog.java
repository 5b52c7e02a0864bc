/*
 * Fills the fail-list dialog from the event carried in its DialogInfo. It takes either a list of
 * detected items or a list of path strings from the event params and converts that list into
 * adapter items with a matching converter. It then shows the items in a linearly laid-out
 * RecyclerView through a FlexibleAdapter with spaced dividers, and sets the title text.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.anti_virus;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.font.TypefaceTextView;

import antivirus.report.StringItemConverter;
import antivirus.report.DetectedItemConverter;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import java.util.List;

import app.dialog.DialogInfo;

import app.event.ParamKey;

import uk.SectionDividerDecoration;

public class AntiVirusKitkatFailListDialog extends AntiVirusFailListDialog {

    /**
     * Hides the inherited field of the same name. Both are bound to text_view_title, so
     * super.mContentTitle and mContentTitle refer to the same view once both bindings have run.
     */
    @BindView(R.id.text_view_title)
    TypefaceTextView mContentTitle;

    public AntiVirusKitkatFailListDialog(Context context) {
        super(context);
    }

    @Override
    public final void bindDialogData(final DialogInfo dialogEvent) {

        Event event = dialogEvent.getEvent();

        // At least one of the two list keys must be present. With neither key, a RuntimeException
        // is thrown before any view is touched.
        if (!event.params.containsKey(ParamKey.AntiVirusScanDetectedItemModelList) &&
                !event.params.containsKey(ParamKey.AppFileCleanPathList)) {
            throw new RuntimeException("have to Keys.AntiVirusFailCleanItemList param");
        }

        // This text is set on the same view that the last line of the method sets again.
        super.mContentTitle.setText(R.string.anti_virus_fail_dialog_content_title);

        List items;

        // When both keys are present, the detected-item list wins. Each branch casts its raw list
        // and hands it, together with the dialog's context, to the matching converter.
        if(event.params.containsKey(ParamKey.AntiVirusScanDetectedItemModelList)) {
            List detectedItems = (List) event.params.get(ParamKey.AntiVirusScanDetectedItemModelList);
            DetectedItemConverter provider = new DetectedItemConverter();
            items = provider.get(getContext(), detectedItems);
        } else if (event.params.containsKey(ParamKey.AppFileCleanPathList)) {
            List path = (List) event.params.get(ParamKey.AppFileCleanPathList);
            StringItemConverter provider = new StringItemConverter();
            items = provider.get(getContext(), path);
        } else {
            mContentTitle.setText(R.string.dialog_kitkat_external_sdcard_content_1);
            return;
        }

        // Layout manager, adapter and divider decoration are set up in that order on the bound
        // recycler view.
        RecyclerView.LayoutManager layoutManager = new SmoothScrollLinearLayoutManager(getContext());
        mFailItemRecyclerView.setLayoutManager(layoutManager);
        FlexibleAdapter adapter = new FlexibleAdapter(items);

        mFailItemRecyclerView.setAdapter(adapter);

        Drawable dividerDrawable = ContextCompat.getDrawable(getContext(), R.drawable.list_divider_space_8);
        RecyclerView.ItemDecoration dividerItemDecoration = new SectionDividerDecoration(dividerDrawable);
        mFailItemRecyclerView.addItemDecoration(dividerItemDecoration);

        mContentTitle.setText(R.string.dialog_kitkat_external_sdcard_content_1);
    }
}
