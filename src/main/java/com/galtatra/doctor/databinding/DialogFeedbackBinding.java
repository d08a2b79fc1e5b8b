/*
 * Holds typed references to the views of the feedback dialog layout, whose root is a CardView.
 * Either inflate method builds the tree from R.layout.dialog_feedback and passes its root to bind.
 * bind looks up all thirteen required children by id in a fixed order and creates the object only
 * when every lookup succeeds. The first absent id ends the search and becomes a
 * NullPointerException naming that view, so a caller never gets a binding with a null field. The
 * included progress layout is wrapped in its own ProgressLayout2Binding instead of being kept as a
 * plain view.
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

public final class DialogFeedbackBinding implements ViewBinding {
  /**
   * Private and typed as CardView; callers reach it only through getRoot, which returns it
   * unchanged.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final TextInputEditText etDescription;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etPhoneNo;

  @NonNull
  public final TextInputEditText etSubject;

  @NonNull
  public final ImageView ivClose;

  /**
   * Built by ProgressLayout2Binding.bind from the view found under R.id.progressBar, so callers
   * get that nested binding, not the raw view.
   */
  @NonNull
  public final ProgressLayout2Binding progressBar;

  @NonNull
  public final TextInputLayout tilDescription;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilPhoneNo;

  @NonNull
  public final TextInputLayout tilSubject;

  @NonNull
  public final TextView tvTitle;

  /**
   * bind fills this from R.id.view and keeps the plain View type, with no narrower widget class.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which passes each argument only after checking that
   * it is non-null.
   */
  private DialogFeedbackBinding(@NonNull CardView rootView, @NonNull MaterialButton btnSubmit,
      @NonNull TextInputEditText etDescription, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etPhoneNo, @NonNull TextInputEditText etSubject,
      @NonNull ImageView ivClose, @NonNull ProgressLayout2Binding progressBar,
      @NonNull TextInputLayout tilDescription, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilPhoneNo, @NonNull TextInputLayout tilSubject,
      @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etDescription = etDescription;
    this.etEmail = etEmail;
    this.etPhoneNo = etPhoneNo;
    this.etSubject = etSubject;
    this.ivClose = ivClose;
    this.progressBar = progressBar;
    this.tilDescription = tilDescription;
    this.tilEmail = tilEmail;
    this.tilPhoneNo = tilPhoneNo;
    this.tilSubject = tilSubject;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  /**
   * Returns the exact CardView that bind was given; every field was found by searching from this
   * view.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the layout root's layout_ attributes are not turned
   * into LayoutParams.
   */
  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent is used only to build matching LayoutParams, so the inflater
    // returns the layout root itself rather than the parent, and bind receives that root.
    View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * rootView must be a CardView, or the cast in the final constructor call throws
   * ClassCastException after all lookups have passed.
   */
  @NonNull
  public static DialogFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order of lookups decides which id is reported. For example, if btn_submit and
    // et_description are found but et_email is not, the break leaves id equal to R.id.et_email and
    // the later views are never searched.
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

      id = R.id.et_email;
      TextInputEditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_phone_no;
      TextInputEditText etPhoneNo = rootView.findViewById(id);
      if (etPhoneNo == null) {
        break missingId;
      }

      id = R.id.et_subject;
      TextInputEditText etSubject = rootView.findViewById(id);
      if (etSubject == null) {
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
      // The nested binding is made here, before the remaining lookups; if a later view is missing,
      // it is dropped along with the exception.
      ProgressLayout2Binding binding_progressBar = ProgressLayout2Binding.bind(progressBar);

      id = R.id.til_description;
      TextInputLayout tilDescription = rootView.findViewById(id);
      if (tilDescription == null) {
        break missingId;
      }

      id = R.id.til_email;
      TextInputLayout tilEmail = rootView.findViewById(id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.til_phone_no;
      TextInputLayout tilPhoneNo = rootView.findViewById(id);
      if (tilPhoneNo == null) {
        break missingId;
      }

      id = R.id.til_subject;
      TextInputLayout tilSubject = rootView.findViewById(id);
      if (tilSubject == null) {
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

      // Reached only when every lookup returned a view, which is what allows all public fields to
      // carry NonNull.
      return new DialogFeedbackBinding((CardView) rootView, btnSubmit, etDescription, etEmail,
          etPhoneNo, etSubject, ivClose, binding_progressBar, tilDescription, tilEmail, tilPhoneNo,
          tilSubject, tvTitle, view);
    }
    // Turns the numeric id into its full resource name so the message names the absent view, for
    // example "com.galtatra.doctor:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException. The getResourceName call above throws
    // Resources.NotFoundException instead if the id has no name in these resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
