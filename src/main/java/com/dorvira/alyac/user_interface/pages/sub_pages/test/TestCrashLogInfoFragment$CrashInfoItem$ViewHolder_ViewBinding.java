/*
 * Connects a crash-report row's view holder to its row layout. The constructor looks up the two
 * text views and the send and delete buttons by id, and routes each button's click to the holder's
 * matching method. unbind undoes every one of these steps so that the holder and its views can be
 * released.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class TestCrashLogInfoFragment$CrashInfoItem$ViewHolder_ViewBinding implements Unbinder {
  public TestCrashLogInfoFragment.CrashInfoItem.ViewHolder target;

  public View sendButtonView;

  public View deleteButtonView;

  public TestCrashLogInfoFragment$CrashInfoItem$ViewHolder_ViewBinding(
      final TestCrashLogInfoFragment.CrashInfoItem.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'title'", TextView.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.text_view_summary, "field 'summary'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_send, "method 'onSend'");
    sendButtonView = view;
    // The debouncing listener drops a repeat click that arrives before the main thread re-enables
    // clicks, so a quick double tap calls onSend once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSend();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_delete, "method 'onDelete'");
    deleteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDelete();
      }
    });
  }

  @Override
  public void unbind() {
    TestCrashLogInfoFragment.CrashInfoItem.ViewHolder target = this.target;
    // Nulling target first makes a second unbind call throw here instead of clearing the fields
    // twice. The button views are released only after their listeners are removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.summary = null;

    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
  }
}
