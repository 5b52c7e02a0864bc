/*
 * Test screen for switching the commerce page between its development and production server, and
 * for firing the app's commerce deep link at a chosen URL. Preset buttons fill the URL field from
 * ShoppingPageFragment's commerce base address. The go button wraps the field's text in the
 * alyacdeeplink scheme and starts a VIEW intent. The server buttons set isRealServer, show that
 * server's URL, and hand the flag to applyServerChange, which stores it in CommerceTestSettings
 * and clears the shopping hash. onCreateView must bind the views before it reads the stored flag
 * into the screen.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.user_interface.pages.primary_pages.shopping.ShoppingPageFragment;

import settings.CommerceTestSettings;

import app.toast.ToastUtils;

import java.lang.annotation.Annotation;

import app.navigation.BasePageFragment;

public class TestShoppingUrlChangeFragment extends BasePageFragment {
    public final CommerceTestSettings settings = new CommerceTestSettings();

    @BindView(R.id.text_url) TextView mTextUrl;
    @BindView(R.id.et_deeplink_url) EditText mEditTextDeepLinkUrl;

    /**
     * Mirrors the stored server choice. It is loaded in onCreateView and overwritten by each
     * server button before applyServerChange persists it.
     */
    public boolean isRealServer = false;


    @OnClick({R.id.btn_apply_notice, R.id.btn_apply_faq, R.id.btn_apply_coupon, R.id.btn_apply_naver})
    public void onClickApplyUrl(View view) {
        // Stays empty if the view id matches none of the four buttons, and an empty value then
        // clears the field.
        String urlStr = "";

        int viewId = view.getId();
        if(viewId == R.id.btn_apply_notice) {
            // The presets use the no-argument getCommerceUrl() as their base, not the overload
            // taking isRealServer; the notice preset gives that base followed by
            // board/?db=basic_1.
            urlStr = ShoppingPageFragment.Companion.getCommerceUrl()+"board/?db=basic_1";
        }
        else if(viewId == R.id.btn_apply_faq) {
            urlStr = ShoppingPageFragment.Companion.getCommerceUrl()+"board/?db=basic_2";
        }
        else if(viewId == R.id.btn_apply_coupon) {
            urlStr = ShoppingPageFragment.Companion.getCommerceUrl()+"mypage/coupon_down_list.php";
        }
        else if(viewId == R.id.btn_apply_naver) {
            // The last preset is a fixed external address, not a commerce path.
            urlStr = "https://m.naver.com/";
        }

        mEditTextDeepLinkUrl.setText(urlStr);
    }

    @OnClick(R.id.btn_deeplink_go)
    public void onClickDeepLinkGo() {
        String url = mEditTextDeepLinkUrl.getText().toString();
        // Blank input only shows a toast, and no intent is sent.
        if(url.isEmpty()) {
            ToastUtils.showToast(getContext(), "url을 입력해주세요.", Toast.LENGTH_SHORT);
        }
        else {
            String deepLinkFormat = "alyacdeeplink://commerce?returnUrl=";
            String deeplinkUrl = deepLinkFormat+url;

            Intent alyacIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplinkUrl));
            // setFlags replaces any existing flags with NEW_TASK alone.
            alyacIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // If no installed activity handles the scheme, startActivity throws
            // ActivityNotFoundException.
            startActivity(alyacIntent);
        }
    }

    @OnClick(R.id.btn_dev_server)
    public void onClickDevButton() {
        // The flag is set first because both the label and applyServerChange read it.
        isRealServer = false;

        mTextUrl.setText(ShoppingPageFragment.Companion.getCommerceUrl(isRealServer));

        applyServerChange();
    }

    @OnClick(R.id.btn_real_server)
    public void onClickRealButton() {
        // The flag is set first because both the label and applyServerChange read it.
        isRealServer = true;

        mTextUrl.setText(ShoppingPageFragment.Companion.getCommerceUrl(isRealServer));

        applyServerChange();
    }

    /**
     * Callers must set isRealServer first. This method persists the flag, resets the shopping hash
     * to empty, then tells the user to restart the app for the change to apply.
     */
    public final void applyServerChange() {
        settings.setMIsRealTestCommerceUrl(isRealServer);
        ShoppingPageFragment.Companion.setMHash("");

        // Picks the production or development server label for the toast text.
        String serverState = (isRealServer ? "상용서버":"개발서버");
        ToastUtils.showToast(getContext(), serverState+"로 변경 되었습니다.\n앱을 재실행하세요.", Toast.LENGTH_SHORT);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.test_fragment_shopping_url_change_layout;
    }

    @Override
    public int getTitleStringId() {
        return R.string.title_test_shopping_url_change;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, root);

        // ButterKnife.bind must run before this line, or mTextUrl is null. The stored choice is
        // restored here so the label matches the saved server.
        isRealServer = settings.getMIsRealTestCommerceUrl();
        mTextUrl.setText(ShoppingPageFragment.Companion.getCommerceUrl(isRealServer));

        // The field starts with the notice preset, the same value the notice button produces.
        String urlStr = ShoppingPageFragment.Companion.getCommerceUrl() + "board/?db=basic_1";
        mEditTextDeepLinkUrl.setText(urlStr);

        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * No custom label or parameters are reported for any event.
     */
    @Override
    public String getCustomLabel(final Event event, final Annotation annotation) {
        return "";
    }

    @Override
    public Bundle getParameter(final Event event, final Annotation annotation) {
        return null;
    }
}
