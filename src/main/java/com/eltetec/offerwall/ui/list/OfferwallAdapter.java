/*
 * Binds a list of OfferItem objects into ListView rows for an offer wall, picking one of several
 * row layouts from the LayoutSettings design type and orientation. getCount and getView work as a
 * pair: in portrait each row holds one item, and in landscape each row holds two consecutive
 * items, so row n shows items 2n and 2n+1. getView inflates a layout looked up by name in the host
 * package and caches its child views in a ViewHolder tag. On every call it then fills in text,
 * category colors, reward buttons and images, and uses the screen width captured in the
 * constructor to size premium rows. Row taps go to the OfferClickListener, which gets
 * onRequestAttp or onRequestComp depending on the item's check type.
 */
package com.eltetec.offerwall.ui.list;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltetec.offerwall.common.ReplaceUtils;
import com.eltetec.offerwall.common.ViewClickListener;
import com.eltetec.offerwall.common.log.EltetecLog;
import com.eltetec.offerwall.model.offer.OfferItem;
import com.eltetec.offerwall.model.layout.LayoutSettings;
import com.eltetec.offerwall.utils.loader.ImageLoaderBuilder;
import com.eltetec.offerwall.utils.loader.net.image.ImageLoader2;
import com.eltetec.offerwall.utils.view.imageview.EltetecCornerNetImageView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

/**
 * Adapter behind the offer wall list. It keeps the item list by reference. getItem returns null
 * and getItemId returns 0 for every position, so callers receive an item's data only through the
 * click listener callbacks.
 */
@SuppressWarnings("deprecation")
public class OfferwallAdapter extends BaseAdapter {
    /**
     * Log tag passed to EltetecLog.error when bindCategory meets a category code with no color
     * mapping.
     */
    private static final String TAG = "c";

    private final Context context;
    private final boolean compactMode;
    private final String currencyUnit;
    private final LayoutInflater inflater;
    private final OfferClickListener clickListener;
    /**
     * Not final so that setItems can swap in a new list. The click listeners created in getView
     * read this field when the tap happens, not when the row is bound.
     */
    private ArrayList<OfferItem> items;
    /**
     * Built once in the constructor and shared by every image view the adapter binds.
     */
    private final ImageLoader2 imageLoader;
    /**
     * Stays 0 if no WindowManager was available. The premium sizing branches in getView check for
     * a value above 0 before they use it.
     */
    private int screenWidth = 0;
    /**
     * Supplies the design type, orientation, theme color and install-check flag that pick every
     * layout and styling branch below.
     */
    private final LayoutSettings config;

