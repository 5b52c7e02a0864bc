/*
 * Builds and drives an offer list screen whose layout is picked by the view settings' layout type:
 * below 2 gives the plain list, exactly 2 the grid, above 2 the premium list. createView inflates
 * that layout and either starts loading offers or opens a permission screen when permission or
 * stored terms agreement is missing. Every loader request made here reports to the single
 * loaderCallback, which fills offerList and offerInfo and renders through updateLayout, either
 * directly or, in tab mode, through applyCompletedFilter. Row clicks reach clickListener, which
 * leads to completion or attp requests whose results edit offerList in place and render again. The
 * first updateLayout call builds the adapter, header and footer, and later calls only swap items,
 * so offerInfo and the views bound in createView must exist before it runs.
 */
package com.eltetec.offerwall.ui.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eltetec.offerwall.EltetecOfferwall;
import com.eltetec.offerwall.EltetecOfferwallReqCloseListener;
import com.eltetec.offerwall.common.ErrorCodes;
import com.eltetec.offerwall.common.ViewClickListener;
import com.eltetec.offerwall.common.user.AbuseChecker;
import com.eltetec.offerwall.common.permission.PermissionCallback;
import com.eltetec.offerwall.common.dialog.alert.AbuseDialog;
import com.eltetec.offerwall.common.dialog.alert.AbuseDialogCallback;
import com.eltetec.offerwall.common.dialog.loading.ActivityController;
import com.eltetec.offerwall.common.error.ErrorMessageFormatter;
import com.eltetec.offerwall.common.log.EltetecLog;
import com.eltetec.offerwall.common.permission.PermissionChecker;
import com.eltetec.offerwall.common.preference.OfferwallPreferences;
import com.eltetec.offerwall.model.offer.OfferItem;
import com.eltetec.offerwall.model.config.OfferwallConfig;
import com.eltetec.offerwall.model.layout.LayoutSettings;
import com.eltetec.offerwall.model.view.OfferInfo;
import com.eltetec.offerwall.ui.EltetecPermissionActivity;
import com.eltetec.offerwall.ui.contact.EltetecContactActivity;
import com.eltetec.offerwall.ui.contact.EltetecContactLandScapeActivity;
import com.eltetec.offerwall.ui.list.tab.TabAdapter;
import com.eltetec.offerwall.ui.premium.EltetecPremiumDetailActivity;
import com.eltetec.offerwall.ui.ticket.TicketDialog;
import com.eltetec.offerwall.utils.loader.OfferwallLoader;
import com.eltetec.offerwall.utils.loader.OfferwallLoader.OfferwallLoaderCallback;
import com.eltetec.offerwall.utils.view.imageview.EltetecCornerNetImageView;
import com.eltetec.offerwall.utils.view.listview.EltetecHorizontalListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class OfferwallListView {
    private static final String TAG = "b";
    /**
     * Sort modes. SORT_NORMAL holds only until the first tap on the sort control. After that, taps
     * alternate between SORT_LOW and SORT_HIGH.
     */
    private static final int SORT_NORMAL = 0;
    private static final int SORT_LOW = 1;
    private static final int SORT_HIGH = 2;
    private final Context context;
    private final boolean useSimpleHeader;
    /**
     * Replaced by the singleton's copy in refreshOfferwall. onReceiveOfferwall also gives it fresh
     * layout settings, so it can change after construction.
     */
    private OfferwallConfig userInfo;
    /**
     * Limits the ticket dialog to one showing per instance, even when the list is loaded again
     * after a completion.
     */
    private boolean ticketShown;
    private TextView sortText;
    /**
     * The full, unfiltered offer list. In tab mode only a filtered copy reaches the adapter.
     * createView sets it to an empty list, and each load response replaces it with a new copy.
     */
    private ArrayList<OfferItem> offerList;
    private OfferwallAdapter listAdapter;
    private GridAdapter gridAdapter;
    private ListView listView;
    private EltetecOfferwallReqCloseListener closeListener;
    /**
     * Null until the first load response arrives. updateLayout reads layout direction and reward
     * unit from it when the adapter is first built.
     */
    private OfferInfo offerInfo;
    private ActivityController loadingDialog;
    private int sortMode;
    private RelativeLayout footerContainer;
    private LinearLayout footerLogo;
    private TextView headerTitle;
    private LinearLayout tabLayout;
    private TextView tab1Text;
    private TextView tab2Text;
    /**
     * In tab mode, tab 0 lists offers that are not completed and tab 1 lists completed ones.
     */
    private int currentTab;
    /**
     * Sent with every loadOfferwall request. Changing it takes effect only on the next network
     * load.
     */
    private int pageIndex;
    private LinearLayout tabLine;
    private LinearLayout gapLayout;
    private TextView footerTitle;
    private EltetecCornerNetImageView logoImage;
    private LinearLayout emptyLayout;
    private FrameLayout headerCloseButton;
    /**
     * Shared by every adapter built in updateLayout. Both callbacks ignore a null item.
     */
    private final OfferClickListener clickListener = new OfferClickListener() {
        @Override
        public void onRequestComp(OfferItem offerItem) {
            if (offerItem != null) {
                EltetecLog.info(TAG, "onRequestComp : appKey=" + offerItem.getAppKey());
                // An empty app key is dropped here, so requestComp and the loader never see one.
                if (!TextUtils.isEmpty(offerItem.getAppKey())) {
                    requestComp(offerItem);
                }
            }
        }

        @Override
        public void onRequestAttp(OfferItem offerItem) {
            if (offerItem != null) {
                // Layout types at most 2 without auto attp go through checkAttp's confirm and
                // install checks. Premium layouts, or auto attp, open the detail screen instead,
                // passing the key and settings as extras. For example, layout type 3 always takes
                // the else branch.
                if (userInfo.getViewInfo().getLayoutType() <= 2 && !userInfo.getViewInfo().isAutoAttp()) {
                    if (!TextUtils.isEmpty(offerItem.getAppKey())) {
                        EltetecLog.info(TAG, "onRequestAttp : appKey=" + offerItem.getAppKey());
                        checkAttp(offerItem);
                    }
                } else {
                    Intent intent = new Intent(context, EltetecPremiumDetailActivity.class);
                    intent.putExtra("appkey", offerItem.getAppKey());
                    intent.putExtra("userInfo", userInfo);
                    startActivitySafely(context, intent);
                }
            }
        }
    };
    private EltetecHorizontalListView tabListView;
    private TabAdapter tabAdapter;

    public OfferwallListView(Context context, OfferwallConfig userInfo, boolean useSimpleHeader) {
        this.context = context;
        this.userInfo = userInfo;
        this.useSimpleHeader = useSimpleHeader;
        this.ticketShown = false;
        this.currentTab = 0;
        // Clears the tried-attp key so that a key left by an earlier screen cannot make
        // refreshOfferwall ask for an attp status check on this one.
        OfferwallPreferences.getInstance().putValue(context, "offerwall_tried_attp_key", null);
        this.sortMode = SORT_NORMAL;
        EltetecLog.info(TAG, "new offerwall list : " + userInfo.getViewInfo().toString());
    }

    /**
     * Orders offers by ascending priority. Integer.compare avoids the overflow that subtracting
     * two extreme priorities could cause.
     */
    private final Comparator<OfferItem> priorityComparator = new Comparator<OfferItem>() {
        public int compare(OfferItem o1, OfferItem o2) {
            return Integer.compare(o1.getPriority(), o2.getPriority());
        }
    };

    /**
     * Shows the horizontal tab strip. Its adapter is built once, with the page index and theme
     * color current at that moment; later calls only change visibility.
     */
    private void updateLpointTabLayout() {
        EltetecLog.info(TAG, "updateTabLayoutForLpoint");
        tabListView.setVisibility(View.VISIBLE);
        if (tabAdapter == null) {
            tabAdapter = new TabAdapter(context, pageIndex, userInfo.getViewInfo().getThemeColor());
            tabListView.setAdapter(tabAdapter);
        }
    }

    /**
     * Takes effect on the next loadOfferwall request. It does not reload on its own.
     */
    public void resetPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * Called after new layout settings arrive. Its two checks match the conditions under which
     * bindTabViews bound headerTitle, tab1Text and tabLine, so bindTabViews must already have run.
     */
    private void applyThemeColors() {
        if (userInfo == null || userInfo.getViewInfo() == null) return;

        if (userInfo.getViewInfo().getLayoutType() < 3) {
            headerTitle.setBackgroundColor(userInfo.getViewInfo().getThemeColor());
            headerTitle.setText(userInfo.getViewInfo().getHeaderTitle());
        }
        if (userInfo.getViewInfo().isTabMode()) {
            tab1Text.setTextColor(userInfo.getViewInfo().getThemeColor());
            tabLine.setBackgroundColor(userInfo.getViewInfo().getThemeColor());
        }
    }

    private void bindTabViews(View view) {
        // tabLayout is bound for every layout type. headerTitle is bound only below type 3, and
        // the tab views only in tab mode, so code that touches these fields must check the same
        // conditions.
        if (view == null || userInfo.getViewInfo() == null) return;
        tabLayout = (LinearLayout) findView(context.getResources(),"layout_eltetec_tab", view);
        if (userInfo.getViewInfo().getLayoutType() < 3) {
            headerTitle = (TextView) findView(context.getResources(),"text_eltetec_offerwall_header_title", view);
        }
        if (userInfo.getViewInfo().isTabMode()) {
            tab1Text = (TextView) findView(context.getResources(),"text_eltetec_tab1", view);
            tab1Text.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    selectTab(0);
                }
            });

            tab2Text = (TextView) findView(context.getResources(),"text_eltetec_tab2", view);
            tab2Text.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    selectTab(1);
                }
            });
            // Tab labels come from string resources looked up by name, so the host app's resources
            // must define both names.
            tab1Text.setText(getString(context.getResources(),"eltetec_offerwall_tab1", context));
            tab2Text.setText(getString(context.getResources(),"eltetec_offerwall_tab2", context));
            tabLine = (LinearLayout) findView(context.getResources(),"layout_eltetec_tab_line", view);
        }
    }

    private View createSortHeader() {
        View view;
        // The premium sort header is used from layout type 3 up; every other type uses the
        // standard one. Passing listView as parent with attachToRoot false lets the inflated root
        // get list layout params without being attached twice.
        if (userInfo.getViewInfo().getLayoutType() >= 3) {
            view = LayoutInflater.from(context).inflate(context.getResources().getIdentifier("layout_eltetec_offerwall_sort_header_premium", "layout", context.getPackageName()), listView, false);
        } else {
            view = LayoutInflater.from(context).inflate(context.getResources().getIdentifier("layout_eltetec_offerwall_sort_header", "layout", context.getPackageName()), listView, false);
        }
        bindSortViews(view);
        return view;
    }

    private View createHeader() {
        View view;
        // Types 0 and 1 get the full header, with its close button hidden and its container
        // tinted. Type 2 and above get the grid header. Either header gets the themed title and
        // the sort controls.
        if (userInfo.getViewInfo().getLayoutType() < 2) {
            view = LayoutInflater.from(context).inflate(context.getResources().getIdentifier("layout_eltetec_offerwall_header", "layout", context.getPackageName()), listView, false);
            FrameLayout headerCloseButton = (FrameLayout) findView(context.getResources(),"layout_eltetec_offerwall_header_close", view);
            // INVISIBLE rather than GONE keeps the button's space, so the header's layout stays
            // the same.
            headerCloseButton.setVisibility(View.INVISIBLE);
            LinearLayout headerContainer = (LinearLayout) findView(context.getResources(),"layout_eltetec_offerwall_header_container", view);
            headerContainer.setBackgroundColor(userInfo.getViewInfo().getThemeColor());
        } else {
            view = LayoutInflater.from(context).inflate(context.getResources().getIdentifier("layout_eltetec_offerwall_grid_header", "layout", context.getPackageName()), listView, false);
        }
        TextView headerTitle = (TextView) findView(context.getResources(),"text_eltetec_offerwall_header_title", view);
        if (headerTitle != null) {
            headerTitle.setBackgroundColor(userInfo.getViewInfo().getThemeColor());
            headerTitle.setText(userInfo.getViewInfo().getHeaderTitle());
        }

        bindSortViews(view);
        return view;
    }

    private View createFooter() {
        View view;
        // Every type except 2 uses the standard footer; type 2 uses the grid footer. The footer
        // background takes the theme color.
        if (userInfo.getViewInfo().getLayoutType() != 2) {
            view = LayoutInflater.from(context).inflate(context.getResources().getIdentifier("layout_eltetec_offerwall_footer", "layout", context.getPackageName()), listView, false);
        } else {
            view = LayoutInflater.from(context).inflate(context.getResources().getIdentifier("layout_eltetec_offerwall_grid_footer", "layout", context.getPackageName()), listView, false);
        }
        RelativeLayout footerContainer = (RelativeLayout) findView(context.getResources(),"layout_eltetec_footer_container", view);
        footerContainer.setBackgroundColor(userInfo.getViewInfo().getThemeColor());
        LinearLayout footerLogo = (LinearLayout) findView(context.getResources(),"layout_eltetec_footer_logo", view);
        footerLogo.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                EltetecLog.info(TAG, "bottom title");
                // Opens the footer URL from the view settings with any app that handles
                // ACTION_VIEW for it.
                Intent intentWeb = new Intent(Intent.ACTION_VIEW, Uri.parse(userInfo.getViewInfo().getFooterUrl()));
                startActivitySafely(context, intentWeb);
            }
        });
        TextView footerTitle = (TextView) findView(context.getResources(),"text_eltetec_footer_title", view);
        footerTitle.setText(userInfo.getViewInfo().getFooterTitle());
        LinearLayout footerQuestion = (LinearLayout) findView(context.getResources(),"layout_eltetec_footer_question", view);
        footerQuestion.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                startContact();
            }
        });
        return view;
    }

    public View createView(EltetecOfferwallReqCloseListener listener) {
        // With no close listener nothing is inflated and null is returned. offerList then stays
        // unset, so no other public method should run on this instance.
        if (listener == null) {
            System.out.println("EltetecOfferwallReqCloseListener null");
            return null;
        }
        this.closeListener = listener;
        // Starts empty so that callbacks arriving before the first load see a non-null list.
        offerList = new ArrayList<>();
        View view;
        // Type 3 and above inflate the premium layout, types below 2 the plain list, and type 2
        // the grid. For example, type 2 matches neither test and falls to the grid branch.
        if (userInfo.getViewInfo().getLayoutType() > 2) {
            view = LayoutInflater.from(context).inflate(context.getResources().getIdentifier("layout_eltetec_offerwall_premium", "layout", context.getPackageName()), null, false);
            bindTabViews(view);
        } else if (userInfo.getViewInfo().getLayoutType() < 2) {
            view = LayoutInflater.from(context).inflate(context.getResources().getIdentifier("layout_eltetec_offerwall", "layout", context.getPackageName()), null, false);
            bindTabViews(view);
        } else {
            view = LayoutInflater.from(context).inflate(context.getResources().getIdentifier("layout_eltetec_offerwall_grid", "layout", context.getPackageName()), null, false);
            bindTabViews(view);
            // Only the grid layout has the gap view. updateLayout shows it only for the grid in
            // tab mode, which is the case this branch covers.
            gapLayout = (LinearLayout) findView(context.getResources(), "layout_eltetec_offerwall_gap", view);
        }
        listView = (ListView) findView(context.getResources(), "listview_eltetec_offerwall", view);

        final LinearLayout moveTopButton = (LinearLayout) findView(context.getResources(), "layout_move_top", view);
        // Starts hidden in every case. The scroll listener shows it only when the move-top setting
        // is on.
        moveTopButton.setVisibility(View.GONE);

        if (userInfo.getViewInfo().isMoveTopEnabled()) {
            moveTopButton.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    listView.setSelection(0);
                }
            });

            listView.setOnScrollListener(new ScrollListener() {
                @Override
                public void onScrollStateUpdated(ScrollState scrollState) {
                    // Hidden while not scrolling down or when at the top; shown while scrolling
                    // down away from the top.
                    if (!scrollState.isScrollingDown() || scrollState.isAtTop()) {
                        moveTopButton.setVisibility(View.GONE);
                        return;
                    }
                    if (scrollState.isScrollingDown()) {
                        moveTopButton.setVisibility(View.VISIBLE);
                    } else {
                        moveTopButton.setVisibility(View.GONE);
                    }
                }
            });
        }

        // Seeds the shared singleton only when it has no settings yet, so settings already stored
        // there are kept.
        if (EltetecOfferwall.getInstance().getUserInfo() == null && userInfo != null) {
            EltetecOfferwall.getInstance().setuserInfo(userInfo);
        }
        if (userInfo != null) {
            if (userInfo.getViewInfo() != null) {
                // When the settings do not require terms, agreement is stored as given. The
                // agreedToTerms read below and refreshOfferwall then pass.
                if (!userInfo.getViewInfo().isTermsRequired()) {
                    OfferwallPreferences.getInstance().putValue(context, "offerwall_terms_agree_key", true);
                }
            }
        }

        PermissionChecker permissionChecker = new PermissionChecker(context, new PermissionCallback() {
            @Override
            public void onGranted() {
                EltetecLog.info(TAG, "permission success");
                refresh();
            }

            @Override
            public void onDenied() {
                // Shows the string looked up by name, then asks the host to close the screen.
                Toast.makeText(context, context.getResources().getIdentifier("not_found_user_info", "string", context.getPackageName()), Toast.LENGTH_SHORT).show();
                closeListener.onReqClose();
            }
        });
        boolean agreedToTerms = OfferwallPreferences.getInstance().getValue(context, "offerwall_terms_agree_key", false);

        // Both a granted permission and stored terms agreement are needed to skip
        // EltetecPermissionActivity. In either case the view is returned.
        if (permissionChecker.isGranted() && agreedToTerms) {
            permissionChecker.requestPermission();
        } else {
            Intent intent = new Intent(context, EltetecPermissionActivity.class);
            intent.putExtra("userInfo", userInfo);
            startActivitySafely(context, intent);
        }

        return view;
    }

    /**
     * Checks permission again, then checks terms in refreshOfferwall. On either failure it shows a
     * toast and asks the host to close.
     */
    public void refresh() {
        EltetecLog.debug(TAG, "refresh");
        // A null callback is enough here, because only isGranted is called on this checker.
        PermissionChecker permissionChecker = new PermissionChecker(context, null);
        if (permissionChecker.isGranted()) {
            refreshOfferwall();
        } else {
            EltetecLog.warn(TAG, "onReqClose");
            Toast.makeText(context, context.getResources().getIdentifier("eltetec_permission_denied", "string", context.getPackageName()), Toast.LENGTH_SHORT).show();
            closeListener.onReqClose();
        }
    }

    /**
     * Does nothing when the view settings turn loading off. The cast needs an Activity context;
     * any failure, including a failed cast, is caught and printed, so loading is simply not shown.
     */
    private void showLoading() {
        if (userInfo != null && userInfo.getViewInfo() != null && !userInfo.getViewInfo().isLoadingEnabled())
            return;
        try {
            if (!((Activity) context).isFinishing()) {
                // Created once and reused, so repeated requests do not stack several loading
                // dialogs.
                if (loadingDialog == null) {
                    loadingDialog = new ActivityController(context);
                }
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dismissLoading() {
        // Uses the same setting check as showLoading, so a dialog is never dismissed when loading
        // was never enabled.
        if (userInfo != null && userInfo.getViewInfo() != null && !userInfo.getViewInfo().isLoadingEnabled())
            return;
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used for both the sort header and the full header. Each inflated header gets its own
     * listeners, all bound to this instance's sortMode and sortText.
     */
    private void bindSortViews(View view) {
        if (view != null) {
            FrameLayout sortLayout = (FrameLayout) findView(context.getResources(), "layout_eltetec_offerwall_sort", view);
            sortLayout.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    // The first tap from NORMAL, or any tap from HIGH, sorts ascending by
                    // priority. A tap from LOW reverses the list, which is ascending after that
                    // LOW tap, so it becomes descending. For example, priorities 3,1,2 become
                    // 1,2,3 and then 3,2,1.
                    if (sortMode == SORT_NORMAL || sortMode == SORT_HIGH) {
                        sortMode = SORT_LOW;
                        updateSortText();
                        sortOfferList(false);
                    } else {
                        sortMode = SORT_HIGH;
                        updateSortText();
                        sortOfferList(true);
                    }
                }
            });
            FrameLayout sortContact = (FrameLayout) findView(context.getResources(), "layout_eltetec_offerwall_sort_contact", view);
            sortContact.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    startContact();
                }
            });
            sortText = (TextView) findView(context.getResources(), "text_eltetec_sort_text", view);
            if (sortText != null) {
                sortText.setTextColor(userInfo.getViewInfo().getThemeColor());
                updateSortText();
            }
        }
    }

    private void updateSortText() {
        if (sortText == null) return;
        String string;
        if (sortMode == SORT_NORMAL) {
            // Each label is prefixed with a space so it sits apart from whatever precedes it in
            // the header.
            string = " " + getString(context.getResources(), "eltetec_offerwall_sort_normal", context);
            sortText.setText(string);
        } else {
            if (sortMode == SORT_HIGH) {
                string = " " + getString(context.getResources(), "eltetec_offerwall_sort_high", context);
                sortText.setText(string);
            } else {
                string = " " + getString(context.getResources(), "eltetec_offerwall_sort_low", context);
            }
        }
        sortText.setText(string);
    }

    /**
     * Sorts offerList in place, so the change also persists into later filtering and removals. Any
     * exception is printed and the list is rendered as it stands.
     */
    private void sortOfferList(boolean isHighReward) {
        EltetecLog.debug(TAG, "updateSortList : isHigh=" + isHighReward);
        try {
            if (isHighReward) {
                Collections.reverse(offerList);
            } else {
                Collections.sort(offerList, priorityComparator);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // In tab mode the sorted list goes through the completed filter, so the order is kept
        // within the current tab.
        if (userInfo.getViewInfo().isTabMode()) {
            applyCompletedFilter(true);
        } else {
            updateLayout(offerList, true);
        }
    }

    /**
     * Receives every response from the loaders created in this class. dismissLoading runs first in
     * most handlers, so the dialog closes even when the handler returns early.
     */
    private final OfferwallLoaderCallback loaderCallback = new OfferwallLoaderCallback() {
        @Override
        public void onReceiveOfferwall(ArrayList<OfferItem> offerList, LayoutSettings layoutSettings, OfferInfo offerInfo) {
            EltetecLog.info(TAG, "onReceiveOfferwall");
            dismissLoading();
            if (layoutSettings != null) {
                // Overwrites the layout type from the response with the local one. The layout
                // already inflated in createView then stays consistent with the settings used from
                // here on.
                layoutSettings.setLayoutType(userInfo.getViewInfo().getLayoutType());
                userInfo.setLayoutSettings(layoutSettings);
                // Stores the updated settings in the singleton, so refreshOfferwall's later read
                // of them gets these settings.
                EltetecOfferwall.getInstance().setuserInfo(userInfo);
                applyThemeColors();
            }
            if (offerList != null) {
                EltetecLog.info(TAG, "onReceiveOfferwall : size=" + offerList.size());
                // A missing offerInfo is replaced with a default, so the later layout direction,
                // reward unit and ticket count reads have an object to use.
                if (offerInfo == null) {
                    offerInfo = new OfferInfo();
                }
                OfferwallListView.this.offerInfo = offerInfo;
                // Copies the received list, so later removals and sorting here never change the
                // loader's own list.
                OfferwallListView.this.offerList = new ArrayList<OfferItem>();
                OfferwallListView.this.offerList.addAll(offerList);

                // Renders the full list, or in tab mode only the current tab's share of it.
                if (!userInfo.getViewInfo().isTabMode()) {
                    updateLayout(offerList, true);
                } else {
                    applyCompletedFilter(true);
                }
                // Marked shown before the count is checked, so a response with zero tickets also
                // uses up the one showing.
                if (userInfo.getViewInfo().isTicketEnabled() && !ticketShown) {
                    ticketShown = true;
                    int ticketCount = offerInfo.getTicketCount();
                    if (ticketCount > 0) {
                        TicketDialog dialog = new TicketDialog(context, ticketCount);
                        dialog.show();
                    }
                }
            }
        }

        @Override
        public void onCheckSuccessResult(boolean isSuccess, String appKey) {
            EltetecLog.info(TAG, "onCheckSuccessResult : " + isSuccess + ", " + appKey);
            // Only a confirmed success with a usable key removes the offer. A failure leaves the
            // list untouched.
            if (!isSuccess || offerList == null || TextUtils.isEmpty(appKey))
                return;
            removeOfferItem(appKey);
        }

        @Override
        public void onSuccessComp(String appKey, String message) {
            EltetecLog.info(TAG, "onSuccessComp : message=" + message);
            dismissLoading();
            if (!TextUtils.isEmpty(message)) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
            int index = indexOfOffer(appKey);
            // Stops when the completed offer is no longer in the list, for example after an
            // earlier removal.
            if (index <= -1 || offerList.get(index) == null) {
                return;
            }
            OfferItem offerItem = offerList.get(index);
            if (offerItem != null && !TextUtils.isEmpty(offerItem.getPackageName())) {
                try {
                    PackageManager manager = context.getPackageManager();
                    // getLaunchIntentForPackage returns null when the package has no launchable
                    // activity. startActivitySafely then does nothing, and any exception thrown
                    // along the way is printed.
                    Intent intent = manager.getLaunchIntentForPackage(offerItem.getPackageName());
                    startActivitySafely(context, intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // An offer without a package name cannot be opened, so the list is loaded again
                // from the network instead.
                loadOfferwallList(true);
            }
        }

        @Override
        public void onSuccessAttp(String url, String appKey) {
            EltetecLog.info(TAG, "onSuccessAttp : url=" + url);
            dismissLoading();

            if (!TextUtils.isEmpty(url)) {
                // Only http and https URLs are opened. Any other scheme, or an empty URL, is
                // skipped without a message.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    Intent intentWeb = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivitySafely(context, intentWeb);
                }
            }
            // With auto attp on, or a premium layout, only the URL is opened and the row is not
            // marked.
            if (userInfo.getViewInfo().isAutoAttp()) {
                return;
            }

            if (userInfo.getViewInfo().getLayoutType() > 2) {
                return;
            }
            int index = indexOfOffer(appKey);
            // Only CPI offers get the attp status mark. A missing key returns before the list is
            // touched.
            if (index <= -1 || !offerList.get(index).getType().equals("CPI")) {
                return;
            }

            // Marks the row locally, so it changes without another network load.
            offerList.get(index).setAttpStatus("Y");

            if (userInfo.getViewInfo().isTabMode()) {
                applyCompletedFilter(true);
            } else {
                updateLayout(offerList, true);
            }
        }

        @Override
        public void onError(int errorCode, String errorMessage, String appKey) {
            dismissLoading();
            EltetecLog.warn(TAG, "onError : code=" + errorCode + ", message=" + errorMessage + ", appKey=" + appKey);

            // These three error classes drop the offer from the list. Daily-limit and completed
            // keys are also stored, but only when the offer was found in the list.
            if (ErrorCodes.isRemovableError(errorCode) || ErrorCodes.isDailyLimitError(errorCode) || ErrorCodes.isCompletedError(errorCode)) {
                OfferItem offerItem = findOfferItem(appKey);
                if (offerItem != null) {
                    if (ErrorCodes.isDailyLimitError(errorCode)) {
                        EltetecLog.error(TAG, "[STORED APPKEY] addDaily" + appKey);
                        OfferwallPreferences.getInstance().addDailyAppKey(context, appKey);
                    } else if (ErrorCodes.isCompletedError(errorCode)) {
                        EltetecLog.error(TAG, "[STORED APPKEY] addCompleted" + appKey);
                        OfferwallPreferences.getInstance().addCompletedAppKey(context, appKey);
                    }
                }
                // Runs even when the offer was not found; removeOfferItem then changes nothing and
                // does not render again. The server message is shown either way.
                removeOfferItem(appKey);
                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
            } else if (errorCode == 9999) {
                try {
                    AbuseDialog abuseDialog = new AbuseDialog(context,
                            new AbuseDialogCallback() {
                                @Override
                                public void onAccept() {
                                    if (closeListener != null) {
                                        closeListener.onReqClose();
                                    }
                                }

                                @Override
                                public void onReject() {
                                }
                            });
                    // The dialog is skipped when the Activity is finishing. A failed cast is
                    // caught below.
                    if (!((Activity) context).isFinishing()) {
                        abuseDialog.show(null, errorMessage, context.getString(context.getResources().getIdentifier("eltetec_offerwall_confirm", "string", context.getPackageName())));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Every other code shows a text built by ErrorMessageFormatter from the code and
                // the server message.
                String errorMsg = new ErrorMessageFormatter(context).format(errorCode, errorMessage);
                Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Picks the portrait or landscape contact screen from the settings. Both get the current
     * settings as an extra.
     */
    public void startContact() {
        EltetecLog.info(TAG, "contact start");

        if (userInfo.getViewInfo().isPortraitContact()) {
            Intent intent = new Intent(context, EltetecContactActivity.class);
            intent.putExtra("userInfo", userInfo);
            startActivitySafely(context, intent);
        } else {
            Intent intent = new Intent(context, EltetecContactLandScapeActivity.class);
            intent.putExtra("userInfo", userInfo);
            startActivitySafely(context, intent);
        }
    }

    /**
     * Runs when permission is granted. The first call with an empty list loads from the network;
     * later calls only apply changes that other screens left in preferences.
     */
    private void refreshOfferwall() {
        EltetecLog.warn(TAG, "refreshOfferwall - offerwallList");

        boolean termsChecked = OfferwallPreferences.getInstance().getValue(context, "offerwall_terms_agree_key", false);
        EltetecLog.warn(TAG, "refresh : checked=" + termsChecked);
        if (!termsChecked) {
            EltetecLog.warn(TAG, "onReqClose");
            Toast.makeText(context, context.getResources().getIdentifier("eltetec_permission_denied", "string", context.getPackageName()), Toast.LENGTH_SHORT).show();
            closeListener.onReqClose();
            return;
        }
        // Takes the singleton's settings, which onReceiveOfferwall may have updated, before any
        // load or filter uses userInfo.
        userInfo = EltetecOfferwall.getInstance().getUserInfo();
        if (offerList == null || offerList.size() == 0) {
            loadOfferwallList(true);
        } else {
            // Read and then cleared, so a key left by another screen removes its offer only once.
            String appKey = OfferwallPreferences.getInstance().getValue(context, "offerwall_list_remove_appkey", null);
            OfferwallPreferences.getInstance().putValue(context, "offerwall_list_remove_appkey", null);
            if (appKey != null) {
                removeOfferItem(appKey);
            }
            // Checks attp status only for a tried key whose offer is still listed and not
            // completed. At most one request is sent.
            String attpCheckAppkey = OfferwallPreferences.getInstance().getValue(context, "offerwall_tried_attp_key", null);
            if (attpCheckAppkey != null) {
                for (OfferItem item : offerList) {
                    if (attpCheckAppkey.equals(item.getAppKey()) && !item.isCompleted()) {
                        loadAttpStatus(attpCheckAppkey);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Returns the index of the first offer with this key, or -1 for an empty key, a null list or
     * an empty list.
     */
    private int indexOfOffer(String appKey) {
        if (!TextUtils.isEmpty(appKey) && offerList != null && offerList.size() > 0) {
            for (int i = 0; i < offerList.size(); i++) {
                if (offerList.get(i).getAppKey().equals(appKey)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Same search as indexOfOffer, but returns the item itself, or null when nothing matches.
     */
    private OfferItem findOfferItem(String appKey) {
        if (!TextUtils.isEmpty(appKey) && offerList != null && offerList.size() > 0) {
            for (OfferItem item : offerList) {
                if (item.getAppKey().equals(appKey)) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * needMoveTop matters only on later calls in tab mode. When it is false, a post selects the
     * first row below the headers after the new items are set.
     */
    private void updateLayout(ArrayList<OfferItem> offerList, boolean needMoveTop) {
        if (userInfo.getViewInfo() == null) {
            EltetecLog.warn(TAG, "updateLayout : viewInfo null, size=" + offerList.size());
        } else {
            EltetecLog.debug(TAG, "updateLayout : viewInfo=" + userInfo.getViewInfo().toString() + ", size=" + offerList.size());
        }
        int layoutType = userInfo.getViewInfo().getLayoutType();
        boolean tabMode = userInfo.getViewInfo().isTabMode();

        // Type 3 and above use the premium list branch, types below 2 the plain list branch, and
        // type 2 the grid branch below.
        if (layoutType > 2) {
            if (listAdapter == null) {
                // offerInfo must be set before the first call, as onReceiveOfferwall does. Layout
                // direction and reward unit are read only when the adapter is created.
                listAdapter = new OfferwallAdapter(context, offerList, offerInfo.isRtl(), offerInfo.getCurrencyUnit(), userInfo.getViewInfo(), clickListener);
                if (tabMode) {
                    tabLayout.setVisibility(View.VISIBLE);
                }
                // Header and footer are added before setAdapter, as older Android versions
                // require. Passing false makes them unselectable. Because this runs only when the
                // adapter is first built, they are never added twice.
                listView.addHeaderView(createSortHeader(), null, false);
                listView.addFooterView(createFooter(), null, false);
                listView.setAdapter(listAdapter);
            } else {
                if (tabMode && !needMoveTop) {
                    // Posting to the list's handler runs the selection after setItems below, so it
                    // applies to the new rows.
                    listView.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            listView.setSelectionAfterHeaderView();
                        }
                    });
                }
                listAdapter.setItems(offerList);
            }
        } else if (layoutType < 2) {
            if (listAdapter == null) {
                listAdapter = new OfferwallAdapter(context, offerList, offerInfo.isRtl(), offerInfo.getCurrencyUnit(), userInfo.getViewInfo(), clickListener);
                if (tabMode) {
                    tabLayout.setVisibility(View.VISIBLE);
                    // headerTitle exists here because bindTabViews binds it for types below 3.
                    if (useSimpleHeader || userInfo.getViewInfo().isCompactHeader()) {
                        headerTitle.setVisibility(View.VISIBLE);
                    }
                }
                // The sort header is used in tab mode, or when neither the simple nor the compact
                // header is asked for; otherwise the full header is used. For example, with tab
                // mode off and useSimpleHeader true, createHeader is chosen.
                if (tabMode || (!useSimpleHeader && !userInfo.getViewInfo().isCompactHeader())) {
                    listView.addHeaderView(createSortHeader(), null, false);
                } else {
                    listView.addHeaderView(createHeader(), null, false);
                }
                listView.addFooterView(createFooter(), null, false);
                listView.setAdapter(listAdapter);
            } else {
                if (tabMode && !needMoveTop) {
                    listView.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            listView.setSelectionAfterHeaderView();
                        }
                    });
                }
                listAdapter.setItems(offerList);
            }
        } else {
            if (gridAdapter == null) {
                // The grid adapter gets no layout direction, only the reward unit, so offerInfo
                // must be set here as well.
                gridAdapter = new GridAdapter(context, offerList, userInfo.getViewInfo(), offerInfo.getCurrencyUnit(), clickListener);
                if (!tabMode) {
                    // With tab mode off, a simple or compact header gives the full header, and
                    // anything else gives the sort header.
                    if (useSimpleHeader) {
                        listView.addHeaderView(createHeader(), null, false);
                    } else if (userInfo.getViewInfo().isCompactHeader()) {
                        listView.addHeaderView(createHeader(), null, false);
                    } else {
                        listView.addHeaderView(createSortHeader(), null, false);
                    }
                } else {
                    listView.addHeaderView(createSortHeader(), null, false);
                    tabLayout.setVisibility(View.VISIBLE);
                    // gapLayout was bound in createView only for the grid layout. This branch runs
                    // only for type 2, so the field is set.
                    gapLayout.setVisibility(View.VISIBLE);
                    if (useSimpleHeader || userInfo.getViewInfo().isCompactHeader()) {
                        headerTitle.setVisibility(View.VISIBLE);
                    }
                }
                listView.addFooterView(createFooter(), null, false);
                listView.setAdapter(gridAdapter);
            } else {
                if (tabMode && !needMoveTop) {
                    listView.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            listView.setSelectionAfterHeaderView();
                        }
                    });
                }
                gridAdapter.setItems(offerList);
            }
        }
    }

    /**
     * Non-CPI offers first show a confirm dialog with the offer's attp URL as its text; only
     * accepting sends the request. CPI offers skip the dialog but stop with a toast when the app
     * is already installed.
     */
    private void checkAttp(final OfferItem offerItem) {
        EltetecLog.info(TAG, "checkAttp");
        if (!offerItem.getType().equals("CPI")) {
            final AbuseDialog abuseDialog = new AbuseDialog(context,
                    new AbuseDialogCallback() {
                        @Override
                        public void onAccept() {
                            EltetecLog.info(TAG, "onPositive");
                            requestAttp(offerItem);
                        }

                        @Override
                        public void onReject() {
                            EltetecLog.info(TAG, "onNegative");
                        }
                    });

            try {
                // The dialog is not shown for a finishing Activity. A failed cast is caught and
                // printed.
                if (!((Activity) context).isFinishing()) {
                    abuseDialog.show(
                            null,
                            offerItem.getAttpUrl(),
                            context.getString(context.getResources().getIdentifier("eltetec_offerwall_confirm", "string", context.getPackageName())),
                            context.getString(context.getResources().getIdentifier("eltetec_offerwall_cancel", "string", context.getPackageName())));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (offerItem.getType().equals("CPI")) {
                if (isPackageInstalled(offerItem.getPackageName())) {
                    Toast.makeText(context, context.getResources().getIdentifier("eltetec_already_installed", "string", context.getPackageName()), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            requestAttp(offerItem);
        }
    }

    /**
     * Shows loading before the request. The response arrives in onSuccessAttp or onError, which
     * both dismiss it.
     */
    private void requestAttp(final OfferItem offerItem) {
        showLoading();
        OfferwallLoader offerwallLoader = new OfferwallLoader(context, loaderCallback);
        offerwallLoader.requestAttp(userInfo, offerItem.getAppKey());
    }

    /**
     * No loading dialog here, because this check runs silently on refresh. A positive result
     * reaches onCheckSuccessResult, which removes the offer.
     */
    private void loadAttpStatus(String appKey) {
        OfferwallLoader offerwallLoader = new OfferwallLoader(context, loaderCallback);
        offerwallLoader.checkAttpStatus(userInfo, appKey);
    }

    /**
     * Builds a new list and never changes offerList. For example, on tab 0 with items A (done) and
     * B (not done), only B is rendered; on tab 1 only A.
     */
    private void applyCompletedFilter(boolean needMoveTop) {
        ArrayList<OfferItem> completeList = new ArrayList<>();
        for (OfferItem item : offerList) {
            if (currentTab == 0) {
                if (!item.isCompleted()) {
                    completeList.add(item);
                }
            } else {
                if (item.isCompleted()) {
                    completeList.add(item);
                }
            }
        }
        updateLayout(completeList, needMoveTop);
    }

    /**
     * Removes only the first offer with this key, then renders again only when something was
     * removed. offerList must already be set, as createView does.
     */
    private void removeOfferItem(String appKey) {
        if (appKey == null) return;
        boolean isDeleted = false;
        for (int i = 0; i < offerList.size(); i++) {
            if (appKey.equals(offerList.get(i).getAppKey())) {
                offerList.remove(i);
                isDeleted = true;
                break;
            }
        }
        EltetecLog.info(TAG, "removeOfferwallItem : isDeleted=" + isDeleted);
        if (isDeleted) {
            if (userInfo.getViewInfo().isTabMode()) {
                applyCompletedFilter(true);
            } else {
                updateLayout(offerList, true);
            }
        }
    }

    private void loadOfferwallList(final boolean needMoveTop) {
        EltetecLog.info(TAG, "getOfferwallList");

        // A tab switch with offers already loaded only filters them again locally. All other calls
        // go to the network.
        if (userInfo.getViewInfo().isTabMode() && offerList != null && offerList.size() > 0 && !needMoveTop) {
            applyCompletedFilter(false);
        } else {
            // When the abuse check fails, nothing is loaded, and a dialog whose accept closes the
            // screen is shown instead.
            if (new AbuseChecker().isAllowed(context, userInfo)) {
                Handler handler = new Handler(Looper.getMainLooper());
                // Posting to the main looper shows the loading dialog on the UI thread after the
                // current work finishes, even when this method runs elsewhere.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showLoading();
                    }
                }, 0);

                OfferwallLoader offerwallLoader = new OfferwallLoader(context, loaderCallback);
                // The response reaches onReceiveOfferwall, which replaces offerList and renders
                // it.
                offerwallLoader.loadOfferwall(userInfo, pageIndex);
            } else {
                final AbuseDialog abuseDialog = new AbuseDialog(context,
                        new AbuseDialogCallback() {
                            @Override
                            public void onAccept() {
                                closeListener.onReqClose();
                            }

                            @Override
                            public void onReject() {
                            }
                        });

                abuseDialog.show(null,
                        getString(context.getResources(), "eltetec_abusing_user", context),
                        getString(context.getResources(), "eltetec_offerwall_confirm", context)
                );
            }
        }
    }

    /**
     * A CPI offer whose app is not installed cannot be completed, so a toast is shown and an attp
     * request is sent instead. All other offers request completion.
     */
    private void requestComp(OfferItem offerItem) {
        EltetecLog.info(TAG, "requestComp");
        if (offerItem == null) {
            return;
        }

        if (offerItem.getType().equals("CPI")) {
            if (!isPackageInstalled(offerItem.getPackageName())) {
                Toast.makeText(context, context.getResources().getIdentifier("eltetec_not_installed", "string", context.getPackageName()), Toast.LENGTH_SHORT).show();
                requestAttp(offerItem);
                return;
            }
        }
        showLoading();
        OfferwallLoader offerwallLoader = new OfferwallLoader(context, loaderCallback);
        offerwallLoader.requestComplete(userInfo, offerItem.getAppKey());
    }

    /**
     * An empty package name counts as not installed without asking PackageManager.
     */
    private boolean isPackageInstalled(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            EltetecLog.error(TAG, "packageName null : " + packageName);
            return false;
        }
        PackageManager pm = context.getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, so reaching
            // the next line means it is installed.
            pm.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            EltetecLog.error(TAG, "packageName found : " + packageName);
            return true;
        } catch (PackageManager.NameNotFoundException ex) {
            EltetecLog.error(TAG, "packageName not found : " + packageName);
            return false;
        }
    }

    /**
     * Does nothing when the tab is already selected. Otherwise it clears both tabs to the
     * unselected style, highlights the chosen one with the theme color, and renders that tab's
     * offers.
     */
    private void selectTab(int offerwallType) {
        if (currentTab != offerwallType) {
            currentTab = offerwallType;
            tab1Text.setBackgroundResource(context.getResources().getIdentifier("selector_eltetec_unselected_tab", "drawable", context.getPackageName()));
            tab2Text.setBackgroundResource(context.getResources().getIdentifier("selector_eltetec_unselected_tab", "drawable", context.getPackageName()));
            tab1Text.setTextColor(getColor(context.getResources(), "eltetec_offerwall_tab_text_unselected", context.getResources()));
            tab2Text.setTextColor(getColor(context.getResources(), "eltetec_offerwall_tab_text_unselected", context.getResources()));
            if (offerwallType == 0) {
                tab1Text.setBackgroundResource(context.getResources().getIdentifier("selector_eltetec_selected_tab", "drawable", context.getPackageName()));
                tab1Text.setTextColor(userInfo.getViewInfo().getThemeColor());
            } else {
                tab2Text.setBackgroundResource(context.getResources().getIdentifier("selector_eltetec_selected_tab", "drawable", context.getPackageName()));
                tab2Text.setTextColor(userInfo.getViewInfo().getThemeColor());
            }
            // Passing false makes loadOfferwallList filter the loaded offers locally instead of
            // fetching again, as long as some are loaded.
            loadOfferwallList(false);
        }
    }

    /**
     * Tab 0 keeps every offer; any other tab keeps only offers whose category equals the tab
     * index. For example, tab 2 keeps category-2 offers.
     */
    private void updateScrollableTabLayout(boolean needMoveTop) {
        EltetecLog.info(TAG, "updateScrollableTabLayout : currentTabPosition=" + currentTab);
        ArrayList<OfferItem> list = new ArrayList<>();
        if (currentTab == 0) {
            list.addAll(offerList);
        } else {
            for (OfferItem item : offerList) {
                if (item.getCategory() == currentTab) {
                    list.add(item);
                }
            }
        }
        updateLayout(list, needMoveTop);
    }

    private void doNothing() {
    }

    // Finds a child view by its resource id name.
    private View findView(Resources resources, String name, View view) {
        // getIdentifier returns 0 for a name not found in the host app's package. The lookup is
        // done by name at each call.
        return view.findViewById(resources.getIdentifier(name, "id", context.getPackageName()));
    }

    // Reads a string resource by its name.
    private String getString(Resources resources, String name, Context target) {
        return target.getString(resources.getIdentifier(name, "string", context.getPackageName()));
    }

    // Reads a color resource by its name.
    private int getColor(Resources resources, String name, Resources colorResources) {
        return colorResources.getColor(resources.getIdentifier(name, "color", context.getPackageName()));
    }

    /**
     * A null intent is ignored. onSuccessComp can pass one, for example when
     * getLaunchIntentForPackage finds no launchable activity.
     */
    private void startActivitySafely(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
