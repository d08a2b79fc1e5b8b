/*
 * Abstract data-binding class for the row_clinic_list layout, exposing four views of a clinic row.
 * The inflate and bind overloads hand the work to ViewDataBinding helpers, which inflate or bind
 * the layout and return the concrete subclass; RowClinicListBindingImpl supplies the views through
 * the protected constructor.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtatra.doctor.R;

/**
 * The four view fields are final, so they are set only once, from the subclass constructor.
 */
public abstract class RowClinicListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clinicDelete;

  @NonNull
  public final TextView clinicLocation;

  @NonNull
  public final TextView clinicName;

  @NonNull
  public final ImageView clinicTime;

  /**
   * _localFieldCount is the number of observed fields; RowClinicListBindingImpl passes 0.
   */
  protected RowClinicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clinicDelete, TextView clinicLocation, TextView clinicName, ImageView clinicTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clinicDelete = clinicDelete;
    this.clinicLocation = clinicLocation;
    this.clinicName = clinicName;
    this.clinicTime = clinicTime;
  }

  @NonNull
  public static RowClinicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowClinicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.row_clinic_list into root, or not, as attachToRoot says,
    // and the type argument fixes the result type.
    return ViewDataBinding.<RowClinicListBinding>inflateInternal(inflater, R.layout.row_clinic_list, root, attachToRoot, component);
  }

  @NonNull
  public static RowClinicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowClinicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add getRoot to a parent itself.
    return ViewDataBinding.<RowClinicListBinding>inflateInternal(inflater, R.layout.row_clinic_list, null, false, component);
  }

  public static RowClinicListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowClinicListBinding bind(@NonNull View view, @Nullable Object component) {
    // This calls the protected ViewDataBinding.bind(Object, View, int), not this class's
    // overloads. It returns the base type, hence the cast.
    return (RowClinicListBinding)bind(component, view, R.layout.row_clinic_list);
  }
}
