/*
 * Binds the appointment_request_item layout: a CardView root with a patient name, approve and
 * reject buttons, a divider, a bottom space and six included rows. Each row is a
 * KeyValueItemHorizontalBinding. bind finds the row's root view by ID and at once calls
 * KeyValueItemHorizontalBinding.bind on it, so each nested binding is built before the next lookup
 * runs. The first missing ID at this level stops the walk and is named in the thrown exception.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;
import com.google.android.material.button.MaterialButton;

public final class AppointmentRequestItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Nested binding for the row under blood_group; that row's child views are reached through this
   * object, not directly on this class.
   */
  @NonNull
  public final KeyValueItemHorizontalBinding bloodGroup;

  @NonNull
  public final KeyValueItemHorizontalBinding bookingDate;

  @NonNull
  public final KeyValueItemHorizontalBinding bookingTime;

  @NonNull
  public final MaterialButton btnApprove;

  @NonNull
  public final MaterialButton btnReject;

  @NonNull
  public final KeyValueItemHorizontalBinding consultant;

  @NonNull
  public final KeyValueItemHorizontalBinding consultationFee;

  @NonNull
  public final View divider;

  @NonNull
  public final KeyValueItemHorizontalBinding gender;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView tvPatientName;

  private AppointmentRequestItemBinding(@NonNull CardView rootView,
      @NonNull KeyValueItemHorizontalBinding bloodGroup,
      @NonNull KeyValueItemHorizontalBinding bookingDate,
      @NonNull KeyValueItemHorizontalBinding bookingTime, @NonNull MaterialButton btnApprove,
      @NonNull MaterialButton btnReject, @NonNull KeyValueItemHorizontalBinding consultant,
      @NonNull KeyValueItemHorizontalBinding consultationFee, @NonNull View divider,
      @NonNull KeyValueItemHorizontalBinding gender, @NonNull Space spaceBottom,
      @NonNull TextView tvPatientName) {
    this.rootView = rootView;
    this.bloodGroup = bloodGroup;
    this.bookingDate = bookingDate;
    this.bookingTime = bookingTime;
    this.btnApprove = btnApprove;
    this.btnReject = btnReject;
    this.consultant = consultant;
    this.consultationFee = consultationFee;
    this.divider = divider;
    this.gender = gender;
    this.spaceBottom = spaceBottom;
    this.tvPatientName = tvPatientName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppointmentRequestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppointmentRequestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    // Otherwise parent only shapes the inflated layout params.
    View root = inflater.inflate(R.layout.appointment_request_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointmentRequestItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up; a missing one breaks out with its ID.
    int id;
    missingId: {
      // Looked up as a plain View because the ID names the row's root; the typed children come
      // from the nested bind call below.
      View bloodGroup = rootView.findViewById(R.id.blood_group);
      if (bloodGroup == null) {
        id = R.id.blood_group;
        break missingId;
      }
      // Any exception thrown by the nested bind passes straight out of this method and skips the
      // missingId handler below.
      KeyValueItemHorizontalBinding binding_bloodGroup = KeyValueItemHorizontalBinding.bind(bloodGroup);

      View bookingDate = rootView.findViewById(R.id.booking_date);
      if (bookingDate == null) {
        id = R.id.booking_date;
        break missingId;
      }
      KeyValueItemHorizontalBinding binding_bookingDate = KeyValueItemHorizontalBinding.bind(bookingDate);

      View bookingTime = rootView.findViewById(R.id.booking_time);
      if (bookingTime == null) {
        id = R.id.booking_time;
        break missingId;
      }
      KeyValueItemHorizontalBinding binding_bookingTime = KeyValueItemHorizontalBinding.bind(bookingTime);

      // The two buttons are looked up after the first three rows, so a missing btn_approve is
      // reported only if blood_group, booking_date and booking_time were all found and bound.
      MaterialButton btnApprove = rootView.findViewById(R.id.btn_approve);
      if (btnApprove == null) {
        id = R.id.btn_approve;
        break missingId;
      }

      MaterialButton btnReject = rootView.findViewById(R.id.btn_reject);
      if (btnReject == null) {
        id = R.id.btn_reject;
        break missingId;
      }

      View consultant = rootView.findViewById(R.id.consultant);
      if (consultant == null) {
        id = R.id.consultant;
        break missingId;
      }
      KeyValueItemHorizontalBinding binding_consultant = KeyValueItemHorizontalBinding.bind(consultant);

      View consultationFee = rootView.findViewById(R.id.consultation_fee);
      if (consultationFee == null) {
        id = R.id.consultation_fee;
        break missingId;
      }
      KeyValueItemHorizontalBinding binding_consultationFee = KeyValueItemHorizontalBinding.bind(consultationFee);

      // divider is kept as a plain View and is not wrapped in a binding.
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }

      View gender = rootView.findViewById(R.id.gender);
      if (gender == null) {
        id = R.id.gender;
        break missingId;
      }
      KeyValueItemHorizontalBinding binding_gender = KeyValueItemHorizontalBinding.bind(gender);

      // The layout must use Space, or a subclass of it, under space_bottom for this cast to
      // succeed.
      Space spaceBottom = rootView.findViewById(R.id.space_bottom);
      if (spaceBottom == null) {
        id = R.id.space_bottom;
        break missingId;
      }

      TextView tvPatientName = rootView.findViewById(R.id.tv_patient_name);
      if (tvPatientName == null) {
        id = R.id.tv_patient_name;
        break missingId;
      }

      // The cast requires a CardView root, and the constructor receives the nested bindings rather
      // than their raw views.
      return new AppointmentRequestItemBinding((CardView) rootView, binding_bloodGroup,
          binding_bookingDate, binding_bookingTime, btnApprove, btnReject, binding_consultant,
          binding_consultationFee, divider, binding_gender, spaceBottom, tvPatientName);
    }
    // Reached only by a break; id is the first missing ID at this level, in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
