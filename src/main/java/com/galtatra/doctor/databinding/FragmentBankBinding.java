/*
 * Holds typed references to the bank form's views so callers can reach them without repeated
 * lookups. The inflate methods inflate R.layout.fragment_bank and pass its root to bind, and bind
 * can also be called directly on a view that already holds that layout. bind looks up each child
 * id in a fixed order. It either builds the object from all of them or throws a
 * NullPointerException naming the first id it could not find. After construction the instance only
 * holds these final references, and getRoot returns the top NestedScrollView.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentBankBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; rootLayoutIdScroll below refers to the same object,
   * because bind takes both from the one root view.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextInputEditText etAccountNo;

  @NonNull
  public final TextInputEditText etBankAcName;

  @NonNull
  public final TextInputEditText etBankBranch;

  @NonNull
  public final TextInputEditText etBankName;

  @NonNull
  public final TextInputEditText etIfscCode;

  @NonNull
  public final TextInputEditText etProofId;

  @NonNull
  public final AppCompatImageView ivCloseIcon;

  @NonNull
  public final AppCompatImageView ivPreviewImage;

  /**
   * A nested binding for the included progress layout rather than a plain view, produced by
   * passing the include's root to ProgressLayout2Binding.bind.
   */
  @NonNull
  public final ProgressLayout2Binding progress;

  /**
   * The same NestedScrollView as rootView: bind casts the root itself instead of looking up a
   * child for this field.
   */
  @NonNull
  public final NestedScrollView rootLayoutIdScroll;

  @NonNull
  public final TextInputLayout tilAccountNo;

  @NonNull
  public final TextInputLayout tilBankAcName;

  @NonNull
  public final TextInputLayout tilBankBranch;

  @NonNull
  public final TextInputLayout tilBankName;

  @NonNull
  public final TextInputLayout tilIfscCode;

  @NonNull
  public final TextInputLayout tilProof;

  /**
   * Private, so instances come only from bind, which passes every argument only after all its
   * lookups have returned non-null.
   */
  private FragmentBankBinding(@NonNull NestedScrollView rootView, @NonNull MaterialButton btnSave,
      @NonNull TextInputEditText etAccountNo, @NonNull TextInputEditText etBankAcName,
      @NonNull TextInputEditText etBankBranch, @NonNull TextInputEditText etBankName,
      @NonNull TextInputEditText etIfscCode, @NonNull TextInputEditText etProofId,
      @NonNull AppCompatImageView ivCloseIcon, @NonNull AppCompatImageView ivPreviewImage,
      @NonNull ProgressLayout2Binding progress, @NonNull NestedScrollView rootLayoutIdScroll,
      @NonNull TextInputLayout tilAccountNo, @NonNull TextInputLayout tilBankAcName,
      @NonNull TextInputLayout tilBankBranch, @NonNull TextInputLayout tilBankName,
      @NonNull TextInputLayout tilIfscCode, @NonNull TextInputLayout tilProof) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etAccountNo = etAccountNo;
    this.etBankAcName = etBankAcName;
    this.etBankBranch = etBankBranch;
    this.etBankName = etBankName;
    this.etIfscCode = etIfscCode;
    this.etProofId = etProofId;
    this.ivCloseIcon = ivCloseIcon;
    this.ivPreviewImage = ivPreviewImage;
    this.progress = progress;
    this.rootLayoutIdScroll = rootLayoutIdScroll;
    this.tilAccountNo = tilAccountNo;
    this.tilBankAcName = tilBankAcName;
    this.tilBankBranch = tilBankBranch;
    this.tilBankName = tilBankName;
    this.tilIfscCode = tilIfscCode;
    this.tilProof = tilProof;
  }

  /**
   * Narrows the ViewBinding return type so callers get the NestedScrollView without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is inflated with no parent, so it gets no
   * layout parameters from one and is attached nowhere.
   */
  @NonNull
  public static FragmentBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout parameters for the root from the
    // parent without adding it; attaching happens below, and only on request.
    View root = inflater.inflate(R.layout.fragment_bank, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in field order and returns only if all succeed; the first null lookup
   * breaks out of the labeled block with id still set to that view's id.
   */
  @NonNull
  public static FragmentBankBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_save;
      // findViewById is generic, so a view that has this id but is not a MaterialButton fails the
      // implicit cast with ClassCastException, not with the missing-view error.
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_account_no;
      TextInputEditText etAccountNo = rootView.findViewById(id);
      if (etAccountNo == null) {
        break missingId;
      }

      id = R.id.et_bank_ac_name;
      TextInputEditText etBankAcName = rootView.findViewById(id);
      if (etBankAcName == null) {
        break missingId;
      }

      id = R.id.et_bank_branch;
      TextInputEditText etBankBranch = rootView.findViewById(id);
      if (etBankBranch == null) {
        break missingId;
      }

      id = R.id.et_bank_name;
      TextInputEditText etBankName = rootView.findViewById(id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.et_ifsc_code;
      TextInputEditText etIfscCode = rootView.findViewById(id);
      if (etIfscCode == null) {
        break missingId;
      }

      id = R.id.et_proof_id;
      TextInputEditText etProofId = rootView.findViewById(id);
      if (etProofId == null) {
        break missingId;
      }

      id = R.id.iv_close_icon;
      AppCompatImageView ivCloseIcon = rootView.findViewById(id);
      if (ivCloseIcon == null) {
        break missingId;
      }

      id = R.id.iv_preview_image;
      AppCompatImageView ivPreviewImage = rootView.findViewById(id);
      if (ivPreviewImage == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      // The include's root is handed to its own binding class, which produces the nested binding
      // stored in progress.
      ProgressLayout2Binding binding_progress = ProgressLayout2Binding.bind(progress);

      // There is no lookup here: the root itself is cast, so a root that is not a NestedScrollView
      // throws ClassCastException at this point, before the remaining lookups run.
      NestedScrollView rootLayoutIdScroll = (NestedScrollView) rootView;

      id = R.id.til_account_no;
      TextInputLayout tilAccountNo = rootView.findViewById(id);
      if (tilAccountNo == null) {
        break missingId;
      }

      id = R.id.til_bank_ac_name;
      TextInputLayout tilBankAcName = rootView.findViewById(id);
      if (tilBankAcName == null) {
        break missingId;
      }

      id = R.id.til_bank_branch;
      TextInputLayout tilBankBranch = rootView.findViewById(id);
      if (tilBankBranch == null) {
        break missingId;
      }

      id = R.id.til_bank_name;
      TextInputLayout tilBankName = rootView.findViewById(id);
      if (tilBankName == null) {
        break missingId;
      }

      id = R.id.til_ifsc_code;
      TextInputLayout tilIfscCode = rootView.findViewById(id);
      if (tilIfscCode == null) {
        break missingId;
      }

      id = R.id.til_proof;
      TextInputLayout tilProof = rootView.findViewById(id);
      if (tilProof == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so no field of the result is null.
      return new FragmentBankBinding((NestedScrollView) rootView, btnSave, etAccountNo,
          etBankAcName, etBankBranch, etBankName, etIfscCode, etProofId, ivCloseIcon, ivPreviewImage,
          binding_progress, rootLayoutIdScroll, tilAccountNo, tilBankAcName, tilBankBranch,
          tilBankName, tilIfscCode, tilProof);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    // getResourceName gives the package:type/entry form, e.g. "Missing required view with ID:
    // com.galtatra.doctor:id/btn_save".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
