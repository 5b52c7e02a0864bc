/*
 * Declares the two-step service builder contract Hilt calls: supply the Service, then build.
 * ServiceComponentBuilder implements it.
 */
package app.core2;

import android.app.Service;

public interface ServiceComponentBuilderBase extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    @Override
    dagger.hilt.android.internal.builders.ServiceComponentBuilder service(Service service);
    @Override
    dagger.hilt.android.components.ServiceComponent build();
}
