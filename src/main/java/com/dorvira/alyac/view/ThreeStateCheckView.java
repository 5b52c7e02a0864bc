/*
 * An ImageView showing a checkbox in three states by drawable: 0 unchecked, 1 indeterminate, 2
 * checked. setState stores the value and swaps the image.
 */
package com.dorvira.alyac.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dorvira.alyac.R;
import app.resource.ResourceUtils;

public class ThreeStateCheckView extends ImageView {
   /**
    * Public, so it can be written directly, but only setState changes the image to match.
    */
   public int state = 0;

   public ThreeStateCheckView(Context context, AttributeSet attr) {
      super(context, attr);
      int initialState = this.state;
      // Applies state 0 so the unchecked image shows from creation.
      this.setState(initialState);
   }

   public void setState(int value) {
      this.state = value;
      switch(this.state) {
      case 0:
         Context uncheckedContext = this.getContext();
         int uncheckedId = R.drawable.ic_checkbox_nomal_nomal;
         Drawable unchecked = ResourceUtils.getDrawable(uncheckedContext, uncheckedId);
         super.setImageDrawable(unchecked);
         break;
      case 1:
         Context partialContext = this.getContext();
         int partialId = R.drawable.icon_chk_indeterminate_selector;
         Drawable partial = ResourceUtils.getDrawable(partialContext, partialId);
         super.setImageDrawable(partial);
         break;
      case 2:
         Context checkedContext = this.getContext();
         int checkedId = R.drawable.ic_checkbox_checked;
         Drawable checked = ResourceUtils.getDrawable(checkedContext, checkedId);
         super.setImageDrawable(checked);
         break;
      // Any other value shows the unchecked image, but the value itself stays in state.
      default:
         Context defaultContext = this.getContext();
         int defaultId = R.drawable.ic_checkbox_nomal_nomal;
         Drawable defaultDrawable = ResourceUtils.getDrawable(defaultContext, defaultId);
         super.setImageDrawable(defaultDrawable);
      }

   }
}
