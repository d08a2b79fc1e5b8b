/*
 * Gives typed access to the views of activity_add_new_blog. inflate inflates the layout,
 * optionally adds it to parent, and passes the root to bind. bind looks up each required id in a
 * fixed order and wraps the two included layouts in their own bindings. It then builds the
 * instance, or throws a NullPointerException naming the first id it could not find. Fields are set
 * once in the private constructor and are final.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import jp.wasabeef.richeditor.RichEditor;

/**
 * Binding for R.layout.activity_add_new_blog. The toolbar is included without an id; the activity
 * finds its views by their own ids.
 */
public final class ActivityAddNewBlogBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind casts the root to LinearLayout, so the layout
   * root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final MaterialAutoCompleteTextView editTextCityName;

  @NonNull
  public final TextInputEditText editTextDescription;

  @NonNull
  public final TextInputEditText editTextTitle;

  @NonNull
  public final RichEditor editor;

  @NonNull
  public final TextView errorEditor;

  @NonNull
  public final AutoCompleteTextView etSelectSpeciality;

  /**
   * A nested binding for the included layout, not a raw view; reach the editor action views
   * through it.
   */
  @NonNull
  public final LayoutHtmlEditorActionsBinding htmlActions;

  @NonNull
  public final FrameLayout parentEditor;

  /**
   * Also a nested binding of an included layout, wrapped by ProgressLayout2Binding.bind.
   */
  @NonNull
  public final ProgressLayout2Binding progress;

  @NonNull
  public final TextInputLayout tilDescription;

  @NonNull
  public final TextInputLayout tilSelectCity;

  @NonNull
  public final TextInputLayout tilSelectSpeciality;

  @NonNull
  public final TextInputLayout tilSelectTitle;

  /**
   * Private so that only bind creates instances, after every lookup has succeeded.
   */
  private ActivityAddNewBlogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull MaterialAutoCompleteTextView editTextCityName,
      @NonNull TextInputEditText editTextDescription, @NonNull TextInputEditText editTextTitle,
      @NonNull RichEditor editor, @NonNull TextView errorEditor,
      @NonNull AutoCompleteTextView etSelectSpeciality,
      @NonNull LayoutHtmlEditorActionsBinding htmlActions, @NonNull FrameLayout parentEditor,
      @NonNull ProgressLayout2Binding progress, @NonNull TextInputLayout tilDescription,
      @NonNull TextInputLayout tilSelectCity, @NonNull TextInputLayout tilSelectSpeciality,
      @NonNull TextInputLayout tilSelectTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editTextCityName = editTextCityName;
    this.editTextDescription = editTextDescription;
    this.editTextTitle = editTextTitle;
    this.editor = editor;
    this.errorEditor = errorEditor;
    this.etSelectSpeciality = etSelectSpeciality;
    this.htmlActions = htmlActions;
    this.parentEditor = parentEditor;
    this.progress = progress;
    this.tilDescription = tilDescription;
    this.tilSelectCity = tilSelectCity;
    this.tilSelectSpeciality = tilSelectSpeciality;
    this.tilSelectTitle = tilSelectTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddNewBlogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_* attributes have no parent to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNewBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so inflate returns the layout root rather than parent.
    // parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_add_new_blog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNewBlogBinding bind(@NonNull View rootView) {
    // Holds the id being tried, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this block to the error path; reaching the return means all
    // fourteen views were found.
    missingId: {
      id = R.id.btn_submit;
      MaterialButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edit_text_city_name;
      MaterialAutoCompleteTextView editTextCityName = rootView.findViewById(id);
      if (editTextCityName == null) {
        break missingId;
      }

      id = R.id.edit_text_description;
      TextInputEditText editTextDescription = rootView.findViewById(id);
      if (editTextDescription == null) {
        break missingId;
      }

      id = R.id.edit_text_title;
      TextInputEditText editTextTitle = rootView.findViewById(id);
      if (editTextTitle == null) {
        break missingId;
      }

      id = R.id.editor;
      RichEditor editor = rootView.findViewById(id);
      if (editor == null) {
        break missingId;
      }

      id = R.id.error_editor;
      TextView errorEditor = rootView.findViewById(id);
      if (errorEditor == null) {
        break missingId;
      }

      id = R.id.et_select_speciality;
      AutoCompleteTextView etSelectSpeciality = rootView.findViewById(id);
      if (etSelectSpeciality == null) {
        break missingId;
      }

      id = R.id.html_actions;
      // The include is found as a plain View by its include id and then wrapped, since its type
      // comes from the included file.
      View htmlActions = rootView.findViewById(id);
      if (htmlActions == null) {
        break missingId;
      }
      // Views inside the included layout are checked by LayoutHtmlEditorActionsBinding.bind, not
      // by this method.
      LayoutHtmlEditorActionsBinding binding_htmlActions = LayoutHtmlEditorActionsBinding.bind(
          htmlActions);

      id = R.id.parent_editor;
      FrameLayout parentEditor = rootView.findViewById(id);
      if (parentEditor == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      // Same wrapping for the progress include; its inner views are checked by
      // ProgressLayout2Binding.bind.
      ProgressLayout2Binding binding_progress = ProgressLayout2Binding.bind(progress);

      id = R.id.til_description;
      TextInputLayout tilDescription = rootView.findViewById(id);
      if (tilDescription == null) {
        break missingId;
      }

      id = R.id.til_select_city;
      TextInputLayout tilSelectCity = rootView.findViewById(id);
      if (tilSelectCity == null) {
        break missingId;
      }

      id = R.id.til_select_speciality;
      TextInputLayout tilSelectSpeciality = rootView.findViewById(id);
      if (tilSelectSpeciality == null) {
        break missingId;
      }

      id = R.id.til_select_title;
      TextInputLayout tilSelectTitle = rootView.findViewById(id);
      if (tilSelectTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityAddNewBlogBinding((LinearLayout) rootView, btnSubmit, editTextCityName,
          editTextDescription, editTextTitle, editor, errorEditor, etSelectSpeciality,
          binding_htmlActions, parentEditor, binding_progress, tilDescription, tilSelectCity,
          tilSelectSpeciality, tilSelectTitle);
    }
    // getResourceName gives the full package:type/entry form, for example
    // com.galtatra.doctor:id/btn_submit.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails fast here rather than leaving a null field for later code to trip on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
