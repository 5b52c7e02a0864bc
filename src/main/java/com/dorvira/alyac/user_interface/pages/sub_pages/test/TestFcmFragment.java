/*
 * A test page whose buttons each run one action by hand. The actions are: showing and saving the
 * push token, requesting a notice header update through UpdateService, building two local
 * notifications, registering a topic, feeding hand-built payload maps through PushPayloadFactory,
 * showing or enabling notification access, and opening the screen cover setting or the quick bar
 * editor. onCreateView binds the annotated handlers, so none of them fire until it has run. The
 * handlers keep no state of their own; each reads what it needs from shared managers or the host
 * context at click time.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import app.alyac.core.action.ItemAction;
import app.alyac.core.event.EventData;
import app.event.EventType;
import app.alyac.core.feature.manager.notiaccess.NotiAccessHelper;
import app.alyac.core.feature.manager.token.TokenManager;
import app.alyac.core.feature.manager.update.NoticeHeaderRequest;
import app.alyac.core.quickbar.QuickBarManager;
import app.alyac.core.scan.selveza.noti.type.NotiType;
import app.alyac.core.ui.dialog.type.DialogType;
import app.navigation.BasePageFragment;
import app.alyac.core.ui.push.fcm.notification.channel.ChannelType;
import app.alyac.core.ui.push.fcm.payload.PushPayloadFactory;
import app.alyac.core.ui.push.fcm.payload.topic.TopicRegistrar;

import android.app.Notification;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.fcm.FcmPushManager;
import com.dorvira.alyac.update.update_local.UpdateService;
import com.google.firebase.iid.FirebaseInstanceId;

import h.i.j.i_2;
import h.i.j.n_2;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 푸시 알림 테스트를 위한 테스트 프래그먼트입니다.
 */
@Deprecated
public class TestFcmFragment extends BasePageFragment {

    /**
     * 레이아웃 리소스 ID를 반환합니다.
     *
     * @return 레이아웃 리소스 ID
     */
    @Override
    public int getLayoutResId() {
        return R.layout.test_fragment_fcm_layout;
    }

    /**
     * 제목을 위한 문자열 ID를 반환합니다.
     *
     * @return 문자열 ID
     */
    @Override
    public int getTitleStringId() {
        return R.string.title_test_show_fcm;
    }

    /**
     * 뷰를 인플레이션하고 ButterKnife로 바인딩해 반환합니다.
     *
     * @param inflater  인플레이터 개체
     * @param container 부모 컨테이너
     * @param bundle    번들 데이터
     * @return 인플레이션 된 View 객체
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // The view comes from the base class. Binding has to follow it because the handlers'
        // button ids are looked up in that view, and ButterKnife throws if a required id is
        // absent.
        View view = super.onCreateView(inflater, container, bundle);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * FCM 토큰을 토스트로 보여주고 저장합니다.
     */
    @OnClick(R.id.button)
    public void onClickShowToken() {
        String fcmToken = FcmPushManager.instance.getToken();
        Toast.makeText(getHostContext(), fcmToken, Toast.LENGTH_SHORT).show();
        // The value saved is the same token just shown, so the toast shows exactly what was
        // stored.
        TokenManager.INSTANCE.tokenHolder.storage.save(fcmToken);
    }

    /**
     * 보안 공지 헤더 업데이트를 요청합니다.
     */
    @OnClick(R.id.button_5)
    public void onClickSecurityNotice() {
        NoticeHeaderRequest noticeRequest = new NoticeHeaderRequest(getHostContext());
        // The request is put into the shared UpdateService.requests map under the same string that
        // is then set as the intent action, and this happens before the service is started.
        UpdateService.requests.put("ACTION_UPDATE_NOTICE_HEADER", noticeRequest);

        Intent intent = new Intent(getHostContext(), UpdateService.class);
        intent.setAction("ACTION_UPDATE_NOTICE_HEADER");
        intent.putExtra("EXTRA_USE_MOBILE_DATA", true);
        intent.putExtra("EXTRA_REVISION", -1);
        getHostContext().startService(intent);
    }

    /**
     * Firebase 인스턴스 ID를 토스트로 보여줍니다.
     */
    @OnClick(R.id.button_2)
    public void onClickShowFcmID() {
        Toast.makeText(getHostContext(), FirebaseInstanceId.m().a(), Toast.LENGTH_SHORT).show();
        FirebaseInstanceId.m().a();
    }

    /**
     * 스미싱 경고 테스트 알림을 띄웁니다.
     */
    @OnClick(R.id.button_selveza_noti_warning)
    public void onClickSelvezaNotiWarning() {
        // Both selveza test methods use the MarketingNotice channel name and post with the same
        // id 12311. Changing one id or channel affects how the two relate.
        i_2 notificationBuilder = new i_2(getHostContext(), ChannelType.MarketingNotice.name());
        notificationBuilder.N.icon = R.drawable.ico_notification_small;
        // Each text value is a fixed label such as "title " with a string appended to it.
        notificationBuilder.b("title " + "selveza-test.example");
        notificationBuilder.a("text " + "https://han.gl/Fass8");
        notificationBuilder.p = i_2.d("subText " + "https://han.gl/Fass8");
        Notification notification = notificationBuilder.a();

        n_2 manager = new n_2(getHostContext());
        manager.a(12311, notification);
    }

