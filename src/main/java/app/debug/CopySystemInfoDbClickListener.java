/*
 * Forwards a click on the view it is attached to straight to the screen's onCopySystemInfoDB,
 * keeping that screen as its only state.
 */
package app.debug;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * 시스템 정보 DB 복사 버튼 클릭 리스너.
 */
public final class CopySystemInfoDbClickListener implements View.OnClickListener {

    public final InternalAppSizeFragment screen;

    public CopySystemInfoDbClickListener(@NonNull InternalAppSizeFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        this.screen.onCopySystemInfoDB();
    }
}
