/*
 * Binds the fragment_patient_profile_document layout, which has a ChipGroup and two included
 * layouts. One included layout is for an empty list and one for progress, and each is exposed
 * through its own nested binding. inflate creates the tree and calls bind. bind checks the three
 * ids in order and throws naming the first missing one; otherwise it builds the holder.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;
import com.google.android.material.chip.ChipGroup;

public final class FragmentPatientProfileDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  /**
   * The field holds an EmptyListLayoutBinding for the included layout, not the included View
   * itself.
   */
  @NonNull
  public final EmptyListLayoutBinding emptyList;

  @NonNull
  public final ProgressLayout2Binding progress;

  private FragmentPatientProfileDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup chipGroup, @NonNull EmptyListLayoutBinding emptyList,
      @NonNull ProgressLayout2Binding progress) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.emptyList = emptyList;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientProfileDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientProfileDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutParams come from parent when one is given. Attaching is a separate addView, so bind
    // receives the same root either way.
    View root = inflater.inflate(R.layout.fragment_patient_profile_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientProfileDocumentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This id comes from com.galtatra.teleclinic.R rather than this package's R, so the layout
      // must use that same id value for the lookup to match.
      id = com.galtatra.teleclinic.R.id.chip_group;
      ChipGroup chipGroup = rootView.findViewById(id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.empty_list;
      // Found as a plain View because it is the root of an included layout.
      // EmptyListLayoutBinding.bind then builds the typed binding from it.
      View emptyList = rootView.findViewById(id);
      if (emptyList == null) {
        break missingId;
      }
      EmptyListLayoutBinding binding___1 = EmptyListLayoutBinding.bind(emptyList);

      id = R.id.progress;
      View progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      ProgressLayout2Binding binding___2 = ProgressLayout2Binding.bind(progress);

      // The ChipGroup is stored directly. The other two slots get the nested bindings, in the
      // order of the constructor's parameters.
      return new FragmentPatientProfileDocumentBinding((ConstraintLayout) rootView, chipGroup,
          binding___1, binding___2);
    }
    // Code here runs only after a break, so id names the first absent view among chip_group,
    // empty_list and progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
