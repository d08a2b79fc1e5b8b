/*
 * Holds typed references to the views of the fragment_new_password layout so callers can reach
 * them without doing their own lookups. A caller gets an instance from inflate, which builds the
 * layout and then calls bind, or from bind directly on a view tree that already exists. bind looks
 * up twelve child views by id in a fixed order and throws as soon as one is absent, naming that
 * view. The object is built only when all twelve are found. Every field is final and set once in
 * the private constructor, so an instance keeps the references it was bound with.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentNewPasswordBinding implements ViewBinding {
  /**
   * The layout's outermost view. bind casts the view it was given to ScrollView and stores it
   * here, so this is the same object that inflate produced.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnReset;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextInputEditText etConfirmPassword;

  @NonNull
  public final TextInputEditText etPassword;

  /**
   * Holds the nested binding of an included layout rather than a View, so the views inside that
   * layout are reached through this object.
   */
  @NonNull
  public final ProgressLayout2Binding progressBar;

  @NonNull
  public final TextInputLayout tilConfirmPassword;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextView tvAlreadyRegistered;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPasswordError;

  @NonNull
  public final TextView tvTitle;

  private FragmentNewPasswordBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnReset,
      @NonNull MaterialCardView cardView, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextInputEditText etConfirmPassword, @NonNull TextInputEditText etPassword,
      @NonNull ProgressLayout2Binding progressBar,
      @NonNull TextInputLayout tilConfirmPassword, @NonNull TextInputLayout tilPassword,
      @NonNull TextView tvAlreadyRegistered, @NonNull TextView tvLogin,
      @NonNull TextView tvPasswordError, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.cardView = cardView;
    this.constraintLayout = constraintLayout;
    this.etConfirmPassword = etConfirmPassword;
    this.etPassword = etPassword;
    this.progressBar = progressBar;
    this.tilConfirmPassword = tilConfirmPassword;
    this.tilPassword = tilPassword;
    this.tvAlreadyRegistered = tvAlreadyRegistered;
    this.tvLogin = tvLogin;
    this.tvPasswordError = tvPasswordError;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView that was passed to bind, which is the root inflate created or the
    // view the caller bound.
    return rootView;
  }

  @NonNull
  public static FragmentNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a parent, so its layout attributes that
    // depend on a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still giving false lets the inflater build the root's LayoutParams from
    // parent without attaching it. Attaching is done separately just below.
    View root = inflater.inflate(R.layout.fragment_new_password, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentNewPasswordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break leaves the labeled block at the first null lookup. The block's last statement
    // returns, so control reaches the code after the block only when a view was missing.
    missingId: {
      id = R.id.btn_reset;
      MaterialButton btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = rootView.findViewById(id);
      if (cardView == null) {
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

      id = R.id.et_password;
      TextInputEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The included layout's root is found as a plain View and passed to
      // ProgressLayout2Binding.bind. The field stores the result of that call.
      View progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      ProgressLayout2Binding binding___4 = ProgressLayout2Binding.bind(progressBar);

      id = R.id.til_confirm_password;
      TextInputLayout tilConfirmPassword = rootView.findViewById(id);
      if (tilConfirmPassword == null) {
        break missingId;
      }

      id = R.id.til_password;
      TextInputLayout tilPassword = rootView.findViewById(id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.tv_already_registered;
      TextView tvAlreadyRegistered = rootView.findViewById(id);
      if (tvAlreadyRegistered == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_password_error;
      TextView tvPasswordError = rootView.findViewById(id);
      if (tvPasswordError == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ScrollView or this cast throws ClassCastException, and that happens
      // only after every lookup has succeeded.
      return new FragmentNewPasswordBinding((ScrollView) rootView, btnReset, cardView,
          constraintLayout, etConfirmPassword, etPassword, binding___4, tilConfirmPassword,
          tilPassword, tvAlreadyRegistered, tvLogin, tvPasswordError, tvTitle);
    }
    // id still holds the value set just before the failing lookup. For example, if btn_reset is
    // found but cardView is not, id is R.id.cardView and its full resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
