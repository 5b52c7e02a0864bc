/*
 * Builder for the service-level Hilt component. Supply the Service first, then call build.
 */
package di.builders;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;

public interface ServiceComponentBuilder {

    ServiceComponentBuilder                         service(final Service service);
    ServiceComponent                                build();
}
