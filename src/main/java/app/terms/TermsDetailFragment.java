/*
 * Base for terms pages that show HTML read from an asset file in a scrolling text view, with a
 * gradient hint shown until the bottom of the text is in view. onCreateView binds the views, fills
 * the text from the asset named by getContentsStringId, and runs updateScrollHint both after the
 * text is first measured and on every scroll change, so the hint is right before any scrolling.
 * The next button acts as a back press, and onDestroyView unregisters the scroll listener.
 * Subclasses supply the contents and title resources and the event hooks.
 */
package app.terms;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.annotation.Annotation;

import app.util4.MeasureHooks;

import app.navigation.BasePageFragment;
import app.log.Logger2;
import app.model.HtmlUtils;
import app.dispatch6.DelegatingFunction0;

public abstract class TermsDetailFragment extends BasePageFragment {

    public CustomHeaderBarLayout headerBar;
    public PrimaryProcessButton nextButton;
    public ScrollView scrollView;
    public View gradientArea;
    public TextView contentsText;
    private ScrollChangedListener scrollChangedListener;

    // Hides the gradient hint once the bottom of the contents is visible.
    public static void updateScrollHint(TermsDetailFragment fragment){
        // Child 0 is the scroll view's single content view; its bottom edge gives the full
        // contents height.
        int contentsHeight = fragment.scrollView.getChildAt(0).getBottom();
        int scrollHeight = fragment.scrollView.getHeight();
        // The bottom is in view once view height plus scroll offset reaches it: contents 1200,
        // view 800, scrollY 400 gives 1200 <= 1200 and the hint is hidden; at scrollY 399 it stays
        // visible. INVISIBLE keeps the area's space, so the layout does not shift.
        if(contentsHeight <= (scrollHeight+ fragment.scrollView.getScrollY())){
            fragment.gradientArea.setVisibility(View.INVISIBLE);
        }else{
            fragment.gradientArea.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_page_first_terms_of_service_detail;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Without a view from the base class nothing is bound and the null is passed on.
        if(view == null){
            return null;
        }

        contentsText = view.findViewById(R.id.text_view_contents);
        scrollView = view.findViewById(R.id.scroll_view);
        gradientArea = view.findViewById(R.id.gradient_area);
        nextButton = view.findViewById(R.id.button_next);
        headerBar = view.findViewById(R.id.layout_custom_header_bar);

        view.findViewById(R.id.button_next).setOnClickListener(new NextButtonClickListener(this));
        headerBar.setTitle(getString(getTitleStringId()));
        headerBar.setOnClickClose((kotlin.jvm.functions.Function0) new DelegatingFunction0(this, 6));
        // Kept in a field so onDestroyView can unregister this same instance.
        scrollChangedListener = new ScrollChangedListener(this);
        scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);

        // The string resource names an asset file holding the HTML contents.
        String assetName = getString(getContentsStringId());
        StringBuilder contents = new StringBuilder();
        try {
            // Without a charset argument, InputStreamReader decodes the asset with the platform
            // default charset.
            BufferedReader reader = new BufferedReader(new InputStreamReader(getContext().getAssets().open(assetName)));
            // readLine strips line terminators and none are added back, so the lines run together
            // into one string before HTML parsing.
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                contents.append(line);
            }
            reader.close();
        } catch (IOException e) {
            // On a read failure the error is logged and whatever was read so far, possibly
            // nothing, is still shown.
            Logger2.exception(e);
        }
        contentsText.setText(HtmlUtils.fromHtml(contents.toString()));
        // Computes the hint once the text has its measured height, before any scroll event
        // arrives.
        MeasureHooks.afterMeasured(contentsText,new AfterMeasuredListener(this));

        nextButton.setTitle(getString(R.string.label_ok));
        nextButton.setColorType(PrimaryProcessButton.ColorType.Green);

        return view;
    }

    @Override
    public void onDestroyView() {
        // The null check lets a repeated call pass without a second removal, and clearing the
        // field drops the fragment's reference to the listener.
        if (scrollChangedListener != null) {
            // The view has left the window by now, so the listener is taken off the window's
            // observer.
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
            scrollChangedListener = null;
        }
        super.onDestroyView();
    }

    public void onNextButtonClicked(){
        if(getActivity() != null) {
            // Leaves the page through the activity's back handling; nothing happens when the
            // fragment is detached.
            getActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }

    /**
     * String resource whose value names the asset file read in onCreateView.
     */
    public abstract int getContentsStringId();

    @Override
    public abstract String getCustomLabel(Event event, Annotation anno);

    @Override
    public abstract Bundle getParameter(Event event, Annotation anno);

}
