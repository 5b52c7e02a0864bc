/*
 * Connects TestFcmFragment's handlers to its layout. For each of thirteen button ids, it looks up
 * the view, keeps it in a field and attaches a debounced click listener that calls the matching
 * handler; three of these buttons also get a long-click listener. Unlike the other bindings here,
 * it fills no fields on the fragment, so unbind only drops the target and detaches listeners.
 * unbind may run once; a second call throws.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class TestFcmFragment_ViewBinding implements Unbinder {
    /**
     * This field is what unbind checks to detect a second call.
     */
    public TestFcmFragment target;

    /**
     * Each view field keeps a button only so unbind can remove its listeners, because the
     * constructor's single local variable is reused and would otherwise lose them.
     */
    public View showTokenButton;

    public View showFcmIdButton;

    public View topicRegisterButton;

    public View marketingNotificationButton;

    public View securityNoticeButton;

    public View urgentSecurityNoticeButton;

    public View possibleMarketingNotificationButton;

    public View screenCoverSettingButton;

    public View facebookTestEventButton;

    public View quickBarEditButton;

    public View selvezaNotiDoubtButton;

    public View selvezaNotiWarningButton;

    public View notiAccessButton;

    public TestFcmFragment_ViewBinding(final TestFcmFragment target, View source) {
        this.target = target;

        // One local is reused for all thirteen lookups, so each view must be copied into its field
        // before the next lookup overwrites it.
        View view;
        // Every lookup is required: a missing id throws at bind time, and the quoted text only
        // names the handler for that error.
        view = Utils.findRequiredView(source, R.id.button, "method 'onClickShowToken'");
        showTokenButton = view;
        // Listeners capture the constructor's final target parameter, so they keep calling the
        // fragment even after this.target is cleared, until unbind removes them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickShowToken();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_2, "method 'onClickShowFcmID'");
        showFcmIdButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickShowFcmID();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_3, "method 'onClickTopicRegister'");
        topicRegisterButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickTopicRegister();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_4, "method 'onClickShowMarketingNotification'");
        marketingNotificationButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickShowMarketingNotification();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_5, "method 'onClickSecurityNotice'");
        securityNoticeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickSecurityNotice();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_6, "method 'onClickUrgentSecurityNotice'");
        urgentSecurityNoticeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickUrgentSecurityNotice();
            }
        });
        // button_7 gets both a click listener and a long-click listener. The long-click result
        // comes straight from the fragment's handler, so its false return leaves the press
        // unconsumed.
        view = Utils.findRequiredView(source, R.id.button_7, "method 'onClickPossibleMarketingNotification' and method 'onLongClickInvalidateMarketingNotificationPolicy'");
        possibleMarketingNotificationButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickPossibleMarketingNotification();
            }
        });
        // Long-click listeners are plain View.OnLongClickListener instances, so unlike the click
        // listeners they are not debounced.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View clicked) {
                return target.onLongClickInvalidateMarketingNotificationPolicy();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_8, "method 'onClickScreenCoverSetting'");
        screenCoverSettingButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickScreenCoverSetting();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_facebook_test_event_send, "method 'onClickFacebookTestEventSend'");
        facebookTestEventButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickFacebookTestEventSend();
            }
        });
        // This button has the same pairing as button_7: a debounced click and a pass-through long
        // click.
        view = Utils.findRequiredView(source, R.id.button_quick_bar_edit_recommend, "method 'onClickQuickBarEdit' and method 'onLongClickQuickBarEdit'");
        quickBarEditButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickQuickBarEdit();
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View clicked) {
                return target.onLongClickQuickBarEdit();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_selveza_noti_doubt, "method 'onClickSelvezaNotiDoubt'");
        selvezaNotiDoubtButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickSelvezaNotiDoubt();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_selveza_noti_warning, "method 'onClickSelvezaNotiWarning'");
        selvezaNotiWarningButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickSelvezaNotiWarning();
            }
        });
        // This is the last of the three buttons with two listeners, and unbind must clear both
        // listeners on each of them.
        view = Utils.findRequiredView(source, R.id.button_noti_access, "method 'onClickNotiAccess' and method 'onLongClickNotiAccess'");
        notiAccessButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickNotiAccess();
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View clicked) {
                return target.onLongClickNotiAccess();
            }
        });
    }

    @Override
    public void unbind() {
        // A null target means unbind already ran. This check is the only guard against a second
        // call, since the field is cleared on the next line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Listeners are removed in the same order the constructor added them, and each field is
        // nulled right after its listeners are removed.
        showTokenButton.setOnClickListener(null);
        showTokenButton = null;
        showFcmIdButton.setOnClickListener(null);
        showFcmIdButton = null;
        topicRegisterButton.setOnClickListener(null);
        topicRegisterButton = null;
        marketingNotificationButton.setOnClickListener(null);
        marketingNotificationButton = null;
        securityNoticeButton.setOnClickListener(null);
        securityNoticeButton = null;
        urgentSecurityNoticeButton.setOnClickListener(null);
        urgentSecurityNoticeButton = null;
        possibleMarketingNotificationButton.setOnClickListener(null);
        // button_7's long-click listener also captured the fragment, so it has to be cleared along
        // with the click listener.
        possibleMarketingNotificationButton.setOnLongClickListener(null);
        possibleMarketingNotificationButton = null;
        screenCoverSettingButton.setOnClickListener(null);
        screenCoverSettingButton = null;
        facebookTestEventButton.setOnClickListener(null);
        facebookTestEventButton = null;
        quickBarEditButton.setOnClickListener(null);
        quickBarEditButton.setOnLongClickListener(null);
        quickBarEditButton = null;
        selvezaNotiDoubtButton.setOnClickListener(null);
        selvezaNotiDoubtButton = null;
        selvezaNotiWarningButton.setOnClickListener(null);
        selvezaNotiWarningButton = null;
        notiAccessButton.setOnClickListener(null);
        notiAccessButton.setOnLongClickListener(null);
        notiAccessButton = null;
    }
}
