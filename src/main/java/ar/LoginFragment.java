package ar;

import app.navigation.BasePageFragment;

/**
 * Base of the pages that LoginPageActivity hosts: the activity shows only fragments of this type,
 * named by its LOGIN_PAGE_FRAGMENT extra, in its layout_body.
 */
public abstract class LoginFragment extends BasePageFragment {
}
