/*
 * Shows a compact list of at most three offers and drives its loading, display and click handling.
 * createView inflates the layout, then loadUserInfo verifies the user and checks for abuse before
 * requestOfferwall chooses between the list cached in preferences and a server request through
 * OfferListLoader. Server replies arrive in refreshCallback, which parses JSON through loadList
 * and redraws through updateLayout. Clicks go through onOfferClick to attempt (Attp) or completion
 * (Comp) requests, whose results remove or update offers, save them with checkCache and reload.
 * The offers field is shared by the cache, row selection and click handling, and the listener gets
 * onSuccess or numeric error codes.
 */
package com.eltetec.offerwall.ui.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eltetec.offerwall.EltetecMiniOfferwallListener;
import com.eltetec.offerwall.EltetecOfferwall;
import com.eltetec.offerwall.model.config.OfferwallConfig;
import com.eltetec.offerwall.model.offer.OfferItem;
import com.eltetec.offerwall.common.ViewClickListener;
import com.eltetec.offerwall.common.error.ErrorMessageFormatter;
import com.eltetec.offerwall.common.log.EltetecLog;
import com.eltetec.offerwall.common.preference.OfferwallPreferences;
import com.eltetec.offerwall.common.user.AbuseChecker;
import com.eltetec.offerwall.common.user.UserInfoVerifyCallback;
import com.eltetec.offerwall.common.user.UserInfoVerifier;
import com.eltetec.offerwall.common.dialog.alert.AbuseDialog;
import com.eltetec.offerwall.common.dialog.alert.AbuseDialogCallback;
import com.eltetec.offerwall.utils.loader.ImageLoaderBuilder;
import com.eltetec.offerwall.utils.loader.OfferListLoader;
import com.eltetec.offerwall.utils.loader.net.image.ImageLoader2;
import com.eltetec.offerwall.utils.view.imageview.EltetecCornerNetImageView;
import com.safedk.android.utils.Logger;

import com.eltetec.offerwall.ui.list.ResourceFinder;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The context must be an Activity for offer confirmation dialogs to appear, because onOfferClick
 * casts it; with any other context the cast throws, the exception is caught, and no dialog is
 * shown.
 */
public class MiniOfferwall {
    private static final String TAG = "f";
    /**
     * Used for resource lookups by name, preferences, toasts, launching intents and the Activity
     * cast in onOfferClick.
     */
    private Context context;
    /**
     * Created only in createView, so createView must run before refresh, clicks or any callback,
     * which call isInstalled, saveOfferList and loadOfferList on it.
     */
    private AdInfo offerLoader;

    /**
     * Replaced by EltetecOfferwall's user info after each successful verification, and passed to
     * every network request.
     */
    private OfferwallConfig userInfo;

    /* List */
    private ArrayList<OfferItem> offers;
    private ListView listView;
    /**
     * Created on the first successful updateLayout and reused afterwards, so later redraws only
     * swap its list.
     */
    private MiniOfferwallAdapter adapter;
    private TextView errorText;

    /* Progress */
    private ProgressBar progressBar;

    /* Listener */
    private EltetecMiniOfferwallListener listener;

    /**
     * Only stores its arguments; no view exists and nothing loads until createView is called.
     */
    public MiniOfferwall(Context context, OfferwallConfig userInfo) {
        this.context = context;
        this.userInfo = userInfo;
    }

    /**
     * The listener and views are set before loadUserInfo because its callbacks call showError and
     * the listener. Layout and view ids are resolved by name at runtime.
     */
    public View createView(EltetecMiniOfferwallListener listener) {
        this.listener = listener;
        offerLoader = new AdInfo();
        View view = LayoutInflater.from(context).inflate(context.getResources().getIdentifier("layout_mini_eltetec_offerwall", "layout", context.getPackageName()), null, false);
        this.listView = (ListView) ResourceFinder.findViewByName(context, context.getResources(), "listview_eltetec_offerwall_mini", "id", view);
        this.errorText = (TextView) ResourceFinder.findViewByName(context, context.getResources(), "text_offerwall_mini_error", "id", view);
        progressBar = (ProgressBar) ResourceFinder.findViewByName(context, context.getResources(), "progress_offerwall_mini", "id", view);
        loadUserInfo();
        return view;
    }

