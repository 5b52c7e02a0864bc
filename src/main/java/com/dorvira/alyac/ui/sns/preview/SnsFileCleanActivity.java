/*
 * Main screen for cleaning SNS files. It registers SnsFileCleanController as its model fragment
 * and, on first creation, shows SnsFileCleanFragment with the launching intent's extras as its
 * arguments. It exposes the collection tab button to other code, shows an ad banner and sends
 * analytics on resume. The memory callbacks call h_2 obtained from a context. onDestroy also
 * starts a CleanupTask on a new thread.
 */
package com.dorvira.alyac.ui.sns.preview;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.h_2;
import com.dorvira.alyac.R;

import com.dorvira.alyac.ui.helper.AdBannerActivity;
import com.dorvira.alyac.ui.sns.core.data.SnsFileCleanController;
import com.dorvira.alyac.util.AYTracker;
import com.dorvira.alyac.util.DeviceTypeUtils;

/**
 * SNS 파일 정리 메인 화면
 */
public class SnsFileCleanActivity extends AdBannerActivity {
    private LinearLayout collectionTabButton;

    @Override
    protected final void onAdViewReady(View adView) {
        // A banner is shown only when the base class created adBanner, with placement 7. Phones
        // also pass 1003.
        if (adBanner != null) {
            if(DeviceTypeUtils.isTablet(this)){
                adBanner.showBanner(7, adView);
            } else {
                adBanner.showBanner(7, 1003, adView);
            }
        }
    }

    @Override
    protected final boolean hasMenu() {
        return true;
    }

    @Override
    protected final void onBackAction() {
        onBackPressed();
    }

    @Override
    protected final int getHelpAnchor() {
        return R.string.help_function_anchor_sns;
    }

    public final LinearLayout getCollectionTabButton() {
        return collectionTabButton;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setFragment(SnsFileCleanController.class);

        if(savedInstanceState == null){
            SnsFileCleanFragment snsFileCleanFragment = new SnsFileCleanFragment();

            // Fragment에 Bundle 데이터 전송
            if (getIntent() != null && getIntent().getExtras() != null) {
                snsFileCleanFragment.setArguments(getIntent().getExtras());
            }

            setTabFragment(snsFileCleanFragment);
        }

        // This lookup runs on every creation, including recreation. getCollectionTabButton returns
        // null until onCreate reaches this line.
        collectionTabButton =  (LinearLayout) findViewById(R.id.tab_btn_main_collection);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        h_2.a(getApplicationContext()).h();
        // The task runs on its own thread, so onDestroy returns without waiting for it. The task
        // receives this activity.
        new Thread(new CleanupTask(SnsFileCleanActivity.this)).start();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        h_2.a(SnsFileCleanActivity.this).h();
        System.gc();
    }

    @Override
    public void onResume() {
        super.onResume();

        AYTracker.sendFirebaseEvent("SV_Kakao");

        AYTracker.sendGoogleScreen("Kakaotalk_clean");
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        h_2.a(SnsFileCleanActivity.this).a(level);
        // System.gc is requested only at TRIM_MEMORY_MODERATE or higher levels, such as
        // TRIM_MEMORY_COMPLETE. Lower levels only reach the h_2 call with the level.
        if (level >= TRIM_MEMORY_MODERATE) {
            System.gc();
        }
    }

}
