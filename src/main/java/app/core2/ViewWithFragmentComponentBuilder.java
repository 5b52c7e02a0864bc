package app.core2;

import android.view.View;

import di.builders.BaseViewWithFragmentComponentBuilder;
import di.components.ViewWithFragmentComponentHolder;

/**
 * Builder contract for the view-with-fragment component: a view must be supplied before build().
 */
public interface ViewWithFragmentComponentBuilder extends BaseViewWithFragmentComponentBuilder {

  @Override
  BaseViewWithFragmentComponentBuilder view(View view);

  @Override
  ViewWithFragmentComponentHolder build();
}
