/*
 * Forwards a click on the view it is attached to straight to the screen's onCopyVirusBlackDB,
 * keeping that screen as its only state.
 */
package app.debug;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * 바이러스 블랙 DB 복사 버튼 클릭 리스너.
 */
public final class CopyVirusDbClickListener implements View.OnClickListener {

    public final InternalAppSizeFragment screen;

    public CopyVirusDbClickListener(@NonNull InternalAppSizeFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        this.screen.onCopyVirusBlackDB();
    }
}
