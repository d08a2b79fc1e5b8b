/*
 * Holds typed references to the views of the invoice_item layout, so callers can fill an invoice
 * card without repeated lookups. Both inflate overloads end in bind. bind finds each view by id
 * under the given root, wraps each of the nine key/value rows in a KeyValueItemHorizontalBinding,
 * and passes everything to the private constructor. The card root is stored twice, as rootView and
 * as constraintLayout. A missing id stops bind with a NullPointerException naming that id.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;

public final class InvoiceItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same CardView object as constraintLayout, because bind passes
   * the cast root for both.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Each KeyValueItemHorizontalBinding field wraps one included row. Its tvKey and tvValue are
   * searched only inside that row, so the rows can share the tv_key and tv_value ids.
   */
  @NonNull
  public final KeyValueItemHorizontalBinding amount;

  @NonNull
  public final KeyValueItemHorizontalBinding appointmentDate;

  @NonNull
  public final KeyValueItemHorizontalBinding appointmentTime;

  @NonNull
  public final KeyValueItemHorizontalBinding clinicName;

  @NonNull
  public final CardView constraintLayout;

  @NonNull
  public final KeyValueItemHorizontalBinding isFollowUp;

  /**
   * The only plain child view kept besides the rows. A view with id linearLayout that is not a
   * LinearLayout throws ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final KeyValueItemHorizontalBinding patientName;

  @NonNull
  public final KeyValueItemHorizontalBinding paymentMode;

  @NonNull
  public final KeyValueItemHorizontalBinding paymentRecieved;

  @NonNull
  public final KeyValueItemHorizontalBinding transId;

  private InvoiceItemBinding(@NonNull CardView rootView, @NonNull KeyValueItemHorizontalBinding amount,
      @NonNull KeyValueItemHorizontalBinding appointmentDate,
      @NonNull KeyValueItemHorizontalBinding appointmentTime,
      @NonNull KeyValueItemHorizontalBinding clinicName, @NonNull CardView constraintLayout,
      @NonNull KeyValueItemHorizontalBinding isFollowUp, @NonNull LinearLayout linearLayout,
      @NonNull KeyValueItemHorizontalBinding patientName,
      @NonNull KeyValueItemHorizontalBinding paymentMode,
      @NonNull KeyValueItemHorizontalBinding paymentRecieved,
      @NonNull KeyValueItemHorizontalBinding transId) {
    this.rootView = rootView;
    this.amount = amount;
    this.appointmentDate = appointmentDate;
    this.appointmentTime = appointmentTime;
    this.clinicName = clinicName;
    this.constraintLayout = constraintLayout;
    this.isFollowUp = isFollowUp;
    this.linearLayout = linearLayout;
    this.patientName = patientName;
    this.paymentMode = paymentMode;
    this.paymentRecieved = paymentRecieved;
    this.transId = transId;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container; use the
    // three-argument form when the card goes into a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent, so the
    // XML width and height apply, and leaves the add to the next step. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.invoice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Every break jumps past the return to the throw below, with id still holding the id that
    // failed. For example, if payment_mode is absent, the lookups from amount through patient_name
    // succeed, id is R.id.payment_mode, and the message ends with its resource name,
    // id/payment_mode.
    missingId: {
      id = R.id.amount;
      View amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }
      // KeyValueItemHorizontalBinding.bind casts the row to LinearLayout and throws itself if
      // tv_key or tv_value is missing. A broken row therefore reports tv_key or tv_value, not
      // amount.
      KeyValueItemHorizontalBinding binding_amount = KeyValueItemHorizontalBinding.bind(amount);

      id = R.id.appointment_date;
      View appointmentDate = rootView.findViewById(id);
      if (appointmentDate == null) {
        break missingId;
      }
      KeyValueItemHorizontalBinding binding_appointmentDate = KeyValueItemHorizontalBinding.bind(appointmentDate);

      id = R.id.appointment_time;
      View appointmentTime = rootView.findViewById(id);
      if (appointmentTime == null) {
        break missingId;
      }
      KeyValueItemHorizontalBinding binding_appointmentTime = KeyValueItemHorizontalBinding.bind(appointmentTime);

      id = R.id.clinic_name;
      View clinicName = rootView.findViewById(id);
      if (clinicName == null) {
        break missingId;
      }
      KeyValueItemHorizontalBinding binding_clinicName = KeyValueItemHorizontalBinding.bind(clinicName);

      // No id lookup here, because the root itself is the card. This cast comes after four
      // lookups, so a root that is not a CardView throws ClassCastException only if amount through
      // clinic_name were all found first.
      CardView constraintLayout = (CardView) rootView;

      id = R.id.is_follow_up;
      View isFollowUp = rootView.findViewById(id);
      if (isFollowUp == null) {
        break missingId;
      }
      KeyValueItemHorizontalBinding binding_isFollowUp = KeyValueItemHorizontalBinding.bind(isFollowUp);

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.patient_name;
      View patientName = rootView.findViewById(id);
      if (patientName == null) {
        break missingId;
      }
      KeyValueItemHorizontalBinding binding_patientName = KeyValueItemHorizontalBinding.bind(patientName);

      id = R.id.payment_mode;
      View paymentMode = rootView.findViewById(id);
      if (paymentMode == null) {
        break missingId;
      }
      KeyValueItemHorizontalBinding binding_paymentMode = KeyValueItemHorizontalBinding.bind(paymentMode);

      id = R.id.payment_recieved;
      View paymentRecieved = rootView.findViewById(id);
      if (paymentRecieved == null) {
        break missingId;
      }
      KeyValueItemHorizontalBinding binding_paymentRecieved = KeyValueItemHorizontalBinding.bind(paymentRecieved);

      id = R.id.trans_id;
      View transId = rootView.findViewById(id);
      if (transId == null) {
        break missingId;
      }
      KeyValueItemHorizontalBinding binding_transId = KeyValueItemHorizontalBinding.bind(transId);

      return new InvoiceItemBinding((CardView) rootView, binding_amount, binding_appointmentDate,
          binding_appointmentTime, binding_clinicName, constraintLayout, binding_isFollowUp,
          linearLayout, binding_patientName, binding_paymentMode, binding_paymentRecieved,
          binding_transId);
    }
    // getResourceName gives the package:type/entry form of the id; an id unknown to these
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
