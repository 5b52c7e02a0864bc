package app.debug;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.fourmob.datetimepicker.date.DatePickerDialog;

import java.lang.annotation.Annotation;
import java.util.Calendar;
import java.util.Objects;
import java.util.concurrent.Executor;

import app.navigation.BasePageFragment;
import app.prefs.AppPrefs;
import app.task.TaskExecutorHolder;
import app.format.FileSizeFormatter;

/**
 * 개발자 설정 > 앱 관리 카드 상태 조회/수동 트리거 화면.
 *
 * <p>다음 기능을 제공한다:
 * <ul>
 *   <li>스토리지 사용량 카드 노출 조건 설정 (일수/용량)</li>
 *   <li>설치된 앱 정보 수집/전송 수동 트리거</li>
 *   <li>날짜를 골라 그날의 사용량 디버그 로그 표시</li>
 *   <li>전체 스토리지 용량, 앱 사용 용량을 백그라운드 조회해 표시</li>
 * </ul>
 * </p>
 */
public class AppManagementStatusFragment extends BasePageFragment implements View.OnClickListener {

    /** 스토리지 사용량 카드 조건 — "노출 주기(일)" 입력 필드. */
    public EditText intervalInput;
    /** 스토리지 사용량 카드 조건 — "조건 용량(MB)" 입력 필드. */
    public EditText sizeInput;
    /** 현재 적용된 조건 용량의 사람이 읽을 수 있는 표현. */
    public TextView conditionSizeView;
    /** 전체 스토리지 용량 표시 TextView. {@link StorageSizeTask} 가 비동기로 채운다. */
    public TextView totalStorageView;
    /** 앱이 점유한 스토리지 용량 표시 TextView. {@link StorageSizeTask} 가 비동기로 채운다. */
    public TextView appUsingSizeView;

    @Override
    public int getLayoutResId() {
        return R.layout.test_fragment_app_management_status_layout;
    }

    /**
     * Events are ignored on this screen, and the label and parameter hooks return empty values.
     */
    @Override
    public void onEvent(Event event) {}

    @Override
    public String getCustomLabel(Event event, Annotation ann) {
        return "";
    }

    @Override
    public Bundle getParameter(Event event, Annotation ann) {
        return null;
    }

    @Override
    public int getTitleStringId() {
        return R.string.title_test_show_app_management_status;
    }

    /**
     * 현재 설정된 {@code interval/size} 값을 입력 필드와 라벨에 반영한다.
     * 초기 진입 시 1회 호출되고, 적용 후에도 호출되어 UI 라벨 갱신에 사용된다.
     */
    public final void refreshDisplay() {
        this.intervalInput.setText(String.valueOf(AppPrefs.INSTANCE.getStorageUsageCardShowingIntervalDays()));
        // Stored bytes are shown as whole MB. 1048576 is 1024 × 1024, and the division truncates,
        // e.g. 1,572,864 bytes shows as 1.
        this.sizeInput.setText(String.valueOf(AppPrefs.INSTANCE.getStorageUsageCardShowingConditionSize() / 1048576L));
        this.conditionSizeView.setText(
            FileSizeFormatter.formatFileSize(this.conditionSizeView.getContext(), AppPrefs.INSTANCE.getStorageUsageCardShowingConditionSize())
        );
    }

    /**
     * 프래그먼트 뷰 생성 콜백.
     *
     * <ol>
     *   <li>뷰 참조(EditText, TextView)를 캐시</li>
     *   <li>적용/수집/전송/조회 버튼에 this 리스너 등록</li>
     *   <li>초기 입력 필드 값 로드</li>
     *   <li>전체 스토리지 용량 및 앱 사용 용량 백그라운드 계산 태스크를 실행</li>
     * </ol>
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        Objects.requireNonNull(root);
        this.intervalInput = root.findViewById(R.id.edit_app_debug_storage_card_interval);
        this.sizeInput = root.findViewById(R.id.edit_app_debug_storage_card_size);
        this.conditionSizeView = root.findViewById(R.id.text_view_storage_usage_card_condition_size);
        this.totalStorageView = root.findViewById(R.id.text_view_total_storage_size);
        this.appUsingSizeView = root.findViewById(R.id.text_view_total_app_using_size);
        root.findViewById(R.id.button_apply_value).setOnClickListener(this);
        root.findViewById(R.id.button_collect_app_info).setOnClickListener(this);
        root.findViewById(R.id.button_send_app_info).setOnClickListener(this);
        root.findViewById(R.id.button_query_app_info).setOnClickListener(this);
        // This must follow the findViewById calls, because it writes to the cached views.
        refreshDisplay();
        // Mode 1 fills total storage and mode 0 fills app usage. Both use AsyncTask's default
        // serial executor, so they run one after the other.
        new StorageSizeTask(this, 1).execute();
        new StorageSizeTask(this, 0).execute();
        return root;
    }

    /** 4개 버튼의 클릭을 ID 기반으로 디스패치. */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_apply_value) onClickApply();
        else if (v.getId() == R.id.button_collect_app_info) onClickCollectAppInfo();
        else if (v.getId() == R.id.button_send_app_info) onClickSendAppInfo();
        else if (v.getId() == R.id.button_query_app_info) onClickQueryAppInfo();
    }

    /**
     * "변경 적용" 버튼 클릭 핸들러.
     * 입력 EditText 의 일수/MB 값을 설정에 저장 후 화면 라벨을 갱신한다.
     * 파싱 실패 시 try/catch 로 무시하고(빈 입력 등) 그대로 화면만 다시 그린다.
     */
    public void onClickApply() {
        try {
            // The interval is saved before the size is parsed, so a bad size still keeps a valid
            // new interval.
            AppPrefs.INSTANCE.setStorageUsageCardShowingIntervalDays(Integer.valueOf(this.intervalInput.getText().toString()));
            // The MB entered is multiplied by 1048576, e.g. 500 becomes 524,288,000 bytes.
            AppPrefs.INSTANCE.setStorageUsageCardShowingConditionSize(Long.valueOf(this.sizeInput.getText().toString()) * 1048576L);
        } catch (Exception ignored) { }
        // This runs even after a parse failure, so the fields are rewritten with the stored values
        // and bad input disappears.
        refreshDisplay();
    }

    /** "앱 정보 수집" 버튼 — 수집 작업을 실행기에 넘긴다. */
    public void onClickCollectAppInfo() {
        Executor executor = TaskExecutorHolder.INSTANCE.getExecutor();
        // Collect passes 1 and send passes 0 to ReportRunnable, and both go to the same executor.
        executor.execute(new ReportRunnable(TaskExecutorHolder.INSTANCE, 1));
    }

    /** "앱 정보 조회" 버튼 — 날짜를 골라 그날의 사용량 디버그 로그를 표시한다. */
    public void onClickQueryAppInfo() {
        Calendar cal = Calendar.getInstance();
        // The picker opens on today's date. Calendar.MONTH is zero-based and is passed unchanged.
        DatePickerDialog.newInstance(
            new UsageLogDateListener(this), cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)
        ).show(getFragmentManager(), "test_app_info");
    }

    /** "앱 정보 전송" 버튼 — 전송 작업을 실행기에 넘긴다. */
    public void onClickSendAppInfo() {
        Executor executor = TaskExecutorHolder.INSTANCE.getExecutor();
        executor.execute(new ReportRunnable(TaskExecutorHolder.INSTANCE, 0));
    }
}
