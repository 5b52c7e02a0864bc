/*
 * Redeclares Hilt's view component builder methods; view must be called before build.
 */
package app.core2;

import android.view.View;


public interface ViewComponentBuilder extends dagger.hilt.android.internal.builders.ViewComponentBuilder {

  @Override
  public abstract dagger.hilt.android.internal.builders.ViewComponentBuilder view(View view);

  @Override
  public abstract dagger.hilt.android.components.ViewComponent build();
}
