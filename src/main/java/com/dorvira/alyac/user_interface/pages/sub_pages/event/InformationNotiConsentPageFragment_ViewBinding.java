/*
 * Binds an InformationNotiConsentPageFragment to its view. It fills the fragment's consent text
 * field and sends debounced clicks on the consent button layout to onClickConsent. unbind undoes
 * both and throws on a second call.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.event;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

/**
 * InformationNotiConsentPageFragment의 바인딩 클래스입니다.
 */
public final class InformationNotiConsentPageFragment_ViewBinding implements Unbinder {

    /**
     * 바인딩 대상 프래그먼트
     */
    public InformationNotiConsentPageFragment target;
    public View consentLayout;

    /**
     * InformationNotiConsentPageFragment_ViewBinding의 주 생성자입니다.
     *
     * @param target 바인딩 대상 프래그먼트
     * @param source 소스 뷰
     */
    public InformationNotiConsentPageFragment_ViewBinding(final InformationNotiConsentPageFragment target, View source) {
        this.target = target;

        // Optional lookup: a layout without text_view_consent leaves mConsentButton null, while
        // the consent layout below is required and throws if it is missing.
        target.mConsentButton = Utils.findOptionalViewAsType(source, R.id.text_view_consent, "field 'mConsentButton'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.layout_information_noti_consent_button, "method 'onClickConsent'");
        consentLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The fragment comes from the captured final parameter, so this keeps working
                // after this.target is cleared, until unbind removes the listener.
                target.onClickConsent(view);
            }
        });
    }

    /**
     * 바인딩 대상의 바인딩을 해제합니다.
     */
    @Override
    public void unbind() {
        InformationNotiConsentPageFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mConsentButton = null;

        consentLayout.setOnClickListener(null);
        consentLayout = null;
    }
}
