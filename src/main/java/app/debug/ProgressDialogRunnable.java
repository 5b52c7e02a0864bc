/*
 * Shows a progress dialog whose Korean title is picked by index, for the dummy-data generators. It
 * is a Runnable so that callers such as DummyGenerateTask can post it to the UI thread.
 */
package app.debug;

import app.navigation.BasePageFragment;
import app.dialog.InnerProgressDialog;

public final class ProgressDialogRunnable implements Runnable {
    /**
     * Values 0–13 each select one title, and any other value gets the default title.
     * DummyGenerateTask passes 0.
     */
    public final int index;
    public final BasePageFragment fragment;

    public ProgressDialogRunnable(BasePageFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // The context is read when the runnable runs, not when it is constructed, so it comes from
        // whatever the fragment is attached to at that moment.
        switch (this.index) {
            case 0:
                // The cases differ only in the title; the context argument and the trailing true
                // are identical throughout. The dialog is closed with
                // InnerProgressDialog.hideProgressDialog.
                InnerProgressDialog.showProgressDialog(this.fragment.getContext(), "악성 코드 발견 기록", true);
                return;
            case 1:
                InnerProgressDialog.showProgressDialog(this.fragment.getContext(), "검사 제외 기록", true);
                return;
            case 2:
                InnerProgressDialog.showProgressDialog(this.fragment.getContext(), "실시간 검사 기록", true);
                return;
            case 3:
                InnerProgressDialog.showProgressDialog(this.fragment.getContext(), "검사 기록", true);
                return;
            case 4:
                InnerProgressDialog.showProgressDialog(this.fragment.getContext(), "기타 히스토리", true);
                return;
            case 5:
                InnerProgressDialog.showProgressDialog(this.fragment.getContext(), "앱 설치 정보", true);
                return;
            case 6:
                InnerProgressDialog.showProgressDialog(this.fragment.getContext(), "노티피케이션 이벤트", true);
                return;
            case 7:
                InnerProgressDialog.showProgressDialog(this.fragment.getContext(), "앱 실행 이벤트", true);
                return;
            case 8:
                InnerProgressDialog.showProgressDialog(this.fragment.getContext(), "스크린 이벤트", true);
                return;
            case 9:
                InnerProgressDialog.showProgressDialog(this.fragment.getContext(), "스미싱 기록 추가", true);
                return;
            case 10:
                InnerProgressDialog.showProgressDialog(this.fragment.getContext(), "스팸 전화 차단 기록 추가", true);
                return;
            case 11:
                InnerProgressDialog.showProgressDialog(this.fragment.getContext(), "앱 삭제 정보", true);
                return;
            case 12:
                InnerProgressDialog.showProgressDialog(this.fragment.getContext(), "현재 연결된 와이파이 기록", true);
                return;
            case 13:
                InnerProgressDialog.showProgressDialog(this.fragment.getContext(), "와이파이 이벤트(스캔 기준)", true);
                return;
            // Reached for 14 and for any value outside 0–13.
            default:
                InnerProgressDialog.showProgressDialog(this.fragment.getContext(), "즐겨찾는 와이파이 기록", true);
                return;
        }
    }
}
