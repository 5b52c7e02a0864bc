/*
 * Abstract card view that inflates one shared card layout and lets subclasses fill its text, sub
 * text, link text and icon. All constructors chain to the three-argument one. It inflates the
 * layout, sets this view as the click listener, adds the layout as a child and then calls
 * initView, which subclasses supply along with getCardType. A click starts the main activity with
 * a fixed action and the card type as an extra. The text setters take either a string resource id
 * or a raw string and pass it through Html.fromHtml, so markup becomes styled spans.
 */
package com.dorvira.alyac.ui.recommend.card;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.R;


/**
 * 추천카드가 표시될 RecommendCard
 */
abstract public class RecommendCardView extends FrameLayout implements View.OnClickListener {

    /**
     * Root of the inflated card layout. Every setter looks up its child view inside it.
     */
    protected View contentView;

    public RecommendCardView(Context context) {
        // Both shorter constructors pass defStyleAttr 0 to the full constructor.
        this(context, null, 0);
    }

    public RecommendCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated with a null parent, so the XML root's layout params are dropped
        // and addView applies FrameLayout defaults instead.
        contentView = View.inflate(context, R.layout.recommend_card_layout, null);
        contentView.setOnClickListener(this);
        addView(contentView);

        // initView runs inside the superclass constructor, so a subclass override runs before that
        // subclass's own field initializers have been applied.
        initView();
    }

    /**
     * override하여 카드 View UI를 구성한다
     */
    abstract void initView();

    /**
     * 카드에 들어가야할 모든 정보를 한꺼번에 세팅한다
     * @param text 카드에 표시될 text
     * @param subText 카드에 표시될 subText SpannableString 유지를 위해 Id로 받는다 */
    public final void setCardContent(int text, int subText, int linkText, int icon) {
        // Every argument is a resource id. Each setter writes a different view, so the order of
        // these calls does not change the result.
        setCardViewText(text);
        setCardViewSubText(subText);
        setCardViewLinkText(linkText);
        setCardViewIcon(icon);
    }

    abstract int getCardType();

    @Override
    public void onClick(View view) {
        // SINGLE_TOP with CLEAR_TOP reuses a main activity that is already running and closes the
        // activities above it. The card type extra tells that screen which card was tapped.
        Intent recommendIntent = new Intent(getContext(), AYApp.getInstance().getActivityClasses().getMainActivityClass());
        recommendIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        recommendIntent.setAction("RECOMMEND_CARD_ACTION");
        recommendIntent.putExtra("RECOMMEND_CARD_TYPE", getCardType());
        getContext().startActivity(recommendIntent);
    }

    public void setCardViewIcon(int res) {
        ImageView imageView = (ImageView) contentView.findViewById(R.id.image_view_recommen_card_image);
        imageView.setImageResource(res);
    }

    public void setCardViewLinkText(int res) {
        TextView textView = (TextView) contentView.findViewById(R.id.text_view_recommen_card_link_text);
        // The string is loaded from resources and parsed as HTML. An id that matches no resource
        // throws Resources.NotFoundException.
        textView.setText(Html.fromHtml(getContext().getString(res)));
    }

    public void setCardViewLinkText(String str) {
        TextView textView = (TextView) contentView.findViewById(R.id.text_view_recommen_card_link_text);
        textView.setText(Html.fromHtml(str));
    }

    public void setCardViewSubText(int res) {
        TextView textView = (TextView) contentView.findViewById(R.id.text_view_recommen_card_sub_text);
        textView.setText(Html.fromHtml(getContext().getString(res)));
    }

    public void setCardViewSubText(String str) {
        TextView textView = (TextView) contentView.findViewById(R.id.text_view_recommen_card_sub_text);
        textView.setText(Html.fromHtml(str));
    }

    public void setCardViewText(int res) {
        TextView textView = (TextView) contentView.findViewById(R.id.text_view_recommen_card_text);
        textView.setText(Html.fromHtml(getContext().getString(res)));
    }

    public void setCardViewText(String str) {
        TextView textView = (TextView) contentView.findViewById(R.id.text_view_recommen_card_text);
        textView.setText(Html.fromHtml(str));
    }

}
