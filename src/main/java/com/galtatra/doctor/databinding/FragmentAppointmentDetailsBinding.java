/*
 * Gives typed access to the two required views in R.layout.fragment_appointment_details: a button
 * and a RecyclerView under a FrameLayout root. inflate creates the tree and passes it to bind.
 * bind returns an instance only when both IDs are found, and otherwise throws naming the missing
 * one.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentAppointmentDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnVirtualClinic;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentAppointmentDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnVirtualClinic, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnVirtualClinic = btnVirtualClinic;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppointmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and must be attached by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppointmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below by addView, so the value passed to bind is the new root rather than
    // the parent; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_appointment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppointmentDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is set before each lookup, so if btnVirtualClinic is found but recycler_view is not, the
    // exception names recycler_view.
    missingId: {
      id = R.id.btnVirtualClinic;
      MaterialButton btnVirtualClinic = rootView.findViewById(id);
      if (btnVirtualClinic == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here; a root of any other type throws ClassCastException
      // instead of the missing-view error.
      return new FragmentAppointmentDetailsBinding((FrameLayout) rootView, btnVirtualClinic,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
