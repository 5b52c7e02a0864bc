/*
 * Base fragment for one walkthrough screen with image, title, optional summary, optional bottom
 * button area and a shared next button. onCreateView binds views and asks the subclass for its
 * drawable, string ids and button-area flag. OnPageSelected then plays the slide animations that
 * onCreateView loaded. A next tap goes through NextButtonClickListener to onNextButtonClicked,
 * which closes the activity and starts the first-start splash action.
 */
package walkthrough;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;

import app.event.EventType;
import app.event.ParamKey;
import app.model.HtmlUtils;
import app.navigation.BasePageFragment;
import app.util4.LocaleUtils;
import app.util4.StringUtils;
import intents.ActionType;

public abstract class WalkThroughPage extends BasePageFragment {

    public ImageView imageView;
    public TextView titleView;
    public TextView summaryView;
    public ViewGroup bottomButtonArea;
    public Animation slideInAnimation;
    public Animation slideOutAnimation;

    public abstract Drawable getImageDrawable();

    @StringRes
    public abstract int getSummaryStringId();

    public abstract boolean hasBottomButtonArea();

    @Override
    public abstract String getCustomLabel(Event event, Annotation annotation);

    @Override
    public abstract Bundle getParameter(Event event, Annotation annotation);

    /**
     * Must run only after onCreateView, which sets imageView and both animations. In the Korea
     * locale it returns at once, so no animation plays.
     */
    public void OnPageSelected(boolean selected) {
        if (LocaleUtils.isKorea())
            return;

        imageView.startAnimation(selected ? slideInAnimation : slideOutAnimation);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_page_first_walk_through_inner;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // If the base class gives no view, it returns null before any view lookup.
        if (root == null) return null;

        bottomButtonArea = (ViewGroup) root.findViewById(R.id.bottom_button_area);
        imageView = (ImageView) root.findViewById(com.igaworks.ssp.R.id.image_view);
        titleView = (TextView) root.findViewById(R.id.text_view_title);
        summaryView = (TextView) root.findViewById(R.id.text_view_summary);

        root.findViewById(R.id.button_next).setOnClickListener(new NextButtonClickListener(this));

        // Only makes the area visible; when false, the layout's own visibility is left untouched.
        if (hasBottomButtonArea()) {
            bottomButtonArea.setVisibility(View.VISIBLE);
        }

        imageView.setImageDrawable(getImageDrawable());

        // Titles are parsed as HTML only when StringUtils.isHtml says so; otherwise the raw string
        // is shown.
        String title = getString(getTitleStringId());
        if (StringUtils.isHtml(title))
            titleView.setText(HtmlUtils.fromHtml(title));
        else
            titleView.setText(title);

        // -1 means no summary: the summary view is hidden and the title grows to the large
        // dimension. getDimension returns pixels, hence COMPLEX_UNIT_PX.
        if(getSummaryStringId() != -1) {
            String summary = getString(getSummaryStringId());
            if (StringUtils.isHtml(summary))
                summaryView.setText(HtmlUtils.fromHtml(summary));
            else
                summaryView.setText(summary);
        } else {
            summaryView.setVisibility(View.GONE);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.walk_through_title_text_large));
        }

        // Loaded last, after the views exist, for later use by OnPageSelected.
        slideInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_left);
        slideOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_right);

        return root;
    }

    public void onNextButtonClicked() {
        // The hosting activity is finished first, then a button-click event with
        // IsIgnoreSplashActivity set to TRUE starts the first-start splash action.
        getActivity().finish();

        Event event = new Event(EventType.OnBtnClicked);
        event.params.put(ParamKey.IsIgnoreSplashActivity, Boolean.TRUE);

        ActionType.FirstStartSplashActivity.getItem().startAction(event);
    }
}
