/*
 * Lays out a flat list of offers as a grid in a ListView-style adapter: each row holds two cells
 * in portrait and three in landscape. A row position maps to consecutive item indexes, and cells
 * past the end of the list are hidden. Each cell's views are found by resource name once per
 * inflated row and cached in a ViewHolder stored as the row's tag. Binding fills the texts, the
 * reward button and the icon, and attaches a click handler. The handler sends the offer to
 * OfferClickListener's onRequestAttp when its join status is "0" and to onRequestComp otherwise.
 */
package com.eltetec.offerwall.ui.list;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltetec.offerwall.common.ReplaceUtils;
import com.eltetec.offerwall.common.ViewClickListener;
import com.eltetec.offerwall.model.layout.LayoutSettings;
import com.eltetec.offerwall.model.offer.OfferItem;
import com.eltetec.offerwall.utils.loader.ImageLoaderBuilder;
import com.eltetec.offerwall.utils.loader.net.image.ImageLoader2;
import com.eltetec.offerwall.utils.view.imageview.EltetecCornerNetImageView;

import com.eltetec.offerwall.ui.list.ResourceFinder;

import java.util.ArrayList;

/**
 * Adapter that shows offer items in rows of two (portrait) or three (landscape) cells.
 */
public class GridAdapter extends BaseAdapter {

    private static final String TAG = "d";

    private final Context context;
    private final LayoutInflater inflater;
    private final LayoutSettings layoutSettings;
    private final String currencyCode;
    private final OfferClickListener listener;
    /**
     * May be null if the constructor received null; getCount then reports no rows. setItems
     * replaces it only with a non-null list.
     */
    private ArrayList<OfferItem> items;
    /**
     * Built once in the constructor and shared by every icon load in getView.
     */
    private final ImageLoader2 imageLoader;

    public GridAdapter(Context context, ArrayList<OfferItem> items, LayoutSettings layoutSettings, String currencyCode, OfferClickListener listener) {
        this.context = context;
        this.items = items;
        this.layoutSettings = layoutSettings;
        this.currencyCode = currencyCode;
        this.listener = listener;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        ImageLoaderBuilder imageLoaderBuilder = new ImageLoaderBuilder(context, null);
        imageLoader = imageLoaderBuilder.build(context);
    }

    /**
     * Rounds up so a partial last row still appears. For example, 5 items give ceil(5/2) = 3 rows
     * in portrait and ceil(5/3) = 2 in landscape.
     */
    @Override
    public int getCount() {

        if (items == null) {
            return 0;
        }

        if (layoutSettings.isPortrait()) {
            return (int) Math.ceil(items.size() / (double) 2);
        }

        return (int) Math.ceil(items.size() / (double) 3);
    }