    /**
     * Each call starts a new verification. On success with both keys present and a valid user it
     * loads offers; missing info reports 1002, an abusing user reports 1003, and a failed
     * verification clears the cache and reports 1002.
     */
    private void loadUserInfo() {
        new UserInfoVerifier(context, new UserInfoVerifyCallback() {
            @Override
            public void onSuccess() {
                // The stored user info is replaced by the one from EltetecOfferwall, so the
                // constructor's value is not used once verification succeeds.
                userInfo = EltetecOfferwall.getInstance().getUserInfo();
                AbuseChecker abuseChecker = new AbuseChecker();
                // Both the app key and the user key must be non-empty before any offer request is
                // sent.
                if (userInfo == null || TextUtils.isEmpty(userInfo.getAppKey()) || TextUtils.isEmpty(userInfo.getUserKey())) {
                    listener.onError(1002, context.getString(context.getResources().getIdentifier("eltetec_error_user_info_fail", "string", context.getPackageName())));
                    showError(null);
                } else {
                    if (abuseChecker.isValidUser(context, userInfo)) {
                        requestOfferwall();
                    } else {
                        listener.onError(1003, context.getString(context.getResources().getIdentifier("eltetec_abusing_user", "string", context.getPackageName())));
                        showError(null);
                    }
                }
            }

            @Override
            public void onFailure() {
                // Clearing the cache means the next load finds zero cached offers, and since zero
                // is fewer than four, requestOfferwall then asks the server.
                clearCache();
                listener.onError(1002, context.getString(context.getResources().getIdentifier("eltetec_error_user_info_fail", "string", context.getPackageName())));
                showError(null);
            }
        });
    }

    /**
     * Reruns the whole verification chain, not only the list request.
     */
    public void refresh() {
        EltetecLog.info(TAG, "offerwall mini refresh");
        loadUserInfo();
    }

    private void requestOfferwall() {
        // 미니 오퍼월
        EltetecLog.info(TAG, "requestOfferwallMini");
        // Zero means no load time is stored, or a parse error in loadList reset it.
        long lastTime = OfferwallPreferences.getInstance().getLong(context, "offerwall_loaded_time", 0L);
        Calendar expireDate = Calendar.getInstance();
        expireDate.setTimeInMillis(lastTime);
        // The cache expires two hours after the last server load; for example, a list loaded at
        // 10:00 expires at 12:00, so at 12:01 expireDate.before(today) is true.
        expireDate.add(Calendar.HOUR_OF_DAY, 2);

        /* 현재 시간 설정 */
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(System.currentTimeMillis());

        // Replaces offers with the cached list before the size test below reads it.
        loadCache();

        // Goes to the server if nothing was ever loaded, the cache is over two hours old, or fewer
        // than four offers are cached. For example, three fresh cached offers still trigger a
        // request; four fresh ones are drawn from the cache.
        if (lastTime == 0 || expireDate.before(today) || offers.size() < 4) {
            /* 2시간 경과 또는 미니 오퍼월 리스트 설정되지 않음 */
            EltetecLog.info(TAG, "offerwall list from server(Mini)");
            showProgress();
            // The reply comes back through refreshCallback.onReceiveOfferwall or its onError.
            new OfferListLoader(context, refreshCallback).requestOfferwall(userInfo);
        } else {
            EltetecLog.info(TAG, "offerwall list from pref(Mini)");
            updateLayout();
        }
    }

    /**
     * Picks three rows. The first pass takes offers with status "1" in list order, and the second
     * fills the remaining slots with other offers in list order. For example, A(0), B(1), C(0),
     * D(1) yields B, D, A.
     */
    private void updateLayout() {
        // 미니 오퍼월
        // 3개로 순서는 Active 한 Offer
        // 다시 InActive 한 Offer
        EltetecLog.debug(TAG, "updateLayout");
        ArrayList<OfferItem> showOffers = new ArrayList<>();

        for (OfferItem item : offers) {
            if (showOffers.size() == 3) {
                break;
            }
            // Each offer's status must be non-null, since equals is called on it.
            if (item.getStatus().equals("1")) {
                showOffers.add(item);
            }
        }

        for (OfferItem item : offers) {
            if (showOffers.size() == 3) {
                break;
            }
            // Skips offers already taken in the first pass.
            if (!showOffers.contains(item)) {
                showOffers.add(item);
            }
        }

        // Both loops stop at three, so this holds only with exactly three rows; a list of one or
        // two offers reports error 1004 even though it is not empty.
        if (showOffers.size() >= 3) {
            showList();

            if (adapter == null) {
                this.adapter = new MiniOfferwallAdapter(showOffers);
                listView.setAdapter(adapter);
            } else {
                adapter.setOffers(showOffers);
            }

            // Reported on every successful redraw, including those after clicks and removals.
            listener.onSuccess();
        } else {
            showError(null);
            listener.onError(1004, ResourceFinder.getStringByName(context, context.getResources(), "eltetec_offerwall_mini_ad_not_found", "string", context));
        }
    }

