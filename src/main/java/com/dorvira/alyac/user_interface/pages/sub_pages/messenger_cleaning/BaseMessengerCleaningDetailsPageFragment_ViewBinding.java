/*
 * Connects the fragment's two sort toggles and its solve button to their fields and click
 * handlers. The constructor looks up each required view, stores the toggles in the fragment and
 * attaches listeners; unbind reverses this and may run only once.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.messenger_cleaning;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.CheckableTextView;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.AbstractFileInfoDetailsPageFragment_ViewBinding;

public class BaseMessengerCleaningDetailsPageFragment_ViewBinding extends AbstractFileInfoDetailsPageFragment_ViewBinding {
    public BaseMessengerCleaningDetailsPageFragment target;

    public View viewSortTime;
    public View viewSortChattingRoom;
    public View viewSolveButton;

    /**
     * findRequiredView and castView fail when a view id is missing or has the wrong type; each
     * matched view is kept so unbind can remove its listener.
     */
    @UiThread
    public BaseMessengerCleaningDetailsPageFragment_ViewBinding(final BaseMessengerCleaningDetailsPageFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.text_view_sort_time, "field 'mSortTime' and method 'onClickHeaderTotalButton'");
        target.mSortTime = Utils.castView(view, R.id.text_view_sort_time, "field 'mSortTime'", CheckableTextView.class);
        viewSortTime = view;
        view.setOnClickListener(new HeaderTotalClickListener(target));

        view = Utils.findRequiredView(source, R.id.text_view_sort_chatting_room, "field 'mSortChattingRoom' and method 'onClickHeaderExclusionButton'");
        target.mSortChattingRoom = Utils.castView(view, R.id.text_view_sort_chatting_room, "field 'mSortChattingRoom'", CheckableTextView.class);
        viewSortChattingRoom = view;
        view.setOnClickListener(new HeaderExclusionClickListener(target));

        view = Utils.findRequiredView(source, R.id.text_view_solve_button, "method 'onDeleteSelection'");
        viewSolveButton = view;
        view.setOnClickListener(new DeleteClickListener(target));
    }

    @Override
    public void unbind() {
        // A second unbind throws because target is already null. The fragment's fields and every
        // listener are cleared before the parent binding is released.
        final BaseMessengerCleaningDetailsPageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSortTime = null;
        target.mSortChattingRoom = null;

        View view;
        view = viewSortTime;
        view.setOnClickListener(null);
        viewSortTime = null;
        view = viewSortChattingRoom;
        view.setOnClickListener(null);
        viewSortChattingRoom = null;
        view = viewSolveButton;
        view.setOnClickListener(null);
        viewSolveButton = null;

        super.unbind();
    }
}
