/*
 * Binds the prescription-list screen: a ConstraintLayout root holding a toolbar, an empty-list
 * view and a progress view, each an included layout with its own binding, plus the prescription
 * RecyclerView and a Space. bind looks up each id in a fixed order. For an included layout it
 * finds the include's root view and passes it to that layout's own bind before moving on. The
 * first id it cannot find stops the lookup and is reported by name in a NullPointerException.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;

public final class ActivityViewAllPrescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarUnelevatedBinding iToolbar;

  @NonNull
  public final EmptyListLayoutBinding noData;

  @NonNull
  public final ProgressLayout2Binding progressBar;

  @NonNull
  public final RecyclerView rvPrescription;

  @NonNull
  public final Space space3;

  private ActivityViewAllPrescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarUnelevatedBinding iToolbar, @NonNull EmptyListLayoutBinding noData,
      @NonNull ProgressLayout2Binding progressBar, @NonNull RecyclerView rvPrescription,
      @NonNull Space space3) {
    this.rootView = rootView;
    this.iToolbar = iToolbar;
    this.noData = noData;
    this.progressBar = progressBar;
    this.rvPrescription = rvPrescription;
    this.space3 = space3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewAllPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewAllPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout's own root; any attaching happens on the
    // next line.
    View root = inflater.inflate(R.layout.activity_view_all_prescription, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewAllPrescriptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.i_toolbar;
      // The included toolbar is found as a plain View because its concrete type is set by the
      // toolbar layout; ToolbarUnelevatedBinding.bind then resolves its child views.
      View iToolbar = rootView.findViewById(id);
      if (iToolbar == null) {
        break missingId;
      }
      ToolbarUnelevatedBinding binding_iToolbar = ToolbarUnelevatedBinding.bind(iToolbar);

      id = R.id.no_data;
      View noData = rootView.findViewById(id);
      if (noData == null) {
        break missingId;
      }
      EmptyListLayoutBinding binding_noData = EmptyListLayoutBinding.bind(noData);

      id = R.id.progressBar;
      View progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      // The field keeps this binding rather than the raw progress view, so callers reach the
      // progress layout's views through it.
      ProgressLayout2Binding binding_progressBar = ProgressLayout2Binding.bind(progressBar);

      // If both rv_prescription and space3 were absent, the exception would name rv_prescription,
      // because the lookups stop at the first miss.
      id = R.id.rv_prescription;
      RecyclerView rvPrescription = rootView.findViewById(id);
      if (rvPrescription == null) {
        break missingId;
      }

      id = R.id.space3;
      Space space3 = rootView.findViewById(id);
      if (space3 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityViewAllPrescriptionBinding((ConstraintLayout) rootView, binding_iToolbar,
          binding_noData, binding_progressBar, rvPrescription, space3);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; an id
    // the resources do not know throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
