/*
 * Wraps the add-medicine layout, whose root is a CardView, and holds a typed reference to each of
 * its required child views. Callers get an instance in one of two ways: inflate builds the tree
 * from R.layout.fragment_add_medicine and then calls bind, or bind is called directly on a tree
 * that already exists. bind looks up each ID in a fixed order and throws on the first one it
 * cannot find, so a returned object has every field non-null. The two included progress layouts
 * are kept as nested ProgressLayout2Binding objects rather than as plain views.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAddMedicineBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot. It is the same object as the public cardView
   * field, because bind passes the root cast to CardView for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnAddNew;

  @NonNull
  public final MaterialButton btnSubmitPrescription;

  /**
   * Not found by lookup: it is the root itself, so it can never be reported missing.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ChipGroup chipGroupDrugAllergies;

  @NonNull
  public final ChipGroup chipGroupSelected;

  @NonNull
  public final ChipGroup chipGroupSlots;

  @NonNull
  public final AppCompatAutoCompleteTextView editText;

  @NonNull
  public final TextInputEditText etDescription;

  @NonNull
  public final AutoCompleteTextView etDosageForm;

  @NonNull
  public final TextInputEditText etFollowUp;

  @NonNull
  public final TextView followUp;

  @NonNull
  public final Group followUpGroup;

  @NonNull
  public final Group groupDrugAllergies;

  /**
   * Holds the binding built from the view found under R.id.progress_bar, not that view itself, so
   * the included layout's children are reached through this object.
   */
  @NonNull
  public final ProgressLayout2Binding progressBar;

  /**
   * A second, separate binding of the same included layout type. It is built from the view under
   * R.id.progress_bar_add_med, so it is independent of progressBar.
   */
  @NonNull
  public final ProgressLayout2Binding progressBarAddMed;

  @NonNull
  public final Space space;

  @NonNull
  public final SwitchMaterial switchFollowUp;

  @NonNull
  public final TextInputLayout tilDescription;

  @NonNull
  public final TextInputLayout tilDosageForm;

  @NonNull
  public final TextInputLayout tilFollowUp;

  @NonNull
  public final TextInputLayout tilSelectMed;

  @NonNull
  public final AppCompatTextView tvDescriptionHint;

  @NonNull
  public final AppCompatTextView tvDrugAllergy;

  @NonNull
  public final AppCompatTextView tvFollowupDate;

  @NonNull
  public final AppCompatTextView tvSelectMedHint;

  /**
   * Private, so instances come only from bind, which has already null-checked each view. The
   * constructor itself does no checks and only stores references.
   */
  private FragmentAddMedicineBinding(@NonNull CardView rootView, @NonNull MaterialButton btnAddNew,
      @NonNull MaterialButton btnSubmitPrescription, @NonNull CardView cardView,
      @NonNull ChipGroup chipGroupDrugAllergies, @NonNull ChipGroup chipGroupSelected,
      @NonNull ChipGroup chipGroupSlots, @NonNull AppCompatAutoCompleteTextView editText,
      @NonNull TextInputEditText etDescription, @NonNull AutoCompleteTextView etDosageForm,
      @NonNull TextInputEditText etFollowUp, @NonNull TextView followUp,
      @NonNull Group followUpGroup, @NonNull Group groupDrugAllergies,
      @NonNull ProgressLayout2Binding progressBar, @NonNull ProgressLayout2Binding progressBarAddMed,
      @NonNull Space space, @NonNull SwitchMaterial switchFollowUp,
      @NonNull TextInputLayout tilDescription, @NonNull TextInputLayout tilDosageForm,
      @NonNull TextInputLayout tilFollowUp, @NonNull TextInputLayout tilSelectMed,
      @NonNull AppCompatTextView tvDescriptionHint, @NonNull AppCompatTextView tvDrugAllergy,
      @NonNull AppCompatTextView tvFollowupDate, @NonNull AppCompatTextView tvSelectMedHint) {
    this.rootView = rootView;
    this.btnAddNew = btnAddNew;
    this.btnSubmitPrescription = btnSubmitPrescription;
    this.cardView = cardView;
    this.chipGroupDrugAllergies = chipGroupDrugAllergies;
    this.chipGroupSelected = chipGroupSelected;
    this.chipGroupSlots = chipGroupSlots;
    this.editText = editText;
    this.etDescription = etDescription;
    this.etDosageForm = etDosageForm;
    this.etFollowUp = etFollowUp;
    this.followUp = followUp;
    this.followUpGroup = followUpGroup;
    this.groupDrugAllergies = groupDrugAllergies;
    this.progressBar = progressBar;
    this.progressBarAddMed = progressBarAddMed;
    this.space = space;
    this.switchFollowUp = switchFollowUp;
    this.tilDescription = tilDescription;
    this.tilDosageForm = tilDosageForm;
    this.tilFollowUp = tilFollowUp;
    this.tilSelectMed = tilSelectMed;
    this.tvDescriptionHint = tvDescriptionHint;
    this.tvDrugAllergy = tvDrugAllergy;
    this.tvFollowupDate = tvFollowupDate;
    this.tvSelectMedHint = tvSelectMedHint;
  }

  /**
   * Returns the CardView that bind received; every public field points into this tree.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentAddMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static FragmentAddMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply layout parameters for the root. Attaching
    // is done by the explicit addView below because with attach set to true LayoutInflater would
    // return the parent, and bind needs the new root itself.
    View root = inflater.inflate(R.layout.fragment_add_medicine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as its root is a CardView; any other root
   * type makes the casts below throw ClassCastException.
   */
  @NonNull
  public static FragmentAddMedicineBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The labeled block lets every failed lookup jump to the one error path after it. id is
    // written just before each lookup, so after a break it still holds the ID that came back null.
    // Example: if btn_add_new and btn_submit_prescription are found but chip_group_drug_allergies
    // is not, id is R.id.chip_group_drug_allergies at the break and no later lookup runs.
    missingId: {
      id = R.id.btn_add_new;
      MaterialButton btnAddNew = rootView.findViewById(id);
      if (btnAddNew == null) {
        break missingId;
      }

      id = R.id.btn_submit_prescription;
      MaterialButton btnSubmitPrescription = rootView.findViewById(id);
      if (btnSubmitPrescription == null) {
        break missingId;
      }

      // The root is cast rather than searched, so there is no null check and id is left unchanged
      // here.
      CardView cardView = (CardView) rootView;

      id = R.id.chip_group_drug_allergies;
      ChipGroup chipGroupDrugAllergies = rootView.findViewById(id);
      if (chipGroupDrugAllergies == null) {
        break missingId;
      }

      id = R.id.chip_group_selected;
      ChipGroup chipGroupSelected = rootView.findViewById(id);
      if (chipGroupSelected == null) {
        break missingId;
      }

      id = R.id.chip_group_slots;
      ChipGroup chipGroupSlots = rootView.findViewById(id);
      if (chipGroupSlots == null) {
        break missingId;
      }

      id = R.id.editText;
      AppCompatAutoCompleteTextView editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.et_description;
      TextInputEditText etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.et_dosage_form;
      AutoCompleteTextView etDosageForm = rootView.findViewById(id);
      if (etDosageForm == null) {
        break missingId;
      }

      id = R.id.et_follow_up;
      TextInputEditText etFollowUp = rootView.findViewById(id);
      if (etFollowUp == null) {
        break missingId;
      }

      id = R.id.follow_up;
      TextView followUp = rootView.findViewById(id);
      if (followUp == null) {
        break missingId;
      }

      id = R.id.follow_up_group;
      Group followUpGroup = rootView.findViewById(id);
      if (followUpGroup == null) {
        break missingId;
      }

      id = R.id.group_drug_allergies;
      Group groupDrugAllergies = rootView.findViewById(id);
      if (groupDrugAllergies == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Looked up as a plain View because only the binding built from it is kept. The null check
      // comes before that bind call, so a missing include is reported here under progress_bar.
      View progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      ProgressLayout2Binding binding_progressBar = ProgressLayout2Binding.bind(progressBar);

      id = R.id.progress_bar_add_med;
      // Same pattern as progress_bar; the two includes are searched by different IDs, so each
      // binding gets its own subtree.
      View progressBarAddMed = rootView.findViewById(id);
      if (progressBarAddMed == null) {
        break missingId;
      }
      ProgressLayout2Binding binding_progressBarAddMed = ProgressLayout2Binding.bind(progressBarAddMed);

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.switch_follow_up;
      SwitchMaterial switchFollowUp = rootView.findViewById(id);
      if (switchFollowUp == null) {
        break missingId;
      }

      id = R.id.til_description;
      TextInputLayout tilDescription = rootView.findViewById(id);
      if (tilDescription == null) {
        break missingId;
      }

      id = R.id.til_dosage_form;
      TextInputLayout tilDosageForm = rootView.findViewById(id);
      if (tilDosageForm == null) {
        break missingId;
      }

      id = R.id.til_follow_up;
      TextInputLayout tilFollowUp = rootView.findViewById(id);
      if (tilFollowUp == null) {
        break missingId;
      }

      id = R.id.til_select_med;
      TextInputLayout tilSelectMed = rootView.findViewById(id);
      if (tilSelectMed == null) {
        break missingId;
      }

      id = R.id.tv_description_hint;
      AppCompatTextView tvDescriptionHint = rootView.findViewById(id);
      if (tvDescriptionHint == null) {
        break missingId;
      }

      id = R.id.tv_drug_allergy;
      AppCompatTextView tvDrugAllergy = rootView.findViewById(id);
      if (tvDrugAllergy == null) {
        break missingId;
      }

      id = R.id.tv_followup_date;
      AppCompatTextView tvFollowupDate = rootView.findViewById(id);
      if (tvFollowupDate == null) {
        break missingId;
      }

      id = R.id.tv_select_med_hint;
      AppCompatTextView tvSelectMedHint = rootView.findViewById(id);
      if (tvSelectMedHint == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds. The root is cast again and passed as rootView
      // next to the cardView local, which is the same object.
      return new FragmentAddMedicineBinding((CardView) rootView, btnAddNew, btnSubmitPrescription,
          cardView, chipGroupDrugAllergies, chipGroupSelected, chipGroupSlots, editText,
          etDescription, etDosageForm, etFollowUp, followUp, followUpGroup, groupDrugAllergies,
          binding_progressBar, binding_progressBarAddMed, space, switchFollowUp, tilDescription,
          tilDosageForm, tilFollowUp, tilSelectMed, tvDescriptionHint, tvDrugAllergy, tvFollowupDate,
          tvSelectMedHint);
    }
    // getResourceName turns the integer ID into a name of the form package:type/entry, for example
    // <package>:id/chip_group_drug_allergies, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers are not forced to handle it, and the message names
    // only the first missing view, not all of them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
