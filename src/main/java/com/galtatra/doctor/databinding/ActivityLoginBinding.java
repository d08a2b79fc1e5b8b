/*
 * Wraps the login screen's layout, with a ScrollView as its root. It holds two TextInputEditText
 * fields, each with a separately bound TextInputLayout, plus a MaterialButton, a MaterialCardView,
 * an ImageView, a ConstraintLayout, a SpinKitView and four TextViews. Inflating goes through
 * inflate, which calls bind. bind checks all thirteen child ids in a fixed order and only then
 * calls the private constructor, so no partly filled instance can exist. The activity sets
 * getRoot() as its content and works through the public final fields, which are assigned once and
 * never change.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the ScrollView type so callers
   * need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * Bound separately from tilMobileNo, so bind needs both ids to be present in the layout, not
   * just the text field.
   */
  @NonNull
  public final TextInputEditText etMobileNo;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ConstraintLayout linearLayout;

  /**
   * The layout view with this id must be a SpinKitView or a subclass. Otherwise the assignment
   * from findViewById in bind fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final SpinKitView progressBar;

  @NonNull
  public final TextInputLayout tilMobileNo;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextView tvAlreadyRegistered;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvRegisterNow;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments come in the same order as the fields and as the lookups in bind; each one has
   * already passed a null check.
   */
  private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnLogin,
      @NonNull MaterialCardView cardView, @NonNull TextInputEditText etMobileNo,
      @NonNull TextInputEditText etPassword, @NonNull ImageView ivLogo,
      @NonNull ConstraintLayout linearLayout, @NonNull SpinKitView progressBar,
      @NonNull TextInputLayout tilMobileNo, @NonNull TextInputLayout tilPassword,
      @NonNull TextView tvAlreadyRegistered, @NonNull TextView tvForgotPassword,
      @NonNull TextView tvRegisterNow, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cardView = cardView;
    this.etMobileNo = etMobileNo;
    this.etPassword = etPassword;
    this.ivLogo = ivLogo;
    this.linearLayout = linearLayout;
    this.progressBar = progressBar;
    this.tilMobileNo = tilMobileNo;
    this.tilPassword = tilPassword;
    this.tvAlreadyRegistered = tvAlreadyRegistered;
    this.tvForgotPassword = tvForgotPassword;
    this.tvRegisterNow = tvRegisterNow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root view is not attached anywhere
    // and keeps default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the inflater never attaches, and addView below does
    // it when asked.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if both btnLogin and
    // tvTitle were absent, the message would name only btnLogin, and fixing it would then expose
    // tvTitle on the next run.
    missingId: {
      id = R.id.btnLogin;
      MaterialButton btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.etMobileNo;
      TextInputEditText etMobileNo = rootView.findViewById(id);
      if (etMobileNo == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      ConstraintLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      SpinKitView progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tilMobileNo;
      TextInputLayout tilMobileNo = rootView.findViewById(id);
      if (tilMobileNo == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      TextInputLayout tilPassword = rootView.findViewById(id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.tvAlreadyRegistered;
      TextView tvAlreadyRegistered = rootView.findViewById(id);
      if (tvAlreadyRegistered == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = rootView.findViewById(id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvRegisterNow;
      TextView tvRegisterNow = rootView.findViewById(id);
      if (tvRegisterNow == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; a different root type throws
      // ClassCastException here.
      return new ActivityLoginBinding((ScrollView) rootView, btnLogin, cardView, etMobileNo,
          etPassword, ivLogo, linearLayout, progressBar, tilMobileNo, tilPassword,
          tvAlreadyRegistered, tvForgotPassword, tvRegisterNow, tvTitle);
    }
    // getResourceName gives the id's name in the "package:type/entry" form, which makes the
    // message readable instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
