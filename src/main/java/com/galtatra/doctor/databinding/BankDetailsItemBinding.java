/*
 * Binds the bank_details_item layout: a CardView root with delete and edit icons, a RecyclerView,
 * three text views and a plain view named view2. inflate builds the tree and hands it to bind.
 * bind checks the seven children in a fixed order and returns a fully populated binding or throws
 * naming the first ID it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;

public final class BankDetailsItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Like every public field here, this is set once in the constructor and is non-null, because
   * bind builds no instance otherwise.
   */
  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvAccountName;

  @NonNull
  public final AppCompatTextView tvMakePrimary;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final View view2;

  private BankDetailsItemBinding(@NonNull CardView rootView, @NonNull AppCompatImageView ivDelete,
      @NonNull AppCompatImageView ivEdit, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvAccountName, @NonNull AppCompatTextView tvMakePrimary,
      @NonNull AppCompatTextView tvStatus, @NonNull View view2) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.recyclerView = recyclerView;
    this.tvAccountName = tvAccountName;
    this.tvMakePrimary = tvMakePrimary;
    this.tvStatus = tvStatus;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BankDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is done by addView below, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.bank_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankDetailsItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up; a missing one breaks out with its ID.
    int id;
    missingId: {
      // The assignment casts the found view to AppCompatImageView, so the layout must declare that
      // class or a subclass under iv_delete, or a ClassCastException is thrown.
      AppCompatImageView ivDelete = rootView.findViewById(R.id.iv_delete);
      if (ivDelete == null) {
        id = R.id.iv_delete;
        break missingId;
      }

      AppCompatImageView ivEdit = rootView.findViewById(R.id.iv_edit);
      if (ivEdit == null) {
        id = R.id.iv_edit;
        break missingId;
      }

      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }

      AppCompatTextView tvAccountName = rootView.findViewById(R.id.tv_account_name);
      if (tvAccountName == null) {
        id = R.id.tv_account_name;
        break missingId;
      }

      AppCompatTextView tvMakePrimary = rootView.findViewById(R.id.tv_make_primary);
      if (tvMakePrimary == null) {
        id = R.id.tv_make_primary;
        break missingId;
      }

      // The tv_status ID name is also used by the appointment details item, but the lookup
      // searches only this rootView's subtree, so only a view inside this row is found.
      AppCompatTextView tvStatus = rootView.findViewById(R.id.tv_status);
      if (tvStatus == null) {
        id = R.id.tv_status;
        break missingId;
      }

      View view2 = rootView.findViewById(R.id.view2);
      if (view2 == null) {
        id = R.id.view2;
        break missingId;
      }

      // The cast requires the inflated root to be a CardView.
      return new BankDetailsItemBinding((CardView) rootView, ivDelete, ivEdit, recyclerView,
          tvAccountName, tvMakePrimary, tvStatus, view2);
    }
    // getResourceName converts the integer ID into its full resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
