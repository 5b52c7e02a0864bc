/*
 * Base screen for answering a security question. The user picks a question from a bottom sheet and
 * types an answer of up to 20 characters, and the solve button is enabled only while the answer is
 * non-empty. onCreateView looks up the views, attaches listener objects to the button, the
 * selector and the answer field, then calls initViews, which needs those views set. What solving
 * does is left to each subclass through onClickSolveButton.
 */
package applocker;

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

import app.bottomsheet.SpinnerBottomSheet;
import app.navigation.BasePageFragment;
import app.prefs.LockerQuestions;
import app.applocker.ResetQuestionTextProvider;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;

public abstract class SecurityQuestionFragment extends BasePageFragment {
    /**
     * setFilters in initViews replaces the field's filters with this array, so this length cap is
     * the only filter set there.
     */
    public final InputFilter[] answerFilters = new InputFilter[]{
            new InputFilter.LengthFilter(20)
    };
    public CustomHeaderBarLayout headerBar;
    public ScrollView scrollView;
    public EditText answerInput;
    /**
     * The question shown until the user chooses another; its question value also preselects the
     * entry in the sheet.
     */
    public LockerQuestions selectedCategory = LockerQuestions.FAVORITE_MOVIE;
    public TextView questionSelector;
    public PrimaryProcessButton solveButton;

    public void initViews() {
        // Assumes the fragment is attached, because getActivity() is dereferenced directly.
        headerBar.setTitle(getActivity().getString(getTitleStringId()));
        headerBar.setOnClickClose(new BackPressedAction(this));

        questionSelector.setText(
                new ResetQuestionTextProvider().get(getContext(), selectedCategory)
        );

        // Starts disabled; onEditTextChanged enables it once the answer has text.
        solveButton.setEnabled(false);
        answerInput.setFilters(answerFilters);
        scrollView.addOnLayoutChangeListener(
                new GroupEventSender(this)
        );
    }

    @Override
    public String getCustomLabel(@NonNull Event event, @Nullable Annotation annotation) {
        // No custom label and no parameters are reported for any event.
        return "";
    }

    @Nullable
    @Override
    public Bundle getParameter(@NonNull Event event, @Nullable Annotation annotation) {
        return null;
    }

    public void onClickQuestionButton() {
        final ArrayList<String> questionList = new ArrayList<>();
        questionList.addAll(
                Arrays.asList(
                        getActivity().getResources().getStringArray(R.array.app_locker_reset_question_values)
                )
        );

        SpinnerBottomSheet bottomSheet = new SpinnerBottomSheet();
        bottomSheet.setItems(questionList);
        // The question value is used as a position in the string array, so it must stay within the
        // array's bounds.
        bottomSheet.setPosition(selectedCategory.getQuestionValue());
        bottomSheet.setTitle(R.string.app_locker_reset_select_question);
        bottomSheet.show(getActivity().getSupportFragmentManager(), "infotype");
        bottomSheet.setOnCustomItemClicked(new QuestionSelectedListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped when the fragment is not attached. ADJUST_RESIZE makes the window shrink for the
        // keyboard, so the scrolling body stays reachable.
        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view comes from the base class. If it is null, nothing is looked up and
        // initViews does not run.
        final View rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView != null) {
            headerBar = rootView.findViewById(R.id.layout_custom_header_bar);
            scrollView = rootView.findViewById(R.id.scroll_view_body);
            answerInput = rootView.findViewById(R.id.edit_text_answer);
            questionSelector = rootView.findViewById(R.id.question_selector);
            solveButton = rootView.findViewById(R.id.text_view_solve_button);

            solveButton.setOnClickListener(new SolveButtonClickListener(this));
            questionSelector.setOnClickListener(new QuestionButtonClickListener(this));
            answerInput.addTextChangedListener(new AnswerTextWatcher(this));

            // Runs last because it uses every view looked up above.
            initViews();
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public abstract void onClickSolveButton();

    public void onEditTextChanged() {
        // An empty answer (length 0) disables the button; any single character, such as "a",
        // enables it.
        boolean isAnswerInput = answerInput.getText().length() > 0;
        solveButton.setEnabled(isAnswerInput);
    }
}
