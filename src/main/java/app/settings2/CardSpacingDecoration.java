/*
 * Adds vertical spacing around category header cards in the common preference list; other cards
 * get no extra offsets.
 */
package app.settings2;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.card.CardViewType;
import app.navigation.BaseCardViewPageFragment;
import app.notify.AppUtils;

public final class CardSpacingDecoration extends RecyclerView.ItemDecoration {
    public final CommonPreferenceFragment listFragment;

    public CardSpacingDecoration(CommonPreferenceFragment listFragment) {
        super();
        this.listFragment = listFragment;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int itemPosition = parent.getChildAdapterPosition(view);
        int viewType = parent.getAdapter().getItemViewType(itemPosition);
        CardViewType preferenceViewType = CardViewType.CategoryPreferenceCard;
        // Spacing applies only when the adapter's int type equals the ordinal of
        // CategoryPreferenceCard, so the adapter's type values must follow that numbering for
        // headers.
        if (viewType == preferenceViewType.ordinal()) {
            BaseCardViewPageFragment fragment = this.listFragment;
            // A header at position 0 gets only the 8 dp bottom gap, so the list starts flush; a
            // header at position 5 gets 8 dp above and 8 dp below.
            if (itemPosition != 0) {
                outRect.top = AppUtils.Companion.convertDpToPixel(fragment.getContext(), 8.0F);
            }

            outRect.bottom = AppUtils.Companion.convertDpToPixel(fragment.getContext(), 8.0F);
        }

    }
}
