/*
 * Binds the add-prescriptions layout, which has a CardView root, to typed fields for its required
 * children. inflate builds the tree from R.layout.fragment_add_prescriptions and hands the root to
 * bind. bind looks up each ID in order and either returns an instance with all fields set or
 * throws, naming the first missing ID. cardView and getRoot refer to the same root object. The two
 * RecyclerView fields are only looked up here and get no adapter or layout manager, so callers
 * must set those up.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAddPrescriptionsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as cardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnAddNew;

  @NonNull
  public final MaterialButton btnNext;

  /**
   * Filled from the root itself cast to CardView, not from a child lookup.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ChipGroup chipGroupSelected;

  @NonNull
  public final AppCompatAutoCompleteTextView editText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvSymptomImages;

  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatTextView suggestionsNote;

  @NonNull
  public final TextInputLayout tilSelect;

  @NonNull
  public final AppCompatTextView tvHint;

  /**
   * Stores the references bind has already checked; it is private, so bind is the only route to an
   * instance.
   */
  private FragmentAddPrescriptionsBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnAddNew, @NonNull MaterialButton btnNext,
      @NonNull CardView cardView, @NonNull ChipGroup chipGroupSelected,
      @NonNull AppCompatAutoCompleteTextView editText, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvSymptomImages, @NonNull Space space,
      @NonNull AppCompatTextView suggestionsNote, @NonNull TextInputLayout tilSelect,
      @NonNull AppCompatTextView tvHint) {
    this.rootView = rootView;
    this.btnAddNew = btnAddNew;
    this.btnNext = btnNext;
    this.cardView = cardView;
    this.chipGroupSelected = chipGroupSelected;
    this.editText = editText;
    this.recyclerView = recyclerView;
    this.rvSymptomImages = rvSymptomImages;
    this.space = space;
    this.suggestionsNote = suggestionsNote;
    this.tilSelect = tilSelect;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPrescriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout parameters and no attachment; the caller adds getRoot()
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPrescriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value as the new root. With attach set to true
    // LayoutInflater would return the parent, which bind could not use as this layout's root.
    View root = inflater.inflate(R.layout.fragment_add_prescriptions, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPrescriptionsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // After a break, id still holds the ID whose lookup returned null, because it is assigned just
    // before each findViewById. For instance, if recycler_view is missing, the checks from
    // btn_add_new through editText pass, id becomes R.id.recycler_view, and rv_symptom_images and
    // the later IDs are never searched.
    missingId: {
      id = R.id.btn_add_new;
      MaterialButton btnAddNew = rootView.findViewById(id);
      if (btnAddNew == null) {
        break missingId;
      }

      id = R.id.btn_next;
      MaterialButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      // Taken from the root directly, so it cannot be missing, but a root that is not a CardView
      // throws ClassCastException here.
      CardView cardView = (CardView) rootView;

      id = R.id.chip_group_selected;
      ChipGroup chipGroupSelected = rootView.findViewById(id);
      if (chipGroupSelected == null) {
        break missingId;
      }

      id = R.id.editText;
      AppCompatAutoCompleteTextView editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_symptom_images;
      RecyclerView rvSymptomImages = rootView.findViewById(id);
      if (rvSymptomImages == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.suggestions_note;
      AppCompatTextView suggestionsNote = rootView.findViewById(id);
      if (suggestionsNote == null) {
        break missingId;
      }

      id = R.id.til_select;
      TextInputLayout tilSelect = rootView.findViewById(id);
      if (tilSelect == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      AppCompatTextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded, so each constructor argument is non-null.
      return new FragmentAddPrescriptionsBinding((CardView) rootView, btnAddNew, btnNext, cardView,
          chipGroupSelected, editText, recyclerView, rvSymptomImages, space, suggestionsNote,
          tilSelect, tvHint);
    }
    // Converts the integer ID to its resource name, for example <package>:id/recycler_view, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
