/*
 * Styles a suggestion card from its item's UI state flags and routes the bottom button to removal,
 * closing, or the item's action. The constructor saves the layout's plain drawables and text
 * colors, so onBind can switch a recycled card between the colored gradient look and the plain
 * white look. Close clicks go to CloseClickListener, and button clicks go to onButtonClicked,
 * which can act on more than one flag at once.
 */
package app.cards;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import com.dorvira.alyac.R;

import app.actions.HasUiState;
import app.actions.SuggestionItem;
import app.actions.UiState;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.font.FontStyle;
import app.font.TypefaceAssigner;
import app.resource.ResourceUtils;
import app.ui.cards.CardHolder;
import app.wifi5.SuggestColors;
import event.bus.EventBuses;
import event.bus.EventTarget;

/**
 * Card view holder for suggestion items.
 */
public class SuggestCardViewHolder extends CardHolder {
    public static final int UNSET = 0;

    public final ImageView exclamationIcon;
    public final ImageView closeButton;
    public final View divider;
    private final Drawable plainCloseImage;
    private final Drawable plainButtonBackground;
    private final ColorStateList[] plainTextColors;

    public SuggestCardViewHolder(View itemView) {
        super(itemView);

        exclamationIcon = itemView.findViewById(R.id.image_view_exclamation);
        closeButton = itemView.findViewById(R.id.image_button_close);
        divider = itemView.findViewById(R.id.view_suggest_card_divider);
        // The plain look, which a colored card changes and a plain card puts back.
        plainCloseImage = closeButton.getDrawable();
        plainButtonBackground = buttonTextView.getBackground();
        // The index order is title, summary, status, button, and the plain branch of onBind
        // restores the colors by these same indexes.
        plainTextColors = new ColorStateList[] {titleView.getTextColors(), summaryView.getTextColors(), statusView.getTextColors(), buttonTextView.getTextColors()};

        // The listener gets the item view and uses its context for the cancel call.
        closeButton.setOnClickListener(new CloseClickListener(this, itemView));
    }

    @Override
    public void onBind(SuggestionItem suggestionItem) {
        super.onBind(suggestionItem);

        // Items without UI state keep whatever look the last bound item left, because nothing is
        // reset before this return.
        if (!(item instanceof HasUiState))
            return;

        HasUiState state = (HasUiState) item;

        boolean colored = state.getUiState().contains(UiState.Colored);
        // On a colored card, Marked picks the gradient colors; on a plain card, it shows the
        // exclamation icon.
        boolean marked = state.getUiState().contains(UiState.Marked);

        if (colored) {
            // The plain branch does not restore the font, the 0.7 status alpha, or the divider
            // color set in this branch.
            TypefaceAssigner.assignTo(FontStyle.Regular, summaryView);
            statusView.setAlpha(0.7f);

            Context context = titleView.getContext();

            // All four text views get the same white color resource.
            titleView.setTextColor(ResourceUtils.getColor(context, com.igaworks.ssp.R.color.white));
            summaryView.setTextColor(ResourceUtils.getColor(context, com.igaworks.ssp.R.color.white));
            statusView.setTextColor(ResourceUtils.getColor(context, com.igaworks.ssp.R.color.white));
            buttonTextView.setTextColor(ResourceUtils.getColor(context, com.igaworks.ssp.R.color.white));
            buttonTextView.setBackgroundResource(R.drawable.bg_suggest_green_text_button_selector);
            closeButton.setImageResource(R.drawable.btn_card_x_white);
            divider.setBackgroundColor(ResourceUtils.getColor(context, R.color.card_color_divider_color));

            // A new top-to-bottom gradient is built on each bind from the colors SuggestColors
            // returns for the marked flag, and it replaces the item view's background.
            itemView.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new SuggestColors().get(context, marked)));

            exclamationIcon.setVisibility(View.GONE);
        } else {
            // The white background plus the saved drawables and colors undo a colored bind on a
            // recycled view.
            itemView.setBackgroundColor(Color.WHITE);
            closeButton.setImageDrawable(plainCloseImage);
            buttonTextView.setBackground(plainButtonBackground);
            titleView.setTextColor(plainTextColors[0]);
            summaryView.setTextColor(plainTextColors[1]);
            statusView.setTextColor(plainTextColors[2]);
            buttonTextView.setTextColor(plainTextColors[3]);
            exclamationIcon.setVisibility(marked ? View.VISIBLE : View.GONE);
        }

        // INVISIBLE keeps the button's space in the layout, unlike the GONE used for the
        // exclamation icon.
        if (state.getUiState().contains(UiState.HideCloseButton))
            closeButton.setVisibility(View.INVISIBLE);
        else
            closeButton.setVisibility(View.VISIBLE);
    }

    /**
     * Body clicks do nothing on suggestion cards.
     */
    @Override
    public void onBodyClicked() {
    }

    @Override
    public void onButtonClicked() {
        // Items without UI state ignore the button.
        if (!(item instanceof HasUiState))
            return;

        HasUiState suggestionItem = (HasUiState) item;

        // The three flags are checked independently, so one click can remove the card, ask
        // progress fragments to close, and run the inherited action, in that order.
        if (suggestionItem.getUiState().contains(UiState.BottomButtonIsClose)) {
            ParamMap params = new ParamMap(getClass());
            params.put(ParamKey.ItemAction, item);
            // This posts the same event to the same target as CloseClickListener, so the bottom
            // button then removes the card the way the close button does.
            EventBuses.postTo(EventType.NotifyItemRemoved, params, EventTarget.toCardViews);
        }

        if (suggestionItem.getUiState().contains(UiState.BottomButtonIsFinish)) {
            EventBuses.postTo(EventType.RequestCloseProgressFragment, EventTarget.toProgressFragments);
        }

        if (suggestionItem.getUiState().contains(UiState.BottomButtonIsAction)) {
            // The inherited CardHolder handling runs only when BottomButtonIsAction is set.
            super.onButtonClicked();
        }
    }
}
