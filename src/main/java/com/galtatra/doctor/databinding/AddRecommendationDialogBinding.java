/*
 * Binds the add-recommendation dialog layout: a ConstraintLayout root with a submit button, a
 * checkbox, title and description text inputs, an auto-complete type input, their
 * TextInputLayouts, two LinearLayouts, a Space, a title text and an included progress layout. bind
 * looks up the thirteen ids in field order. It wraps the progress include in its own binding and
 * constructs the object only when all are present. The first id it cannot find ends the lookup and
 * is reported by resource name in a NullPointerException.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class AddRecommendationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final CheckBox cbWeekno;

  @NonNull
  public final TextInputEditText etDescription;

  @NonNull
  public final TextInputEditText etTitle;

  @NonNull
  public final MaterialAutoCompleteTextView etType;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayoutContent;

  /**
   * Holds the included progress layout's binding, not a view; its views are reached through that
   * binding.
   */
  @NonNull
  public final ProgressLayout2Binding progressBar;

  @NonNull
  public final Space space;

  @NonNull
  public final TextInputLayout tilDescription;

  @NonNull
  public final TextInputLayout tilTitle;

  @NonNull
  public final TextInputLayout tilType;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found.
   */
  private AddRecommendationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull CheckBox cbWeekno,
      @NonNull TextInputEditText etDescription, @NonNull TextInputEditText etTitle,
      @NonNull MaterialAutoCompleteTextView etType, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayoutContent, @NonNull ProgressLayout2Binding progressBar,
      @NonNull Space space, @NonNull TextInputLayout tilDescription,
      @NonNull TextInputLayout tilTitle, @NonNull TextInputLayout tilType,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cbWeekno = cbWeekno;
    this.etDescription = etDescription;
    this.etTitle = etTitle;
    this.etType = etType;
    this.linearLayout = linearLayout;
    this.linearLayoutContent = linearLayoutContent;
    this.progressBar = progressBar;
    this.space = space;
    this.tilDescription = tilDescription;
    this.tilTitle = tilTitle;
    this.tilType = tilType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddRecommendationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddRecommendationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout's own root; the optional attach follows.
    View root = inflater.inflate(R.layout.add_recommendation_dialog, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddRecommendationDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_submit;
      // Lookups follow the field order, which decides which id the exception reports when several
      // are absent.
      MaterialButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cb_weekno;
      // The CheckBox is checked second, so a missing cb_weekno is reported before any text-field
      // id.
      CheckBox cbWeekno = rootView.findViewById(id);
      if (cbWeekno == null) {
        break missingId;
      }

      id = R.id.et_description;
      // et_description and et_title are cast to TextInputEditText while et_type is cast to
      // MaterialAutoCompleteTextView; a layout class that does not match at any of these ids
      // throws ClassCastException on assignment rather than reaching the null check.
      TextInputEditText etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.et_title;
      TextInputEditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.et_type;
      // et_type also appears in the pharmacy/lab dialog; findViewById searches only below this
      // rootView, so the two layouts do not interfere.
      MaterialAutoCompleteTextView etType = rootView.findViewById(id);
      if (etType == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linear_layout_content;
      LinearLayout linearLayoutContent = rootView.findViewById(id);
      if (linearLayoutContent == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The include's root is fetched as a plain View and then bound by
      // ProgressLayout2Binding.bind, whose result becomes the progressBar field.
      View progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      ProgressLayout2Binding binding_progressBar = ProgressLayout2Binding.bind(progressBar);

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.til_description;
      TextInputLayout tilDescription = rootView.findViewById(id);
      if (tilDescription == null) {
        break missingId;
      }

      id = R.id.til_title;
      TextInputLayout tilTitle = rootView.findViewById(id);
      if (tilTitle == null) {
        break missingId;
      }

      id = R.id.til_type;
      TextInputLayout tilType = rootView.findViewById(id);
      if (tilType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root. The fourteen arguments follow the constructor's
      // parameter order.
      return new AddRecommendationDialogBinding((ConstraintLayout) rootView, btnSubmit, cbWeekno,
          etDescription, etTitle, etType, linearLayout, linearLayoutContent, binding_progressBar,
          space, tilDescription, tilTitle, tilType, tvTitle);
    }
    // For example, if cb_weekno and til_title were both absent, the lookups would stop at
    // cb_weekno, so the message would name only that id; an id unknown to the resources would
    // throw Resources.NotFoundException from getResourceName instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
