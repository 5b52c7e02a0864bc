package app.core2;

import android.view.View;

import di.builders.BaseViewComponentBuilder;
import di.components.ViewComponentHolder;

/**
 * Builder contract for the view component: a view must be supplied before build().
 */
public interface ViewComponentBuilder extends BaseViewComponentBuilder {

  @Override
  public abstract BaseViewComponentBuilder view(View view);

  @Override
  public abstract ViewComponentHolder build();
}
