package app.core2;

import android.app.Service;

/**
 * Builder contract for per-service components. service() must be set before build().
 */
public interface ServiceComponentBuilderBase extends kh0.d_2 {
    @Override
    kh0.d_2 service(Service service);
    @Override
    hh0.d_2 build();
}
