/*
 * Gives typed access to the views of the fragment_password layout, whose root is a CardView.
 * inflate builds the layout, adds it to a parent if asked, and hands the root to bind. bind looks
 * up six views in order and throws with the resource name of the first one that is missing.
 * Otherwise it builds a holder whose final fields never change.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentPasswordBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextInputEditText etPassword;

  /**
   * Holds the binding of an included layout rather than a view. It is built from the found root
   * view by ProgressLayout2Binding.bind.
   */
  @NonNull
  public final ProgressLayout2Binding progressBar;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextView tvTitle;

  private FragmentPasswordBinding(@NonNull CardView rootView, @NonNull MaterialButton btnNext,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextInputEditText etPassword,
      @NonNull ProgressLayout2Binding progressBar, @NonNull TextInputLayout tilPassword,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.constraintLayout = constraintLayout;
    this.etPassword = etPassword;
    this.progressBar = progressBar;
    this.tilPassword = tilPassword;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams here, but attaching is a separate step. A null parent with
    // attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.fragment_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_next;
      MaterialButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      // From this point the ids are raw integer values instead of R.id constants. Each lookup
      // matches only while the layout's resource ids keep exactly those values.
      id = 2131362198;
      TextInputEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = 2131362551;
      View progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      ProgressLayout2Binding binding___2 = ProgressLayout2Binding.bind(progressBar);

      id = 2131362773;
      TextInputLayout tilPassword = rootView.findViewById(id);
      if (tilPassword == null) {
        break missingId;
      }

      id = 2131362948;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a CardView or the cast throws ClassCastException.
      return new FragmentPasswordBinding((CardView) rootView, btnNext, constraintLayout, etPassword,
          binding___2, tilPassword, tvTitle);
    }
    // Even when the failing id was a raw integer, the message still shows a resource name, because
    // getResourceName looks that value up in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
