/*
 * An abstract base page for choosing a password-reset question and typing its answer. Subclasses
 * supply the layout, the title and onClickSolveButton. onCreateView binds the views and calls
 * setupViews, which shows the current question, limits the answer to 20 characters and disables
 * the solve button. The button turns on only while the answer is non-empty. Tapping the question
 * opens a bottom sheet, and the chosen row becomes selectedQuestion.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.app_locker;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

import app.bottomsheet.SpinnerBottomSheet;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.navigation.BasePageFragment;

import app.applocker.ResetQuestionTextProvider;

import app.prefs.LockerQuestions;

public abstract class BaseAppLockerResetQuestionPageFragment extends BasePageFragment {

    @BindView(R.id.layout_custom_header_bar)
    CustomHeaderBarLayout layoutCustomHeaderBar;

    @BindView(R.id.scroll_view_body)
    ScrollView mScrollView;

    @BindView(R.id.edit_text_answer)
    EditText mAnswerEditText;

    @BindView(R.id.question_selector)
    TextView mQuestionSelector;

    @BindView(R.id.text_view_solve_button)
    PrimaryProcessButton mButtonTextView;

    public Unbinder unbinder;

    /**
     * This starts as FAVORITE_MOVIE and changes only when a row is picked in the bottom sheet.
     */
    public LockerQuestions selectedQuestion = LockerQuestions.FAVORITE_MOVIE;

    /**
     * LengthFilter truncates input past 20 characters, so a 25-character paste keeps only its
     * first 20.
     */
    public final InputFilter[] answerFilters = new InputFilter[] {
        new InputFilter.LengthFilter(20)
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                    @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView != null) {
            unbinder = ButterKnife.bind(this, rootView);

            setupViews();
        }
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            // ADJUST_RESIZE shrinks the window's content when the soft keyboard opens, so the
            // scroll view's bounds change with it.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    /**
     * This must run only after binding and while the fragment is attached, because it reads
     * getActivity() and the bound fields without null checks.
     */
    public void setupViews() {
        layoutCustomHeaderBar.setTitle(getActivity().getString(getTitleStringId()));
        // The close button finishes the whole host activity rather than popping just this page.
        layoutCustomHeaderBar.setOnClickClose(() -> {
            getActivity().finish();
            return kotlin.Unit.INSTANCE;
        });

        mQuestionSelector.setText(new ResetQuestionTextProvider().get(getContext(), selectedQuestion));
        // The button starts disabled because the answer field is empty. onTextChanged enables it
        // as soon as text appears.
        mButtonTextView.setEnabled(false);
        mAnswerEditText.setFilters(answerFilters);

        // SolvingActionLauncher is given this fragment and runs on every layout change of the
        // scroll view, including the resize caused by the keyboard.
        mScrollView.addOnLayoutChangeListener(new SolvingActionLauncher(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Nullable
    @Override
    public Bundle getParameter(@Nullable Event event, @Nullable Annotation trackWith) {
        return null;
    }

    @Nullable
    @Override
    public String getCustomLabel(@Nullable Event event, @Nullable Annotation trackWith) {
        return "";
    }

    /**
     * The generated binding attaches the click listener, so subclasses only implement the action.
     */
    @OnClick(R.id.text_view_solve_button)
    public abstract void onClickSolveButton();

    @OnTextChanged(R.id.edit_text_answer)
    public void onTextChanged() {
        // The check is length above zero, so an answer of only spaces still enables the button.
        mButtonTextView.setEnabled(mAnswerEditText.getText().length() > 0);
    }

    @OnClick(R.id.question_selector)
    public void onClickQuestionButton() {
        List<String> contents = new ArrayList<>();

        // 질문
        contents.addAll(Arrays.asList(getActivity().getResources().getStringArray(R.array.app_locker_reset_question_values)));

        SpinnerBottomSheet questionDialog = new SpinnerBottomSheet();
        questionDialog.setItems(contents);
        // The preselected row comes from getQuestionValue, and the click handler maps a row back
        // through LockerQuestions.getQuestionValue, so the string array order must match the
        // questions' values.
        questionDialog.setPosition(selectedQuestion.getQuestionValue());
        questionDialog.setTitle(R.string.app_locker_reset_select_question);
        // getActivity() is used without a null check, so this must run while the fragment is
        // attached.
        questionDialog.show(getActivity().getSupportFragmentManager(), "infotype");
        questionDialog.setOnCustomItemClicked((item, index) -> {
            // The row index is turned back into a question, and the selector text is refreshed to
            // match.
            selectedQuestion = LockerQuestions.getQuestionValue(index);
            mQuestionSelector.setText(new ResetQuestionTextProvider().get(getContext(), selectedQuestion));
            return kotlin.Unit.INSTANCE;
        });
    }

}
