/*
 * Wires a ProgressActivity's toolbar and title text to views found in a layout, and clears them
 * again. The constructors look each view up by id and assign it straight into the activity's
 * fields. unbind works only once: it drops the target, so a second call throws.
 */
package com.dorvira.alyac.user_interface.pages;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public final class ProgressActivity_ViewBinding implements Unbinder {
   public ProgressActivity target;

   @Override
   public void unbind() {
      ProgressActivity activity = this.target;
      if(activity == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         activity.toolbar = null;
         activity.actionBarTitleText = null;
      }
   }

   /**
    * Uses the window's decor view as the search root, so any view in the activity's whole window
    * can be found.
    */
   public ProgressActivity_ViewBinding(ProgressActivity activity) {
      this(activity, activity.getWindow().getDecorView());
   }

   public ProgressActivity_ViewBinding(ProgressActivity activity, View view) {
      this.target = activity;
      activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
      activity.actionBarTitleText = Utils.findRequiredViewAsType(view, R.id.action_bar_title_text, "field 'mTextViewTitle'", TextView.class);
   }
}
