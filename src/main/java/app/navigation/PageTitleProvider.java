package app.navigation;

import android.content.Context;
import android.os.Bundle;

public interface PageTitleProvider {
    /**
     * The title can depend on the page's arguments bundle, so one page class can show different
     * titles.
     */
    CharSequence getPageTitle(Context context, Bundle arguments);
}
