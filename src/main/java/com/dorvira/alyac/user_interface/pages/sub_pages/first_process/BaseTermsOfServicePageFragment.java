/*
 * Shows a scrollable document whose HTML text is chosen by the subclass through getContentsResId,
 * a string resource holding an asset path. onCreateView reads that file line by line, renders it
 * with HtmlUtils.fromHtml and puts it in the contents view. A fade area over the bottom of the
 * scroll view is shown or hidden by updateGradientVisibility. Once the views are bound, a scroll
 * listener and an after-measure hook, each built with this fragment, are attached. The header's
 * close action and the next button both go back through the activity's back dispatcher.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.first_process;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.navigation.BasePageFragment;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util4.MeasureHooks;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

import cq.AfterMeasuredListener;
import cq.ScrollChangedListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.annotation.Annotation;

import app.log.Logger2;

import app.model.HtmlUtils;

abstract public class BaseTermsOfServicePageFragment extends BasePageFragment {

    /**
     * Hides the fade when the bottom of the first child is at or above the bottom edge of the
     * visible area. Example: child bottom 2000, scroll view height 800 and scrollY 1200 give 2000
     * <= 2000, so INVISIBLE; at scrollY 1000 the sum is 1800, so the fade stays VISIBLE. The views
     * must be bound and the scroll view must hold a child.
     */
    public static void updateGradientVisibility(BaseTermsOfServicePageFragment self) {
        int contentsHeight = self.mScrollView.getChildAt(0).getBottom();   // contentsHeight : scrollView 안의 자식의 높이
        int scrollViewHeight = self.mScrollView.getHeight();    // scrollView 의 높이
        if (contentsHeight <= scrollViewHeight + self.mScrollView.getScrollY()) {
            self.mGradientArea.setVisibility(View.INVISIBLE);
        } else {
            self.mGradientArea.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_page_first_terms_of_service_detail;
    }

    /**
     * Returns a string resource whose value is the asset path of the HTML text to show.
     */
    abstract public int getContentsResId();

    @Override
    abstract public Bundle getParameter(Event event, Annotation annotation);

    @Override
    abstract public String getCustomLabel(Event event, Annotation annotation);

    /**
     * These stay null until ButterKnife.bind runs in onCreateView.
     */
    @BindView(R.id.layout_custom_header_bar) CustomHeaderBarLayout mCustomHeaderBarLayout;
    @BindView(R.id.scroll_view)              ScrollView            mScrollView;
    @BindView(R.id.text_view_contents)       TextView              mContents;
    @BindView(R.id.gradient_area)            View                  mGradientArea;
    @BindView(R.id.button_next)              PrimaryProcessButton  mButtonNext;

    /**
     * Kept so onDestroyView can detach it; it is null before onCreateView and after teardown.
     */
    private ScrollChangedListener mScrollChangedListener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view == null) {
            return null;
        }

        // Fills the @BindView fields; every later line here reads them, so binding must come
        // first.
        ButterKnife.bind(this, view);

        mCustomHeaderBarLayout.setTitle(getString(getTitleStringId()));
        mCustomHeaderBarLayout.setOnClickClose(() -> {
            getActivity().getOnBackPressedDispatcher().onBackPressed();
            // The header takes a Kotlin function, so the lambda has to return Unit.
            return kotlin.Unit.INSTANCE;
        });

        mScrollChangedListener = new ScrollChangedListener(this);
        mScrollView.getViewTreeObserver().addOnScrollChangedListener(mScrollChangedListener);

        String assetPathToRead = getString(getContentsResId()); // read agreement text from assets
        StringBuilder contents = new StringBuilder();
        try {
            // InputStreamReader uses the platform default charset, and lines are joined with no
            // separator, so a line break between two words disappears: "a" then "b" becomes "ab".
            BufferedReader reader = new BufferedReader(new InputStreamReader(getContext().getAssets().open(assetPathToRead)));
            String line = reader.readLine();
            while (line != null) {
                contents.append(line);
                line = reader.readLine();
            }
            reader.close();
        } catch (IOException e) {
            // A read failure is only logged, and whatever was read so far, possibly nothing, is
            // still shown.
            Logger2.exception(e);
        }

        // HTML 로부터 CharSequence 로 만들고, 측정이 끝난 뒤 높이를 확인할 수 있도록 한다.
        mContents.setText(HtmlUtils.fromHtml(contents.toString()));
        MeasureHooks.afterMeasured(mContents, new AfterMeasuredListener(this));

        mButtonNext.setTitle(getString(R.string.label_ok));
        mButtonNext.setColorType(PrimaryProcessButton.ColorType.Green);

        return view;
    }

    @Override
    public void onDestroyView() {
        // The null check lets a second teardown pass without touching the observer.
        if (mScrollChangedListener != null) {
            // The view has left the window by now, so the listener is taken off the window's
            // observer.
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnScrollChangedListener(mScrollChangedListener);
            mScrollChangedListener = null;
        }
        super.onDestroyView();
    }

    @OnClick(R.id.button_next)
    public void onNextButtonClicked() {
        if (getActivity() != null)
            getActivity().getOnBackPressedDispatcher().onBackPressed();
    }
}
