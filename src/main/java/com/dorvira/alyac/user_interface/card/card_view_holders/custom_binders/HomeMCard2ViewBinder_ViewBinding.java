package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

/**
 * Binds the four views of a HomeMCard2ViewBinder from one view tree and releases them on unbind.
 * Each instance serves a single bind and unbind.
 */
public class HomeMCard2ViewBinder_ViewBinding implements Unbinder {
  public HomeMCard2ViewBinder target;

  public HomeMCard2ViewBinder_ViewBinding(HomeMCard2ViewBinder target, View source) {
    this.target = target;

    target.securityImg = Utils.findRequiredViewAsType(source, R.id.security_img, "field 'securityImg'", ImageView.class);
    target.statusGuideTxt = Utils.findRequiredViewAsType(source, R.id.status_guide_txt, "field 'statusGuideTxt'", TextView.class);
    target.statusGuideSubTxt = Utils.findRequiredViewAsType(source, R.id.status_guide_sub_txt, "field 'statusGuideSubTxt'", TextView.class);
    target.btnSecurityStart = Utils.findRequiredViewAsType(source, R.id.btn_security_start, "field 'btnSecurityStart'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeMCard2ViewBinder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.securityImg = null;
    target.statusGuideTxt = null;
    target.statusGuideSubTxt = null;
    target.btnSecurityStart = null;
  }
}
