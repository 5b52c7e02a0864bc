/*
 * ButterKnife view binding for the sleep-mode page. The constructor lets the parent binding run
 * first, then binds the two time TextViews and attaches click listeners to the two time frames.
 * unbind clears this class's fields and listeners before calling the parent's unbind, the reverse
 * of construction order.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.battery_mode.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class BatterySleepModeSettingBinder_ViewBinding extends AbstractBatteryModeSettingBinder_ViewBinding {
   /**
    * A separate reference from the parent binding's one; nulling it in unbind makes a second call
    * throw.
    */
   public BatterySleepModeSettingBinder target;

   /**
    * Kept only so unbind can remove the click listeners from these views.
    */
   public View applyTimeView;
   public View restoreTimeView;

   @UiThread
   public BatterySleepModeSettingBinder_ViewBinding(final BatterySleepModeSettingBinder target, View source) {
      super(target, source);

      this.target = target;

      target.mApplyTimeTextView = Utils.findRequiredViewAsType(source, R.id.text_view_apply_time, "field 'mApplyTimeTextView'", TextView.class);
      target.mRestoreTimeTextView = Utils.findRequiredViewAsType(source, R.id.text_view_restore_time, "field 'mRestoreTimeTextView'", TextView.class);

      // The description string names the click method and is used in the error if the frame id is
      // missing from the layout.
      View view = Utils.findRequiredView(source, R.id.frame_layout_apply_time, "method 'onClickApplyTime'");
      applyTimeView = view;
      view.setOnClickListener(new ApplyTimeClickListener(target));

      view = Utils.findRequiredView(source, R.id.frame_layout_restore_time, "method 'onClickRestoreTime'");
      restoreTimeView = view;
      view.setOnClickListener(new RestoreTimeClickListener(target));

   }

   @Override
   public void unbind() {
      BatterySleepModeSettingBinder target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.mApplyTimeTextView = null;
      target.mRestoreTimeTextView = null;

      // Removing each listener before dropping the view reference leaves the views holding no
      // listener built with the target.
      applyTimeView.setOnClickListener(null);
      applyTimeView = null;
      restoreTimeView.setOnClickListener(null);
      restoreTimeView = null;

      // Runs last so the parent clears its own bindings only after this class's fields and
      // listeners are gone.
      super.unbind();
   }
}
