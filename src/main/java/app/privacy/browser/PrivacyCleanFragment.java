/*
 * A screen that lists apps holding browsing, download or search history and sends the user to each
 * app's settings to clear it. onCreateView shows a loading state and starts a PrivacyAppScanTask.
 * The result comes back through onEvent as ClearAblePrivacyAppCheckFinish, which either shows the
 * empty layout or builds the FlexibleAdapter. Tapping a row opens that app's settings intent, or
 * for the default browser entry a history-clean dialog whose completion event removes that row.
 * Analytics events are posted for the screen and for each click.
 */
package app.privacy.browser;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.font.TypefaceTextView;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;
import com.safedk.android.utils.Logger;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.FlexibleAdapter.OnItemClickListener;

import ad.mediation.MediationAdPlacement;

import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;

import animator.InterpolatedItemAnimator;

import privacy.PrivacyPackage;

import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;

import app.model.HtmlUtils;

import intents.ActionType;

import safety.issue.Resettable;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import app.navigation.BasePageFragment;

import app.resource.ResourceUtils;

import app.toast.ToastUtils;

/**
 * 인터넷기록, 인터넷다운로드기록, 인터넷 검색기록을 보유한 앱들을 보여주고 삭제 기능 제공.
 */
@FirebaseEvent
public class PrivacyCleanFragment extends BasePageFragment implements OnItemClickListener {
    public CustomHeaderBarLayout headerBar;

    //view
    public RecyclerView recyclerView;
    public LinearLayout emptyLayout;
    public ProgressBar progressBar;
    public TextView loadingText;
    public TypefaceTextView titleView;
    public TypefaceTextView suggestView;

    /**
     * Kept so that a later onCreateView or onDestroy can cancel a scan that is still running.
     */
    public PrivacyAppScanTask scanTask;
    public FlexibleAdapter adapter;
    /**
     * Replaced by the scanned list when results arrive, and the adapter is built over that same
     * list object.
     */
    public List<PrivacyAppInfoItem> appInfoList = new ArrayList<>();

    @Override
    public int getTitleStringId() {
        return R.string.title_text_privacy_cleaning;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_page_privacy_layout;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Without an inflated view there is nothing to set up, so no scan is started either.
        if(view == null) {
            return null;
        }

        //리사이클러뷰
        recyclerView = view.findViewById(com.igaworks.ssp.R.id.recycler_view);
        //데이터 없을 경우의 뷰
        emptyLayout = view.findViewById(R.id.layout_empty);
        //헤더바
        headerBar = view.findViewById(R.id.layout_custom_header_bar);
        //프로그래스바(로딩)
        progressBar = view.findViewById(R.id.progress_bar);
        //로딩 텍스트
        loadingText = view.findViewById(R.id.text_view_loading);
        //제목
        titleView = view.findViewById(R.id.text_view_title);
        //부제목
        suggestView = view.findViewById(R.id.text_view_suggest);
        //배너광고
        DisplayAdLayout displayLayout = view.findViewById(R.id.display_advertisement_layout);
        displayLayout.setObriVex(new MediationAdPlacement(AdvertisementPlacementId.InternetHistoryList));

        //헤더바 모드설정
        headerBar.setVisibility(View.VISIBLE);

        // Close behaves like the back button by going through the activity's back-pressed
        // dispatcher. Returning Unit satisfies the Kotlin function type the header bar takes.
        headerBar.setOnClickClose(() -> {
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
            return kotlin.Unit.INSTANCE;
        });

        //제목텍스트 설정
        titleView.setText(getTitleStringId());
        //부제목 텍스트 설정
        suggestView.setText(R.string.privacy_clean_suggest_title);

        //리사이클러뷰 설정
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Declares that adapter changes do not alter the RecyclerView's own size, so it can skip a
        // full relayout when rows are removed.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new InterpolatedItemAnimator(new LinearInterpolator()));
        //리사이클러뷰 비활성 처리
        recyclerView.setVisibility(View.GONE);

        //프로그래스바(로딩) 보이기
        progressBar.setVisibility(View.VISIBLE);

        //로딩 텍스트 설정
        loadingText.setText(R.string.privacy_history_scanning_label);

        //엠티레이아웃 비활성 처리
        emptyLayout.setVisibility(View.GONE);

        // When the view is recreated while a scan still runs, the old task is cancelled with
        // interruption and dropped, so it posts no result and only the new scan reports.
        if(scanTask != null) {
            //이전에 생성한 작업 참조 해제
            scanTask.cancel(true);
            scanTask = null;
        }

        //삭제 가능한 인터넷 사생활 앱 스캔 작업 생성
        scanTask = new PrivacyAppScanTask(requireContext());
        //백그라운드 스레드에서 작업 수행
        scanTask.execute();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // A cancelled task skips onPostExecute, so no result event is posted after the fragment is
        // gone.
        if (scanTask != null) {
            scanTask.cancel(true); //백그라운드 스레드에서 작업 취소
        }
    }