    /**
     * A row shows several offers, so there is no single item or id to return; the offers reach
     * callers through the click listener.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Inflates and caches views only when no recycled row is passed in; a recycled row reuses the
     * ViewHolder from its tag and is fully rebound below.
     */
    @Override
    public View getView(final int position, View v, ViewGroup viewGroup) {
        ViewHolder holder;
        if (v == null) {
            holder = new ViewHolder();

            // The orientation chooses the layout, and the holder is filled for that layout; a
            // recycled row carries the views found when it was inflated.
            if (layoutSettings.isPortrait()) {
                v = inflater.inflate(context.getResources().getIdentifier(
                        "layout_eltetec_offerwall_grid_item", "layout",
                        context.getPackageName()), viewGroup, false);
            } else {
                v = inflater.inflate(context.getResources().getIdentifier(
                        "layout_eltetec_offerwall_grid_item_landscape", "layout",
                        context.getPackageName()), viewGroup, false);
            }

            ViewHolder.setItemLayout(holder, (LinearLayout) ResourceFinder.findView(context,
                    context.getResources(), "layout_eltetec_offerwall_list_item", "id",
                    v));
            ViewHolder.setSubTitleText(holder, (TextView) ResourceFinder.findView(context,
                    context.getResources(), "text_eltetec_offerwall_sub_title", "id",
                    v));
            ViewHolder.setIconImage(holder, (EltetecCornerNetImageView) ResourceFinder.findView(context,
                    context.getResources(), "image_offerwall_icon", "id", v));
            ViewHolder.setTitleText(holder, (TextView) ResourceFinder.findView(context,
                    context.getResources(), "text_eltetec_offerwall_title", "id", v));
            ViewHolder.setRewardText(holder, (TextView) ResourceFinder.findView(context,
                    context.getResources(), "text_eltetec_offerwall_reward", "id", v));

            // Only the landscape layout is searched for center views; in portrait the center
            // fields stay null, and getView reads them only in landscape.
            if (!layoutSettings.isPortrait()) {
                ViewHolder.setCenterLayout(holder, (LinearLayout) ResourceFinder.findView(context,
                        context.getResources(), "layout_eltetec_offerwall_list_item_center", "id", v));
                ViewHolder.setCenterSubTitleText(holder, (TextView) ResourceFinder.findView(context,
                        context.getResources(), "text_eltetec_offerwall_sub_title_center", "id", v));
                ViewHolder.setCenterIconImage(holder, (EltetecCornerNetImageView) ResourceFinder.findView(context,
                        context.getResources(), "image_offerwall_icon_center", "id", v));
                ViewHolder.setCenterTitleText(holder, (TextView) ResourceFinder.findView(context,
                        context.getResources(), "text_eltetec_offerwall_title_center", "id", v));
                ViewHolder.setCenterRewardText(holder, (TextView) ResourceFinder.findView(context,
                        context.getResources(), "text_eltetec_offerwall_reward_center", "id", v));
            }

            ViewHolder.setRightLayout(holder, (LinearLayout) ResourceFinder.findView(context,
                    context.getResources(), "layout_eltetec_offerwall_list_item_right", "id", v));
            ViewHolder.setRightSubTitleText(holder, (TextView) ResourceFinder.findView(context,
                    context.getResources(), "text_eltetec_offerwall_sub_title_right", "id", v));
            ViewHolder.setRightIconImage(holder, (EltetecCornerNetImageView) ResourceFinder.findView(context,
                    context.getResources(), "image_offerwall_icon_right", "id", v));
            ViewHolder.setRightTitleText(holder, (TextView) ResourceFinder.findView(context,
                    context.getResources(), "text_eltetec_offerwall_title_right", "id", v));
            ViewHolder.setRightRewardText(holder, (TextView) ResourceFinder.findView(context,
                    context.getResources(), "text_eltetec_offerwall_reward_right", "id", v));

            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        // Row position to item index: in portrait, row 2 covers items 4 and 5; in landscape, row 1
        // covers items 3, 4 and 5. centerIndex stays 0 and unused in portrait.
        int leftIndex = 0;
        int centerIndex = 0;
        int rightIndex = 0;
        if (layoutSettings.isPortrait()) {
            leftIndex = position * 2;
            rightIndex = position * 2 + 1;
        } else {
            leftIndex = position * 3;
            centerIndex = position * 3 + 1;
            rightIndex = position * 3 + 2;
        }

        // The index is copied into a final local because the anonymous listener cannot capture a
        // variable that is reassigned.
        final int leftItem = leftIndex;
        // The listener is replaced on every bind so a recycled row reports its current offers. The
        // listener reads the items field when clicked, so a list swapped in by setItems is used
        // from then on.
        ViewHolder.getItemLayout(holder).setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (items.get(leftItem).getJoinStatus().equals("0")) { // 참여하기
                    listener.onRequestAttp(items.get(leftItem));
                } else { // 포인트 적립확인하기
                    listener.onRequestComp(items.get(leftItem));
                }
            }
        });

        // The left cell is bound without a bounds check. It always has an item because position <
        // getCount; for example, with 5 items the last portrait row 2 starts at index 4.
        ViewHolder.getSubTitleText(holder).setText(items.get(leftIndex).getSubTitle());
        ViewHolder.getTitleText(holder).setText(items.get(leftIndex).getTitle());
        bindRewardButton(ViewHolder.getRewardText(holder), leftIndex, items.get(leftIndex).getJoinStatus());

        // Rounding and the icon load repeat on every bind because the image view may still show a
        // recycled row's icon.
        ViewHolder.getIconImage(holder).setRound(5);
        ViewHolder.getIconImage(holder).loadImage(items.get(leftIndex).getIconUrl(), imageLoader);

        // A missing center item hides the cell with INVISIBLE, which keeps its space in the
        // layout. With 5 items in landscape, row 1 has center index 4, so the cell stays visible.
        if (!layoutSettings.isPortrait()) {
            if (items.size() <= centerIndex) {
                ViewHolder.getCenterLayout(holder).setVisibility(View.INVISIBLE);
            } else {
                // Visibility is set again because a recycled row may have had this cell hidden for
                // a shorter last row.
                ViewHolder.getCenterLayout(holder).setVisibility(View.VISIBLE);
                final int centerItem = centerIndex;
                ViewHolder.getCenterLayout(holder).setOnClickListener(new ViewClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        if (items.get(centerItem).getJoinStatus().equals("0")) { // 참여하기
                            listener.onRequestAttp(items.get(centerItem));
                        } else { // 포인트 적립확인하기
                            listener.onRequestComp(items.get(centerItem));
                        }
                    }
                });

                ViewHolder.getCenterSubTitleText(holder).setText(items.get(centerIndex).getSubTitle());
                ViewHolder.getCenterTitleText(holder).setText(items.get(centerIndex).getTitle());
                bindRewardButton(ViewHolder.getCenterRewardText(holder), centerIndex, items.get(centerIndex).getJoinStatus());

                ViewHolder.getCenterIconImage(holder).setRound(5);
                ViewHolder.getCenterIconImage(holder).loadImage(items.get(centerIndex).getIconUrl(), imageLoader);
            }
        }

        // With 5 items, portrait row 2 has right index 5 and landscape row 1 also has right index
        // 5, so in both cases the right cell is hidden and its old contents and listener stay in
        // the hidden view.
        if (items.size() <= rightIndex) {
            ViewHolder.getRightLayout(holder).setVisibility(View.INVISIBLE);
        } else {
            ViewHolder.getRightLayout(holder).setVisibility(View.VISIBLE);
            final int rightItem = rightIndex;
            ViewHolder.getRightLayout(holder).setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (items.get(rightItem).getJoinStatus().equals("0")) { // 참여하기
                        listener.onRequestAttp(items.get(rightItem));
                    } else { // 포인트 적립확인하기
                        listener.onRequestComp(items.get(rightItem));
                    }
                }
            });

            ViewHolder.getRightSubTitleText(holder).setText(items.get(rightIndex).getSubTitle());
            ViewHolder.getRightTitleText(holder).setText(items.get(rightIndex).getTitle());
            bindRewardButton(ViewHolder.getRightRewardText(holder), rightIndex, items.get(rightIndex).getJoinStatus());

            ViewHolder.getRightIconImage(holder).setRound(5);
            ViewHolder.getRightIconImage(holder).loadImage(items.get(rightIndex).getIconUrl(), imageLoader);
        }

        return v;
    }

    /**
     * A null argument is ignored and the current list is kept; a non-null list triggers a full
     * refresh through notifyDataSetChanged.
     */
    public void setItems(ArrayList<OfferItem> items) {
        if (items != null) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    /**
     * position is an index into items, not a row position; joinStatus is passed in separately but
     * comes from the same item. The branch picks a theme-colored outline with the reward text, or
     * a theme-filled button with a fixed check label.
     */
    private void bindRewardButton(TextView button, int position, String joinStatus) {
        if (joinStatus.equals("0")) { // 참여하기
            // The reward amount is formatted together with the adapter's currency code.
            button.setText(ReplaceUtils.formatReward(items.get(position).getReward(), currencyCode));
            button.setTextColor(layoutSettings.getThemeColor());
            button.setBackgroundResource(context.getResources().getIdentifier(
                    "selector_eltetec_offerwall_reward", "drawable", context.getPackageName()));
            ((GradientDrawable) button.getBackground()).setStroke(3, layoutSettings.getThemeColor());
            // Keeps the button out of the focus order so focus stays with the clickable cell
            // layout.
            button.setFocusable(false);
        } else { // 포인트 적립확인하기
            // The identifier is an int, so setText treats it as a string resource id and shows
            // that string.
            button.setText(context.getResources().getIdentifier(
                    "eltetec_offerwall_install_check", "string", context.getPackageName()));
            button.setTextColor(ResourceFinder.getColor(context,
                    context.getResources(), "eltetec_default_white", "color", context.getResources()));
            // Unlike the stroke in the other branch, this branch fills the background with the
            // theme color behind the white label.
            button.setBackgroundResource(context.getResources().getIdentifier(
                    "selector_eltetec_offerwall_confirm", "drawable", context.getPackageName()));
            ((GradientDrawable) button.getBackground()).setColor(layoutSettings.getThemeColor());
            button.setFocusable(false);
        }
    }

    /**
     * Caches the views of one inflated row, five per cell for the left, right and center cells.
     * Its private constructor means only GridAdapter creates it. Each setter stores a view and
     * returns that view, and each getter reads it back through a static method that takes the
     * instance.
     */
    public static class ViewHolder {
        private LinearLayout itemLayout;
        private TextView subTitleText;
        private EltetecCornerNetImageView iconImage;
        private TextView titleText;
        private TextView rewardText;
        /**
         * The right cell exists in both layouts.
         */
        private LinearLayout rightLayout;
        private TextView rightSubTitleText;
        private EltetecCornerNetImageView rightIconImage;
        private TextView rightTitleText;
        private TextView rightRewardText;
        /**
         * The center cell is found only for landscape rows and stays null in portrait.
         */
        private LinearLayout centerLayout;
        private TextView centerSubTitleText;
        private EltetecCornerNetImageView centerIconImage;
        private TextView centerTitleText;
        private TextView centerRewardText;

        private ViewHolder() {
        }

        public static LinearLayout setItemLayout(ViewHolder instance,
                                                 LinearLayout value) {
            instance.itemLayout = value;
            return instance.itemLayout;
        }

        public static TextView setSubTitleText(ViewHolder instance,
                                               TextView value) {
            instance.subTitleText = value;
            return instance.subTitleText;
        }

        public static EltetecCornerNetImageView setIconImage(
                ViewHolder instance, EltetecCornerNetImageView value) {
            instance.iconImage = value;
            return instance.iconImage;
        }

        public static TextView setTitleText(ViewHolder instance,
                                            TextView value) {
            instance.titleText = value;
            return instance.titleText;
        }

        public static TextView setRewardText(ViewHolder instance,
                                             TextView value) {
            instance.rewardText = value;
            return instance.rewardText;
        }

        public static LinearLayout setRightLayout(ViewHolder instance,
                                                  LinearLayout value) {
            instance.rightLayout = value;
            return instance.rightLayout;
        }

        public static TextView setRightSubTitleText(ViewHolder instance,
                                                    TextView value) {
            instance.rightSubTitleText = value;
            return instance.rightSubTitleText;
        }

        public static EltetecCornerNetImageView setRightIconImage(
                ViewHolder instance, EltetecCornerNetImageView value) {
            instance.rightIconImage = value;
            return instance.rightIconImage;
        }

        public static TextView setRightTitleText(ViewHolder instance,
                                                 TextView value) {
            instance.rightTitleText = value;
            return instance.rightTitleText;
        }

        public static TextView setRightRewardText(ViewHolder instance,
                                                  TextView value) {
            instance.rightRewardText = value;
            return instance.rightRewardText;
        }

        public static LinearLayout setCenterLayout(ViewHolder instance,
                                                   LinearLayout value) {
            instance.centerLayout = value;
            return instance.centerLayout;
        }

        public static TextView setCenterSubTitleText(ViewHolder instance,
                                                     TextView value) {
            instance.centerSubTitleText = value;
            return instance.centerSubTitleText;
        }

        public static EltetecCornerNetImageView setCenterIconImage(
                ViewHolder instance, EltetecCornerNetImageView value) {
            instance.centerIconImage = value;
            return instance.centerIconImage;
        }

        public static TextView setCenterTitleText(ViewHolder instance,
                                                  TextView value) {
            instance.centerTitleText = value;
            return instance.centerTitleText;
        }

        public static TextView setCenterRewardText(ViewHolder instance,
                                                   TextView value) {
            instance.centerRewardText = value;
            return instance.centerRewardText;
        }

        public static LinearLayout getItemLayout(ViewHolder instance) {
            return instance.itemLayout;
        }

        public static TextView getSubTitleText(ViewHolder instance) {
            return instance.subTitleText;
        }

        public static EltetecCornerNetImageView getIconImage(ViewHolder instance) {
            return instance.iconImage;
        }

        public static TextView getTitleText(ViewHolder instance) {
            return instance.titleText;
        }

        public static TextView getRewardText(ViewHolder instance) {
            return instance.rewardText;
        }

        public static LinearLayout getRightLayout(ViewHolder instance) {
            return instance.rightLayout;
        }

        public static TextView getRightSubTitleText(ViewHolder instance) {
            return instance.rightSubTitleText;
        }

        public static EltetecCornerNetImageView getRightIconImage(ViewHolder instance) {
            return instance.rightIconImage;
        }

        public static TextView getRightTitleText(ViewHolder instance) {
            return instance.rightTitleText;
        }

        public static TextView getRightRewardText(ViewHolder instance) {
            return instance.rightRewardText;
        }

        public static LinearLayout getCenterLayout(ViewHolder instance) {
            return instance.centerLayout;
        }

        public static TextView getCenterSubTitleText(ViewHolder instance) {
            return instance.centerSubTitleText;
        }

        public static EltetecCornerNetImageView getCenterIconImage(ViewHolder instance) {
            return instance.centerIconImage;
        }

        public static TextView getCenterTitleText(ViewHolder instance) {
            return instance.centerTitleText;
        }

        public static TextView getCenterRewardText(ViewHolder instance) {
            return instance.centerRewardText;
        }

    }

}
