/*
 * Maps the qualification dialog layout onto typed, non-null fields, with a CardView as root.
 * inflate turns R.layout.dialog_qualification into views and passes the root to bind. bind tries
 * eleven ids one after another, wraps the progress view in a ProgressLayout2Binding, and returns
 * the binding only if nothing is missing. Otherwise it throws a NullPointerException that names
 * the first absent view.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogQualificationBinding implements ViewBinding {
  /**
   * Private CardView root, handed out only by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final TextInputEditText etDescription;

  @NonNull
  public final TextInputEditText etName;

  /**
   * Filled from R.id.et_short_name, while its surrounding layout field uses R.id.til_short_form;
   * the two ids are spelled differently and must each match the layout.
   */
  @NonNull
  public final TextInputEditText etShortName;

  @NonNull
  public final ImageView ivClose;

  /**
   * Holds the ProgressLayout2Binding built from the view at R.id.progressBar.
   */
  @NonNull
  public final ProgressLayout2Binding progressBar;

  @NonNull
  public final TextInputLayout tilDescription;

  @NonNull
  public final TextInputLayout tilName;

  /**
   * Looked up by R.id.til_short_form, not a short_name id, which differs from the edit text it is
   * paired with.
   */
  @NonNull
  public final TextInputLayout tilShortForm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  /**
   * Private; only bind creates instances, after every argument has passed its null check.
   */
  private DialogQualificationBinding(@NonNull CardView rootView, @NonNull MaterialButton btnSubmit,
      @NonNull TextInputEditText etDescription, @NonNull TextInputEditText etName,
      @NonNull TextInputEditText etShortName, @NonNull ImageView ivClose,
      @NonNull ProgressLayout2Binding progressBar,
      @NonNull TextInputLayout tilDescription, @NonNull TextInputLayout tilName,
      @NonNull TextInputLayout tilShortForm, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etDescription = etDescription;
    this.etName = etName;
    this.etShortName = etShortName;
    this.ivClose = ivClose;
    this.progressBar = progressBar;
    this.tilDescription = tilDescription;
    this.tilName = tilName;
    this.tilShortForm = tilShortForm;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  /**
   * Returns the CardView bind received; every field was found by searching from it.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attach, the root's layout_ attributes are not applied.
   */
  @NonNull
  public static DialogQualificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent has to be non-null, because addView is called on it.
   */
  @NonNull
  public static DialogQualificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's own root, not parent, so bind gets the
    // CardView; parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_qualification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach comes first, so a layout missing a view is already in parent when bind throws.
    return bind(root);
  }

  /**
   * rootView must be a CardView, or the cast in the constructor call fails with ClassCastException
   * after the lookups.
   */
  @NonNull
  public static DialogQualificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Order sets what is reported. If the first four ids are found but iv_close is not, id stays
    // R.id.iv_close and the progress binding is never built.
    missingId: {
      id = R.id.btn_submit;
      MaterialButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_description;
      TextInputEditText etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.et_name;
      TextInputEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_short_name;
      TextInputEditText etShortName = rootView.findViewById(id);
      if (etShortName == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      // Made before the five remaining lookups, so it is thrown away if any of them fails.
      ProgressLayout2Binding binding_progressBar = ProgressLayout2Binding.bind(progressBar);

      id = R.id.til_description;
      TextInputLayout tilDescription = rootView.findViewById(id);
      if (tilDescription == null) {
        break missingId;
      }

      id = R.id.til_name;
      TextInputLayout tilName = rootView.findViewById(id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.til_short_form;
      TextInputLayout tilShortForm = rootView.findViewById(id);
      if (tilShortForm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Runs only when all eleven lookups produced views.
      return new DialogQualificationBinding((CardView) rootView, btnSubmit, etDescription, etName,
          etShortName, ivClose, binding_progressBar, tilDescription, tilName, tilShortForm, tvTitle,
          view);
    }
    // Converts the failing id to a name such as "com.galtatra.doctor:id/til_name" for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