    @Override
    public void onEvent(Event event) {
        int itemCount;
        PrivacyAppInfoItem item;
        List<PrivacyAppInfoItem> infoList;

        switch(event.type) {
            case ClearAblePrivacyAppCheckFinish: //사생활 기록 정리 가능여부 완료시 발생
                // The list comes from the params posted by PrivacyAppScanTask.onPostExecute, and
                // the unchecked cast depends on that poster.
                infoList = (List<PrivacyAppInfoItem>) event.params.getList(ParamKey.PrivacyAppInfoItems);

                //로딩 처리 종료
                progressBar.setVisibility(View.GONE);
                // The loading views are hidden in both outcomes below, whether or not any app was
                // found.
                loadingText.setVisibility(View.GONE);

                //지울 기록 앱 없을 경우
                if (infoList == null || infoList.isEmpty()) {
                    //부제목 변경
                    suggestView.setText(R.string.privacy_clean_empty_suggest_title);
                    //엠티 레이아웃 활성
                    emptyLayout.setVisibility(View.VISIBLE);
                }

                else { //지울 기록이 있을 경우
                    //검사된 데이터와 리스트를 바인딩된 객체로 초기화
                    appInfoList = infoList;

                    //어댑터 생성 및 할당
                    adapter = new FlexibleAdapter(appInfoList, this);
                    //리사이클러뷰에 어댑터 할당
                    recyclerView.setAdapter(adapter);

                    //리사이클러뷰 활성 처리
                    recyclerView.setVisibility(View.VISIBLE);
                }

                break;


            // Posted after the default browser history cleaner finishes. The deleted-entry count
            // picks the plural form of the toast.
            case CleanDefaultBrowserHistoryFinish : //기본 브라우저의 방문기록 삭제가 완료된 후
                //Toast 를 보여준다.(X개 방문기록이, 관련 데이터 Y개 가, 삭제되었습니다.)
                int historyDeleteCount = event.params.getInt(ParamKey.ClearDefaultBrowserHistoryCount, 0);

                // getInt falls back to 0, so a missing count is formatted as 0; for example, a
                // count of 3 selects the plural text for 3.
                String toastMessage = ResourceUtils.getQuantityString(
                        getContext(),
                        R.plurals.default_browser_history_toast_complete_clean,
                        historyDeleteCount);
                // Parsed as HTML so that any markup in the plural text is styled in the toast.
                Spanned toastMsgSpanned = HtmlUtils.fromHtml(toastMessage);

                ToastUtils.showToast(getContext(), toastMsgSpanned);

                //해당 기본 브라우저 아이템 삭제
                itemCount = adapter.getItemCount();
                // Only the first default browser row is removed: null items are skipped and the
                // loop stops at the first match.
                for(int i = 0; i < itemCount; i++) {
                    item = (PrivacyAppInfoItem) adapter.getItem(i);
                    if(item == null) { continue; }

                    if(item.getPrivacyAppInfo() instanceof DefaultBrowserPrivacy) {
                        //삭제 작업 수행
                        adapter.removeItem(i);
                        break;
                    }
                }

        }
    }

    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        // The fixed label and parameter bundle returned for this fragment's annotated event hooks.
        return "SV10_InternetClean";
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        return AnalyticsEvents.INSTANCE.getParam("SV_InternetClean");
    }

    /*
     * Call the app setting page
     */
    public void callAppSettingPage(final Intent intent, int delayToastMsgResID) {
        try {
            // The message is shown only for a positive resource ID whose string is non-empty, so 0
            // shows nothing.
            if(delayToastMsgResID > 0 && !TextUtils.isEmpty(getString(delayToastMsgResID))){
                ToastUtils.showSnackBarToastLengthLong(requireContext(), getString(delayToastMsgResID), 0);
            }

            // Any exception while starting the activity, including a failed string lookup above,
            // ends in the failure toast instead of a crash.
            startActivityWithLog(this, intent);

        } catch (Exception e) {
            //예외 발생시 토스트 출력
            ToastUtils.showToast(getActivity(), R.string.privacy_history_fail_to_start_app);
        }
    }

    /*
     * 이벤트 포스트
     */
    public static void postPrivacyEvent(Bundle param, String label) {
        // Wraps the label and bundle in a PrivacyEventAction and starts it with an OnBtnClicked
        // event.
        PrivacyEventAction eventAction = new PrivacyEventAction(label, param);
        Event rootEvent = new Event(EventType.OnBtnClicked);
        eventAction.startAction(rootEvent);
    }

    @Override
    public boolean onItemClick(View view, int position) {
        //아이템 추출
        final PrivacyAppInfoItem item = (PrivacyAppInfoItem) adapter.getItem(position);
        // A missing item or app info ends the click with no action.
        if(item == null || item.getPrivacyAppInfo() == null) {
            return false;
        }

        // The default browser row opens the history-clean dialog action rather than a settings
        // page. Its completion event is handled in onEvent, which removes the row.
        if(item.getPrivacyAppInfo() instanceof DefaultBrowserPrivacy) { //기본 브라우저 예외처리
            //기본 브라우저 이력 삭제 팝업 띄우기
            ParamMap params = new ParamMap(getClass());
            ActionType.ShowDefaultBrowserHistoryCleanerDialog
                    .getItem()
                    .startAction(new Event(EventType.OnBtnClicked, params));
            return false;

        }

        // An Activity is needed to build the settings intent, so a detached fragment does nothing.
        FragmentActivity activity = getActivity();
        if(activity == null) {
            return false;
        }
        Intent intent = item.getPrivacyAppInfo().getSettingIntent(activity);

        // A null intent means this app's settings cannot be opened, so only the failure toast is
        // shown.
        if(intent == null) {
            ToastUtils.showToast(activity, R.string.privacy_history_fail_to_start_app);
            return false;
        }

        // NEW_TASK makes the target settings screen start in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The per-app message resource is passed on and shown as a snackbar before the app opens,
        // under the rules in callAppSettingPage.
        int delayToastMessageResID = item.getPrivacyAppInfo().getToastMessageResID();
        callAppSettingPage(intent, delayToastMessageResID);

        //예외 처리할 결과 APK 가 있는 경우
        if(item.getPrivacyAppInfo().evaluator != null) {
            //해당 검사 결과의 예외를 리셋하여 다시 검사 수행을 가능하게 한다.
            ((Resettable)item.getPrivacyAppInfo().evaluator.getEvaluator()).reset(getContext());
        }

        // A general clean event is posted for every opened app, followed by one extra event tagged
        // by package for the six listed packages. Any other package gets only the general event.
        postPrivacyEvent(AnalyticsEvents.INSTANCE.getParam("EX_Internet_Clean"), "EX10_Internet_Clean");

        if(item.getPrivacyAppInfo().getPrivacyPackageInfo() == PrivacyPackage.SBrowser) {
            postPrivacyEvent(AnalyticsEvents.INSTANCE.getParam("InternetClean_Internet_Clicked"), "MF10_InternetClean");

        } else if(item.getPrivacyAppInfo().getPrivacyPackageInfo() == PrivacyPackage.Chrome) {
            postPrivacyEvent(AnalyticsEvents.INSTANCE.getParam("InternetClean_Chrome_Clicked"), "MF10_InternetClean");

        } else if(item.getPrivacyAppInfo().getPrivacyPackageInfo() == PrivacyPackage.GoogleSearch) {
            postPrivacyEvent(AnalyticsEvents.INSTANCE.getParam("InternetClean_Google_Clicked"), "MF10_InternetClean");

        } else if(item.getPrivacyAppInfo().getPrivacyPackageInfo() == PrivacyPackage.Naver) {
            postPrivacyEvent(AnalyticsEvents.INSTANCE.getParam("InternetClean_Naver_Clicked"), "MF10_InternetClean");

        } else if(item.getPrivacyAppInfo().getPrivacyPackageInfo() == PrivacyPackage.NaverWhale) {
            postPrivacyEvent(AnalyticsEvents.INSTANCE.getParam("InternetClean_Whale_Clicked"), "MF10_InternetClean");

        } else if(item.getPrivacyAppInfo().getPrivacyPackageInfo() == PrivacyPackage.YouTube) {
            postPrivacyEvent(AnalyticsEvents.INSTANCE.getParam("InternetClean_YouTube_Clicked"), "MF10_InternetClean");

        }

        // Every path returns false, so the adapter is never told to treat the tap as handled.
        return false;
    }

    /*
     * 호출을 로그로 남긴 후 인텐트가 있으면 액티비티 시작
     */
    public static void startActivityWithLog(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        // A null intent is logged but skipped silently. Callers that need a message check for null
        // first, as onItemClick does.
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
