/*
 * Binds a vaccine card layout whose root is a CardView, exposing ten descendants: three image
 * views, six text views and one untyped View. inflate builds the tree and delegates to bind. bind
 * checks every id in a fixed order before any field is set, so a binding never exists with a
 * missing child. The first absent id is turned into its resource name for the thrown
 * NullPointerException.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;

public final class VaccineCardItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView Vaccine;

  @NonNull
  public final AppCompatImageView ivVaccine;

  @NonNull
  public final AppCompatTextView tvVaccineDescription;

  @NonNull
  public final AppCompatTextView vaccineAmount;

  @NonNull
  public final AppCompatTextView vaccineMax;

  @NonNull
  public final AppCompatTextView vaccineMin;

  @NonNull
  public final AppCompatTextView vaccineName;

  @NonNull
  public final AppCompatTextView vaccinedose;

  @NonNull
  public final AppCompatImageView vaccinerrow;

  /**
   * Typed only as View, so callers get no widget-specific methods without casting.
   */
  @NonNull
  public final View view;

  private VaccineCardItemBinding(@NonNull CardView rootView, @NonNull AppCompatImageView Vaccine,
      @NonNull AppCompatImageView ivVaccine, @NonNull AppCompatTextView tvVaccineDescription,
      @NonNull AppCompatTextView vaccineAmount, @NonNull AppCompatTextView vaccineMax,
      @NonNull AppCompatTextView vaccineMin, @NonNull AppCompatTextView vaccineName,
      @NonNull AppCompatTextView vaccinedose, @NonNull AppCompatImageView vaccinerrow,
      @NonNull View view) {
    this.rootView = rootView;
    this.Vaccine = Vaccine;
    this.ivVaccine = ivVaccine;
    this.tvVaccineDescription = tvVaccineDescription;
    this.vaccineAmount = vaccineAmount;
    this.vaccineMax = vaccineMax;
    this.vaccineMin = vaccineMin;
    this.vaccineName = vaccineName;
    this.vaccinedose = vaccinedose;
    this.vaccinerrow = vaccinerrow;
    this.view = view;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VaccineCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VaccineCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false sizes the root for that parent without attaching it. The explicit
    // addView runs only when requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.vaccine_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaccineCardItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so when a search returns null the break leaves id
    // naming that exact view. For example, if vaccineMin is missing, the message below is built
    // from R.id.vaccineMin, and the later vaccineName through view checks never run.
    missingId: {
      id = R.id.Vaccine;
      AppCompatImageView Vaccine = rootView.findViewById(id);
      if (Vaccine == null) {
        break missingId;
      }

      id = R.id.ivVaccine;
      AppCompatImageView ivVaccine = rootView.findViewById(id);
      if (ivVaccine == null) {
        break missingId;
      }

      id = R.id.tv_vaccine_description;
      AppCompatTextView tvVaccineDescription = rootView.findViewById(id);
      if (tvVaccineDescription == null) {
        break missingId;
      }

      id = R.id.vaccineAmount;
      AppCompatTextView vaccineAmount = rootView.findViewById(id);
      if (vaccineAmount == null) {
        break missingId;
      }

      id = R.id.vaccineMax;
      AppCompatTextView vaccineMax = rootView.findViewById(id);
      if (vaccineMax == null) {
        break missingId;
      }

      id = R.id.vaccineMin;
      AppCompatTextView vaccineMin = rootView.findViewById(id);
      if (vaccineMin == null) {
        break missingId;
      }

      id = R.id.vaccineName;
      AppCompatTextView vaccineName = rootView.findViewById(id);
      if (vaccineName == null) {
        break missingId;
      }

      id = R.id.vaccinedose;
      AppCompatTextView vaccinedose = rootView.findViewById(id);
      if (vaccinedose == null) {
        break missingId;
      }

      id = R.id.vaccinerrow;
      AppCompatImageView vaccinerrow = rootView.findViewById(id);
      if (vaccinerrow == null) {
        break missingId;
      }

      id = R.id.view;
      // findViewById returns the first match in the subtree, rootView included. Only one view with
      // this id is captured even if the layout repeats it.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Only here is rootView cast to CardView, after all ten lookups. A different root class
      // throws ClassCastException instead of the missing-view error.
      return new VaccineCardItemBinding((CardView) rootView, Vaccine, ivVaccine, tvVaccineDescription,
          vaccineAmount, vaccineMax, vaccineMin, vaccineName, vaccinedose, vaccinerrow, view);
    }
    // getResourceName gives package:type/entry, so the message reads like "Missing required view
    // with ID: <package>:id/vaccineMin".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
