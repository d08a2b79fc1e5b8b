/*
 * Binds the add-pharmacy/lab dialog layout: a ConstraintLayout root with a submit button, three
 * auto-complete inputs and their TextInputLayouts, two LinearLayouts, a Space, a title text and an
 * included progress layout. bind looks up the twelve ids in the order the fields are declared. It
 * wraps the progress include in its own binding and builds the object only when every id is found.
 * The first id it cannot find is turned into its resource name and thrown in a
 * NullPointerException, so nothing partial is ever returned.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class AddPharmacyLabDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final MaterialAutoCompleteTextView etCity;

  @NonNull
  public final MaterialAutoCompleteTextView etPharmacy;

  @NonNull
  public final MaterialAutoCompleteTextView etType;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayoutContent;

  /**
   * Holds the binding of the included progress layout, not a view; the layout's views are reached
   * through that binding.
   */
  @NonNull
  public final ProgressLayout2Binding progressBar;

  @NonNull
  public final Space space;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilPharmacy;

  @NonNull
  public final TextInputLayout tilType;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind after every view has been found, which keeps every
   * field non-null as annotated.
   */
  private AddPharmacyLabDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull MaterialAutoCompleteTextView etCity,
      @NonNull MaterialAutoCompleteTextView etPharmacy, @NonNull MaterialAutoCompleteTextView etType,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayoutContent,
      @NonNull ProgressLayout2Binding progressBar, @NonNull Space space,
      @NonNull TextInputLayout tilCity, @NonNull TextInputLayout tilPharmacy,
      @NonNull TextInputLayout tilType, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etCity = etCity;
    this.etPharmacy = etPharmacy;
    this.etType = etType;
    this.linearLayout = linearLayout;
    this.linearLayoutContent = linearLayoutContent;
    this.progressBar = progressBar;
    this.space = space;
    this.tilCity = tilCity;
    this.tilPharmacy = tilPharmacy;
    this.tilType = tilType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPharmacyLabDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPharmacyLabDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind works on this layout's own root; attaching, if asked for, is
    // done by addView afterwards.
    View root = inflater.inflate(R.layout.add_pharmacy_lab_dialog, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPharmacyLabDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_submit;
      // The lookup order matches the field order, and that order decides which id the exception
      // names when several are absent.
      MaterialButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_city;
      // findViewById's result is cast on assignment, so a layout with a different class at et_city
      // fails here with ClassCastException rather than at the null check; the same holds for every
      // typed lookup below.
      MaterialAutoCompleteTextView etCity = rootView.findViewById(id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_pharmacy;
      MaterialAutoCompleteTextView etPharmacy = rootView.findViewById(id);
      if (etPharmacy == null) {
        break missingId;
      }

      id = R.id.et_type;
      MaterialAutoCompleteTextView etType = rootView.findViewById(id);
      if (etType == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linear_layout_content;
      LinearLayout linearLayoutContent = rootView.findViewById(id);
      if (linearLayoutContent == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // progressBar is the root of an included layout, so it is fetched as a plain View and then
      // bound by ProgressLayout2Binding.bind; the field gets that binding.
      View progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      ProgressLayout2Binding binding_progressBar = ProgressLayout2Binding.bind(progressBar);

      // The Space is looked up and required like the other views, so removing it from the layout
      // makes bind throw.
      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.til_city;
      TextInputLayout tilCity = rootView.findViewById(id);
      if (tilCity == null) {
        break missingId;
      }

      id = R.id.til_pharmacy;
      TextInputLayout tilPharmacy = rootView.findViewById(id);
      if (tilPharmacy == null) {
        break missingId;
      }

      id = R.id.til_type;
      TextInputLayout tilType = rootView.findViewById(id);
      if (tilType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root. The arguments follow the constructor's parameter order,
      // thirteen in all.
      return new AddPharmacyLabDialogBinding((ConstraintLayout) rootView, btnSubmit, etCity,
          etPharmacy, etType, linearLayout, linearLayoutContent, binding_progressBar, space,
          tilCity, tilPharmacy, tilType, tvTitle);
    }
    // For example, if et_pharmacy and tv_title were both absent, the lookups would stop at
    // et_pharmacy, so only that name would appear in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
