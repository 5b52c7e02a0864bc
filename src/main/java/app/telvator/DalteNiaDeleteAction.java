/*
 * Function1 that removes one metadata field through the view model's repository, keyed by its
 * string argument. Id 0 calls deleteDeviceInfo, any other id calls deleteLocation, and the
 * repository's result is returned unchanged.
 */
package app.telvator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DalteNiaDeleteAction implements Function1 {
    public final int id;
    public final DetailViewModel viewModel;

    public DalteNiaDeleteAction(DetailViewModel detailViewModel, int i) {
        this.id = i;
        this.viewModel = detailViewModel;
    }

    @Override
    public final Object invoke(Object p0) {
        int id = this.id;
        // The argument must be a non-null String; null fails the check and throws.
        String path = (String) p0;
        switch (id) {
            case 0:
                Intrinsics.checkNotNullParameter(path, "it");
                return this.viewModel.repository.deleteDeviceInfo(path);
            default:
                Intrinsics.checkNotNullParameter(path, "it");
                return this.viewModel.repository.deleteLocation(path);
        }
    }
}
