/*
 * Binds the appointment_details_bottomsheet layout: a LinearLayout root holding a cancel button, a
 * RecyclerView and a doctor-name text view. Callers get an instance through inflate or bind. bind
 * finds each child by ID in a fixed order and fails on the first one that is absent, so every
 * field of a built instance is non-null.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;
import com.google.android.material.button.MaterialButton;

public final class AppointmentDetailsBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvDoctorName;

  private AppointmentDetailsBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvDoctorName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.recyclerView = recyclerView;
    this.tvDoctorName = tvDoctorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppointmentDetailsBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppointmentDetailsBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that one bind path serves both cases. When
    // attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.appointment_details_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointmentDetailsBottomsheetBinding bind(@NonNull View rootView) {
    // Each required view is looked up; a missing one breaks out with its ID.
    int id;
    missingId: {
      // Lookups run in this order, so if both btn_cancel and recyclerView are missing, the
      // exception names only btn_cancel.
      MaterialButton btnCancel = rootView.findViewById(R.id.btn_cancel);
      if (btnCancel == null) {
        id = R.id.btn_cancel;
        break missingId;
      }

      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }

      AppCompatTextView tvDoctorName = rootView.findViewById(R.id.tv_doctor_name);
      if (tvDoctorName == null) {
        id = R.id.tv_doctor_name;
        break missingId;
      }

      return new AppointmentDetailsBottomsheetBinding((LinearLayout) rootView, btnCancel,
          recyclerView, tvDoctorName);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
