/*
 * Binds the fragment_patient_test_report layout: a NestedScrollView with three input fields, two
 * MaterialButtons, a RecyclerView, a LinearLayout and two included layouts. inflate creates the
 * tree and passes it to bind. bind looks up twelve ids in a fixed order, stops at the first
 * missing one and throws with its resource name. Only when all twelve are found does it construct
 * the holder. The fields are final, so each instance keeps the references it was bound with.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentPatientTestReportBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnClear;

  @NonNull
  public final MaterialButton btnGo;

  @NonNull
  public final TextInputEditText editFromDate;

  /**
   * This field is a MaterialAutoCompleteTextView, not a TextInputEditText like the two date
   * fields, so it can take an adapter of suggestions.
   */
  @NonNull
  public final MaterialAutoCompleteTextView editTestName;

  @NonNull
  public final TextInputEditText editToDate;

  /**
   * emptyList and progress hold nested bindings of included layouts, not views, so the included
   * views are reached through them.
   */
  @NonNull
  public final EmptyListLayoutBinding emptyList;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ProgressLayout2Binding progress;

  @NonNull
  public final RecyclerView rvCharts;

  @NonNull
  public final TextInputLayout tilSearchTest;

  @NonNull
  public final TextInputLayout tilSelectFromDate;

  @NonNull
  public final TextInputLayout tilSelectToDate;

  /**
   * The order of these parameters must match the call at the end of bind. Several parameters share
   * a type, so swapping two of them would still compile but wire the wrong views.
   */
  private FragmentPatientTestReportBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnClear, @NonNull MaterialButton btnGo,
      @NonNull TextInputEditText editFromDate, @NonNull MaterialAutoCompleteTextView editTestName,
      @NonNull TextInputEditText editToDate, @NonNull EmptyListLayoutBinding emptyList,
      @NonNull LinearLayout linearLayout2, @NonNull ProgressLayout2Binding progress,
      @NonNull RecyclerView rvCharts, @NonNull TextInputLayout tilSearchTest,
      @NonNull TextInputLayout tilSelectFromDate, @NonNull TextInputLayout tilSelectToDate) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnGo = btnGo;
    this.editFromDate = editFromDate;
    this.editTestName = editTestName;
    this.editToDate = editToDate;
    this.emptyList = emptyList;
    this.linearLayout2 = linearLayout2;
    this.progress = progress;
    this.rvCharts = rvCharts;
    this.tilSearchTest = tilSearchTest;
    this.tilSelectFromDate = tilSelectFromDate;
    this.tilSelectToDate = tilSelectToDate;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientTestReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientTestReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams during inflation, addView attaches the root when asked,
    // and then bind looks up the views.
    View root = inflater.inflate(R.layout.fragment_patient_test_report, parent, false);
    if (attachToParent) {
      // parent is @Nullable, but it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientTestReportBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_clear;
      MaterialButton btnClear = rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_go;
      MaterialButton btnGo = rootView.findViewById(id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.edit_from_date;
      TextInputEditText editFromDate = rootView.findViewById(id);
      if (editFromDate == null) {
        break missingId;
      }

      id = R.id.edit_test_name;
      MaterialAutoCompleteTextView editTestName = rootView.findViewById(id);
      if (editTestName == null) {
        break missingId;
      }

      id = R.id.edit_to_date;
      TextInputEditText editToDate = rootView.findViewById(id);
      if (editToDate == null) {
        break missingId;
      }

      id = R.id.empty_list;
      // Found as a plain View because it is the root of an included layout. The typed binding is
      // created from it on the next step.
      View emptyList = rootView.findViewById(id);
      if (emptyList == null) {
        break missingId;
      }
      EmptyListLayoutBinding binding___7 = EmptyListLayoutBinding.bind(emptyList);

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      ProgressLayout2Binding binding___8 = ProgressLayout2Binding.bind(progress);

      // By this point eight lookups have passed. If rv_charts is missing, id stays at
      // R.id.rv_charts for the message.
      id = R.id.rv_charts;
      RecyclerView rvCharts = rootView.findViewById(id);
      if (rvCharts == null) {
        break missingId;
      }

      id = R.id.til_search_test;
      TextInputLayout tilSearchTest = rootView.findViewById(id);
      if (tilSearchTest == null) {
        break missingId;
      }

      id = R.id.til_select_from_date;
      TextInputLayout tilSelectFromDate = rootView.findViewById(id);
      if (tilSelectFromDate == null) {
        break missingId;
      }

      id = R.id.til_select_to_date;
      TextInputLayout tilSelectToDate = rootView.findViewById(id);
      if (tilSelectToDate == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, with the two nested bindings in the
      // emptyList and progress slots. The root must be a NestedScrollView or this cast throws
      // ClassCastException.
      return new FragmentPatientTestReportBinding((NestedScrollView) rootView, btnClear, btnGo,
          editFromDate, editTestName, editToDate, binding___7, linearLayout2, binding___8, rvCharts,
          tilSearchTest, tilSelectFromDate, tilSelectToDate);
    }
    // getResourceName turns the int id into its package:type/name form, so the message names the
    // view. For example, it names the til_select_to_date entry when only that last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
