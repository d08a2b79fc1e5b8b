/*
 * Binds a CardView-rooted prescription list item made of three TextViews for appointment date,
 * date and patient name, a plain View and a MaterialButton. bind resolves each id in declaration
 * order. At the first lookup that returns null it leaves the labelled block and throws a
 * NullPointerException carrying that id's resource name. Both inflate overloads inflate the layout
 * detached and then pass the root to bind.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;
import com.google.android.material.button.MaterialButton;

public final class PrescriptionItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvAppointmentDate;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final View view;

  @NonNull
  public final MaterialButton viewPrescriptionButton;

  private PrescriptionItemBinding(@NonNull CardView rootView,
      @NonNull TextView tvAppointmentDate, @NonNull TextView tvDate,
      @NonNull TextView tvPatientName, @NonNull View view,
      @NonNull MaterialButton viewPrescriptionButton) {
    this.rootView = rootView;
    this.tvAppointmentDate = tvAppointmentDate;
    this.tvDate = tvDate;
    this.tvPatientName = tvPatientName;
    this.view = view;
    this.viewPrescriptionButton = viewPrescriptionButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PrescriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrescriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.prescription_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrescriptionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // When several views are absent, only the first one in this sequence is reported, because
      // the block is left at the first null.
      id = R.id.tv_appointment_date;
      TextView tvAppointmentDate = rootView.findViewById(id);
      if (tvAppointmentDate == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvPatientName;
      TextView tvPatientName = rootView.findViewById(id);
      if (tvPatientName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_prescription_button;
      // findViewById is generic, so the assignment casts to MaterialButton. A view of another
      // class under this id throws ClassCastException instead of reaching the null branch.
      MaterialButton viewPrescriptionButton = rootView.findViewById(id);
      if (viewPrescriptionButton == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root itself is cast to CardView, which
      // throws ClassCastException if bind was given a view of another type.
      return new PrescriptionItemBinding((CardView) rootView, tvAppointmentDate, tvDate,
          tvPatientName, view, viewPrescriptionButton);
    }
    // id still holds the value set just before the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
