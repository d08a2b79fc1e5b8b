/*
 * Static entry points that inflate or bind the content_verify_phone layout and return it as this
 * abstract type. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the matching component overload. Those overloads
 * delegate to ViewDataBinding, which creates the concrete binding for the layout id.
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
 * Data-binding base for content_verify_phone. The layout has no views with ids and declares no
 * variables.
 */
public abstract class ContentVerifyPhoneBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass watches, passed straight to
   * ViewDataBinding.
   */
  protected ContentVerifyPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ContentVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentVerifyPhoneBinding>inflateInternal(inflater, R.layout.content_verify_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ContentVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach false, the returned root has no parent and no parent-derived
    // layout params.
    return ViewDataBinding.<ContentVerifyPhoneBinding>inflateInternal(inflater, R.layout.content_verify_phone, null, false, component);
  }

  public static ContentVerifyPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentVerifyPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from content_verify_phone, because the
    // layout id tells the library which binding to create.
    return (ContentVerifyPhoneBinding)bind(component, view, R.layout.content_verify_phone);
  }
}
