/*
 * Binds a suggestion item to a card whose look and button behavior follow the item's UI state
 * flags. A Colored item gets white text, a white close icon, a divider color and a top-to-bottom
 * gradient background. Any other stateful item gets back the plain look captured once in the
 * constructor, which matters because a recycled holder may still show a previous colored item. The
 * bottom button checks its three flags one after another, so one press can post removal, ask
 * progress fragments to close and run the base action. The close image always posts removal of the
 * item.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.common.suggestion;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.card.card_view_holders.common.DefaultCardViewHolder;

import app.font.FontStyle;
import app.font.TypefaceAssigner;

import app.event.ParamKey;
import app.event.ParamMap;
import app.event.EventType;

import intents.CancelListener;

import event.bus.EventTarget;
import event.bus.EventBuses;

import app.resource.ResourceUtils;

import app.actions.SuggestionItem;
import app.actions.HasUiState;
import app.actions.UiState;

import app.wifi5.SuggestColors;

public class DefaultSuggestionCardViewHolder extends DefaultCardViewHolder {


    @BindView(R.id.view_suggest_card_divider)
    View mDivider;

    @BindView(R.id.image_view_exclamation)
    ImageView mExclamation;

    @BindView(R.id.image_button_close)
    ImageView mButtonClose;

    /**
     * Set once in the constructor from the views as inflated, before any bind can recolor them,
     * and read only by the plain branch of onBind.
     */
    private final Drawable mPlainCloseImage;
    private final Drawable mPlainButtonBackground;
    private final ColorStateList[] mPlainTextColors;

    public DefaultSuggestionCardViewHolder(View view) {
        super(view);
        // The bound views must be in place before the plain look is read from them below.
        ButterKnife.bind(this, view);
        // The plain look, which a colored card changes and a plain card puts back.
        mPlainCloseImage = mButtonClose.getDrawable();
        mPlainButtonBackground = mButtonTextView.getBackground();
        // Order is title, summary, status, button text; the plain branch in onBind reads indexes 0
        // to 3 in that same order.
        mPlainTextColors = new ColorStateList[] {mTitle.getTextColors(), mSummary.getTextColors(), mStatus.getTextColors(), mButtonTextView.getTextColors()};
    }

    @Override
    public void onBind(SuggestionItem item) {
        super.onBind(item);
        // Only HasUiState items carry a UI state. Any other item keeps the look set by the
        // base class.
        if (super.item instanceof HasUiState) {
            HasUiState statefulCardItem2 = (HasUiState) super.item;
            // Both flags are read together: colored picks the branch, and marked then feeds either
            // the gradient colors or the exclamation icon.
            boolean colored = statefulCardItem2.getUiState().contains(UiState.Colored);
            boolean marked = statefulCardItem2.getUiState().contains(UiState.Marked);
            if (colored) {
                TypefaceAssigner.assignTo(FontStyle.Regular, mSummary);

                mStatus.setAlpha(0.7f);
                Context context = mTitle.getContext();
                mTitle.setTextColor(ResourceUtils.getColor(context, R.color.white));
                mSummary.setTextColor(ResourceUtils.getColor(context, R.color.white));
                mStatus.setTextColor(ResourceUtils.getColor(context, R.color.white));
                mButtonTextView.setTextColor(ResourceUtils.getColor(context, R.color.white));

                mButtonTextView.setBackgroundResource(R.drawable.bg_suggest_green_text_button_selector);
                mButtonClose.setImageResource(R.drawable.btn_card_x_white);
                mDivider.setBackgroundColor(ResourceUtils.getColor(context, R.color.card_color_divider_color));

                // The marked flag goes to SuggestColors here, while in colored mode the
                // exclamation icon is hidden whatever marked is.
                Drawable background = new GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        new SuggestColors().get(context, marked));
                itemView.setBackground(background);
                mExclamation.setVisibility(View.GONE);
            } else {
                itemView.setBackgroundColor(Color.WHITE);
                mButtonClose.setImageDrawable(mPlainCloseImage);
                mButtonTextView.setBackground(mPlainButtonBackground);
                mTitle.setTextColor(mPlainTextColors[0]);
                mSummary.setTextColor(mPlainTextColors[1]);
                mStatus.setTextColor(mPlainTextColors[2]);
                mButtonTextView.setTextColor(mPlainTextColors[3]);
                // In plain mode a marked item shows the exclamation icon instead.
                mExclamation.setVisibility(marked ? View.VISIBLE : View.GONE);
            }

            // INVISIBLE keeps the close button's space in the layout, unlike GONE, so the rest of
            // the card does not shift.
            if (statefulCardItem2.getUiState().contains(UiState.HideCloseButton)) {
                mButtonClose.setVisibility(View.INVISIBLE);
            } else {
                mButtonClose.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onButtonClicked() {
        // An item without UI state gets no response from the bottom button.
        if (item instanceof HasUiState) {
            HasUiState statefulCardItem2 = (HasUiState) item;
            // The three checks are independent. For example, an item with both BottomButtonIsClose
            // and BottomButtonIsFinish posts the removal first and then the close request.
            if (statefulCardItem2.getUiState().contains(UiState.BottomButtonIsClose)) {
                // getClass() gives the runtime class, so a subclass such as the switch holder
                // sends its own class, and ItemAction carries the item so card views can tell
                // which card to remove.
                ParamMap eventParams = new ParamMap(getClass());
                eventParams.put(ParamKey.ItemAction, item);
                EventBuses.postTo(EventType.NotifyItemRemoved, eventParams, EventTarget.toCardViews);
            }
            if (statefulCardItem2.getUiState().contains(UiState.BottomButtonIsFinish)) {
                EventBuses.postTo(EventType.RequestCloseProgressFragment, EventTarget.toProgressFragments);
            }
            if (statefulCardItem2.getUiState().contains(UiState.BottomButtonIsAction)) {
                super.onButtonClicked();
            }
        }
    }

    @Override
    public void onBodyClicked() {
        // Do nothing
    }

    /**
     * The removal is posted first. Then a CancelListener item runs its own cancel with the view's
     * context.
     */
    @OnClick(R.id.image_button_close)
    public void onImageButtonCloseClicked(View v) {
        // The same removal event as a BottomButtonIsClose press, but posted whatever the item's UI
        // state.
        ParamMap eventParams = new ParamMap(getClass());
        eventParams.put(ParamKey.ItemAction, item);
        EventBuses.postTo(EventType.NotifyItemRemoved, eventParams, EventTarget.toCardViews);

        if (item instanceof CancelListener) {
            ((CancelListener) item).onCancel(v.getContext());
        }
    }
}