    /**
     * Resolves the inflater, builds the image loader and reads the display width a single time.
     * All rows share these values, so getView never queries the display itself.
     */
    public OfferwallAdapter(Context context, ArrayList<OfferItem> items, boolean isRtl, String currencyUnit,
                            LayoutSettings options, OfferClickListener clickListener) {
        this.context = context;
        this.items = items;
        this.compactMode = false;
        this.currencyUnit = currencyUnit;
        this.config = options;
        this.clickListener = clickListener;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Every EltetecCornerNetImageView in the list gets this same loader through setImageUrl.
        imageLoader = new ImageLoaderBuilder(context, null).build(context);
        // The width is read in pixels from the default display. getView uses it to derive row and
        // image heights.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            screenWidth = size.x;
        }
    }

    @Override
    public int getCount() {

        // A null list gives zero rows, so getView is never reached with a null list from the
        // framework.
        if (items == null) return 0;
        if (config.isPortrait()) {
            return items.size();
        } else {
            // In landscape two items share a row and the count rounds half up. For example, 5
            // items give Math.round(2.5) = 3 rows, and the last row has only a left item, because
            // 5 <= rightItemPosition 5 hides its right half.
            return (int) Math.round((((double) items.size()) / 2d));
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Builds or recycles a row view, then rebinds every field for the item or items at this
     * position. The holder lookups run only when a view is inflated, so a recycled view keeps the
     * child views it was created with. The layout choice depends only on config, never on
     * position, so every row shares one structure.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        View view;

        // A new view is inflated only when no recycled view is offered. Its child views are then
        // resolved once and stored in the holder.
        if (convertView == null) {

            holder = new ViewHolder();

            // Portrait picks by design type: 3 gives the premium layout, 4 and above give
            // premium2, 1 to 2 give the card layout, and 0 or below gives the basic layout.
            // Landscape only tells card layouts (above 0) apart from basic ones. Layout ids are
            // resolved by name through getIdentifier against the host package.
            if (config.isPortrait()) {
                if (config.getDesignType() >= 3) {
                    if (config.getDesignType() == 3) {
                        view = inflater.inflate(context.getResources().getIdentifier("layout_eltetec_offerwall_premium_item", "layout", context.getPackageName()), parent, false);
                    } else {
                        view = inflater.inflate(context.getResources().getIdentifier("layout_eltetec_offerwall_premium2_item", "layout", context.getPackageName()), parent, false);
                    }
                } else if (config.getDesignType() > 0) {
                    view = inflater.inflate(context.getResources().getIdentifier("layout_eltetec_offerwall_card_item", "layout", context.getPackageName()), parent, false);
                } else {
                    view = inflater.inflate(context.getResources().getIdentifier("layout_eltetec_offerwall_item", "layout", context.getPackageName()), parent, false);
                }
            } else {
                if (config.getDesignType() > 0) {
                    view = inflater.inflate(context.getResources().getIdentifier("layout_eltetec_offerwall_card_item_landscape", "layout", context.getPackageName()), parent, false);
                } else {
                    view = inflater.inflate(context.getResources().getIdentifier("layout_eltetec_offerwall_item_landscape", "layout", context.getPackageName()), parent, false);
                }
            }

            // Each child view is found by its id resource name, so every layout above must declare
            // the ids that its design branch looks up.
            ViewHolder.setListItemLayout(holder, (RelativeLayout) ResourceUtils.ResourceFinder.findView(context, context.getResources(), "layout_eltetec_offerwall_list_item", "id", view));
            // Designs above 2 have separate type and subtitle views plus a context layout. Only
            // designs other than 3 (that is, 4 and above) also have the icon layout and the
            // duplicate premium type, title and reward views.
            if (config.getDesignType() > 2) {
                ViewHolder.setTypeText(holder, (TextView) ResourceUtils.ResourceFinder.findView(context, context.getResources(), "text_eltetec_offerwall_type", "id", view));
                ViewHolder.setSubTitleText(holder, (TextView) ResourceUtils.ResourceFinder.findView(context, context.getResources(), "text_eltetec_offerwall_sub_title", "id", view));
                ViewHolder.setContextLayout(holder, (LinearLayout) ResourceUtils.ResourceFinder.findView(context, context.getResources(), "layout_context", "id", view));
                if (config.getDesignType() != 3) {
                    ViewHolder.setIconLayout(holder, (RelativeLayout) ResourceUtils.ResourceFinder.findView(context, context.getResources(), "layout_offerwall_icon", "id", view));
                    ViewHolder.setPremiumType(holder, (TextView) ResourceUtils.ResourceFinder.findView(context, context.getResources(), "text_eltetec_offerwall_type_premium2", "id", view));
                    ViewHolder.setPremiumTitle(holder, (TextView) ResourceUtils.ResourceFinder.findView(context, context.getResources(), "text_eltetec_offerwall_title_premium2", "id", view));
                    ViewHolder.setPremiumReward(holder, (TextView) ResourceUtils.ResourceFinder.findView(context, context.getResources(), "text_eltetec_offerwall_reward_premium2", "id", view));
                }
            } else {
                // In card designs the holder's typeText slot points at the sub_title view. Later
                // binding therefore writes the description there rather than a category name.
                if (config.getDesignType() > 0) {
                    ViewHolder.setTypeText(holder, (TextView) ResourceUtils.ResourceFinder.findView(context, context.getResources(), "text_eltetec_offerwall_sub_title", "id", view));
                } else {
                    ViewHolder.setTypeText(holder, (TextView) ResourceUtils.ResourceFinder.findView(context, context.getResources(), "text_eltetec_offerwall_type", "id", view));
                }
            }

            // These four views are looked up for every design. Designs that lack a banner view
            // rely on the null check before the banner is bound.
            ViewHolder.setIconImage(holder, (EltetecCornerNetImageView) ResourceUtils.ResourceFinder.findView(context, context.getResources(), "image_offerwall_icon", "id", view));
            ViewHolder.setBannerImage(holder, (EltetecCornerNetImageView) ResourceUtils.ResourceFinder.findView(context, context.getResources(), "image_offerwall_banner", "id", view));
            ViewHolder.setTitleText(holder, (TextView) ResourceUtils.ResourceFinder.findView(context, context.getResources(), "text_eltetec_offerwall_title", "id", view));
            ViewHolder.setRewardText(holder, (TextView) ResourceUtils.ResourceFinder.findView(context, context.getResources(), "text_eltetec_offerwall_reward", "id", view));

            // Landscape layouts hold a second item on the right side of the same row, so its views
            // are collected into the right-hand holder slots.
            if (!config.isPortrait()) {

                ViewHolder.setRightLayout(holder, (RelativeLayout) ResourceUtils.ResourceFinder.findView(context, context.getResources(), "layout_eltetec_offerwall_list_item_right", "id", view));
                if (config.getDesignType() > 0) {
                    ViewHolder.setRightTypeText(holder, (TextView) ResourceUtils.ResourceFinder.findView(context, context.getResources(), "text_eltetec_offerwall_sub_title_right", "id", view));
                } else {
                    ViewHolder.setRightTypeText(holder, (TextView) ResourceUtils.ResourceFinder.findView(context, context.getResources(), "text_eltetec_offerwall_type_right", "id", view));
                }

                ViewHolder.setRightIconImage(holder, (EltetecCornerNetImageView) ResourceUtils.ResourceFinder.findView(context, context.getResources(), "image_offerwall_icon_right", "id", view));
                ViewHolder.setRightTitle(holder, (TextView) ResourceUtils.ResourceFinder.findView(context, context.getResources(), "text_eltetec_offerwall_title_right", "id", view));
                ViewHolder.setRightReward(holder, (TextView) ResourceUtils.ResourceFinder.findView(context, context.getResources(), "text_eltetec_offerwall_reward_right", "id", view));
            }

            // The holder is stored as the view's tag so that the recycled branch below can get it
            // back without repeating the id lookups.
            view.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        // In landscape each row shows two items side by side
        final int itemPosition = config.isPortrait() ? position : (position * 2);
        // In landscape, row 2 maps to items 4 and 5. In portrait this value is computed but read
        // only inside the landscape block.
        final int rightItemPosition = itemPosition + 1;

        // Design 4 resizes the whole row on each bind, because recycled views may carry the height
        // set for a different kind of item.
        if (config.getDesignType() == 4) {
            if (items.get(itemPosition).isPremium() && screenWidth > 0) {
                ViewHolder.getIconLayout(holder).setVisibility(View.VISIBLE);
                if (ViewHolder.getContextLayout(holder) != null) {
                    ViewHolder.getContextLayout(holder).setVisibility(View.GONE);
                }
                try {
                    // A premium row is made square, with its height equal to the screen width. The
                    // context layout is hidden and the icon layout shown.
                    int height = screenWidth;
                    ViewGroup.LayoutParams params = ViewHolder.getListItemLayout(holder).getLayoutParams();
                    params.height = height;
                    ViewHolder.getListItemLayout(holder).setLayoutParams(params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ViewHolder.getIconLayout(holder).setVisibility(View.GONE);
                try {
                    // The integer halving happens first. A 1080 px width gives 540 * 0.63 = 340.2,
                    // which is truncated to 340 px for both the row and the context layout.
                    int height = (int) ((screenWidth / 2) * 0.63f);
                    ViewGroup.LayoutParams params = ViewHolder.getListItemLayout(holder).getLayoutParams();
                    params.height = height;
                    ViewHolder.getListItemLayout(holder).setLayoutParams(params);
                    if (ViewHolder.getContextLayout(holder) != null) {
                        ViewHolder.getContextLayout(holder).setVisibility(View.VISIBLE);
                        height = (int) ((screenWidth / 2) * 0.63f);
                        params = ViewHolder.getContextLayout(holder).getLayoutParams();
                        params.height = height;
                        ViewHolder.getContextLayout(holder).setLayoutParams(params);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // A fresh listener is set on every bind so that a recycled row taps through to its current
        // item. A check type of "0" goes to onRequestAttp, and any other value goes to
        // onRequestComp.
        ViewHolder.getListItemLayout(holder).setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (items.get(itemPosition).getCheckType().equals("0")) {
                    clickListener.onRequestAttp(items.get(itemPosition));
                } else {
                    clickListener.onRequestComp(items.get(itemPosition));
                }
            }
        });

        // Designs above 2 show the category name with a colored background. For premium items the
        // subtitle shows the premium description; for other items it shows the regular
        // description.
        if (config.getDesignType() > 2) {
            bindCategory(ViewHolder.getTypeText(holder), itemPosition);
            if (config.getDesignType() == 4) {
                bindCategory(ViewHolder.getPremiumType(holder), itemPosition);
            }
            ViewHolder.getTypeText(holder).setText(items.get(itemPosition).getCategoryName());
            if (config.getDesignType() == 4) {
                ViewHolder.getPremiumType(holder).setText(items.get(itemPosition).getCategoryName());
            }
            if (items.get(itemPosition).isPremium()) {
                ViewHolder.getSubTitleText(holder).setText(items.get(itemPosition).getPremiumDescription());
            } else {
                ViewHolder.getSubTitleText(holder).setText(items.get(itemPosition).getDescription());
            }
        } else {
            // Card designs put the description into the sub_title view held as typeText. Basic
            // designs show the category name with the category's outline color.
            if (config.getDesignType() > 0) {
                ViewHolder.getTypeText(holder).setText(items.get(itemPosition).getDescription());
            } else {
                bindCategory(ViewHolder.getTypeText(holder), itemPosition);
                ViewHolder.getTypeText(holder).setText(items.get(itemPosition).getCategoryName());
            }
        }

        // Only premium items in designs above 2 get highlighted titles. Non-premium items and
        // designs of 2 and below get the plain title in titleText.
        if (config.getDesignType() > 2) {
            String title = items.get(itemPosition).getTitle();
            if (items.get(itemPosition).isPremium()) {
                // A premium item with an empty title skips every title update here.
                if (!TextUtils.isEmpty(title)) {
                    // Text enclosed in '|' markers is highlighted
                    int startIndex = title.indexOf('|');
                    // If the first marker sits at index 0, startIndex stays at 0. For the title
                    // "|500| coins", start is 0 and lastIndexOf gives 4, so end is 3.
                    startIndex = (startIndex > 0) ? startIndex - 1 : startIndex;
                    // With no marker, lastIndexOf returns -1, so endIndex becomes -2 and the title
                    // is set as plain text with no markers stripped.
                    int endIndex = title.lastIndexOf('|') - 1;
                    if (endIndex > 0) {
                        // Every '|' is removed before the span is applied, so the indices refer to
                        // the stripped text. In the example above, "500 coins" gets the color on
                        // [0, 3), which is "500".
                        title = title.replaceAll("\\|", "");
                        SpannableStringBuilder spany = new SpannableStringBuilder(title);
                        spany.setSpan(new ForegroundColorSpan(ResourceUtils.ResourceFinder.getColor(context, context.getResources(), "eltetec_offerwall_premium_reward", "color", context.getResources())), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Design 4 writes the title into its separate premium title view. Other
                        // designs write into titleText. Clearing the text first and then appending
                        // keeps the span styling.
                        if (config.getDesignType() == 4) {
                            ViewHolder.getPremiumTitle(holder).setText("");
                            ViewHolder.getPremiumTitle(holder).append(spany);
                        } else {
                            ViewHolder.getTitleText(holder).setText("");
                            ViewHolder.getTitleText(holder).append(spany);
                        }
                    } else {
                        if (config.getDesignType() == 4) {
                            ViewHolder.getPremiumTitle(holder).setText(title);
                        } else {
                            ViewHolder.getTitleText(holder).setText(title);
                        }
                    }
                }
            } else {
                ViewHolder.getTitleText(holder).setText(title);
            }
        } else {
            ViewHolder.getTitleText(holder).setText(items.get(itemPosition).getTitle());
        }

        // The image view's visibility and height are reset on every bind. A premium item when
        // screenWidth is 0 leaves the visibility as it was.
        if (config.getDesignType() > 2) {
            try {
                if ((screenWidth > 0) && items.get(itemPosition).isPremium()) {
                    ViewHolder.getIconImage(holder).setVisibility(View.VISIBLE);
                    if (config.getDesignType() == 3) {
                        // The image is half of the screen width minus 20dp. At 1080 px and a
                        // density of 3, 20dp is 60 px, so the height is (1080 - 60) / 2 = 510 px.
                        int height = (screenWidth - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics())) / 2;
                        ViewGroup.LayoutParams params = ViewHolder.getIconImage(holder).getLayoutParams();
                        params.height = height;
                        ViewHolder.getIconImage(holder).setLayoutParams(params);
                    } else if (config.getDesignType() == 4) {
                        // The image is slightly taller than the screen width. For example, 1080 *
                        // 1.083 = 1169.64, which is truncated to 1169 px.
                        int height = (int) (screenWidth * 1.083f);
                        ViewGroup.LayoutParams params = ViewHolder.getIconImage(holder).getLayoutParams();
                        params.height = height;
                        ViewHolder.getIconImage(holder).setLayoutParams(params);
                    }
                } else if (!items.get(itemPosition).isPremium()) {
                    ViewHolder.getIconImage(holder).setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // In designs above 2 the holder's iconImage view loads the item's banner URL with a
            // round value of 0. The bannerImage view, where present, loads the icon URL with a
            // round value of 5.
            ViewHolder.getIconImage(holder).setRound(0);
            ViewHolder.getIconImage(holder).setImageUrl(items.get(itemPosition).getBannerImageUrl(), imageLoader);
            if (ViewHolder.getBannerImage(holder) != null) {
                ViewHolder.getBannerImage(holder).setRound(5);
                ViewHolder.getBannerImage(holder).setImageUrl(items.get(itemPosition).getIconImageUrl(), imageLoader);
            }
        } else {
            ViewHolder.getIconImage(holder).setRound(5);
            ViewHolder.getIconImage(holder).setImageUrl(items.get(itemPosition).getIconImageUrl(), imageLoader);
        }

        // The reward view is bound for every design. Design 4 also fills its duplicate premium
        // reward view with the same text and color.
        bindActionButton(ViewHolder.getRewardText(holder), itemPosition, items.get(itemPosition).getCheckType());
        if (config.getDesignType() == 4) {
            bindActionButton(ViewHolder.getPremiumReward(holder), itemPosition, items.get(itemPosition).getCheckType());
        }

        // The right half is hidden when the list has no item at rightItemPosition. INVISIBLE keeps
        // its space, so the left item keeps the same width as in full rows.
        if (!config.isPortrait()) {
            if (items.size() <= rightItemPosition) {
                ViewHolder.getRightLayout(holder).setVisibility(View.INVISIBLE);
            } else {
                ViewHolder.getRightLayout(holder).setVisibility(View.VISIBLE);
                // The right item gets its own listener with the same check type routing as the
                // left item, bound to rightItemPosition.
                ViewHolder.getRightLayout(holder).setOnClickListener(new ViewClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        if (items.get(rightItemPosition).getCheckType().equals("0")) {
                            clickListener.onRequestAttp(items.get(rightItemPosition));
                        } else {
                            clickListener.onRequestComp(items.get(rightItemPosition));
                        }
                    }
                });

                if (config.getDesignType() > 0) {
                    ViewHolder.getRightTypeText(holder).setText(items.get(rightItemPosition).getDescription());
                } else {
                    bindCategory(ViewHolder.getRightTypeText(holder), rightItemPosition);
                    ViewHolder.getRightTypeText(holder).setText(items.get(rightItemPosition).getCategoryName());
                }
                ViewHolder.getRightTitle(holder).setText(items.get(rightItemPosition).getTitle());
                bindActionButton(ViewHolder.getRightReward(holder), rightItemPosition, items.get(rightItemPosition).getCheckType());
                ViewHolder.getRightIconImage(holder).setRound(5);
                ViewHolder.getRightIconImage(holder).setImageUrl(items.get(rightItemPosition).getIconImageUrl(), imageLoader);
            }
        }

        return view;
    }

    /**
     * A null list is ignored and the current items stay in place. Otherwise the list is replaced
     * by reference and the view is told to rebind.
     */
    public void setItems(ArrayList<OfferItem> items) {
        if (items != null) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    /**
     * Colors a category label from the item's category code, using codes 1 through 6. Designs
     * above 2 fill the background with the color. Other designs set the text color and a 3 px
     * stroke on the existing background, which must therefore be a GradientDrawable.
     */
    private void bindCategory(TextView textView, int itemPosition) {

        if (textView == null)
            return;

        // Each case resolves the color by resource name, so the host package must define all six
        // color names.
        switch (items.get(itemPosition).getCategory()) {
            case 1:
                if (config.getDesignType() > 2) {
                    textView.setBackgroundColor(ResourceUtils.ResourceFinder.getColor(context, context.getResources(), "eltetec_offerwall_cpi", "color", context.getResources()));
                } else {
                    GradientDrawable drawable = (GradientDrawable) textView.getBackground();
                    textView.setTextColor(ResourceUtils.ResourceFinder.getColor(context, context.getResources(), "eltetec_offerwall_cpi", "color", context.getResources()));
                    drawable.setStroke(3, ResourceUtils.ResourceFinder.getColor(context, context.getResources(), "eltetec_offerwall_cpi", "color", context.getResources()));
                }
                break;

            case 2:
                if (config.getDesignType() > 2) {
                    textView.setBackgroundColor(ResourceUtils.ResourceFinder.getColor(context, context.getResources(), "eltetec_offerwall_cpe", "color", context.getResources()));
                } else {
                    GradientDrawable drawable = (GradientDrawable) textView.getBackground();
                    textView.setTextColor(ResourceUtils.ResourceFinder.getColor(context, context.getResources(), "eltetec_offerwall_cpe", "color", context.getResources()));
                    drawable.setStroke(3, ResourceUtils.ResourceFinder.getColor(context, context.getResources(), "eltetec_offerwall_cpe", "color", context.getResources()));
                }
                break;

            case 3:
                if (config.getDesignType() > 2) {
                    textView.setBackgroundColor(ResourceUtils.ResourceFinder.getColor(context, context.getResources(), "eltetec_offerwall_cps", "color", context.getResources()));
                } else {
                    GradientDrawable drawable = (GradientDrawable) textView.getBackground();
                    textView.setTextColor(ResourceUtils.ResourceFinder.getColor(context, context.getResources(), "eltetec_offerwall_cps", "color", context.getResources()));
                    drawable.setStroke(3, ResourceUtils.ResourceFinder.getColor(context, context.getResources(), "eltetec_offerwall_cps", "color", context.getResources()));
                }
                break;

            case 4:
                if (config.getDesignType() > 2) {
                    textView.setBackgroundColor(ResourceUtils.ResourceFinder.getColor(context, context.getResources(), "eltetec_offerwall_cpc", "color", context.getResources()));
                } else {
                    GradientDrawable drawable = (GradientDrawable) textView.getBackground();
                    textView.setTextColor(ResourceUtils.ResourceFinder.getColor(context, context.getResources(), "eltetec_offerwall_cpc", "color", context.getResources()));
                    drawable.setStroke(3, ResourceUtils.ResourceFinder.getColor(context, context.getResources(), "eltetec_offerwall_cpc", "color", context.getResources()));
                }
                break;

            case 5:
                if (config.getDesignType() > 2) {
                    textView.setBackgroundColor(ResourceUtils.ResourceFinder.getColor(context, context.getResources(), "eltetec_offerwall_cpa", "color", context.getResources()));
                } else {
                    GradientDrawable drawable = (GradientDrawable) textView.getBackground();
                    textView.setTextColor(ResourceUtils.ResourceFinder.getColor(context, context.getResources(), "eltetec_offerwall_cpa", "color", context.getResources()));
                    drawable.setStroke(3, ResourceUtils.ResourceFinder.getColor(context, context.getResources(), "eltetec_offerwall_cpa", "color", context.getResources()));
                }
                break;

            case 6:
                if (config.getDesignType() > 2) {
                    textView.setBackgroundColor(ResourceUtils.ResourceFinder.getColor(context, context.getResources(), "eltetec_offerwall_cpm", "color", context.getResources()));
                } else {
                    GradientDrawable drawable = (GradientDrawable) textView.getBackground();
                    textView.setTextColor(ResourceUtils.ResourceFinder.getColor(context, context.getResources(), "eltetec_offerwall_cpm", "color", context.getResources()));
                    drawable.setStroke(3, ResourceUtils.ResourceFinder.getColor(context, context.getResources(), "eltetec_offerwall_cpm", "color", context.getResources()));
                }
                break;

            // An unknown code leaves the view's styling as it was and only logs the category name
            // and position.
            default:
                EltetecLog.error(TAG, "------ not found category!! : " + items.get(itemPosition).getCategoryName() + ", " +
                        itemPosition);
                break;
        }
    }

    /**
     * Styles a reward or action label. The mkkt argument is the item's check type and matters only
     * for designs of 2 and below.
     */
    private void bindActionButton(TextView textView, final int itemPosition, String mkkt) {

        if (textView == null)
            return;

        DecimalFormat decimalFormat = new DecimalFormat("#,##0");
        // For designs above 2 the label shows "+" followed by the formatted reward. The theme
        // color is set last, so it is the color that shows, even after the premium color set just
        // before for design 3.
        if (config.getDesignType() > 2) {
            if (config.getDesignType() != 4) {
                textView.setTextColor(ResourceUtils.ResourceFinder.getColor(context, context.getResources(), "eltetec_offerwall_premium_reward", "color", context.getResources()));
            }
            textView.setText("+" + ReplaceUtils.formatReward(items.get(itemPosition).getReward(), currencyUnit));
            textView.setTextColor(config.getThemeColor());
        } else {
            // Check type "0", or the install check being hidden, shows the reward with an outline
            // stroke in the theme color. Any other check type shows the install-check string
            // resource in white on a fill of the theme color. Both backgrounds are cast to
            // GradientDrawable after being set.
            if (mkkt.equals("0") || config.isHideInstallCheck()) {
                textView.setText(ReplaceUtils.formatReward(items.get(itemPosition).getReward(), currencyUnit));
                textView.setTextColor(config.getThemeColor());
                textView.setBackgroundResource(context.getResources().getIdentifier("selector_eltetec_offerwall_reward", "drawable", context.getPackageName()));
                GradientDrawable drawable = (GradientDrawable) textView.getBackground();
                drawable.setStroke(3, config.getThemeColor());
                // The label is made non-focusable; in the install-check branch focusability is not
                // changed.
                textView.setFocusable(false);
            } else {
                textView.setText(context.getResources().getIdentifier("eltetec_offerwall_install_check", "string", context.getPackageName()));
                textView.setTextColor(ResourceUtils.ResourceFinder.getColor(context, context.getResources(), "eltetec_default_white", "color", context.getResources()));
                textView.setBackgroundResource(context.getResources().getIdentifier("selector_eltetec_offerwall_confirm", "drawable", context.getPackageName()));
                GradientDrawable drawable = (GradientDrawable) textView.getBackground();
                drawable.setColor(config.getThemeColor());
            }
        }
    }

    /**
     * Shows the reward count with grouping separators, so 12345 becomes "12,345". It puts the
     * outlined reward background, stroked in the theme color, on the enclosing layout. Only a null
     * textView is guarded, so layout must be non-null.
     */
    private void bindCardReward(LinearLayout layout, TextView textView, final int itemPosition) {

        if (textView == null)
            return;

        DecimalFormat decimalFormat = new DecimalFormat("#,##0");
        textView.setText(decimalFormat.format(items.get(itemPosition).getReward()));
        textView.setTextColor(config.getThemeColor());
        layout.setBackgroundResource(context.getResources().getIdentifier("selector_eltetec_offerwall_reward", "drawable", context.getPackageName()));
        GradientDrawable drawable = (GradientDrawable) layout.getBackground();
        drawable.setStroke(3, config.getThemeColor());
        layout.setFocusable(false);
    }

    /**
     * Fills a point label and a secondary reward label. For example, a point of 1500 gives
     * "+1,500" followed by the point unit string, and the reward appears in parentheses with the
     * same unit. Only pointReward is null-checked, so reward must exist whenever pointReward does.
     */
    private void bindPointReward(TextView pointReward, TextView reward, final int itemPosition) {

        if (pointReward == null)
            return;

        NumberFormat decimalFormat = new DecimalFormat("#,##0");
        String point = decimalFormat.format(items.get(itemPosition).getPoint());
        pointReward.setText("+" + point + ResourceUtils.ResourceFinder.getString(context, context.getResources(), "eltetec_fanplus_point_unit", "string", context));
        reward.setVisibility(View.VISIBLE);
        String value = decimalFormat.format(items.get(itemPosition).getReward());
        reward.setText("(" + value + ResourceUtils.ResourceFinder.getString(context, context.getResources(), "eltetec_fanplus_point_unit", "string", context) + ")");
    }

    /**
     * Caches the child views of one row so that recycled rows skip the id lookups. A field stays
     * null when the inflated layout has no matching view, which is why some call sites check for
     * null first.
     */
    @SuppressWarnings("ConstantConditions")
    public static class ViewHolder {

        private RelativeLayout listItemLayout;
        private EltetecCornerNetImageView iconImage;
        private EltetecCornerNetImageView bannerImage;
        private TextView typeText;
        private TextView titleText;
        private TextView subTitleText;
        private TextView rewardText;

        private LinearLayout cardLayout;
        private LinearLayout cardLayoutExtra;

        /**
         * Views for the second item of a landscape row. They are filled only for landscape
         * layouts.
         */
        private RelativeLayout rightLayout;
        private TextView rightTypeText;
        private TextView rightSubTitle;
        private EltetecCornerNetImageView rightIconImage;
        private TextView rightTitle;
        private TextView rightReward;

        /**
         * Views used by the premium designs. contextLayout is filled for designs above 2, and the
         * other fields for design 4 and above.
         */
        private LinearLayout contextLayout;
        private RelativeLayout iconLayout;
        private RelativeLayout premiumLayout;
        private TextView premiumType;
        private TextView premiumTitle;
        private TextView premiumSubTitle;
        private TextView premiumReward;

        /**
         * The static getters and setters take the holder as their first argument. Each setter
         * returns the value it has just stored.
         */
        public static RelativeLayout getListItemLayout(ViewHolder param) {
            return param.listItemLayout;
        }

        public static RelativeLayout setListItemLayout(ViewHolder param, RelativeLayout listItemLayout) {
            param.listItemLayout = listItemLayout;
            return param.listItemLayout;
        }

        public static EltetecCornerNetImageView getBannerImage(ViewHolder param) {
            return param.bannerImage;
        }

        public static EltetecCornerNetImageView setBannerImage(ViewHolder param, EltetecCornerNetImageView bannerImage) {
            param.bannerImage = bannerImage;
            return param.bannerImage;
        }

        public static TextView getTitleText(ViewHolder param) {
            return param.titleText;
        }

        public static TextView setTitleText(ViewHolder param, TextView titleText) {
            param.titleText = titleText;
            return param.titleText;
        }

        public static TextView getRewardText(ViewHolder param) {
            return param.rewardText;
        }

        public static TextView setRewardText(ViewHolder param, TextView rewardText) {
            param.rewardText = rewardText;
            return param.rewardText;
        }

        public static RelativeLayout getRightLayout(ViewHolder param) {
            return param.rightLayout;
        }

        public static RelativeLayout setRightLayout(ViewHolder param, RelativeLayout rightLayout) {
            param.rightLayout = rightLayout;
            return param.rightLayout;
        }

        public static TextView getRightTypeText(ViewHolder param) {
            return param.rightTypeText;
        }

        public static TextView setRightTypeText(ViewHolder param, TextView rightTypeText) {
            param.rightTypeText = rightTypeText;
            return param.rightTypeText;
        }

        public static TextView getRightSubTitle(ViewHolder param) {
            return param.rightSubTitle;
        }

        public static RelativeLayout getIconLayout(ViewHolder param) {
            return param.iconLayout;
        }

        public static RelativeLayout setIconLayout(ViewHolder param, RelativeLayout iconLayout) {
            param.iconLayout = iconLayout;
            return param.iconLayout;
        }

        public static TextView getPremiumType(ViewHolder param) {
            return param.premiumType;
        }

        public static TextView setPremiumType(ViewHolder param, TextView premiumType) {
            param.premiumType = premiumType;
            return param.premiumType;
        }

        public static TextView getPremiumTitle(ViewHolder param) {
            return param.premiumTitle;
        }

        public static TextView setPremiumTitle(ViewHolder param, TextView premiumTitle) {
            param.premiumTitle = premiumTitle;
            return param.premiumTitle;
        }

        public static TextView getPremiumReward(ViewHolder param) {
            return param.premiumReward;
        }

        public static TextView setPremiumReward(ViewHolder param, TextView premiumReward) {
            param.premiumReward = premiumReward;
            return param.premiumReward;
        }

        public static EltetecCornerNetImageView getRightIconImage(ViewHolder param) {
            return param.rightIconImage;
        }

        public static EltetecCornerNetImageView setRightIconImage(ViewHolder param, EltetecCornerNetImageView rightIconImage) {
            param.rightIconImage = rightIconImage;
            return param.rightIconImage;
        }

        public static TextView getRightTitle(ViewHolder param) {
            return param.rightTitle;
        }

        public static TextView setRightTitle(ViewHolder param, TextView rightTitle) {
            param.rightTitle = rightTitle;
            return param.rightTitle;
        }

        public static TextView getRightReward(ViewHolder param) {
            return param.rightReward;
        }

        public static TextView setRightReward(ViewHolder param, TextView rightReward) {
            param.rightReward = rightReward;
            return param.rightReward;
        }

        public static EltetecCornerNetImageView getIconImage(ViewHolder param) {
            return param.iconImage;
        }

        public static EltetecCornerNetImageView setIconImage(ViewHolder param, EltetecCornerNetImageView iconImage) {
            param.iconImage = iconImage;
            return param.iconImage;
        }

        public static TextView getTypeText(ViewHolder param) {
            return param.typeText;
        }

        public static TextView setTypeText(ViewHolder param, TextView typeText) {
            param.typeText = typeText;
            return param.typeText;
        }

        public static TextView getSubTitleText(ViewHolder param) {
            return param.subTitleText;
        }

        public static TextView setSubTitleText(ViewHolder param, TextView subTitleText) {
            param.subTitleText = subTitleText;
            return param.subTitleText;
        }

        public static LinearLayout getContextLayout(ViewHolder param) {
            return param.contextLayout;
        }

        public static LinearLayout setContextLayout(ViewHolder param, LinearLayout contextLayout) {
            param.contextLayout = contextLayout;
            return param.contextLayout;
        }
    }

}