    /**
     * 스미싱 의심 테스트 알림을 띄웁니다.
     */
    @OnClick(R.id.button_selveza_noti_doubt)
    public void onClickSelvezaNotiDoubt() {
        i_2 notificationBuilder = new i_2(getHostContext(), ChannelType.MarketingNotice.name());
        notificationBuilder.N.icon = R.drawable.ico_notification_small;
        // This handler differs from the warning handler only in the appended title value.
        notificationBuilder.b("title " + "https://is.gd/Oyarb8");
        notificationBuilder.a("text " + "https://is.gd/Oyarb8");
        notificationBuilder.p = i_2.d("subText " + "https://is.gd/Oyarb8");
        Notification notification = notificationBuilder.a();

        n_2 manager = new n_2(getHostContext());
        manager.a(12311, notification);
    }

    /**
     * FCM 주제를 등록합니다.
     */
    @OnClick(R.id.button_3)
    public void onClickTopicRegister() {
        TopicRegistrar.INSTANCE.register();
    }

    /**
     * 테스트용 마케팅 공지 푸시 데이터를 처리합니다.
     */
    @OnClick(R.id.button_4)
    public void onClickShowMarketingNotification() {

        // All values are strings, flags included, so "true" and "false" are plain text. Country
        // and language come from the default locale at click time; for example, they are "US" and
        // "en" on a device set to English (US).
        Map<String, String> jsonContents = new HashMap<>();
        jsonContents.put("country", Locale.getDefault().getCountry());
        jsonContents.put("language", Locale.getDefault().getLanguage());
        jsonContents.put("title", "test title");
        jsonContents.put("text", "test text");
        jsonContents.put("headsup", "false");
        jsonContents.put("land", "A_01");
        jsonContents.put("action", "MEMORY");
        jsonContents.put("button_text", "button text");
        jsonContents.put("button_style", "BG_WHITE_TEXT_GREEN");
        jsonContents.put("background_color", "WHITE");
        jsonContents.put("type", "MarketingNotice");
        jsonContents.put("icon", "DEFAULT");
        jsonContents.put("direct_land", "true");
        jsonContents.put("force_visible", "true");

        try {
            // The "type" entry picks the payload handler, and then the whole map, type included,
            // is passed to send. Any exception from either step is logged and swallowed, so the
            // tap cannot crash the page.
            PushPayloadFactory
                    .create(jsonContents.get("type"))
                    .send(jsonContents);

        } catch (Exception e) {
            Log.e("TestFcmFragment", "MarketingNotice test push failed", e);
        }
    }

    /**
     * 테스트용 긴급 보안 공지 푸시 데이터를 처리합니다.
     */
    @OnClick(R.id.button_6)
    public void onClickUrgentSecurityNotice() {

        // This map is shorter than the marketing test's: heads-up is "true", it adds a url entry,
        // and its type "UrgentSecurityNotice" selects a different handler.
        Map<String, String> jsonContents = new HashMap<>();
        jsonContents.put("country", Locale.getDefault().getCountry());
        jsonContents.put("language", Locale.getDefault().getLanguage());
        jsonContents.put("title", "test title");
        jsonContents.put("text", "test text");
        jsonContents.put("headsup", "true");
        jsonContents.put("url", "http://www.naver.com");
        jsonContents.put("type", "UrgentSecurityNotice");

        try {
            PushPayloadFactory
                    .create(jsonContents.get("type"))
                    .send(jsonContents);

        } catch (Exception e) {
            Log.e("TestFcmFragment", "UrgentSecurityNotice test push failed", e);
        }
    }

    /**
     * 알림 접근 상태를 토스트로 보여줍니다.
     */
    @OnClick(R.id.button_7)
    public void onClickPossibleMarketingNotification() {
        // The empty-string prefix turns the state into text, so a null state shows as "null"
        // instead of failing.
        Toast.makeText(getHostContext(), "" + NotiAccessHelper.accessChecker.getState(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Returning false leaves the long press unconsumed, so the view's own long-click handling
     * still runs. The same holds for the other two long-click handlers below.
     */
    @OnLongClick(R.id.button_7)
    public boolean onLongClickInvalidateMarketingNotificationPolicy() {
        return false;
    }

    /**
     * 스크린 커버 설정을 띄웁니다.
     */
    @OnClick(R.id.button_8)
    public void onClickScreenCoverSetting() {
        // The event carries this fragment class as its data and is dispatched straight to the item
        // of DialogType.ShowScreenCoverSetting.
        EventData eventData = new EventData(TestFcmFragment.class);
        Event event = new Event(EventType.OnBtnClicked, eventData);
        ItemAction item = DialogType.ShowScreenCoverSetting.getItem();
        item.dispatch(event);
    }

    @OnLongClick(R.id.button_quick_bar_edit_recommend)
    public boolean onLongClickQuickBarEdit() {
        return false;
    }

    @OnClick(R.id.button_quick_bar_edit_recommend)
    public void onClickQuickBarEdit() {
        QuickBarManager.openEditor();
    }

    @OnLongClick(R.id.button_noti_access)
    public boolean onLongClickNotiAccess() {
        return false;
    }

    @OnClick(R.id.button_noti_access)
    public void onClickNotiAccess() {
        NotiAccessHelper.accessChecker.setEnabled(NotiType.NOTI_SELVEZA_ACCESS);
    }

    /**
     * 아무 동작도 하지 않습니다.
     */
    @OnClick(R.id.button_facebook_test_event_send)
    public void onClickFacebookTestEventSend() {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Events delivered to this page are ignored.
     */
    @Override
    public void onEvent(Event event) {

    }

}
