/*
 * Binds one lab report row from lab_report_item. Its top view is a LinearLayout, kept in
 * rootLayout and returned by getRoot. The public rootView field is a separate inner
 * ConstraintLayout found by the id root_view. bind resolves eight ids in order, stops at the first
 * missing one, and passes them with the cast root to the constructor.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;

public final class LabReportItemBinding implements ViewBinding {
  /**
   * Named rootLayout so that the public rootView field can refer to the inner ConstraintLayout;
   * getRoot returns this one.
   */
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * group1 and group2 are ConstraintLayout Groups; each changes visibility for the set of views
   * the layout lists for it.
   */
  @NonNull
  public final Group group1;

  @NonNull
  public final Group group2;

  @NonNull
  public final AppCompatImageView ivPreview;

  @NonNull
  public final ImageView ivView;

  /**
   * Typed as a plain View, so any widget with id line is accepted here; the bottom sheet binding
   * types its line as a TextView instead.
   */
  @NonNull
  public final View line;

  /**
   * Not the root but a child found by R.id.root_view, so code that adds or measures the row must
   * use getRoot().
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvValue;

  private LabReportItemBinding(@NonNull LinearLayout rootLayout, @NonNull Group group1,
      @NonNull Group group2, @NonNull AppCompatImageView ivPreview, @NonNull ImageView ivView,
      @NonNull View line, @NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvValue) {
    this.rootLayout = rootLayout;
    this.group1 = group1;
    this.group2 = group2;
    this.ivPreview = ivPreview;
    this.ivView = ivView;
    this.line = line;
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LabReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lab_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabReportItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.group1;
      Group group1 = rootView.findViewById(id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.group2;
      Group group2 = rootView.findViewById(id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      AppCompatImageView ivPreview = rootView.findViewById(id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.iv_view;
      ImageView ivView = rootView.findViewById(id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.root_view;
      // The trailing underscore keeps this local apart from the bind parameter rootView, which is
      // the LinearLayout root.
      ConstraintLayout rootView_ = rootView.findViewById(id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // The parameter is cast to LinearLayout for rootLayout, while rootView_ fills the rootView
      // field.
      return new LabReportItemBinding((LinearLayout) rootView, group1, group2, ivPreview, ivView,
          line, rootView_, tvName, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
