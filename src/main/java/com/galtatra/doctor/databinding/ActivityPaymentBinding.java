/*
 * Gives typed access to the activity_payment views: the date, clinic and patient filter fields,
 * the results list and the status views. inflate inflates the layout, adds it to parent only on
 * request, and passes the root to bind. bind looks up thirteen ids in order and wraps the three
 * includes (empty list, progress, toolbar) in their own bindings. It builds the instance only when
 * every lookup succeeds; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for R.layout.activity_payment. group shows and hides the filter fields together.
 */
public final class ActivityPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFilter;

  @NonNull
  public final AutoCompleteTextView etClinic;

  @NonNull
  public final TextInputEditText etFromDate;

  @NonNull
  public final AutoCompleteTextView etPatient;

  @NonNull
  public final TextInputEditText etToDate;

  /**
   * A ConstraintLayout Group; its visibility applies to every view it references.
   */
  @NonNull
  public final Group group;

  /**
   * A nested EmptyListLayoutBinding for an include, not a plain view.
   */
  @NonNull
  public final EmptyListLayoutBinding noData;

  /**
   * Despite the name, this is a ProgressLayout2Binding of an included layout, not a ProgressBar;
   * its root is reached through its getRoot.
   */
  @NonNull
  public final ProgressLayout2Binding progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextInputLayout tilFromDate;

  @NonNull
  public final TextInputLayout tilToDate;

  /**
   * A nested ToolbarFragmentBinding of the included toolbar layout.
   */
  @NonNull
  public final ToolbarFragmentBinding toolbar;

  @NonNull
  public final TextView tvError;

  private ActivityPaymentBinding(@NonNull LinearLayout rootView, @NonNull Button btnFilter,
      @NonNull AutoCompleteTextView etClinic, @NonNull TextInputEditText etFromDate,
      @NonNull AutoCompleteTextView etPatient, @NonNull TextInputEditText etToDate,
      @NonNull Group group, @NonNull EmptyListLayoutBinding noData,
      @NonNull ProgressLayout2Binding progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextInputLayout tilFromDate, @NonNull TextInputLayout tilToDate,
      @NonNull ToolbarFragmentBinding toolbar, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.etClinic = etClinic;
    this.etFromDate = etFromDate;
    this.etPatient = etPatient;
    this.etToDate = etToDate;
    this.group = group;
    this.noData = noData;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tilFromDate = tilFromDate;
    this.tilToDate = tilToDate;
    this.toolbar = toolbar;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the layout root comes back and can be bound.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and lands on the error path with id set to the
    // failed lookup.
    missingId: {
      id = R.id.btn_filter;
      Button btnFilter = rootView.findViewById(id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.et_clinic;
      AutoCompleteTextView etClinic = rootView.findViewById(id);
      if (etClinic == null) {
        break missingId;
      }

      id = R.id.et_from_date;
      TextInputEditText etFromDate = rootView.findViewById(id);
      if (etFromDate == null) {
        break missingId;
      }

      id = R.id.et_patient;
      AutoCompleteTextView etPatient = rootView.findViewById(id);
      if (etPatient == null) {
        break missingId;
      }

      id = R.id.et_to_date;
      TextInputEditText etToDate = rootView.findViewById(id);
      if (etToDate == null) {
        break missingId;
      }

      // A Group is found by id like any other view.
      id = R.id.group;
      Group group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.no_data;
      View noData = rootView.findViewById(id);
      if (noData == null) {
        break missingId;
      }
      // The include is located by its own id as a plain View and then wrapped; its inner checks
      // belong to EmptyListLayoutBinding.bind.
      EmptyListLayoutBinding binding_noData = EmptyListLayoutBinding.bind(noData);

      id = R.id.progress_bar;
      View progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      // R.id.progress_bar here is an include id, so the view is wrapped rather than cast to
      // ProgressBar.
      ProgressLayout2Binding binding_progressBar = ProgressLayout2Binding.bind(progressBar);

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.til_from_date;
      TextInputLayout tilFromDate = rootView.findViewById(id);
      if (tilFromDate == null) {
        break missingId;
      }

      id = R.id.til_to_date;
      TextInputLayout tilToDate = rootView.findViewById(id);
      if (tilToDate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include is wrapped the same way.
      ToolbarFragmentBinding binding_toolbar = ToolbarFragmentBinding.bind(toolbar);

      id = R.id.tv_error;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a LinearLayout.
      return new ActivityPaymentBinding((LinearLayout) rootView, btnFilter, etClinic, etFromDate,
          etPatient, etToDate, group, binding_noData, binding_progressBar, recyclerView,
          tilFromDate, tilToDate, binding_toolbar, tvError);
    }
    // id names the first lookup that returned null, for example the resource name for
    // R.id.tv_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
