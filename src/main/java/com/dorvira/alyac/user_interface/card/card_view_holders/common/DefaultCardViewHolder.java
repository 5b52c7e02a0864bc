/*
 * Binds a SuggestionItem to a card that shows an icon, a title, a summary, a status, button text
 * and a button image. Clicks on the button, the button text and the body become an OnBtnClicked
 * event sent to the item. onBind takes its icons from MenuDrawableProvider and
 * SettingDrawableProvider, and its texts from the DisplayItem that PageRegistry returns for the
 * item type. It then sets the enabled flags from the item's UI state. Because RecyclerView reuses
 * holders, every optional view's visibility is set again on each bind. Subclasses extend onBind
 * and override the click methods.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.model.HtmlUtils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.ButtonTypefaceTextView;
import com.dorvira.alyac.ui.font.TypefaceTextView;

import holder.AdItemHolder;

import app.event.ParamMap;
import app.event.EventType;

import app.menu.icons.MenuDrawableProvider;
import app.menu.icons.SettingDrawableProvider;

import app.cleaner.item.DisplayItem;
import app.cleaner.item.PageRegistry;

import app.actions.SuggestionItem;
import app.actions.HasUiState;
import app.actions.UiState;


/*
* 기본 CardViewHolder 입니다. 다음과 같은 정보를 보여줍니다.
* title,
* summary,
* status,
* button
*
* */
public class DefaultCardViewHolder extends RecyclerView.ViewHolder implements AdItemHolder {
    @BindView(R.id.image_view_inner_button_icon)
    protected ImageView mIcon;
    @BindView(R.id.text_view_title)
    protected TypefaceTextView mTitle;
    @BindView(R.id.text_view_summary)
    protected TypefaceTextView mSummary;
    @BindView(R.id.text_view_status)
    protected TypefaceTextView mStatus;
    @BindView(R.id.button_text_view)
    protected ButtonTypefaceTextView mButtonTextView;
    @BindView(R.id.button)
    protected ImageView mButton;
    @BindView(R.id.layout_body)
    RelativeLayout mCardViewBody;

    /**
     * Set only by onBind. The click handlers read it, so a click before the first bind would find
     * it null.
     */
    public SuggestionItem item;

    public DefaultCardViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBind(SuggestionItem item) {
        this.item = item;
        // The body view's context is used for every provider lookup below.
        final Context context = mCardViewBody.getContext();

        {
            // A new provider is made on every bind. A null drawable means the type has no icon,
            // and the icon view is then removed from the layout.
            final Drawable iconDrawable = new MenuDrawableProvider().get(context, item.getItemType());
            if (iconDrawable != null) {
                mIcon.setVisibility(View.VISIBLE);
                mIcon.setImageDrawable(iconDrawable);
            } else {
                mIcon.setVisibility(View.GONE);
            }
        }

        // The result is used without a null check, so PageRegistry must return a DisplayItem for
        // every item type bound here.
        final DisplayItem cardInfo = new PageRegistry().get(context, item.getItemType());

        final CharSequence title = cardInfo.getTitleText(context);
        // An empty title clears mTitle. Unlike the summary, status and button text, the
        // title view is never hidden.
        if (!TextUtils.isEmpty(title)) {
            // Text that HtmlUtils recognises as HTML is rendered through fromHtml, and other text
            // is shown as given. The same rule applies below to the summary, status and button
            // text.
            mTitle.setText(HtmlUtils.isHtml(title.toString()) ? HtmlUtils.fromHtml(title.toString()) : title);
        } else {
            mTitle.setText(null);
        }

        {
            final CharSequence summary = cardInfo.getSummary(context);
            if (!TextUtils.isEmpty(summary)) {
                mSummary.setText(HtmlUtils.isHtml(summary.toString()) ? HtmlUtils.fromHtml(summary.toString()) : summary);
                mSummary.setVisibility(View.VISIBLE);
            } else {
                // The view is only hidden, not cleared, so the previous item's summary stays in it
                // but is not shown.
                mSummary.setVisibility(View.GONE);
            }
        }

        {
            final CharSequence status = cardInfo.getStatusText(context);
            if (!TextUtils.isEmpty(status)) {
                mStatus.setText(HtmlUtils.isHtml(status.toString()) ? HtmlUtils.fromHtml(status.toString()) : status);
                mStatus.setVisibility(View.VISIBLE);
            } else {
                mStatus.setVisibility(View.GONE);
            }
        }

        {
            final CharSequence btnText = cardInfo.getButtonText(context);
            if (!TextUtils.isEmpty(btnText)) {
                mButtonTextView.setText(HtmlUtils.isHtml(btnText.toString()) ? HtmlUtils.fromHtml(btnText.toString()) : btnText);
                mButtonTextView.setVisibility(View.VISIBLE);
            } else {
                mButtonTextView.setVisibility(View.GONE);
            }
        }

        {
            // The button image comes from a different provider than the card icon. Without one,
            // the button view is gone.
            final Drawable btnIcon = new SettingDrawableProvider().get(context, item.getItemType());
            if (btnIcon != null) {
                mButton.setImageDrawable(btnIcon);
                mButton.setVisibility(View.VISIBLE);
            } else {
                mButton.setVisibility(View.GONE);
            }
        }

        // Only HasUiState items can disable the card. For other items the flags are reset to
        // enabled.
        if (this.item instanceof HasUiState)
        {
            // A Disabled state disables the button text, the button and the body together.
            boolean enabled = !((HasUiState) this.item).getUiState().contains(UiState.Disabled);
            mButtonTextView.setEnabled(enabled);
            mButton.setEnabled(enabled);
            mCardViewBody.setEnabled(enabled);
        }
        else
        {
            mButtonTextView.setEnabled(true);
            mButton.setEnabled(true);
            mCardViewBody.setEnabled(true);
        }
    }

    @OnClick({R.id.button, R.id.button_text_view})
    public void onButtonClicked() {
        // The ParamMap carries the class of the holder's root view.
        this.item.startAction(new Event(EventType.OnBtnClicked, new ParamMap(itemView != null ? itemView.getClass() : null)));
    }

    @OnClick(R.id.layout_body)
    public void onBodyClicked() {
        // The call goes through the overridable onButtonClicked. When onBodyClicked runs on an
        // ExpandableCardViewHolder, it therefore toggles the expandable area instead of starting
        // the action.
        onButtonClicked();
    }
}
