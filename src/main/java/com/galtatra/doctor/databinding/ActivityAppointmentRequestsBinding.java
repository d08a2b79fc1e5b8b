/*
 * Gives typed access to the activity_appointment_requests views. inflate inflates without
 * attaching, adds the root to parent only when asked, and hands it to bind. bind checks five ids
 * in order and wraps the empty-list, toolbar and progress includes in their own bindings. The
 * first id not found is reported in a NullPointerException.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;

/**
 * Binding for R.layout.activity_appointment_requests.
 */
public final class ActivityAppointmentRequestsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding of an included layout; its inner views are reached through it.
   */
  @NonNull
  public final EmptyListLayoutBinding emptyList;

  @NonNull
  public final TextView hint;

  /**
   * Nested toolbar binding, built by ToolbarFragmentBinding.bind from the include's root view.
   */
  @NonNull
  public final ToolbarFragmentBinding iToolbar;

  @NonNull
  public final ProgressLayout2Binding progress;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityAppointmentRequestsBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyListLayoutBinding emptyList, @NonNull TextView hint,
      @NonNull ToolbarFragmentBinding iToolbar, @NonNull ProgressLayout2Binding progress,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyList = emptyList;
    this.hint = hint;
    this.iToolbar = iToolbar;
    this.progress = progress;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root is returned. parent, if given, only supplies layout
    // params until addView below.
    View root = inflater.inflate(R.layout.activity_appointment_requests, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentRequestsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first one that returns null decides which id the error
    // names.
    missingId: {
      id = R.id.empty_list;
      View emptyList = rootView.findViewById(id);
      if (emptyList == null) {
        break missingId;
      }
      // Included layouts are found as plain Views and then wrapped; checks inside them belong to
      // the nested bind.
      EmptyListLayoutBinding binding_emptyList = EmptyListLayoutBinding.bind(emptyList);

      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.i_toolbar;
      View iToolbar = rootView.findViewById(id);
      if (iToolbar == null) {
        break missingId;
      }
      ToolbarFragmentBinding binding_iToolbar = ToolbarFragmentBinding.bind(iToolbar);

      id = R.id.progress;
      View progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      ProgressLayout2Binding binding_progress = ProgressLayout2Binding.bind(progress);

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or the cast throws ClassCastException.
      return new ActivityAppointmentRequestsBinding((LinearLayout) rootView, binding_emptyList,
          hint, binding_iToolbar, binding_progress, recyclerView);
    }
    // id still holds the failed lookup's id here, for example the resource name for R.id.hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
