/*
 * Binds a SuggestInformationNotiConsentCardBinder to its card view. It fills the optional day text
 * field, and debounced clicks on the body layout start the binder's current item action with an
 * OnBtnClicked event. unbind reverses this and throws if it is called twice.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import app.actions.SuggestionItem;
import app.event.ParamMap;
import app.event.EventType;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

/**
 * SuggestInformationNotiConsentCardBinder의 바인딩 클래스입니다.
 */
public final class SuggestInformationNotiConsentCardBinder_ViewBinding implements Unbinder {
    /**
     * 바인딩 대상
     */
    public SuggestInformationNotiConsentCardBinder target;
    public View bodyLayout;

    /**
     * SuggestInformationNotiConsentCardBinder_ViewBinding의 주 생성자입니다.
     *
     * @param target 바인딩 대상
     * @param source 소스 뷰
     */
    public SuggestInformationNotiConsentCardBinder_ViewBinding(SuggestInformationNotiConsentCardBinder target, View source) {
        this.target = target;

        // Optional lookup: if the layout has no text_view_d_day, the field stays null instead of
        // throwing.
        target.mTextViewDay = Utils.findOptionalViewAsType(source, R.id.text_view_d_day, "field 'mTextViewDay'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.layout_body, "method 'onClickBody'");
        bodyLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                SuggestInformationNotiConsentCardBinder binder = target;
                // The action is read at click time, so an action set after binding is used; while
                // it is null, a click does nothing.
                SuggestionItem itemAction = binder.mItemAction;
                if (itemAction != null) {
                    itemAction.startAction(new Event(EventType.OnBtnClicked, new ParamMap()));
                }
            }
        });
    }

    /**
     * 바인딩 대상의 바인딩을 해제합니다.
     */
    @Override
    public void unbind() {
        SuggestInformationNotiConsentCardBinder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTextViewDay = null;

        // The listener captured the binder itself, not this.target, so removing the listener is
        // what releases the binder.
        bodyLayout.setOnClickListener(null);
        bodyLayout = null;
    }
}
