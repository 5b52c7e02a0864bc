package app.debug;

import android.widget.Toast;

/**
 * Shows one fixed toast chosen by kind.
 */
public final class FixedToastRunnable implements Runnable {
    public final int kind;
    public final TestInAppFragment fragment;

    public FixedToastRunnable(TestInAppFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // 0 means no product ID was entered and 1 means consumption finished. Any other kind
        // reports that the billing server connected. Duration 0 is a short toast.
        switch (this.kind) {
            case 0:
                TestInAppFragment fragment = this.fragment;
                Toast.makeText(fragment.getContext(), "입력된 상품 ID가 없습니다.", Toast.LENGTH_SHORT).show();
                return;
            case 1:
                TestInAppFragment fragment2 = this.fragment;
                Toast.makeText(fragment2.getContext(), "소비 완료", Toast.LENGTH_SHORT).show();
                return;
            default:
                TestInAppFragment fragment3 = this.fragment;
                Toast.makeText(fragment3.getContext(), "결제 서버와 연결 되었습니다.", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
