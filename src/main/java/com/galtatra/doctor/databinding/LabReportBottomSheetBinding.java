/*
 * Gives typed access to the lab_report_bottom_sheet layout. Its ConstraintLayout root holds title,
 * name and value texts, a list, a line, a Group, and two included sub-layouts, no_data and
 * progressBar. bind checks the eight ids in field order and hands the two includes to
 * EmptyListLayoutBinding.bind and ProgressLayout2Binding.bind. It builds the binding only when
 * every id is found, and a missing id ends in a NullPointerException naming it.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;

public final class LabReportBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself. It applies visibility and similar changes to
   * the views it lists, so toggling it affects several children at once.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final TextView line;

  /**
   * noData and progressBar hold bindings of the included layouts, not raw views; reach their views
   * through them, for example noData.getRoot().
   */
  @NonNull
  public final EmptyListLayoutBinding noData;

  @NonNull
  public final ProgressLayout2Binding progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvValue;

  private LabReportBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull TextView line, @NonNull EmptyListLayoutBinding noData,
      @NonNull ProgressLayout2Binding progressBar, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvValue) {
    this.rootView = rootView;
    this.group = group;
    this.line = line;
    this.noData = noData;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabReportBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabReportBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.lab_report_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabReportBottomSheetBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.group;
      Group group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // The include's root carries the id no_data. The nested bind then resolves that layout's own
      // children under it.
      id = R.id.no_data;
      View noData = rootView.findViewById(id);
      if (noData == null) {
        break missingId;
      }
      EmptyListLayoutBinding binding_noData = EmptyListLayoutBinding.bind(noData);

      id = R.id.progressBar;
      View progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      ProgressLayout2Binding binding_progressBar = ProgressLayout2Binding.bind(progressBar);

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // tvTitle uses a camelCase id, while the neighbouring texts use tv_name and tv_value;
      // renaming any of them in the layout needs the matching change here.
      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // The root cast requires the top view to be a ConstraintLayout; all eight children were
      // found before this point.
      return new LabReportBottomSheetBinding((ConstraintLayout) rootView, group, line, binding_noData,
          binding_progressBar, recyclerView, tvName, tvTitle, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
