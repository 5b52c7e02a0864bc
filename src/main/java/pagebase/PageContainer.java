package pagebase;

import app.navigation.BasePageFragment;

/**
 * A page that holds child pages in a pager; it hands out the child page that is shown now.
 */
public interface PageContainer {
    BasePageFragment getCurrentChildPage();
}
