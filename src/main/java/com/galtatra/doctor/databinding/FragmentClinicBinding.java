/*
 * Holds typed references to the views of R.layout.fragment_clinic, whose root is a
 * NestedScrollView. inflate builds that layout and passes its root to bind, which finds four ids
 * in order. The no_data and progress_bar includes become nested bindings. The first id that is not
 * found is reported in a NullPointerException.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;

public final class FragmentClinicBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A ConstraintLayout found by id inside the scroll view; it is a child, not the root held by
   * rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * noData and progressBar wrap included layouts as binding objects produced by their classes'
   * bind methods, not as plain views.
   */
  @NonNull
  public final EmptyListLayoutBinding noData;

  @NonNull
  public final ProgressLayout2Binding progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentClinicBinding(@NonNull NestedScrollView rootView,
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
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClinicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClinicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_clinic, parent, false);
    // addView is called on parent without a null check, so attachToParent true needs a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClinicBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.no_data;
      View noData = rootView.findViewById(id);
      if (noData == null) {
        break missingId;
      }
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

      // Reached only when all four lookups found a view; the root cast assumes a NestedScrollView
      // root and otherwise throws ClassCastException.
      return new FragmentClinicBinding((NestedScrollView) rootView, constraintLayout,
          binding_noData, binding_progressBar, recyclerView);
    }
    // Turns the id of the lookup that returned null into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
