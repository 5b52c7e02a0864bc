/*
 * Connects an AppManagementPageFragment to its layout. It assigns the permission-prompt field and
 * routes the close button's clicks and the permission frame's touches to the fragment's handlers.
 * The constructor keeps both listener views so that unbind can detach their listeners. unbind
 * works once and throws on a second call.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages.app_management;

import android.view.MotionEvent;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class AppManagementPageFragment_ViewBinding implements Unbinder {
   public AppManagementPageFragment target;
   public View closeButtonView;
   public View permissionFrameView;

   @Override
   public void unbind() {
      AppManagementPageFragment fragment = this.target;
      if(fragment == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         fragment.mPermissionLayout = null;
         this.closeButtonView.setOnClickListener(null);
         this.closeButtonView = null;
         this.permissionFrameView.setOnTouchListener(null);
         this.permissionFrameView = null;
      }
   }

   public AppManagementPageFragment_ViewBinding(final AppManagementPageFragment fragment, View view) {
      this.target = fragment;
      fragment.mPermissionLayout = Utils.findRequiredView(view, R.id.frame_layout_app_require_permission, "field 'mPermissionLayout'");
      // The description string names what needs this view and appears in the error thrown when the
      // id is missing from the layout.
      View foundView = Utils.findRequiredView(view, R.id.image_view_app_require_permission_close, "method 'onClickPermissionCloseButton'");
      this.closeButtonView = foundView;
      // The debouncing listener ignores repeat clicks that arrive before it re-enables itself, so
      // a quick double tap closes the prompt once.
      foundView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            fragment.onClickPermissionCloseButton();
         }
      });
      foundView = Utils.findRequiredView(view, R.id.frame_layout_permission, "method 'onTouchRequestPermissionLayout'");
      this.permissionFrameView = foundView;
      foundView.setOnTouchListener(new View.OnTouchListener() {
         @Override
         public boolean onTouch(View touchedView, MotionEvent event) {
            // The fragment's result is passed through unchanged, so its true marks each touch as
            // consumed.
            return fragment.onTouchRequestPermissionLayout(touchedView, event);
         }
      });
   }
}