    private void showList() {
        errorText.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    /**
     * A null or empty message shows the default not-found string.
     */
    private void showError(String message) {
        listView.setVisibility(View.GONE);
        errorText.setVisibility(View.VISIBLE);

        if (TextUtils.isEmpty(message)) {
            errorText.setText(ResourceFinder.getStringByName(context, context.getResources(), "eltetec_offerwall_mini_ad_not_found", "string", context));
        } else {
            errorText.setText(message);
        }
    }

    /**
     * Binds the three selected offers to rows, and sends row clicks to onOfferClick.
     */
    public class MiniOfferwallAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        /**
         * This list shadows the outer offers field, so row clicks pass offers from the selected
         * three rather than from the full list.
         */
        private ArrayList<OfferItem> offers;
        private ImageLoader2 imageLoader;

        public MiniOfferwallAdapter(ArrayList<OfferItem> offers) {
            // A null argument leaves the list null, and getCount then returns 0.
            if (offers != null) {
                this.offers = offers;
            }

            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A single image loader serves every row's icon.
            imageLoader = new ImageLoaderBuilder(context, null).build(context);
        }


        @Override
        public int getCount() {
            // Caps the row count at three whatever list is set.
            if (offers != null) {
                if (offers.size() > 3) {
                    return 3;
                }
                return offers.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // A row is inflated and its views looked up only when no recycled view is given; the
            // holder in the tag keeps those lookups for reuse.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = inflater.inflate(context.getResources().getIdentifier("layout_mini_eltetec_offerwall_item", "layout", context.getPackageName()), parent, false);
                viewHolder.setItemLayout((RelativeLayout) convertView.findViewById(context.getResources().getIdentifier("layout_eltetec_offerwall_list_item", "id", context.getPackageName())));
                viewHolder.setTitleText((TextView) convertView.findViewById(context.getResources().getIdentifier("text_eltetec_offerwall_title", "id", context.getPackageName())));
                viewHolder.setSubtitleText((TextView) convertView.findViewById(context.getResources().getIdentifier("text_eltetec_offerwall_subtitle", "id", context.getPackageName())));
                viewHolder.setIconView((EltetecCornerNetImageView) convertView.findViewById(context.getResources().getIdentifier("image_offerwall_icon", "id", context.getPackageName())));
                viewHolder.setRewardLayout((RelativeLayout) convertView.findViewById(context.getResources().getIdentifier("layout_reward_mini", "id", context.getPackageName())));
                viewHolder.setRewardText((TextView) convertView.findViewById(context.getResources().getIdentifier("text_eltetec_offerwall_reward", "id", context.getPackageName())));
                viewHolder.setInstallCheckText((TextView) convertView.findViewById(context.getResources().getIdentifier("text_install_check", "id", context.getPackageName())));
                viewHolder.setLineLayout((LinearLayout) convertView.findViewById(context.getResources().getIdentifier("layout_mini_line", "id", context.getPackageName())));
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // The click listener is rebound on every bind, so a recycled row opens the offer now
            // at its position.
            viewHolder.getItemLayout().setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    onOfferClick(offers.get(position));
                }
            });

            viewHolder.getTitleText().setText(offers.get(position).getTitle());
            viewHolder.getSubtitleText().setText(offers.get(position).getSubtitle());

            // Category 1 offers get the cpi subtitle color, and all other categories get the
            // default one.
            if ((offers.get(position).getCategory() != 1)) {
                viewHolder.getSubtitleText().setTextColor(context.getResources().getColor(context.getResources().getIdentifier("clip_mini_offerwall_subtitle", "color", context.getPackageName())));
            } else {
                viewHolder.getSubtitleText().setTextColor(context.getResources().getColor(context.getResources().getIdentifier("clip_mini_offerwall_subtitle_cpi", "color", context.getPackageName())));
            }

