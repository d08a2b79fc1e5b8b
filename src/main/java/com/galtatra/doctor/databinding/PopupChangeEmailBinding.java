/*
 * Static entry points that inflate or bind popup_change_email and return it as this abstract type.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() on to the
 * component overloads. Those call ViewDataBinding with the layout id so the library builds the
 * matching concrete binding.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtatra.doctor.R;

/**
 * Data-binding base for popup_change_email. The layout has no views with ids and declares no
 * variables.
 */
public abstract class PopupChangeEmailBinding extends ViewDataBinding {
  /**
   * _localFieldCount comes from the subclass and tells ViewDataBinding how many observable fields
   * it watches.
   */
  protected PopupChangeEmailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PopupChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupChangeEmailBinding>inflateInternal(inflater, R.layout.popup_change_email, root, attachToRoot, component);
  }

  @NonNull
  public static PopupChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the returned root has no parent and no parent-derived
    // layout params.
    return ViewDataBinding.<PopupChangeEmailBinding>inflateInternal(inflater, R.layout.popup_change_email, null, false, component);
  }

  public static PopupChangeEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupChangeEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view came from popup_change_email, since the layout id picks the
    // binding class.
    return (PopupChangeEmailBinding)bind(component, view, R.layout.popup_change_email);
  }
}
