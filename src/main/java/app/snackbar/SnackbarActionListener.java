package app.snackbar;

import android.view.View;

/**
 * Click handler for the snackbar action text. It holds the bar it was built for and does nothing
 * on click.
 */
public final class SnackbarActionListener implements View.OnClickListener
{
    public final CustomSnackbar snackbar;

    public SnackbarActionListener(CustomSnackbar snackbar)
    {
        this.snackbar = snackbar;
    }

    @Override
    public void onClick(View view)
    {
        // The action click is consumed without further handling.
    }
}
