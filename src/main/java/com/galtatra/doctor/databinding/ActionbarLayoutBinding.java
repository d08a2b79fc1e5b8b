/*
 * Declares the typed binding for the actionbar layout and its inflate and bind entry points. Each
 * overload without a component passes DataBindingUtil.getDefaultComponent() to its deprecated
 * twin. The twins end in ViewDataBinding.inflateInternal or the inherited bind with
 * R.layout.actionbar_layout. The model lives in a protected field that the subclass setter writes
 * and getActionbarModel reads.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtatra.doctor.R;
import com.galtatra.doctor.model.ActionbarModel;

/**
 * Data-binding base for actionbar_layout. ActionbarModel is the layout's one variable: its title
 * and typeface go to the title text, and show decides whether the bar is visible.
 */
public abstract class ActionbarLayoutBinding extends ViewDataBinding {
  @Bindable
  protected ActionbarModel mActionbarModel;

  protected ActionbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind. Null is accepted and
   * clears the bound views on the next pass.
   */
  public abstract void setActionbarModel(@Nullable ActionbarModel ActionbarModel);

  @Nullable
  public ActionbarModel getActionbarModel() {
    return mActionbarModel;
  }

  @NonNull
  public static ActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, LayoutInflater uses root only to build layout
    // params for the inflated view.
    return ViewDataBinding.<ActionbarLayoutBinding>inflateInternal(inflater, R.layout.actionbar_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and no attach, so the layout's root layout_* attributes have no parent to be
    // applied against.
    return ViewDataBinding.<ActionbarLayoutBinding>inflateInternal(inflater, R.layout.actionbar_layout, null, false, component);
  }

  public static ActionbarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionbarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an inflated actionbar_layout.
    return (ActionbarLayoutBinding)bind(component, view, R.layout.actionbar_layout);
  }
}
