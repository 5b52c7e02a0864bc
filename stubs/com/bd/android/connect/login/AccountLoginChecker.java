// Stand-in for the vendor connect SDK's login check (com.bd.android.connect.login); the vendor's account sign-in can't be had.
package com.bd.android.connect.login;

public final class AccountLoginChecker {
    private AccountLoginChecker() {
    }

    /** No connect account can be signed in here. */
    public static boolean isLoggedIn() {
        return false;
    }
}
