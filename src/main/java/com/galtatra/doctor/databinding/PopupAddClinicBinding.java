/*
 * Static entry points that inflate or bind the popup_add_clinic layout as this abstract type.
 * Overloads without a component fetch DataBindingUtil.getDefaultComponent() and forward to the
 * component overloads. Those delegate to ViewDataBinding to create the concrete binding for the
 * layout id.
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
 * Data-binding base for popup_add_clinic. The layout has no views with ids and declares no
 * variables.
 */
public abstract class PopupAddClinicBinding extends ViewDataBinding {
  /**
   * The field count comes from the concrete subclass and is handed unchanged to ViewDataBinding.
   */
  protected PopupAddClinicBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PopupAddClinicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupAddClinicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight through, so the same parent rules as
    // LayoutInflater.inflate apply.
    return ViewDataBinding.<PopupAddClinicBinding>inflateInternal(inflater, R.layout.popup_add_clinic, root, attachToRoot, component);
  }

  @NonNull
  public static PopupAddClinicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupAddClinicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupAddClinicBinding>inflateInternal(inflater, R.layout.popup_add_clinic, null, false, component);
  }

  public static PopupAddClinicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupAddClinicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from popup_add_clinic, because the layout id selects
    // which binding the library creates.
    return (PopupAddClinicBinding)bind(component, view, R.layout.popup_add_clinic);
  }
}
