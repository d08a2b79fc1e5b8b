/*
 * Gives typed access to the fragment_phone_no layout: a CardView root containing a
 * ConstraintLayout, a phone-number input with its TextInputLayout, a title, a next button and an
 * included progress layout. inflate builds the view tree and hands it to bind, which looks up the
 * six required ids in a fixed order. The first id not found stops the lookups and is named in a
 * NullPointerException. bind can also be called directly on a root that was inflated elsewhere.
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

public final class FragmentPhoneNoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to CardView, so the layout root must be a
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnNext;

  /**
   * Found by id inside the card, unlike the root, which bind casts without a lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextInputEditText etPhoneNo;

  /**
   * A nested binding built from the included progress view rather than the view itself.
   */
  @NonNull
  public final ProgressLayout2Binding progressBar;

  @NonNull
  public final TextInputLayout tilPhoneNo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind once every view has been found.
   */
  private FragmentPhoneNoBinding(@NonNull CardView rootView, @NonNull MaterialButton btnNext,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextInputEditText etPhoneNo,
      @NonNull ProgressLayout2Binding progressBar, @NonNull TextInputLayout tilPhoneNo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.constraintLayout = constraintLayout;
    this.etPhoneNo = etPhoneNo;
    this.progressBar = progressBar;
    this.tilPhoneNo = tilPhoneNo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneNoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching happens below, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_phone_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneNoBinding bind(@NonNull View rootView) {
    // Set before each lookup so the throw below can name the view that failed.
    int id;
    // A failed lookup breaks out of this block to the throw. For example, if et_phone_no is
    // missing, btn_next and constraint_layout have already passed, the message names et_phone_no,
    // and progress_bar, til_phone_no and tv_title are never checked.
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

      id = R.id.et_phone_no;
      TextInputEditText etPhoneNo = rootView.findViewById(id);
      if (etPhoneNo == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      // Wraps the included view in its own binding so its inner views are reached through it.
      ProgressLayout2Binding binding_progressBar = ProgressLayout2Binding.bind(progressBar);

      id = R.id.til_phone_no;
      TextInputLayout tilPhoneNo = rootView.findViewById(id);
      if (tilPhoneNo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to CardView happens only here, after all lookups, so a root of another type fails
      // with ClassCastException only once every id has been found.
      return new FragmentPhoneNoBinding((CardView) rootView, btnNext, constraintLayout, etPhoneNo,
          binding_progressBar, tilPhoneNo, tvTitle);
    }
    // getResourceName gives the full package:type/entry name, e.g. one ending in id/et_phone_no.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
