/*
 * Wraps the reg_profile_details layout, whose root is a ScrollView, in typed references to its
 * views. Either inflate overload builds the view tree, attaches it to the parent if asked, and
 * passes the root to bind. bind looks up each required id in a fixed order. The first id that is
 * absent stops the search, and bind throws a NullPointerException naming that resource. The
 * progressBar entry is held as a ProgressLayout2Binding made from the view found under that id,
 * not as a raw view.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A private constructor means instances only come from bind, after every lookup succeeded, so
 * every public field is non-null.
 */
public final class RegProfileDetailsBinding implements ViewBinding {
  /**
   * Private and typed ScrollView because bind casts the root to that type; callers reach it
   * through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnRegister;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextInputEditText etConfirmPassword;

  @NonNull
  public final TextInputEditText etFullName;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etRegNo;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Holds the binding built from the view with id progressBar, so views inside it are reached
   * through this object rather than by their own fields here.
   */
  @NonNull
  public final ProgressLayout2Binding progressBar;

  @NonNull
  public final Spinner spinnerSpeciality;

  @NonNull
  public final TextInputLayout tilConfirmPassword;

  @NonNull
  public final TextInputLayout tilFullName;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilRegNo;

  @NonNull
  public final TextView tvAlreadyRegistered;

  @NonNull
  public final AppCompatAutoCompleteTextView tvCity;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final AppCompatAutoCompleteTextView tvMedicalCouncilID;

  @NonNull
  public final TextView tvMobileNoCode;

  @NonNull
  public final TextView tvPasswordError;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order must match the argument list of the single call in bind; every argument after
   * rootView is stored in the field of the same name.
   */
  private RegProfileDetailsBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnRegister,
      @NonNull MaterialCardView cardView, @NonNull CheckBox checkBox,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextInputEditText etConfirmPassword,
      @NonNull TextInputEditText etFullName, @NonNull TextInputEditText etPassword,
      @NonNull TextInputEditText etRegNo, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull LinearLayout linearLayout2,
      @NonNull ProgressLayout2Binding progressBar, @NonNull Spinner spinnerSpeciality,
      @NonNull TextInputLayout tilConfirmPassword, @NonNull TextInputLayout tilFullName,
      @NonNull TextInputLayout tilPassword, @NonNull TextInputLayout tilRegNo,
      @NonNull TextView tvAlreadyRegistered, @NonNull AppCompatAutoCompleteTextView tvCity,
      @NonNull TextView tvLogin, @NonNull AppCompatAutoCompleteTextView tvMedicalCouncilID,
      @NonNull TextView tvMobileNoCode, @NonNull TextView tvPasswordError, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.cardView = cardView;
    this.checkBox = checkBox;
    this.constraintLayout = constraintLayout;
    this.etConfirmPassword = etConfirmPassword;
    this.etFullName = etFullName;
    this.etPassword = etPassword;
    this.etRegNo = etRegNo;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.linearLayout2 = linearLayout2;
    this.progressBar = progressBar;
    this.spinnerSpeciality = spinnerSpeciality;
    this.tilConfirmPassword = tilConfirmPassword;
    this.tilFullName = tilFullName;
    this.tilPassword = tilPassword;
    this.tilRegNo = tilRegNo;
    this.tvAlreadyRegistered = tvAlreadyRegistered;
    this.tvCity = tvCity;
    this.tvLogin = tvLogin;
    this.tvMedicalCouncilID = tvMedicalCouncilID;
    this.tvMobileNoCode = tvMobileNoCode;
    this.tvPasswordError = tvPasswordError;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root is inflated without a parent to resolve its layout_*
   * attributes against, and nothing is attached.
   */
  @NonNull
  public static RegProfileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegProfileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because LayoutInflater.inflate with true returns the
    // parent instead of the layout root; attaching is done by addView afterwards so bind still
    // receives the layout root.
    View root = inflater.inflate(R.layout.reg_profile_details, parent, false);
    // attachToParent set to true with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegProfileDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so the code after
    // the block runs only when a view is missing.
    missingId: {
      id = R.id.btn_register;
      // findViewById searches rootView and its descendants. It returns null when the id is absent,
      // and a view of another class fails the assignment with a ClassCastException.
      MaterialButton btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      TextInputEditText etConfirmPassword = rootView.findViewById(id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_full_name;
      TextInputEditText etFullName = rootView.findViewById(id);
      if (etFullName == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_reg_no;
      TextInputEditText etRegNo = rootView.findViewById(id);
      if (etRegNo == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // Found as a plain View because it is the root of an included layout, which is wrapped on
      // the next step.
      id = R.id.progressBar;
      View progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      // The wrapper, not the view, is what the constructor stores in progressBar.
      ProgressLayout2Binding binding_progressBar = ProgressLayout2Binding.bind(progressBar);

      id = R.id.spinner_Speciality;
      Spinner spinnerSpeciality = rootView.findViewById(id);
      if (spinnerSpeciality == null) {
        break missingId;
      }

      id = R.id.til_confirm_password;
      TextInputLayout tilConfirmPassword = rootView.findViewById(id);
      if (tilConfirmPassword == null) {
        break missingId;
      }

      id = R.id.til_full_name;
      TextInputLayout tilFullName = rootView.findViewById(id);
      if (tilFullName == null) {
        break missingId;
      }

      id = R.id.til_password;
      TextInputLayout tilPassword = rootView.findViewById(id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.til_reg_no;
      TextInputLayout tilRegNo = rootView.findViewById(id);
      if (tilRegNo == null) {
        break missingId;
      }

      id = R.id.tvAlreadyRegistered;
      TextView tvAlreadyRegistered = rootView.findViewById(id);
      if (tvAlreadyRegistered == null) {
        break missingId;
      }

      id = R.id.tvCity;
      AppCompatAutoCompleteTextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvMedical_Council_ID;
      AppCompatAutoCompleteTextView tvMedicalCouncilID = rootView.findViewById(id);
      if (tvMedicalCouncilID == null) {
        break missingId;
      }

      id = R.id.tvMobileNoCode;
      TextView tvMobileNoCode = rootView.findViewById(id);
      if (tvMobileNoCode == null) {
        break missingId;
      }

      id = R.id.tvPasswordError;
      TextView tvPasswordError = rootView.findViewById(id);
      if (tvPasswordError == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if bind is given a root that is not a ScrollView, for
      // example a view from a different layout.
      return new RegProfileDetailsBinding((ScrollView) rootView, btnRegister, cardView, checkBox,
          constraintLayout, etConfirmPassword, etFullName, etPassword, etRegNo, guideline1,
          guideline2, linearLayout2, binding_progressBar, spinnerSpeciality, tilConfirmPassword,
          tilFullName, tilPassword, tilRegNo, tvAlreadyRegistered, tvCity, tvLogin,
          tvMedicalCouncilID, tvMobileNoCode, tvPasswordError, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing tv_login
    // yields a message ending in id/tv_login. An id unknown to the resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with some views
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
