/*
 * Wraps the appointment_details_item layout: a ConstraintLayout root with cancel and reschedule
 * buttons, a clinic logo, an online-status view, and five text views for clinic, date, doctor,
 * status and time. The static inflate overloads lead into bind, which resolves every child by ID
 * and either returns a complete instance or throws naming the first missing ID. The root is held
 * twice, privately as rootView_ for getRoot and publicly as the rootView field, and bind sets both
 * from the same view.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;
import com.google.android.material.button.MaterialButton;

public final class AppointmentDetailsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final AppCompatImageView ivClinicLogo;

  @NonNull
  public final View onlineStatus;

  @NonNull
  public final MaterialButton reschedule;

  /**
   * Public handle on the root layout; it is the same object getRoot returns, because bind passes
   * the cast root for both.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvClinicName;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDoctorName;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTime;

  private AppointmentDetailsItemBinding(@NonNull ConstraintLayout rootView_,
      @NonNull MaterialButton cancel, @NonNull AppCompatImageView ivClinicLogo,
      @NonNull View onlineStatus, @NonNull MaterialButton reschedule,
      @NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvClinicName,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvDoctorName,
      @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView tvTime) {
    this.rootView_ = rootView_;
    this.cancel = cancel;
    this.ivClinicLogo = ivClinicLogo;
    this.onlineStatus = onlineStatus;
    this.reschedule = reschedule;
    this.rootView = rootView;
    this.tvClinicName = tvClinicName;
    this.tvDate = tvDate;
    this.tvDoctorName = tvDoctorName;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static AppointmentDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppointmentDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appointment_details_item, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointmentDetailsItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up; a missing one breaks out with its ID.
    int id;
    missingId: {
      MaterialButton cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        id = R.id.cancel;
        break missingId;
      }

      AppCompatImageView ivClinicLogo = rootView.findViewById(R.id.iv_clinic_logo);
      if (ivClinicLogo == null) {
        id = R.id.iv_clinic_logo;
        break missingId;
      }

      // Typed as a plain View, so any view class the layout puts under online_status is accepted
      // here.
      View onlineStatus = rootView.findViewById(R.id.online_status);
      if (onlineStatus == null) {
        id = R.id.online_status;
        break missingId;
      }

      MaterialButton reschedule = rootView.findViewById(R.id.reschedule);
      if (reschedule == null) {
        id = R.id.reschedule;
        break missingId;
      }

      // The cast runs before the remaining lookups, so a root of another type throws
      // ClassCastException before any later missing-ID check is reached.
      ConstraintLayout root = (ConstraintLayout) rootView;

      AppCompatTextView tvClinicName = rootView.findViewById(R.id.tv_clinic_name);
      if (tvClinicName == null) {
        id = R.id.tv_clinic_name;
        break missingId;
      }

      AppCompatTextView tvDate = rootView.findViewById(R.id.tv_date);
      if (tvDate == null) {
        id = R.id.tv_date;
        break missingId;
      }

      AppCompatTextView tvDoctorName = rootView.findViewById(R.id.tv_doctor_name);
      if (tvDoctorName == null) {
        id = R.id.tv_doctor_name;
        break missingId;
      }

      AppCompatTextView tvStatus = rootView.findViewById(R.id.tv_status);
      if (tvStatus == null) {
        id = R.id.tv_status;
        break missingId;
      }

      AppCompatTextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        id = R.id.tv_time;
        break missingId;
      }

      // The first argument casts rootView again, and root is the earlier cast of the same view, so
      // rootView_ and rootView end up identical.
      return new AppointmentDetailsItemBinding((ConstraintLayout) rootView, cancel, ivClinicLogo,
          onlineStatus, reschedule, root, tvClinicName, tvDate, tvDoctorName, tvStatus, tvTime);
    }
    // Reached only through a break. id then holds the first missing ID in lookup order: for
    // example tv_date, if cancel through tv_clinic_name were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
