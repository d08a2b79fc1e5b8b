/*
 * Binds the fragment_patient_profile_details layout: a ConstraintLayout root holding a
 * MaterialButton and a RecyclerView. inflate creates the view tree and passes it to bind. bind
 * finds both children by id and throws with the missing one's name if either is absent. It returns
 * a holder whose fields never change.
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
import com.google.android.material.button.MaterialButton;

public final class FragmentPatientProfileDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAddPrescription;

  /**
   * The RecyclerView is handed out exactly as found, so the caller must set any adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView recyclerViewPres;

  private FragmentPatientProfileDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAddPrescription, @NonNull RecyclerView recyclerViewPres) {
    this.rootView = rootView;
    this.btnAddPrescription = btnAddPrescription;
    this.recyclerViewPres = recyclerViewPres;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientProfileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientProfileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build LayoutParams for the root. The root is added to parent
    // below only when attachToParent is true, and that case requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_patient_profile_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientProfileDetailsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_add_prescription;
      MaterialButton btnAddPrescription = rootView.findViewById(id);
      if (btnAddPrescription == null) {
        break missingId;
      }

      // If btn_add_prescription was found but this lookup fails, id now holds
      // R.id.recyclerView_pres and the exception names that view.
      id = R.id.recyclerView_pres;
      RecyclerView recyclerViewPres = rootView.findViewById(id);
      if (recyclerViewPres == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new FragmentPatientProfileDetailsBinding((ConstraintLayout) rootView,
          btnAddPrescription, recyclerViewPres);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
