package app.core2;

import android.view.View;

import di.internal.Checks;

/** A builder of {@link ViewWithFragmentComponent} */
public final class ViewWithFragmentComponentBuilderImpl implements ViewWithFragmentComponentBuilder {
  public View view;

  @Override
  public ViewWithFragmentComponentBuilderImpl view(View view) {
    // Null is rejected here, so a missing view fails at this call.
    this.view = Checks.checkNotNull(view);
    return this;
  }

  @Override
  public ViewWithFragmentComponent build() {
    // Throws unless view() ran first. The component created does not keep the view.
    Checks.checkBuilderRequirement(view, View.class);
    return new ViewWithFragmentComponentImpl();
  }
}
