/*
 * Redeclares Hilt's view-with-fragment builder methods; view must be called before build.
 */
package app.core2;

import android.view.View;


public interface ViewWithFragmentComponentBuilder extends dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder {

  @Override
  dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder view(View view);

  @Override
  dagger.hilt.android.components.ViewWithFragmentComponent build();
}
