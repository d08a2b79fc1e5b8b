/*
 * Binds the fragment_patient_vaccination layout: a NestedScrollView with two RecyclerViews, two
 * text views, a Space and two included layouts. inflate builds the tree and passes it to bind.
 * bind checks seven ids in order and throws with the resource name of the first one missing.
 * Otherwise it returns a holder whose references are final.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;

public final class FragmentPatientVaccinationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EmptyListLayoutBinding emptyList;

  @NonNull
  public final ProgressLayout2Binding progressBar;

  @NonNull
  public final RecyclerView rvAllVaccine;

  @NonNull
  public final RecyclerView rvUpcomingVaccine;

  /**
   * The Space is looked up like any other view, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvAllVaccine;

  /**
   * This field is typed AppCompatTextView, while tvAllVaccine is a plain TextView. The layout must
   * declare a view that can be assigned to each type.
   */
  @NonNull
  public final AppCompatTextView tvUpcoming;

  private FragmentPatientVaccinationBinding(@NonNull NestedScrollView rootView,
      @NonNull EmptyListLayoutBinding emptyList, @NonNull ProgressLayout2Binding progressBar,
      @NonNull RecyclerView rvAllVaccine, @NonNull RecyclerView rvUpcomingVaccine,
      @NonNull Space space, @NonNull TextView tvAllVaccine, @NonNull AppCompatTextView tvUpcoming) {
    this.rootView = rootView;
    this.emptyList = emptyList;
    this.progressBar = progressBar;
    this.rvAllVaccine = rvAllVaccine;
    this.rvUpcomingVaccine = rvUpcomingVaccine;
    this.space = space;
    this.tvAllVaccine = tvAllVaccine;
    this.tvUpcoming = tvUpcoming;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientVaccinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientVaccinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams here. The root is attached only through the explicit addView
    // below.
    View root = inflater.inflate(R.layout.fragment_patient_vaccination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientVaccinationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Both included layouts are checked first, so a layout missing empty_list reports that id
      // even if later views are also absent.
      id = R.id.empty_list;
      View emptyList = rootView.findViewById(id);
      if (emptyList == null) {
        break missingId;
      }
      EmptyListLayoutBinding binding___1 = EmptyListLayoutBinding.bind(emptyList);

      id = R.id.progress_bar;
      View progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      ProgressLayout2Binding binding___2 = ProgressLayout2Binding.bind(progressBar);

      id = R.id.rv_all_vaccine;
      RecyclerView rvAllVaccine = rootView.findViewById(id);
      if (rvAllVaccine == null) {
        break missingId;
      }

      id = R.id.rv_upcoming_vaccine;
      RecyclerView rvUpcomingVaccine = rootView.findViewById(id);
      if (rvUpcomingVaccine == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_all_vaccine;
      TextView tvAllVaccine = rootView.findViewById(id);
      if (tvAllVaccine == null) {
        break missingId;
      }

      id = R.id.tv_upcoming;
      // The generic findViewById casts to AppCompatTextView when the result is assigned. A view of
      // another class under this id therefore throws ClassCastException instead of causing a
      // break.
      AppCompatTextView tvUpcoming = rootView.findViewById(id);
      if (tvUpcoming == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, and the two nested bindings fill the emptyList and
      // progressBar slots.
      return new FragmentPatientVaccinationBinding((NestedScrollView) rootView, binding___1,
          binding___2, rvAllVaccine, rvUpcomingVaccine, space, tvAllVaccine, tvUpcoming);
    }
    // id holds the last value assigned before the break. For example, it is
    // R.id.rv_upcoming_vaccine when the first three lookups succeed and that one fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
