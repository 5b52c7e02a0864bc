/*
 * A CreationExtras key type with no members of its own.
 */
package app.viewmodel;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelCreationKey implements CreationExtras.Key {
}
