package com.dorvira.alyac.user_interface.pages.sub_pages.selveza;

import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Link of the detail page's KitKat note (from KitKat on, only the default messaging app may change
 * stored messages): a tap opens the default messaging app.
 */
public final class UrlSpanClickListener extends ClickableSpan {
    public final SelvezaDetectedHistoryDetailsPageFragment fragment;

    public UrlSpanClickListener(SelvezaDetectedHistoryDetailsPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View widget) {
        Context context = fragment.getContext();
        if (context == null) return;
        String smsPackage = Telephony.Sms.getDefaultSmsPackage(context);
        Intent intent = smsPackage == null ? null : context.getPackageManager().getLaunchIntentForPackage(smsPackage);
        if (intent != null) fragment.startActivity(intent);
    }
}
