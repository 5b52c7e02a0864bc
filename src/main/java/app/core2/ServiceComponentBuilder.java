/*
 * Requires service() before build(), which then returns a new ServiceComponent over the shared
 * DependencyComponent.
 */
package app.core2;

import android.app.Service;

import dagger.internal.Preconditions;

public final class ServiceComponentBuilder implements ServiceComponentBuilderBase {
  public final DependencyComponent dependencyComponent;

  public Service service;

  public ServiceComponentBuilder(DependencyComponent dependencyComponent) {
    this.dependencyComponent = dependencyComponent;
  }

  @Override
  public ServiceComponentBuilder service(Service service) {
    // A null service throws NullPointerException.
    this.service = Preconditions.checkNotNull(service);
    return this;
  }

  @Override
  public ServiceComponentBase build() {
    // Throws IllegalStateException if service() was not called.
    Preconditions.checkBuilderRequirement(service, Service.class);
    return new ServiceComponent(dependencyComponent);
  }
}
