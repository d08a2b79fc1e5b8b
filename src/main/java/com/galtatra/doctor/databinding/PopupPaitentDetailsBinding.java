/*
 * Keeps the button, root layout and text view of popup_paitent_details and supplies static
 * factories that produce a binding for that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.popup_paitent_details, and bind ends in
 * ViewDataBinding.bind with the same id. The data-binding component, not this class, chooses the
 * concrete subclass that is returned. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtatra.doctor.R;

/**
 * Data-binding base for popup_paitent_details. linearLayout1 is the root.
 */
public abstract class PopupPaitentDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOk;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final TextView patientName;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its observable-field tracking from it;
   * the three views are only stored.
   */
  protected PopupPaitentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOk, LinearLayout linearLayout1, TextView patientName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.linearLayout1 = linearLayout1;
    this.patientName = patientName;
  }

  @NonNull
  public static PopupPaitentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupPaitentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and is the view added to when attachToRoot is true.
    return ViewDataBinding.<PopupPaitentDetailsBinding>inflateInternal(inflater, R.layout.popup_paitent_details, root, attachToRoot, component);
  }

  @NonNull
  public static PopupPaitentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupPaitentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the inflated view is left detached.
    return ViewDataBinding.<PopupPaitentDetailsBinding>inflateInternal(inflater, R.layout.popup_paitent_details, null, false, component);
  }

  public static PopupPaitentDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupPaitentDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from popup_paitent_details, since that layout id is
    // what bind looks up.
    return (PopupPaitentDetailsBinding)bind(component, view, R.layout.popup_paitent_details);
  }
}
