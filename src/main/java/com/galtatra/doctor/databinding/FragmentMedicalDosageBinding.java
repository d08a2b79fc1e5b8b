/*
 * Binds the views of the fragment_medical_dosage layout, whose root is a CardView, to final
 * fields: a save button, eight input fields with eight TextInputLayout fields, two spacers and a
 * heading. inflate turns the layout into a view tree and passes it to bind. bind fills every field
 * from a lookup except cardView, which is the root itself. bind checks ids one by one and throws
 * at the first absent one, so a returned binding has no null fields.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentMedicalDosageBinding implements ViewBinding {
  /**
   * Holds the same object that cardView holds once bind has run; getRoot returns it typed as
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnSave;

  /**
   * Not looked up by id: bind assigns the root view itself here, so it always equals getRoot().
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AutoCompleteTextView etDailyIntakeOrder;

  @NonNull
  public final TextInputEditText etDosageAmount;

  @NonNull
  public final AutoCompleteTextView etDosageUnit;

  @NonNull
  public final AutoCompleteTextView etMedDuration;

  @NonNull
  public final AutoCompleteTextView etRouteAdmin;

  @NonNull
  public final TextInputEditText etStartDate;

  @NonNull
  public final TextInputEditText etStartTime;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final TextInputLayout tilDailyIntakeOrder;

  @NonNull
  public final TextInputLayout tilDosageAmount;

  @NonNull
  public final TextInputLayout tilDosageUnit;

  @NonNull
  public final TextInputLayout tilMedDuration;

  @NonNull
  public final TextInputLayout tilRouteAdmin;

  @NonNull
  public final TextInputLayout tilStartDate;

  @NonNull
  public final TextInputLayout tilStartTime;

  @NonNull
  public final AppCompatTextView tvHeading;

  private FragmentMedicalDosageBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnSave, @NonNull CardView cardView,
      @NonNull AutoCompleteTextView etDailyIntakeOrder,
      @NonNull TextInputEditText etDosageAmount, @NonNull AutoCompleteTextView etDosageUnit,
      @NonNull AutoCompleteTextView etMedDuration, @NonNull AutoCompleteTextView etRouteAdmin,
      @NonNull TextInputEditText etStartDate, @NonNull TextInputEditText etStartTime,
      @NonNull Space spaceBottom, @NonNull Space spaceTop,
      @NonNull TextInputLayout tilDailyIntakeOrder, @NonNull TextInputLayout tilDosageAmount,
      @NonNull TextInputLayout tilDosageUnit, @NonNull TextInputLayout tilMedDuration,
      @NonNull TextInputLayout tilRouteAdmin, @NonNull TextInputLayout tilStartDate,
      @NonNull TextInputLayout tilStartTime, @NonNull AppCompatTextView tvHeading) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cardView = cardView;
    this.etDailyIntakeOrder = etDailyIntakeOrder;
    this.etDosageAmount = etDosageAmount;
    this.etDosageUnit = etDosageUnit;
    this.etMedDuration = etMedDuration;
    this.etRouteAdmin = etRouteAdmin;
    this.etStartDate = etStartDate;
    this.etStartTime = etStartTime;
    this.spaceBottom = spaceBottom;
    this.spaceTop = spaceTop;
    this.tilDailyIntakeOrder = tilDailyIntakeOrder;
    this.tilDosageAmount = tilDosageAmount;
    this.tilDosageUnit = tilDosageUnit;
    this.tilMedDuration = tilMedDuration;
    this.tilRouteAdmin = tilRouteAdmin;
    this.tilStartDate = tilStartDate;
    this.tilStartTime = tilStartTime;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedicalDosageBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params; the caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedicalDosageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive layout params; the optional attach happens below.
    View root = inflater.inflate(R.layout.fragment_medical_dosage, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and only the first missing id is reported. Besides the id
   * lookups, the root must be a CardView, which is checked by the cast early on.
   */
  @NonNull
  public static FragmentMedicalDosageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step assigns the id first, so after a break the variable still names the view that
      // was not found.
      id = R.id.btnSave;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      // The root is cast right after the first lookup. A root that is not a CardView throws
      // ClassCastException here, before any later missing id could be reported. The cast needs no
      // null check because rootView is the method's own argument.
      CardView cardView = (CardView) rootView;

      // From here on, each remaining field needs a successful lookup, eighteen in all with
      // btnSave.
      id = R.id.etDailyIntakeOrder;
      AutoCompleteTextView etDailyIntakeOrder = rootView.findViewById(id);
      if (etDailyIntakeOrder == null) {
        break missingId;
      }

      id = R.id.etDosageAmount;
      TextInputEditText etDosageAmount = rootView.findViewById(id);
      if (etDosageAmount == null) {
        break missingId;
      }

      id = R.id.etDosageUnit;
      AutoCompleteTextView etDosageUnit = rootView.findViewById(id);
      if (etDosageUnit == null) {
        break missingId;
      }

      id = R.id.etMedDuration;
      AutoCompleteTextView etMedDuration = rootView.findViewById(id);
      if (etMedDuration == null) {
        break missingId;
      }

      id = R.id.etRouteAdmin;
      AutoCompleteTextView etRouteAdmin = rootView.findViewById(id);
      if (etRouteAdmin == null) {
        break missingId;
      }

      id = R.id.etStartDate;
      TextInputEditText etStartDate = rootView.findViewById(id);
      if (etStartDate == null) {
        break missingId;
      }

      id = R.id.etStartTime;
      TextInputEditText etStartTime = rootView.findViewById(id);
      if (etStartTime == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = rootView.findViewById(id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.space_top;
      Space spaceTop = rootView.findViewById(id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.tilDailyIntakeOrder;
      TextInputLayout tilDailyIntakeOrder = rootView.findViewById(id);
      if (tilDailyIntakeOrder == null) {
        break missingId;
      }

      id = R.id.tilDosageAmount;
      TextInputLayout tilDosageAmount = rootView.findViewById(id);
      if (tilDosageAmount == null) {
        break missingId;
      }

      id = R.id.tilDosageUnit;
      TextInputLayout tilDosageUnit = rootView.findViewById(id);
      if (tilDosageUnit == null) {
        break missingId;
      }

      id = R.id.tilMedDuration;
      TextInputLayout tilMedDuration = rootView.findViewById(id);
      if (tilMedDuration == null) {
        break missingId;
      }

      id = R.id.tilRouteAdmin;
      TextInputLayout tilRouteAdmin = rootView.findViewById(id);
      if (tilRouteAdmin == null) {
        break missingId;
      }

      id = R.id.tilStartDate;
      TextInputLayout tilStartDate = rootView.findViewById(id);
      if (tilStartDate == null) {
        break missingId;
      }

      id = R.id.tilStartTime;
      TextInputLayout tilStartTime = rootView.findViewById(id);
      if (tilStartTime == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      AppCompatTextView tvHeading = rootView.findViewById(id);
      if (tvHeading == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view; the root is passed twice, as rootView
      // and as cardView.
      return new FragmentMedicalDosageBinding((CardView) rootView, btnSave, cardView,
          etDailyIntakeOrder, etDosageAmount, etDosageUnit, etMedDuration, etRouteAdmin,
          etStartDate, etStartTime, spaceBottom, spaceTop, tilDailyIntakeOrder, tilDosageAmount,
          tilDosageUnit, tilMedDuration, tilRouteAdmin, tilStartDate, tilStartTime, tvHeading);
    }
    // getResourceName yields the package:type/entry form, so a missing tvHeading gives a message
    // ending in ":id/tvHeading".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