            viewHolder.getIconView().setRound(33);
            // With an empty icon URL no image request is made for the row.
            if (!TextUtils.isEmpty(offers.get(position).getIconUrl())) {
                viewHolder.getIconView().setImageUrl(offers.get(position).getIconUrl(), imageLoader);
            }

            EltetecLog.info(TAG, "category=" + offers.get(position).getCategory());
            // A category 1 offer with status "1" shows the install-check text instead of the
            // reward; every other offer shows the reward.
            if ((offers.get(position).getCategory() == 1) && offers.get(position).getStatus().equals("1")) {
                viewHolder.getRewardLayout().setVisibility(View.GONE);
                viewHolder.getInstallCheckText().setVisibility(View.VISIBLE);
            } else {
                viewHolder.getRewardLayout().setVisibility(View.VISIBLE);
                viewHolder.getInstallCheckText().setVisibility(View.GONE);
                String rewardString = formatReward(offers.get(position).getReward());
                viewHolder.getRewardText().setText(rewardString);
            }

            // Only the first two rows show the divider, so the third row has none.
            if (position < 2) {
                viewHolder.getLineLayout().setVisibility(View.VISIBLE);
            } else {
                viewHolder.getLineLayout().setVisibility(View.GONE);
            }

            return convertView;
        }

        /**
         * Prefixes the value with a plus sign, e.g. 150 becomes "+150" and -200 becomes "+-200".
         */
        private String formatReward(long reward) {
            String result = "";
            String pointStr = String.valueOf(reward);

            result = "+" + pointStr;
            return result;
        }

        /**
         * A null list is ignored and the current rows stay.
         */
        public void setOffers(ArrayList<OfferItem> offers) {
            if (offers != null) {
                this.offers = offers;
                notifyDataSetChanged();
            }
        }

        /**
         * Caches one row's views so getView can rebind them without repeated lookups.
         */
        public class ViewHolder {
            private RelativeLayout itemLayout;
            private TextView titleText;
            private TextView subtitleText;
            private EltetecCornerNetImageView iconView;
            private RelativeLayout rewardLayout;
            private TextView rewardText;
            private TextView installCheckText;
            private LinearLayout lineLayout;

            public LinearLayout getLineLayout() {
                return lineLayout;
            }

            public void setLineLayout(LinearLayout lineLayout) {
                this.lineLayout = lineLayout;
            }

            public RelativeLayout getItemLayout() {
                return itemLayout;
            }

            public void setItemLayout(RelativeLayout itemLayout) {
                this.itemLayout = itemLayout;
            }

            public TextView getTitleText() {
                return titleText;
            }

            public void setTitleText(TextView titleText) {
                this.titleText = titleText;
            }

            public TextView getSubtitleText() {
                return subtitleText;
            }

            public void setSubtitleText(TextView subtitleText) {
                this.subtitleText = subtitleText;
            }

            public EltetecCornerNetImageView getIconView() {
                return iconView;
            }

            public void setIconView(EltetecCornerNetImageView iconView) {
                this.iconView = iconView;
            }

            public RelativeLayout getRewardLayout() {
                return rewardLayout;
            }

            public void setRewardLayout(RelativeLayout rewardLayout) {
                this.rewardLayout = rewardLayout;
            }

            public TextView getRewardText() {
                return rewardText;
            }

            public void setRewardText(TextView rewardText) {
                this.rewardText = rewardText;
            }

            public TextView getInstallCheckText() {
                return installCheckText;
            }

            public void setInstallCheckText(TextView installCheckText) {
                this.installCheckText = installCheckText;
            }
        }
    }

    /**
     * Offers that are not category 1 ask for confirmation, then send an attempt. For category 1,
     * status "0" removes an already installed app's offer or else sends an attempt; status "1"
     * sends completion if the app is installed, or warns and sends the attempt again. Any other
     * status does nothing.
     */
    private void onOfferClick(OfferItem offer) {
        if (offer != null) {
            if (offer.getCategory() != 1) {
                // 클릭이면 어뷰징 확인창 AlertDialog 열기
                AbuseDialog dialog = new AbuseDialog(context, new AbuseDialogCallback() {
                    @Override
                    public void onAccept() {
                        EltetecLog.info(TAG, "onPositive");
                        /* Attp 진행 */
                        requestAttpMini(offer);
                    }

                    @Override
                    public void onReject() {
                        EltetecLog.info(TAG, "onNegative");
                    }
                });
                try {
                    // The dialog is skipped while the Activity is finishing.
                    if (!((Activity) context).isFinishing()) {
                        dialog.show(null, offer.getDescription(), context.getString(context.getResources().getIdentifier("eltetec_offerwall_confirm", "string", context.getPackageName())), context.getString(context.getResources().getIdentifier("eltetec_offerwall_cancel", "string", context.getPackageName())));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // CPI 광고
                if (offer.getStatus().equals("0")) {
                    if (offerLoader.isInstalled(context, offer.getPackageName())) {
                        // Uses the resource-id overload of makeText.
                        Toast.makeText(context, context.getResources().getIdentifier("eltetec_already_installed", "string", context.getPackageName()), Toast.LENGTH_SHORT).show();
                        removeOffer(offer);
                    } else {
                        requestAttpMini(offer);
                    }
                } else if (offer.getStatus().equals("1")) {
                    if (offerLoader.isInstalled(context, offer.getPackageName())) {
                        requestCompMini(offer);
                    } else {
                        Toast.makeText(context, context.getResources().getIdentifier("eltetec_not_installed", "string", context.getPackageName()), Toast.LENGTH_SHORT).show();
                        requestAttpMini(offer);
                    }
                }
            }
        }
    }

    /**
     * After removing, the list is saved before requestOfferwall runs, because requestOfferwall
     * reloads offers from the cache. With four cached offers, removing one leaves three, which is
     * fewer than four and triggers a server fetch.
     */
    private void removeOffer(OfferItem item) {
        if (item != null && offers != null && offers.contains(item)) {
            this.offers.remove(item);
            checkCache();
            requestOfferwall();
        } else {
            EltetecLog.debug(TAG, "removeOfferwallItem null");
        }
    }

    /**
     * If saving the list fails, the cache is cleared so a stale list is not read back later.
     */
    private void checkCache() {
        // 목록 저장에 실패하면 캐시 삭제
        EltetecLog.info(TAG, "convertJSON");
        boolean isUpdateSuccess = offerLoader.saveOfferList(context, offers);
        if (!isUpdateSuccess) {
            clearCache();
        }
    }

    private void clearCache() {
        // Stored as null, which loadCache treats the same as no cache.
        OfferwallPreferences.getInstance().putString(context, "offerwall_mini_list", null);
    }

    /**
     * Always resets offers to an empty list first. Cached JSON is parsed with isForServer false,
     * so onLoaded replaces offers without redrawing.
     */
    private void loadCache() {
        String json = OfferwallPreferences.getInstance().getString(context, "offerwall_mini_list", null);
        EltetecLog.verbose(TAG, "json from pref = " + json);
        offers = new ArrayList<>();
        if (!TextUtils.isEmpty(json)) {
            loadList(json, false);
        } else {
            offers = new ArrayList<>();
        }
    }

    /**
     * getLaunchIntentForPackage returns null for a package without a launch activity, so a null
     * intent is ignored here.
     */
    private static void startActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }


    /* ===================== 네트워크 ===================== */

    /* Network : Attp 미니 광고 요청 */
    private void requestAttpMini(final OfferItem offer) {
        // The progress bar shown here is hidden at the start of each refreshCallback method.
        showProgress();
        EltetecLog.info(TAG, "requestAttpMini");
        new OfferListLoader(context, refreshCallback).requestAttp(userInfo, offer);
    }

    /* Network : Comp 미니 광고 요청 */
    private void requestCompMini(final OfferItem offer) {
        showProgress();
        EltetecLog.info(TAG, "requestCompMini");
        new OfferListLoader(context, refreshCallback).requestComp(userInfo, offer);
    }

    /**
     * Shared by the list, attempt and completion requests; each method hides the progress bar
     * first.
     */
    private final OfferListLoader.LoadCallback refreshCallback = new OfferListLoader.LoadCallback() {
        @Override
        public void onReceiveOfferwall(String json) {
            hideProgress();
            EltetecLog.info(TAG, "onReceiveOfferwall : " + json);
            if (!TextUtils.isEmpty(json)) {
                // The load time is stored before parsing, and loadList's error path resets it to
                // zero for most errors.
                OfferwallPreferences.getInstance().putLong(context, "offerwall_loaded_time", System.currentTimeMillis());
                loadList(json, true);
            } else {
                clearCache();
                showError(null);
                listener.onError(1004, context.getString(context.getResources().getIdentifier("eltetec_offerwall_mini_ad_not_found", "string", context.getPackageName())));
            }
        }

        @Override
        public void onAttpDone(OfferItem offer, String message) {
            hideProgress();
            if (!TextUtils.isEmpty(message)) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
            // After an attempt, the app is launched if it can be; a launch failure is printed and
            // ignored.
            if (offer != null && !TextUtils.isEmpty(offer.getPackageName())) {
                try {
                    Intent intent = context.getPackageManager().getLaunchIntentForPackage(offer.getPackageName());
                    startActivity(context, intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Runs even for a null offer, which removeOffer only logs.
            removeOffer(offer);

        }

        @Override
        public void onAttpError(OfferItem offer, int resultCode, String message) {
            hideProgress();
            // These codes remove the offer and toast the server message, 9999 toasts the message
            // or a fallback string, and any other code toasts a message built by
            // ErrorMessageFormatter.
            switch (resultCode) {
                case 11:
                case 21:
                case 22:
                case 23:
                case 88:
                    removeOffer(offer);
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    break;
                case 9999:
                    if (!TextUtils.isEmpty(message)) {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, context.getString(context.getResources().getIdentifier("eltetec_offerwall_mini_server_check", "string", context.getPackageName())), Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    String errorMessage = new ErrorMessageFormatter(context).format(resultCode, message);
                    Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
                    break;
            }
        }

        @Override
        public void onOpenUrl(OfferItem offer, String url) {
            hideProgress();
            // Only http and https URLs are opened; any other URL leaves the list and cache
            // unchanged.
            if (!TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"))) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(context, intent);
                // Offers that are not category 1 are removed; category 1 offers are marked status
                // "1", so their row shows the install-check text and the next click takes the
                // completion branch when the app is installed. The list is then saved and redrawn
                // without a new fetch.
                if (offers.contains(offer)) {
                    if (offer.getCategory() != 1) {
                        offers.remove(offer);
                    } else {
                        int index = offers.indexOf(offer);
                        OfferItem newOffer = offers.get(index);
                        newOffer.setStatus("1");
                    }
                    checkCache();
                    updateLayout();
                }
            }
        }

        @Override
        public void onError(int resultCode, String message) {
            hideProgress();
            EltetecLog.debug(TAG, "onError : code=" + resultCode + ", message=" + message);
            // Only code 1001 changes the view and reaches the listener; other codes just hide
            // progress and log.
            if (resultCode == 1001) {
                showError(null);
                listener.onError(resultCode, context.getString(context.getResources().getIdentifier("eltetec_error_network", "string", context.getPackageName())));
            }
        }
    };

    /* ===================== 화면 UI 제어 ===================== */
    private void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    /* ===================== 데이터 처리 ===================== */
    private void loadList(String json, boolean isForServer) {
        // Parsing is delegated to offerLoader, whose callback decides whether the list is redrawn.
        offerLoader.loadOfferList(context, json, isForServer, new AdInfo.OfferListCallback() {
            @Override
            public void onLoaded(ArrayList<OfferItem> offers, boolean isForServer) {
                if (offers != null) {
                    MiniOfferwall.this.offers = new ArrayList<>();
                    // Replaces the shared list that updateLayout, clicks and removals all read.
                    MiniOfferwall.this.offers = offers;

                    // Only server data redraws here; cache loads only refresh the list before
                    // requestOfferwall's checks.
                    if (isForServer) {
                        updateLayout();
                    }
                }
            }

            @Override
            public void onError(int resultCode, String message) {
                // Code 1004 only notifies the listener and leaves the views as they are. Other
                // errors show the message, report 1005 and reset the load time to zero, so the
                // next requestOfferwall goes to the server.
                if (resultCode == 1004) {
                    listener.onError(1004, context.getString(context.getResources().getIdentifier("eltetec_offerwall_mini_ad_not_found", "string", context.getPackageName())));
                } else {
                    showError(message);
                    listener.onError(1005, message);
                    OfferwallPreferences.getInstance().putLong(context, "offerwall_loaded_time", 0L);
                }
            }
        });
    }
}
