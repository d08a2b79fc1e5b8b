/*
 * Builds a holder for view_reports_fragment: a RecyclerView plus two included layouts, each
 * wrapped in its own binding. inflate builds the layout detached, adds it to the parent if asked,
 * and calls bind. bind casts the root, then finds no_data, progress_bar and recycler_view in that
 * order. It wraps the two includes with EmptyListLayoutBinding.bind and
 * ProgressLayout2Binding.bind and throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;

/**
 * Binding for R.layout.view_reports_fragment. rootView and constraintLayout refer to the same view.
 */
public final class ViewReportsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EmptyListLayoutBinding noData;

  @NonNull
  public final ProgressLayout2Binding progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewReportsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull EmptyListLayoutBinding noData,
      @NonNull ProgressLayout2Binding progressBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.noData = noData;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReportsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReportsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand, so the returned root is always the layout
    // itself; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_reports_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReportsFragmentBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the throw below can name the failing id.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.no_data;
      // The include is found as a plain View and is only then wrapped in its own binding.
      View noData = rootView.findViewById(id);
      if (noData == null) {
        break missingId;
      }
      // The include's root is handed on, so noData gives access to the views inside that included
      // subtree.
      EmptyListLayoutBinding binding_noData = EmptyListLayoutBinding.bind(noData);

      id = R.id.progress_bar;
      View progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      ProgressLayout2Binding binding_progressBar = ProgressLayout2Binding.bind(progressBar);

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ViewReportsFragmentBinding((ConstraintLayout) rootView, constraintLayout,
          binding_noData, binding_progressBar, recyclerView);
    }
    // Turns the int id into its resource name; a missing progress_bar, for example, produces a
    // message ending in id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
