/*
 * Finds the views of view_reports_item and holds them for one list item. inflate builds the layout
 * detached, adds it to the parent if asked, and calls bind. bind looks up appointment_date,
 * chip_group, clinic_name, edit, group and tv_value in that order. It wraps the two included rows
 * in KeyValueItemVerticalBinding and throws a NullPointerException naming the first id it cannot
 * find. The root must be a LinearLayout, since both rootView and parentView are casts of it.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;
import com.google.android.material.chip.ChipGroup;

/**
 * Binding for R.layout.view_reports_item. rootView and parentView refer to the same view; group
 * shows and hides chipGroup.
 */
public final class ViewReportsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KeyValueItemVerticalBinding appointmentDate;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final KeyValueItemVerticalBinding clinicName;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final Group group;

  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final TextView tvValue;

  private ViewReportsItemBinding(@NonNull LinearLayout rootView,
      @NonNull KeyValueItemVerticalBinding appointmentDate, @NonNull ChipGroup chipGroup,
      @NonNull KeyValueItemVerticalBinding clinicName, @NonNull ImageView edit,
      @NonNull Group group, @NonNull LinearLayout parentView, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.appointmentDate = appointmentDate;
    this.chipGroup = chipGroup;
    this.clinicName = clinicName;
    this.edit = edit;
    this.group = group;
    this.parentView = parentView;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReportsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReportsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that bind receives the item root; the manual
    // addView requires a non-null parent.
    View root = inflater.inflate(R.layout.view_reports_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReportsItemBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so on a break it holds the id that failed.
    int id;
    // Any missing view jumps past the return to the throw below; the views found before it are
    // discarded.
    missingId: {
      id = R.id.appointment_date;
      View appointmentDate = rootView.findViewById(id);
      if (appointmentDate == null) {
        break missingId;
      }
      // appointmentDate and clinicName are two includes of the same layout, so each gets its own
      // KeyValueItemVerticalBinding and their inner views are reached through these fields.
      KeyValueItemVerticalBinding binding_appointmentDate = KeyValueItemVerticalBinding.bind(
          appointmentDate);

      id = R.id.chip_group;
      ChipGroup chipGroup = rootView.findViewById(id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.clinic_name;
      View clinicName = rootView.findViewById(id);
      if (clinicName == null) {
        break missingId;
      }
      KeyValueItemVerticalBinding binding_clinicName = KeyValueItemVerticalBinding.bind(clinicName);

      id = R.id.edit;
      ImageView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.group;
      // A constraint-layout Group is a helper view with an id, so it is found the same way as the
      // other views.
      Group group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      // parentView comes from a cast of the root, not from a lookup; a root of another type throws
      // ClassCastException here.
      LinearLayout parentView = (LinearLayout) rootView;

      id = R.id.tv_value;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      return new ViewReportsItemBinding((LinearLayout) rootView, binding_appointmentDate, chipGroup,
          binding_clinicName, edit, group, parentView, tvValue);
    }
    // Builds the message from the failing id. If edit is missing, for example, id equals R.id.edit
    // and the message ends in id/edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
