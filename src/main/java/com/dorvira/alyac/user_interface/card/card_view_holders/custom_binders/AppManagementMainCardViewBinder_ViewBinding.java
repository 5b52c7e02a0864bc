/*
 * Connects the card binder to its layout: the constructor finds each annotated view by id, stores
 * it into the binder's fields, and routes spinner selections to onSortTypeItemSelected and button
 * clicks to onClickButton. unbind reverses this, nulling the fields and detaching both listeners,
 * and may be called only once.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.font.TypefaceTextView;
import com.hookedonplay.decoviewlib.DecoView;

public class AppManagementMainCardViewBinder_ViewBinding implements Unbinder {
  public AppManagementMainCardViewBinder target;

  /**
   * Kept so unbind can remove the selection listener.
   */
  public View infoTypeSpinnerView;

  public View settingButtonView;

  public AppManagementMainCardViewBinder_ViewBinding(final AppManagementMainCardViewBinder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent or the view has another type, so the card layout
    // must contain all seven views.
    target.mDecoView = Utils.findRequiredViewAsType(source, R.id.deco_view_circle_chart, "field 'mDecoView'", DecoView.class);
    target.mTextViewCircleChart = Utils.findRequiredViewAsType(source, R.id.text_view_circle_chart, "field 'mTextViewCircleChart'", TextView.class);
    // Found as a plain View first, then cast, because the same view also gets the selection
    // listener.
    view = Utils.findRequiredView(source, R.id.spinner_information_type, "field 'mInfoTypeSpinner' and method 'onSortTypeItemSelected'");
    target.mInfoTypeSpinner = Utils.castView(view, R.id.spinner_information_type, "field 'mInfoTypeSpinner'", Spinner.class);
    infoTypeSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        target.onSortTypeItemSelected(parent, itemView, position, id);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    target.mRecyclerViewDetails = Utils.findRequiredViewAsType(source, R.id.recycler_view_details, "field 'mRecyclerViewDetails'", RecyclerView.class);
    target.mSummary = Utils.findRequiredViewAsType(source, R.id.text_view_summary, "field 'mSummary'", TypefaceTextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.text_view_status, "field 'mStatus'", TypefaceTextView.class);
    view = Utils.findRequiredView(source, R.id.button_setting, "field 'mButton' and method 'onClickButton'");
    target.mButton = Utils.castView(view, R.id.button_setting, "field 'mButton'", TypefaceTextView.class);
    settingButtonView = view;
    // The debouncing wrapper ignores clicks that arrive before it re-enables itself on the main
    // thread, so one quick double tap starts the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickButton(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AppManagementMainCardViewBinder target = this.target;
    // A second call fails rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled and then both listeners detached, so the views no longer call into this
    // binder.
    target.mDecoView = null;
    target.mTextViewCircleChart = null;
    target.mInfoTypeSpinner = null;
    target.mRecyclerViewDetails = null;
    target.mSummary = null;
    target.mStatus = null;
    target.mButton = null;

    ((AdapterView<?>) infoTypeSpinnerView).setOnItemSelectedListener(null);
    infoTypeSpinnerView = null;
    settingButtonView.setOnClickListener(null);
    settingButtonView = null;
  }
}
