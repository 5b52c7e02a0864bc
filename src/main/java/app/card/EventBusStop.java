package app.card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import advertisement.viewholder.BannerAdViewHolder;
import advertisement.viewholder.BizBoardAdViewHolder;
import advertisement.viewholder.DisplayAdViewHolder;
import advertisement.viewholder.MediationAdViewHolder;
import advertisement.viewholder.MrecAdViewHolder;
import advertisement.viewholder.NativeAdViewHolder;
import advertisement.viewholder.NativeDisplayAdViewHolder;
import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import app.cards.SuggestCardViewHolder;
import app.ui.cards.CardHolder;
import app.ui.cards.CustomCardHolder;
import holder.AdItemHolder;
import viewholders.ExpandableSwitchViewHolder;
import viewholders.ExpandableViewHolder;
import viewholders.ItemViewHolder;
import viewholders.PlaceholderViewHolder;
import viewholders.SwitchViewHolder;
import viewholders.TitleViewHolder;

/**
 * Base of the card lists: each row shows one SuggestionItem in the holder of its CardViewType.
 * Subclasses give the items, and may pick the view type from another CardViewRegistry map.
 */
public abstract class EventBusStop extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private RecyclerView recyclerView;

    public abstract List<SuggestionItem> getItems();

    @Override
    public int getItemCount() {
        List<SuggestionItem> items = getItems();
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        ItemProvider item = getItems().get(position).getItemType();
        return CardViewRegistry.INSTANCE.getViewType(item).value(item);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CardViewType type = CardViewType.fromValue(viewType);
        View view = LayoutInflater.from(parent.getContext()).inflate(type.layoutResId, parent, false);
        switch (type) {
            case DefaultSuggestionCard:
                return new SuggestCardViewHolder(view);
            case CustomCard:
            case CustomCardNoMargin:
                return new CustomCardHolder(view);
            case AdvertiseCard:
            case HomeAdvertiseCard:
                return new BannerAdViewHolder(view);
            case NativeAdvertiseCard:
            case HomeNativeAdvertiseCard:
                return new NativeAdViewHolder(view);
            case BizBoardAdvertiseCard:
                return new BizBoardAdViewHolder(view);
            case MediationAdvertiseCard:
                return new MediationAdViewHolder(view);
            case MrecAdvertiseCard:
                return new MrecAdViewHolder(view);
            case NamAdvertiseCard:
                return new NativeDisplayAdViewHolder(view);
            case DisplayAdvertiseCard:
                return new DisplayAdViewHolder(view);
            case CategoryPreferenceCard:
                return new TitleViewHolder(view);
            case DefaultPreferenceCard:
                return new ItemViewHolder(view);
            case DefaultSwitchPreferenceCard:
            case SubSwitchPreferenceCard:
                return new SwitchViewHolder(view);
            case SwitchExpandablePreferenceCard:
                return new ExpandableSwitchViewHolder(view, ExpandableViewHolder.ExpandDirection.Down);
            case CategoryLine:
            case EmptyMarginPreferenceCard:
                return new PlaceholderViewHolder(view);
            case DefaultCard:
            default:
                return new CardHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AdItemHolder) {
            ((AdItemHolder) holder).onBind(getItems().get(position));
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    /** Fades in the cards now on screen. */
    public void requestCardAnimation() {
        if (recyclerView == null) {
            return;
        }
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            Animation animation = new AlphaAnimation(0f, 1f);
            animation.setDuration(300);
            animation.setStartOffset(50L * i);
            recyclerView.getChildAt(i).startAnimation(animation);
        }
    }

    /** Stops the card animations that requestCardAnimation started. */
    public void cancelCardAnimation() {
        if (recyclerView == null) {
            return;
        }
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            recyclerView.getChildAt(i).clearAnimation();
        }
    }
}
