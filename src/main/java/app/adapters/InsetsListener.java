package app.adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Keeps a view clear of the system bars in edge-to-edge windows: its top and bottom padding become
 * the padding it had before plus the status and navigation bar heights.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final int topPadding;
    public final int bottomPadding;

    public InsetsListener(int topPadding, int bottomPadding) {
        this.topPadding = topPadding;
        this.bottomPadding = bottomPadding;
    }

    @NonNull
    @Override
    public WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(view.getPaddingLeft(), topPadding + bars.top, view.getPaddingRight(), bottomPadding + bars.bottom);
        return insets;
    }
}
