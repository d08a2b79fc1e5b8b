/*
 * Binds the pregnancy dialog layout, a CardView root holding a date field, a status picker, a
 * submit button and an included progress layout. inflate creates the views from
 * R.layout.dialog_pregnency and passes the root to bind. bind checks the nine required ids in
 * order and either returns a binding whose every field is non-null or throws at the first missing
 * one.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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

public final class DialogPregnencyBinding implements ViewBinding {
  /**
   * Private and typed as CardView; reachable only through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnPregnency;

  @NonNull
  public final TextInputEditText etLastPeriodDate;

  /**
   * Typed as the platform android.widget.AutoCompleteTextView, so the layout may use any subclass
   * of it under R.id.et_pregnency_status.
   */
  @NonNull
  public final AutoCompleteTextView etPregnencyStatus;

  @NonNull
  public final ImageView ivClose;

  /**
   * Built from the view under R.id.progressBar by ProgressLayout2Binding.bind, not stored as a raw
   * view.
   */
  @NonNull
  public final ProgressLayout2Binding progressBar;

  @NonNull
  public final TextInputLayout tilLastPeriodDate;

  @NonNull
  public final TextInputLayout tilPregnencyStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  /**
   * Private; bind is the sole caller and supplies only non-null views.
   */
  private DialogPregnencyBinding(@NonNull CardView rootView, @NonNull MaterialButton btnPregnency,
      @NonNull TextInputEditText etLastPeriodDate,
      @NonNull AutoCompleteTextView etPregnencyStatus, @NonNull ImageView ivClose,
      @NonNull ProgressLayout2Binding progressBar,
      @NonNull TextInputLayout tilLastPeriodDate, @NonNull TextInputLayout tilPregnencyStatus,
      @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.btnPregnency = btnPregnency;
    this.etLastPeriodDate = etLastPeriodDate;
    this.etPregnencyStatus = etPregnencyStatus;
    this.ivClose = ivClose;
    this.progressBar = progressBar;
    this.tilLastPeriodDate = tilLastPeriodDate;
    this.tilPregnencyStatus = tilPregnencyStatus;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  /**
   * Returns the CardView bind was given, which all the lookups searched from.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach, so the root's layout_ attributes produce no LayoutParams.
   */
  @NonNull
  public static DialogPregnencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent for the addView call.
   */
  @NonNull
  public static DialogPregnencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's result as the dialog root rather than parent, so bind
    // sees the view it expects.
    View root = inflater.inflate(R.layout.dialog_pregnency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView; the cast in the constructor call throws ClassCastException
   * otherwise, after the lookups succeed.
   */
  @NonNull
  public static DialogPregnencyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, if only btn_pregnency is found, the break leaves id equal to
    // R.id.et_last_period_date and no later id is checked.
    missingId: {
      id = R.id.btn_pregnency;
      MaterialButton btnPregnency = rootView.findViewById(id);
      if (btnPregnency == null) {
        break missingId;
      }

      id = R.id.et_last_period_date;
      TextInputEditText etLastPeriodDate = rootView.findViewById(id);
      if (etLastPeriodDate == null) {
        break missingId;
      }

      id = R.id.et_pregnency_status;
      AutoCompleteTextView etPregnencyStatus = rootView.findViewById(id);
      if (etPregnencyStatus == null) {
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
      // Created before the last four lookups, so it is discarded if any of them fails.
      ProgressLayout2Binding binding_progressBar = ProgressLayout2Binding.bind(progressBar);

      id = R.id.til_last_period_date;
      TextInputLayout tilLastPeriodDate = rootView.findViewById(id);
      if (tilLastPeriodDate == null) {
        break missingId;
      }

      id = R.id.til_pregnency_status;
      TextInputLayout tilPregnencyStatus = rootView.findViewById(id);
      if (tilPregnencyStatus == null) {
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

      // Reached only after all nine lookups return views.
      return new DialogPregnencyBinding((CardView) rootView, btnPregnency, etLastPeriodDate,
          etPregnencyStatus, ivClose, binding_progressBar, tilLastPeriodDate, tilPregnencyStatus,
          tvTitle, view);
    }
    // The resource name, for example "com.galtatra.doctor:id/view", makes the message identify the
    // missing view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
