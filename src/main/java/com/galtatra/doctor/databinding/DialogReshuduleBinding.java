/*
 * Provides typed access to the reschedule dialog layout: a CardView root with date, time and
 * reason inputs, a submit button and an included progress layout. inflate builds the tree from
 * R.layout.dialog_reshudule and passes its root to bind. bind looks up the eleven required ids in
 * a fixed order. A full set yields a binding whose fields are all non-null; a gap yields a
 * NullPointerException naming the first missing view.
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
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogReshuduleBinding implements ViewBinding {
  /**
   * Private CardView root; getRoot is the only accessor.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final TextInputEditText etDate;

  @NonNull
  public final TextInputEditText etReason;

  /**
   * Typed as Material's MaterialAutoCompleteTextView, so the view at R.id.et_time_of_appointment
   * must be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialAutoCompleteTextView etTimeOfAppointment;

  @NonNull
  public final ImageView ivClose;

  /**
   * Holds the ProgressLayout2Binding made from the view under R.id.progressBar.
   */
  @NonNull
  public final ProgressLayout2Binding progressBar;

  @NonNull
  public final TextInputLayout tilDate;

  @NonNull
  public final TextInputLayout tilReason;

  @NonNull
  public final TextInputLayout tilTimeOfAppointment;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private DialogReshuduleBinding(@NonNull CardView rootView, @NonNull MaterialButton btnSubmit,
      @NonNull TextInputEditText etDate, @NonNull TextInputEditText etReason,
      @NonNull MaterialAutoCompleteTextView etTimeOfAppointment, @NonNull ImageView ivClose,
      @NonNull ProgressLayout2Binding progressBar, @NonNull TextInputLayout tilDate,
      @NonNull TextInputLayout tilReason, @NonNull TextInputLayout tilTimeOfAppointment,
      @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etDate = etDate;
    this.etReason = etReason;
    this.etTimeOfAppointment = etTimeOfAppointment;
    this.ivClose = ivClose;
    this.progressBar = progressBar;
    this.tilDate = tilDate;
    this.tilReason = tilReason;
    this.tilTimeOfAppointment = tilTimeOfAppointment;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  /**
   * Returns the CardView given to bind; every field was found by searching from it.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not turned into LayoutParams.
   */
  @NonNull
  public static DialogReshuduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, as parent.addView is then called on it.
   */
  @NonNull
  public static DialogReshuduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the dialog's own root rather than parent, which is what
    // bind expects; parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_reshudule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach comes first, so a failing bind leaves the root already inside parent.
    return bind(root);
  }

  /**
   * rootView must be a CardView, or the cast in the constructor call throws ClassCastException
   * after all lookups pass.
   */
  @NonNull
  public static DialogReshuduleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, if btn_submit, et_date and et_reason are found but et_time_of_appointment is
    // not, id holds R.id.et_time_of_appointment when the block is left.
    missingId: {
      id = R.id.btn_submit;
      MaterialButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_date;
      TextInputEditText etDate = rootView.findViewById(id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.et_reason;
      TextInputEditText etReason = rootView.findViewById(id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.et_time_of_appointment;
      MaterialAutoCompleteTextView etTimeOfAppointment = rootView.findViewById(id);
      if (etTimeOfAppointment == null) {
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
      // Created before the last five lookups; it is dropped if any of them fails.
      ProgressLayout2Binding binding_progressBar = ProgressLayout2Binding.bind(progressBar);

      id = R.id.til_date;
      TextInputLayout tilDate = rootView.findViewById(id);
      if (tilDate == null) {
        break missingId;
      }

      id = R.id.til_reason;
      TextInputLayout tilReason = rootView.findViewById(id);
      if (tilReason == null) {
        break missingId;
      }

      id = R.id.til_time_of_appointment;
      TextInputLayout tilTimeOfAppointment = rootView.findViewById(id);
      if (tilTimeOfAppointment == null) {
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

      // Reached only when none of the eleven lookups returned null.
      return new DialogReshuduleBinding((CardView) rootView, btnSubmit, etDate, etReason,
          etTimeOfAppointment, ivClose, binding_progressBar, tilDate, tilReason,
          tilTimeOfAppointment, tvTitle, view);
    }
    // Reports the first missing view by resource name, for example
    // "com.galtatra.doctor:id/til_date", instead of by its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    // If the id has no resource name, getResourceName above throws Resources.NotFoundException
    // first, and this line is never reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
