/*
 * Shows the ticket home screen of the offerwall: the current ticket count, up to six reward
 * products in a grid, and links to history, help, terms and the ticket offerwall. onCreate loads
 * the OfferwallConfig from saved state or the intent and builds the views, and initViews ends by
 * requesting READ_PHONE_STATE or, if it is already granted, verifying the user. Verification swaps
 * in the user info held by EltetecOfferwall and runs an abuse check, and only a normal user gets
 * the ticket count and product list loaded. Returning to the screen refreshes the count once a
 * first count load has succeeded. Every screen opened from here receives the current userInfo
 * under the "userInfo" extra.
 */
package com.eltetec.offerwall.ui.ticket;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eltetec.offerwall.EltetecOfferwall;
import com.eltetec.offerwall.common.ViewClickListener;
import com.eltetec.offerwall.common.error.ErrorMessageFormatter;
import com.eltetec.offerwall.common.log.EltetecLog;
import com.eltetec.offerwall.common.permission.PermissionCallback;
import com.eltetec.offerwall.common.permission.PermissionChecker;
import com.eltetec.offerwall.common.user.AbuseChecker;
import com.eltetec.offerwall.common.user.UserInfoVerifier;
import com.eltetec.offerwall.common.user.UserInfoVerifyCallback;
import com.eltetec.offerwall.common.dialog.alert.AbuseDialog;
import com.eltetec.offerwall.common.dialog.alert.AbuseDialogCallback;
import com.eltetec.offerwall.model.config.OfferwallConfig;
import com.eltetec.offerwall.data.ticket.TicketProduct;
import com.eltetec.offerwall.ui.StandardActivity;
import com.eltetec.offerwall.ui.list.MiniOfferwall;
import com.eltetec.offerwall.utils.loader.ImageLoaderBuilder;
import com.eltetec.offerwall.utils.loader.TicketCountLoader;
import com.eltetec.offerwall.utils.loader.net.image.ImageLoader2;
import com.eltetec.offerwall.utils.view.imageview.EltetecCornerNetImageView;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class EltetecOfferwallTicketMainActivity extends StandardActivity {

    private final static String TAG = EltetecOfferwallTicketMainActivity.class.getSimpleName();

    /**
     * Config for the signed-in user; read by every click handler at click time, so the copy
     * swapped in after verification is the one later screens receive.
     */
    private OfferwallConfig userInfo;

    private GridView ticketGrid;

    private ProductGridAdapter productAdapter;

    private MiniOfferwall dialog;

    /**
     * Becomes true only after a ticket count load succeeds; until then onResume does nothing, so
     * the first resume after onCreate does not start a second permission or count request.
     */
    private boolean ready;

    /**
     * Last count accepted by updateTicketCountView, starting at 0; the "more" grid tile passes it
     * on to the exchange screen.
     */
    private int ticketCount;

    private TextView ticketCountText;

    private boolean paused = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EltetecLog.d(TAG, "onCreate");

        // Fields are reset before each create so a recreated activity does not keep the state of a
        // previous one.
        userInfo = null;
        ready = false;
        ticketCount = 0;

        // Saved state wins over the intent, so after recreation the screen uses the copy written
        // by onSaveInstanceState, which may be the verified copy rather than the one first passed
        // in.
        if (savedInstanceState != null) {
            userInfo = (OfferwallConfig)savedInstanceState.getSerializable("userInfo");
        } else {
            Intent i = getIntent();
            if (i != null) {
                userInfo = (OfferwallConfig)i.getSerializableExtra("userInfo");
            }
        }
        // Leaving before setContentView keeps initViews from running, since almost every step
        // there reads userInfo.
        if (userInfo == null) {
            showToastRes(getResources().getIdentifier("eltetec_user_info_null", "string", getPackageName()), Toast.LENGTH_SHORT);
            finish();
            return;
        }

        setContentView(getResources().getIdentifier("activity_eltetec_ticket_main", "layout", getPackageName()));        // 리소스 ID 처리
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        EltetecLog.d(TAG, "onPause");
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        EltetecLog.d(TAG, "onResume");
        // After a first successful load, each resume checks the permission again; without it the
        // request flow runs and, if granted, the whole verification repeats, while with it only
        // the count is reloaded.
        if (ready) {
            if (hasPhonePermission()) {
                requestTicketCount();
            } else {
                requestPhonePermission();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Skipped when null, in which case a recreated activity finds no userInfo and finishes in
        // onCreate.
        if (userInfo != null) {
            outState.putSerializable("userInfo", userInfo);
        }
    }

    // Intent가 null이면 실행하지 않음
    private static void startActivitySafely(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * Builds a PermissionChecker for this activity with a null second argument and returns its
     * isGranted result; initViews and onResume use it to choose between asking for the permission
     * and going on.
     */
    private boolean hasPhonePermission() {
        PermissionChecker permissionChecker = new PermissionChecker(this, null);
        return permissionChecker.isGranted();
    }

    /**
     * Asks only for READ_PHONE_STATE; granting it leads to user verification, and denying it shows
     * a message and closes the screen, so this screen never runs without the permission.
     */
    private void requestPhonePermission() {
        ArrayList<String> permissions = new ArrayList<String>();
        permissions.add(Manifest.permission.READ_PHONE_STATE);
        requestAppPermissions(permissions, new PermissionCallback() {
            @Override
            public void onGranted() {
                // 사용자 정보 eligibility (abusing 여부 체크. 실패하면 끝내고 성공하면 진행)
                verifyUserInfo();
            }

            @Override
            public void onDenied() {
                showToastRes(getResources().getIdentifier("eltetec_ticket_permssion_denied", "string", getPackageName()), Toast.LENGTH_SHORT);
                finish();
            }
        });
    }

        /**
         * Binds every view, colours the header, top area, start button and reward title with the
         * config's main colour, and hides the mini offerwall area. The permission or verification
         * step is placed last so ticketCountText and ticketGrid already exist when the loaders
         * call back into updateTicketCountView and showProducts.
         */
        private void initViews() {

            EltetecLog.i(TAG, "loadLayout");

            // Header 설정
            setupTicketHeader(userInfo.getColorConfig().getMainColor(), getString(getResources().getIdentifier("eltetec_ticket_main_title", "string", getPackageName())));

            // Title
            ((TextView)findViewById(getResources().getIdentifier("text_ticket_main_header", "id", getPackageName()))).setText(getResources().getIdentifier("eltetec_ticket_welcome", "string", getPackageName()));

            RelativeLayout backLayout = findViewById(getResources().getIdentifier("layout_ticket_main_top", "id", getPackageName()));
            backLayout.setBackgroundColor(userInfo.getColorConfig().getMainColor());

            LinearLayout historyLayout = findViewById(getResources().getIdentifier("layout_ticket_main_history", "id", getPackageName()));
            historyLayout.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    Intent i = new Intent(EltetecOfferwallTicketMainActivity.this, EltetecOfferwallTicketHistoryActivity.class);
                    i.putExtra("userInfo", userInfo);
                    startActivitySafely(EltetecOfferwallTicketMainActivity.this, i);
                }
            });

            LinearLayout helpLayout = findViewById(getResources().getIdentifier("layout_ticket_main_help", "id", getPackageName()));
            helpLayout.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    Intent i = new Intent(EltetecOfferwallTicketMainActivity.this, EltetecOfferwallTicketHelpActivity.class);
                    i.putExtra("userInfo", userInfo);
                    startActivitySafely(EltetecOfferwallTicketMainActivity.this, i);
                }
            });

        // 티켓 갯수
        ticketCountText = (TextView)findViewById(getResources().getIdentifier("text_ticket_count", "id", getPackageName()));
        // Shows the starting value of 0 until the first count arrives.
        updateTicketCountView(ticketCount);

        // 핀크럭스 (버튼) 오퍼월 보기
        TextView startBtn = (TextView)findViewById(getResources().getIdentifier("text_start_offerwall", "id", getPackageName()));
        startBtn.setText(getResources().getIdentifier("eltetec_ticket_offerwall", "string", getPackageName()));
        startBtn.setBackgroundColor(userInfo.getColorConfig().getMainColor());                                          // 백그라운드 칼라 컨피그 정보에서 가져오기
        startBtn.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                Intent i = new Intent(EltetecOfferwallTicketMainActivity.this, EltetecOfferwallTicketActivity.class);
                i.putExtra("userInfo", userInfo);
                startActivitySafely(EltetecOfferwallTicketMainActivity.this, i);
            }
        });

        // 미니 오퍼월 숨김
        LinearLayout miniLayout = findViewById(getResources().getIdentifier("layout_ticket_mini_offerwall", "id", getPackageName()));
        miniLayout.setVisibility(View.GONE);

        // 상품 리스트
        TextView rewardTitle = (TextView)findViewById(getResources().getIdentifier("text_ticket_reward_ticket", "id", getPackageName()));
        rewardTitle.setTextColor(userInfo.getColorConfig().getMainColor());

        ticketGrid = (GridView)findViewById(getResources().getIdentifier("gridview_ticket", "id", getPackageName()));
        // The grid is not focusable, so it does not take focus from the other views of the screen.
        ticketGrid.setFocusable(false);

        RelativeLayout term1 = (RelativeLayout)findViewById(getResources().getIdentifier("layout_term1", "id", getPackageName()));
        term1.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                Intent i = new Intent(EltetecOfferwallTicketMainActivity.this, EltetecOfferwallTicketWebview.class);
                i.putExtra("userInfo", userInfo);
                i.putExtra("title", getString(getResources().getIdentifier("eltetec_ticket_term_offerwall_non_header", "string", getPackageName())));
                // The terms page address puts the config's app key in the path, so each app gets
                // its own agreement page.
                i.putExtra("url", "https://rewards.example/etc/" + userInfo.getAppKey() + "/agree.html");
                startActivitySafely(EltetecOfferwallTicketMainActivity.this, i);
            }
        });

        RelativeLayout term2 = (RelativeLayout)findViewById(getResources().getIdentifier("layout_term2", "id", getPackageName()));
        term2.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                Intent i = new Intent(EltetecOfferwallTicketMainActivity.this, EltetecOfferwallTicketWebview.class);
                i.putExtra("userInfo", userInfo);
                i.putExtra("title", getString(getResources().getIdentifier("eltetec_ticket_main_term2", "string", getPackageName())));
                // Same pattern as the first terms link, with the app key in the path and a
                // different page name.
                i.putExtra("url", "https://rewards.example/etc/" + userInfo.getAppKey() + "/withprivacy.html");
                startActivitySafely(EltetecOfferwallTicketMainActivity.this, i);
            }
        });

        // 하단 약관, 오퍼월
        setupFooter(userInfo);

        // The same branch as in onResume: with the permission already granted verification starts
        // at once, otherwise it starts from the permission callback.
        if (!hasPhonePermission()) {
            requestPhonePermission();
        } else {
            verifyUserInfo();
        }
    }

    /**
     * Fetches the reward products through TicketCountLoader.loadProducts; loaded data reaches the
     * grid through showProducts, and errors become a formatted toast.
     */
    private void loadProductList() {

        TicketCountLoader loader = new TicketCountLoader(this, new TicketCountLoader.TicketLoadCallback() {
            @Override
            public void onLoadedWithExtra(Object response, Object extra) {

            }

            @Override
            public void onError(int code, String error) {
                // releaseController is called on every error path of both loaders, the same as
                // after the count request.
                releaseController();

                ErrorMessageFormatter errorMessageFormatter = new ErrorMessageFormatter(EltetecOfferwallTicketMainActivity.this);
                String errorMessage = errorMessageFormatter.format(code, error);
                showToast(errorMessage, Toast.LENGTH_SHORT);
            }

            @Override
            public void onLoaded(Object response) {
                // Anything but a List is ignored, and only TicketProduct elements are kept; for
                // example a list of three products and one other object shows three products.
                if (response instanceof List<?>) {
                    List<?> list = (List<?>)response;
                    ArrayList<TicketProduct> products = new ArrayList<TicketProduct>();
                    for(Object obj : list) {
                        if (obj instanceof TicketProduct) {
                            products.add((TicketProduct)obj);
                        }
                    }
                    showProducts(products);
                }
            }
        });
        loader.loadProducts(userInfo);
    }

    /**
     * startController is called before the count request and each of the three callbacks calls
     * releaseController, so every request started here is paired with one release.
     */
    private void requestTicketCount() {
        startController();

        TicketCountLoader loader = new TicketCountLoader(this, new TicketCountLoader.TicketLoadCallback() {
            @Override
            public void onLoaded(Object response) {
                releaseController();
                // Set only on success; if the first count load fails, later resumes do not retry
                // it.
                ready = true;
                // A non-Integer response sets ready but leaves the shown count unchanged.
                if (response instanceof Integer) {
                    int count = (Integer)response;
                    updateTicketCountView(count);
                }
            }

            @Override
            public void onError(int code, String error) {
                releaseController();

                ErrorMessageFormatter errorMessageFormatter = new ErrorMessageFormatter(EltetecOfferwallTicketMainActivity.this);
                String errorMessage = errorMessageFormatter.format(code, error);
                showToast(errorMessage, Toast.LENGTH_SHORT);
            }

            @Override
            public void onLoadedWithExtra(Object response, Object extra) {
                releaseController();
            }
        });
        loader.loadTicketCount(userInfo);
    }

    /**
     * Runs after the phone permission is present; on failure it shows a message and finishes, on
     * success it decides between loading data and showing the abuse dialog.
     */
    private void verifyUserInfo() {

        // 유저 정보 확인 실패시 TOAST 완료 하고 FINISH
        UserInfoVerifier verifier = new UserInfoVerifier(this, new UserInfoVerifyCallback() {
            @Override
            public void onFailure() {
                showToastRes(getResources().getIdentifier("eltetec_ticket_info_not_found", "string", getPackageName()), Toast.LENGTH_SHORT);
                finish();
            }

            @Override
            public void onSuccess() {
                // From here on the screen uses the user info held by EltetecOfferwall, not the
                // copy from the intent. onSaveInstanceState then saves this copy.
                userInfo = EltetecOfferwall.getInstance().getUserInfo();
                // abusing user 첵크
                // 호출된 유저 정보 첵크함
                AbuseChecker abuseChecker = new AbuseChecker();
                // For a normal user the count and product requests are both started at once and
                // answer in whatever order they arrive, since they update different views.
                if (abuseChecker.isNormalUser(EltetecOfferwallTicketMainActivity.this, userInfo)) {
                    requestTicketCount();
                    // 상품 리스트
                    loadProductList();
                    return;
                }

                // Accepting the dialog closes the screen; rejecting leaves the screen open with no
                // count or products loaded.
                AbuseDialog abuseDialog = new AbuseDialog(EltetecOfferwallTicketMainActivity.this, new AbuseDialogCallback() {
                    @Override
                    public void onAccept() {
                        finish();
                    }

                    @Override
                    public void onReject() {

                    }
                });
                // The dialog is shown only while the activity is not finishing, since the
                // verification answer can arrive after finish has been called.
                if (!EltetecOfferwallTicketMainActivity.this.isFinishing()) {
                    abuseDialog.show(
                            null,
                            getString(getResources().getIdentifier(
                                    "eltetec_abusing_user", "string", getPackageName())),
                            getString(getResources().getIdentifier(
                                    "eltetec_offerwall_confirm", "string", getPackageName())));
                }
            }
        });
    }

    /**
     * The adapter is created once and reused: the first non-null list creates it and sets it on
     * the grid, later lists replace its data and refresh the grid, and a null list changes
     * nothing.
     */
    private void showProducts(ArrayList<TicketProduct> products) {
        if (products != null) {
            if (productAdapter == null) {
                productAdapter = new ProductGridAdapter(products);
                ticketGrid.setAdapter(productAdapter);
            } else {
                productAdapter.setProducts(products);
            }
        }
    }

    /**
     * Negative values are treated as no count: a result of -1 keeps both the field and the text at
     * their previous value, while 0 and above are stored and shown through the count format string
     * with formatNumber.
     */
    private void updateTicketCountView(int ticket) {
        if (ticket > -1) {
            ticketCount = ticket;
            ticketCountText.setText(String.format(getString(getResources().getIdentifier("eltetec_ticket_main_count", "string", getPackageName())), formatNumber(ticketCount)));
        }
    }


    /**
     * Inner class so it can read the activity's userInfo, ticketCount, resources and formatNumber;
     * it shows at most six products of the given list.
     */
    public class ProductGridAdapter extends BaseAdapter {

        /**
         * Left null when constructed with null, in which case getCount returns 0 and getView is
         * never asked for a cell.
         */
        private ArrayList<TicketProduct> products;

        private LayoutInflater inflater;

        /**
         * One image loader is built per adapter and shared by every cell, so loads for all
         * products go through the same instance.
         */
        private ImageLoader2 imageLoader;

        public ProductGridAdapter(ArrayList<TicketProduct> products) {
            if (products != null) {
                this.products = products;
            }
            this.inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.imageLoader = new ImageLoaderBuilder(EltetecOfferwallTicketMainActivity.this, null).build(EltetecOfferwallTicketMainActivity.this);
        }

        @Override
        public int getCount() {
            if (products != null) {
                if (products.size() > 6) {
                    return 6;
                }
                return products.size();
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

        /**
         * Uses the view-holder pattern: a new cell inflates the item layout and stores its child
         * views in the tag, and a recycled cell reads them back, so binding costs no lookups on
         * reuse.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ProductViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(getResources().getIdentifier("activity_eltetec_ticket_main_griditem", "layout", getPackageName()), parent, false);
                holder = new ProductViewHolder();
                holder.layoutProduct = convertView.findViewById(getResources().getIdentifier("layout_ticket_product", "id", getPackageName()));
                holder.textUse = convertView.findViewById(getResources().getIdentifier("text_ticket_use", "id", getPackageName()));
                holder.imageProduct = convertView.findViewById(getResources().getIdentifier("image_product", "id", getPackageName()));
                holder.textName = convertView.findViewById(getResources().getIdentifier("text_product_name", "id", getPackageName()));
                holder.textPrice = convertView.findViewById(getResources().getIdentifier("text_product_price", "id", getPackageName()));
                holder.layoutImageMore = convertView.findViewById(getResources().getIdentifier("layout_image_more", "id", getPackageName()));
                convertView.setTag(holder);
            } else {
                holder = (ProductViewHolder)convertView.getTag();
            }

            // Position stays below getCount, so at most index 5 is read, and only existing entries
            // of the list.
            TicketProduct product = products.get(position);
            if (product != null) {
                // Every field below is set on each bind, including visibility and click listener,
                // because a recycled cell may still hold the state of another product.
                holder.textPrice.setTextColor(userInfo.getColorConfig().getMainColor());                                                // 컬러 정보 컨피그에서 가져오기
                if (product.isMoreItem()) {
                    holder.textUse.setVisibility(View.VISIBLE);
                    holder.layoutImageMore.setVisibility(View.VISIBLE);
                    holder.imageProduct.setVisibility(View.GONE);
                    // The "more" tile opens the exchange list with the whole product list and the
                    // ticket count as read at click time, not as it was when the cell was bound.
                    holder.layoutProduct.setOnClickListener(new ViewClickListener() {
                        @Override
                        public void onViewClick(View v) {
                            Intent i = new Intent(EltetecOfferwallTicketMainActivity.this, EltetecOfferwallTicketExchangeActivity.class);
                            i.putExtra("userInfo", userInfo);
                            i.putExtra("product", products);
                            i.putExtra("ticket", ticketCount);
                            startActivitySafely(EltetecOfferwallTicketMainActivity.this, i);
                        }
                    });

                    holder.textName.setText(getString(getResources().getIdentifier("eltetec_ticket_product_more_content", "string", getPackageName())));
                    holder.textPrice.setText(getString(getResources().getIdentifier("eltetec_ticket_product_more", "string", getPackageName())));
                } else {
                    // INVISIBLE rather than GONE keeps the label's space, so regular cells stay
                    // aligned with the "more" cell that shows it.
                    holder.textUse.setVisibility(View.INVISIBLE);
                    holder.layoutImageMore.setVisibility(View.GONE);
                    holder.imageProduct.setVisibility(View.VISIBLE);
                    // A regular product opens the detail screen for just that product; the
                    // listener captures this cell's product, so it must be set again on every
                    // bind.
                    holder.layoutProduct.setOnClickListener(new ViewClickListener() {
                        @Override
                        public void onViewClick(View v) {
                            Intent i = new Intent(EltetecOfferwallTicketMainActivity.this, EltetecOfferwallTicketExchangeDetailActivity.class);
                            i.putExtra("userInfo", userInfo);
                            i.putExtra("product", product);
                            startActivitySafely(EltetecOfferwallTicketMainActivity.this, i);
                        }
                    });

                    if (!TextUtils.isEmpty(product.getImageUrl())) {

                        // Only http and https addresses are passed to the image loader; the corner
                        // radius is reset to 0 before loading.
                        if (product.getImageUrl().startsWith("https://") || product.getImageUrl().startsWith("http://")) {
                            holder.imageProduct.setRound(0);
                            holder.imageProduct.setImageUrl(product.getImageUrl(), imageLoader);
                        }
                    }
                    holder.textName.setText(product.getName());
                    // The price uses the same main colour as the header and goes through
                    // formatNumber inside the price format string.
                    holder.textPrice.setText(String.format(getString(getResources().getIdentifier("eltetec_ticket_product_price", "string", getPackageName())), formatNumber(product.getPrice())));
                }
            }

            return convertView;
        }

        /**
         * Replaces the list and refreshes the grid; a null list leaves the current data in place,
         * so a failed or empty reload never clears the grid.
         */
        public void setProducts(ArrayList<TicketProduct> products) {
            if (products != null) {
                this.products = products;
                notifyDataSetChanged();
            }
        }

        /**
         * Holds the six child views of one grid cell, found once at inflation and kept in the
         * cell's tag.
         */
        private class ProductViewHolder {
            private RelativeLayout layoutProduct;
            private TextView textUse;
            private EltetecCornerNetImageView imageProduct;
            private TextView textName;
            private TextView textPrice;
            private RelativeLayout layoutImageMore;
        }
    }
}
