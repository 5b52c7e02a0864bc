package shared.app.core.ui.page.widget.touch;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Press feedback for a page's button: the button dims while it is held. The touch is not consumed,
 * so the button's click still fires; nothing happens once the page is no longer added.
 */
public class ButtonTouchListener implements View.OnTouchListener {
    public static final float PRESSED_ALPHA = 0.7f;

    public final Fragment page;

    public ButtonTouchListener(Fragment page) {
        this.page = page;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!page.isAdded()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                v.setAlpha(PRESSED_ALPHA);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.setAlpha(1f);
                break;
            default:
                break;
        }
        return false;
    }
}
