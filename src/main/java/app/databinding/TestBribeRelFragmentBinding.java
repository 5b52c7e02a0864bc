/*
 * Declares the binding used with the test_noti_block_fragment layout: four buttons, three text
 * inputs and a status text, each stored once in a final field by the constructor. Static factories
 * inflate that layout or bind an existing view of it. Overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which call ViewDataBinding.
 * There are no variables, so the binding offers only views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvira.alyac.R;

public abstract class TestBribeRelFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCreateDetail;

  @NonNull
  public final Button btnCreateList;

  @NonNull
  public final Button btnDeleteAll;

  @NonNull
  public final Button btnMarkAllUnread;

  /**
   * Raw text input; the binding itself does no parsing or checking of what is typed.
   */
  @NonNull
  public final EditText detailCountInput;

  @NonNull
  public final EditText listAppCountInput;

  @NonNull
  public final EditText listCountPerAppInput;

  @NonNull
  public final TextView textStatus;

  /**
   * Takes plain view references; the concrete binding decides which layout slot fills each one.
   */
  public TestBribeRelFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      Button btnCreateDetail, Button btnCreateList, Button btnDeleteAll, Button btnMarkAllUnread,
      EditText detailCountInput, EditText listAppCountInput, EditText listCountPerAppInput,
      TextView textStatus) {
    // 0 observable fields, so no field listeners are registered.
    super(_bindingComponent, _root, 0);
    this.btnCreateDetail = btnCreateDetail;
    this.btnCreateList = btnCreateList;
    this.btnDeleteAll = btnDeleteAll;
    this.btnMarkAllUnread = btnMarkAllUnread;
    this.detailCountInput = detailCountInput;
    this.listAppCountInput = listAppCountInput;
    this.listCountPerAppInput = listCountPerAppInput;
    this.textStatus = textStatus;
  }

  @NonNull
  public static TestBribeRelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TestBribeRelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and not attached; the caller adds the root.
    return ViewDataBinding.<TestBribeRelFragmentBinding>inflateInternal(inflater, R.layout.test_noti_block_fragment, null, false, component);
  }

  @NonNull
  public static TestBribeRelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TestBribeRelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters and, when attachToRoot is true, becomes the parent.
    return ViewDataBinding.<TestBribeRelFragmentBinding>inflateInternal(inflater, R.layout.test_noti_block_fragment, root, attachToRoot, component);
  }

  public static TestBribeRelFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TestBribeRelFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of test_noti_block_fragment.
    return (TestBribeRelFragmentBinding)bind(component, view, R.layout.test_noti_block_fragment);
  }
}
