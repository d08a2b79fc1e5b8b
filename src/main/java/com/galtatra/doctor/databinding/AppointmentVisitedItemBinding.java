/*
 * Binds the appointment_visited_item layout, a CardView root with two text views for appointment
 * time and visited date. inflate builds the view tree, and bind resolves both children by ID or
 * throws naming the first missing one.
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

public final class AppointmentVisitedItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvAppointmentTime;

  @NonNull
  public final TextView tvVisitedDate;

  private AppointmentVisitedItemBinding(@NonNull CardView rootView,
      @NonNull TextView tvAppointmentTime, @NonNull TextView tvVisitedDate) {
    this.rootView = rootView;
    this.tvAppointmentTime = tvAppointmentTime;
    this.tvVisitedDate = tvVisitedDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppointmentVisitedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppointmentVisitedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the view is inflated unattached and
    // then added with addView.
    View root = inflater.inflate(R.layout.appointment_visited_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointmentVisitedItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up; a missing one breaks out with its ID.
    int id;
    missingId: {
      // These IDs are camelCase names and must match the layout's android:id values exactly, or
      // the lookup returns null.
      TextView tvAppointmentTime = rootView.findViewById(R.id.tvAppointmentTime);
      if (tvAppointmentTime == null) {
        id = R.id.tvAppointmentTime;
        break missingId;
      }

      TextView tvVisitedDate = rootView.findViewById(R.id.tvVisitedDate);
      if (tvVisitedDate == null) {
        id = R.id.tvVisitedDate;
        break missingId;
      }

      // The root cast requires the layout's top element to be a CardView.
      return new AppointmentVisitedItemBinding((CardView) rootView, tvAppointmentTime,
          tvVisitedDate);
    }
    // If tvAppointmentTime is missing, tvVisitedDate is never looked up and only the first ID
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
