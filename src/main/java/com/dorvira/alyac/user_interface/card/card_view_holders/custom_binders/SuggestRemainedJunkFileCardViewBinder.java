/*
 * Builds a card listing the junk file groups that remain to be cleaned, with a title that shows
 * the total junk size. All the work happens in initRootView: it binds the views and runs the
 * JUNK_FILE_CLEANER_CLEAR task from TaskRegistry.FileCleaning on a ParamMap. It then reads the
 * group list the task leaves in that map and shows items built from the list through a
 * FlexibleAdapter in a single grid row. onBind does nothing, so the card keeps what was found when
 * its view was created.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.font.TypefaceTextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import junkfiles.JunkFileItemFactory;

import eu.davidea.flexibleadapter.common.SmoothScrollGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.welratia.HomeCardView;

import app.event.ParamKey;
import app.event.ParamMap;

import app.actions.SuggestionItem;
import app.di3.TaskRegistry;

import board.BoardKey;
import board.PublicBoard;

import app.format.FileSizeFormatter;

import app.model.HtmlUtils;

public class SuggestRemainedJunkFileCardViewBinder implements HomeCardView {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.text_view_title)
    TypefaceTextView mTitleTextView;

    public Context context;
    /**
     * Raw group list read from the task's parameters; JunkFileItemFactory turns it into adapter
     * items.
     */
    public ArrayList junkGroups;

    @Override
    public void initRootView(View view) {
        ButterKnife.bind(this, view);
        context = view.getContext();

        // The clear task fills the params with the default junk group list
        ParamMap eventParams = new ParamMap(this.getClass());
        eventParams.put(ParamKey.FileCleanAction, Integer.valueOf(2));
        TaskRegistry.FileCleaning.getTask("JUNK_FILE_CLEANER_CLEAR", false).start(eventParams);

        // If the task leaves no group list, the card falls back to an empty list, which hides both
        // views below.
        if (eventParams.containsKey(ParamKey.FileCleanDefaultGroupList)) {
            junkGroups = (ArrayList) eventParams.get(ParamKey.FileCleanDefaultGroupList);
        } else {
            junkGroups = new ArrayList();
        }

        // With no groups, the list and the title are hidden and the method returns before any
        // adapter is created. With exactly one group, only the title is hidden, though its text is
        // still set at the end.
        if (junkGroups.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            mTitleTextView.setVisibility(View.GONE);
            return;
        } else if(junkGroups.size() == 1){
            mTitleTextView.setVisibility(View.GONE);
        }

        List items = new JunkFileItemFactory().get(context, junkGroups);
        // The span count equals the item count, so the grid puts every item in one row. For
        // example, three items give three equal columns.
        SmoothScrollGridLayoutManager mLayoutManager = new SmoothScrollGridLayoutManager(context, items.size());
        mRecyclerView.setLayoutManager(mLayoutManager);

        FlexibleAdapter mAdapter = new FlexibleAdapter(items);
        mRecyclerView.setAdapter(mAdapter);

        int topPadding = context.getResources().getDimensionPixelSize(R.dimen.suggest_file_remained_recycler_view_top_padding);
        int bottomPadding = context.getResources().getDimensionPixelSize(R.dimen.suggest_file_remained_recycler_view_bottom_padding);
        int horizontalPadding = 0;
        // Horizontal padding depends on the item count. Three items use the over-two dimension and
        // two items use the two dimension. Any other count gets zero padding.
        if (items.size() == 3) {
            horizontalPadding = context.getResources().getDimensionPixelSize(R.dimen.suggest_file_remained_recycler_view_over_two_padding);
        } else if (items.size() == 2) {
            horizontalPadding = context.getResources().getDimensionPixelSize(R.dimen.suggest_file_remained_recycler_view_two_padding);
        }
        mRecyclerView.setPadding(horizontalPadding, topPadding, horizontalPadding, bottomPadding);

        // The total junk size is read from PublicBoard with a default of 0L and formatted as a
        // size string. It is inserted into a string resource, and fromHtml turns the result into
        // styled text.
        mTitleTextView.setText(HtmlUtils.fromHtml(context.getString(R.string.file_clean_suggest_remained_junk_card_summary, FileSizeFormatter.formatFileSize(context, PublicBoard.INSTANCE.read(BoardKey.TotalJunkSize, 0L).longValue()))));
    }

    @Override
    public void onBind(SuggestionItem cardItem) {
    }
}
