/*
 * Card that shows the result of the last security database update. initRootView binds the views,
 * keeps the context and hides the progress bar. Each onBind reads the last update list and count
 * from PublicBoard and writes them through the update-info string. initRootView must run first,
 * because onBind uses context.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import app.welratia.HomeCardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.actions.SuggestionItem;
import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.font.TypefaceTextView;

import board.BoardKey;
import board.PublicBoard;

public class AntiVirusUpdateCompletedCardViewBinder implements HomeCardView {
    @BindView(R.id.progress_bar_updating_content)
    ProgressBar mUpdatingProgressBar;
    @BindView(R.id.text_view_updating_content)
    TypefaceTextView mUpdatingContent;
    public Context context;

    @Override
    public void initRootView(View rootView) {
        ButterKnife.bind(this, rootView);
        context = rootView.getContext();
        mUpdatingProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onBind(SuggestionItem cardItem) {
        // With nothing stored, the text gets a count of 0 and an empty list, so a missing entry
        // still produces text.
        int updateDbCount = PublicBoard.INSTANCE.read(BoardKey.LastUpdateDBCount, 0);

        String updateDbList = PublicBoard.INSTANCE.read(BoardKey.LastUpdateDBList, "");
        String contentText = context.getString(R.string.anti_virus_dialog_db_update_info, updateDbList, updateDbCount);
        mUpdatingContent.setText(contentText);
    }
}
