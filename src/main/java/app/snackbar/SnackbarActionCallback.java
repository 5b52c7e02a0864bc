package app.snackbar;

/**
 * Handed to SnackbarBuilder.setActionTextRes with the action text. The builder answers the action
 * click itself (SnackbarActionListener), so it declares nothing.
 */
public interface SnackbarActionCallback {
}
