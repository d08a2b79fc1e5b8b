/*
 * Declares the abstract data-binding type for the fragment_moth_view layout, with one final field
 * per view that has an id, including a CompactCalendarView. Concrete instances come from the
 * data-binding library. The inflate overloads pass this layout's id to
 * ViewDataBinding.inflateInternal, and the bind overloads pass it to ViewDataBinding.bind; the
 * two-argument forms use DataBindingUtil's default component. Subclasses supply the views through
 * the protected constructor.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtatra.doctor.R;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;

/**
 * Abstract, so callers obtain instances only through the static inflate and bind methods.
 */
public abstract class FragmentMothViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView Email;

  @NonNull
  public final TextView Telephone;

  @NonNull
  public final TextView bookingDate;

  @NonNull
  public final TextView bookingTime;

  @NonNull
  public final Button buttonBack;

  @NonNull
  public final TextView clinicName;

  @NonNull
  public final CompactCalendarView compactcalendarView;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final LinearLayout layCurrentEvent;

  @NonNull
  public final TextView monthTitle;

  @NonNull
  public final FrameLayout newAppointments;

  @NonNull
  public final TextView noData;

  @NonNull
  public final TextView patientName;

  @NonNull
  public final FrameLayout rescheduledAppointments;

  /**
   * Receives the already resolved views in a fixed parameter order that a subclass must match
   * exactly, since many parameters share a type.
   */
  protected FragmentMothViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView Email, TextView Telephone, TextView bookingDate, TextView bookingTime,
      Button buttonBack, TextView clinicName, CompactCalendarView compactcalendarView,
      ImageView ivNext, ImageView ivPrevious, LinearLayout layCurrentEvent, TextView monthTitle,
      FrameLayout newAppointments, TextView noData, TextView patientName,
      FrameLayout rescheduledAppointments) {
    // _localFieldCount is the number of observable fields the subclass tracks; it is forwarded
    // unchanged to the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.Email = Email;
    this.Telephone = Telephone;
    this.bookingDate = bookingDate;
    this.bookingTime = bookingTime;
    this.buttonBack = buttonBack;
    this.clinicName = clinicName;
    this.compactcalendarView = compactcalendarView;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.layCurrentEvent = layCurrentEvent;
    this.monthTitle = monthTitle;
    this.newAppointments = newAppointments;
    this.noData = noData;
    this.patientName = patientName;
    this.rescheduledAppointments = rescheduledAppointments;
  }

  @NonNull
  public static FragmentMothViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMothViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and view mapping both go through the library, keyed by the fragment_moth_view
    // layout id; when attachToRoot is true the result is added to root.
    return ViewDataBinding.<FragmentMothViewBinding>inflateInternal(inflater, R.layout.fragment_moth_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMothViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMothViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no container layout params.
    return ViewDataBinding.<FragmentMothViewBinding>inflateInternal(inflater, R.layout.fragment_moth_view, null, false, component);
  }

  public static FragmentMothViewBinding bind(@NonNull View view) {
    // Binds a view tree that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMothViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the result is cast to this layout's
    // type.
    return (FragmentMothViewBinding)bind(component, view, R.layout.fragment_moth_view);
  }
}
