/*
 * Binds the appointment_item layout, whose root is a MaterialCardView holding an inner
 * ConstraintLayout, a circular user picture, a RecyclerView, five text views and a plain view.
 * inflate creates the view tree and hands it to bind. bind checks the nine children in declaration
 * order and constructs the binding only when all exist; otherwise it throws naming the first
 * absent ID.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AppointmentItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * CircleImageView comes from the de.hdodenhof library, so the layout must declare that class
   * under iv_user_pic for the cast in bind to succeed.
   */
  @NonNull
  public final CircleImageView ivUserPic;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAppointmentDate;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhoneNo;

  @NonNull
  public final View view;

  private AppointmentItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull CircleImageView ivUserPic,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAddress,
      @NonNull TextView tvAppointmentDate, @NonNull TextView tvCount, @NonNull TextView tvName,
      @NonNull TextView tvPhoneNo, @NonNull View view) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.ivUserPic = ivUserPic;
    this.recyclerView = recyclerView;
    this.tvAddress = tvAddress;
    this.tvAppointmentDate = tvAppointmentDate;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvPhoneNo = tvPhoneNo;
    this.view = view;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppointmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppointmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and attaching happens below, so attachToParent
    // true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.appointment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointmentItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up; a missing one breaks out with its ID.
    int id;
    missingId: {
      ConstraintLayout constraintLayout = rootView.findViewById(R.id.constraint_layout);
      if (constraintLayout == null) {
        id = R.id.constraint_layout;
        break missingId;
      }

      // findViewById's generic return is cast to the variable's type, so a view of another class
      // under this ID throws ClassCastException rather than being reported as missing.
      CircleImageView ivUserPic = rootView.findViewById(R.id.iv_user_pic);
      if (ivUserPic == null) {
        id = R.id.iv_user_pic;
        break missingId;
      }

      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }

      // The IDs mix styles, tvAddress here and tv_phoneNo below, and each must match the layout
      // exactly or the lookup returns null.
      TextView tvAddress = rootView.findViewById(R.id.tvAddress);
      if (tvAddress == null) {
        id = R.id.tvAddress;
        break missingId;
      }

      TextView tvAppointmentDate = rootView.findViewById(R.id.tv_appointment_date);
      if (tvAppointmentDate == null) {
        id = R.id.tv_appointment_date;
        break missingId;
      }

      TextView tvCount = rootView.findViewById(R.id.tv_count);
      if (tvCount == null) {
        id = R.id.tv_count;
        break missingId;
      }

      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }

      TextView tvPhoneNo = rootView.findViewById(R.id.tv_phoneNo);
      if (tvPhoneNo == null) {
        id = R.id.tv_phoneNo;
        break missingId;
      }

      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        id = R.id.view;
        break missingId;
      }

      // The root cast requires the inflated layout's top element to be a MaterialCardView.
      return new AppointmentItemBinding((MaterialCardView) rootView, constraintLayout, ivUserPic,
          recyclerView, tvAddress, tvAppointmentDate, tvCount, tvName, tvPhoneNo, view);
    }
    // For example, if only tv_count were absent, the five lookups before it pass and the message
    // ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
