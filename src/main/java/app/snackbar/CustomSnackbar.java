/*
 * Holds the anchor view, Snackbar and layout that SnackbarBuilder fills in; show does nothing
 * while no Snackbar is set.
 */
package app.snackbar;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;


public final class CustomSnackbar
{
    public View view;
    public Snackbar snackbar;
    public Snackbar.SnackbarLayout layout;

    public void show()
    {
        if (snackbar != null) {
            snackbar.show();
        }
    }
}
