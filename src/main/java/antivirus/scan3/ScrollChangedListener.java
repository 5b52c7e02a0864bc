/*
 * Watches the apps scroll view. When the icon at index appCount in its last row reaches the
 * container's left edge, a running scroll animation is cancelled and restarted so the scrolling
 * loops.
 */
package antivirus.scan3;

import android.graphics.Rect;
import android.widget.LinearLayout;

import com.dorvira.alyac.user_interface.pages.progress.CustomHorizontalScrollView;

import app.progress.ScrollListener;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ScrollChangedListener implements ScrollListener {
    public final AntivirusProgressFragment fragment;

    public ScrollChangedListener(AntivirusProgressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChanged(CustomHorizontalScrollView scrollView, int offsetX, int i1, int i2, int i3) {
        AntivirusProgressFragment fragment = this.fragment;

        // With appCount at zero nothing is checked; otherwise the last row must hold at least
        // appCount plus one children for the cast lookup to find an icon.
        if (fragment.appCount > 0) {
            // 스크롤이 마지막 위치에 도달한 경우 현재 실행되고 있는 애니메이션을 제거하고
            // 다시 시작한다.
            CircleImageView childView = (CircleImageView) ((LinearLayout) scrollView.getChildAt(scrollView.getChildCount() - 1)).getChildAt(fragment.appCount);
            Rect rect = new Rect();
            childView.getGlobalVisibleRect(rect);

            // The restart depends on exact equality between the icon's global left edge and the
            // container's left edge.
            if (rect.left == fragment.appsContainer.getLeft()) {
                if (fragment.scrollAnimator != null && fragment.scrollAnimator.isRunning()) {
                    fragment.scrollAnimator.cancel();
                    fragment.startScrollAnimation();
                }
            }
        }
    }
}
