/*
 * Gives typed access to the fragment_add_language layout. The root is a NestedScrollView holding:
 * a language picker with read, speak and write pickers; three check boxes; their TextInputLayouts;
 * a submit button; a title; a spacer; and two included layouts. The inflate methods create the
 * tree and pass it to bind. bind looks each child up by id in field order, wraps the toolbar and
 * progress includes in their own nested bindings, and reuses the root as parentView. Every field
 * is final and set once, so a rebuilt view tree needs a new binding.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAddLanguageBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final AutoCompleteTextView etLanguage;

  @NonNull
  public final AutoCompleteTextView etLanguageRead;

  @NonNull
  public final AutoCompleteTextView etLanguageSpeak;

  @NonNull
  public final AutoCompleteTextView etLanguageWrite;

  /**
   * A nested binding, not a view, built by ToolbarFragmentBinding.bind from the view with id
   * i_toolbar.
   */
  @NonNull
  public final ToolbarFragmentBinding iToolbar;

  /**
   * The same object as rootView, because bind fills it by casting the root.
   */
  @NonNull
  public final NestedScrollView parentView;

  /**
   * A nested binding built by ProgressLayout2Binding.bind from the view with id progress.
   */
  @NonNull
  public final ProgressLayout2Binding progress;

  @NonNull
  public final AppCompatCheckBox readCheckBoxCb;

  @NonNull
  public final Space space2;

  @NonNull
  public final AppCompatCheckBox speakCheckBoxCb;

  @NonNull
  public final TextInputLayout tilLanguage;

  @NonNull
  public final TextInputLayout tilLanguageRead;

  @NonNull
  public final TextInputLayout tilLanguageSpeak;

  @NonNull
  public final TextInputLayout tilLanguageWrite;

  @NonNull
  public final TextView tvAddNewLanguage;

  @NonNull
  public final AppCompatCheckBox writeCheckBoxCb;

  /**
   * Parameters follow the order of the field declarations, and the call in bind must pass
   * arguments in exactly this order. Several neighbouring parameters share a type, such as the
   * four AutoCompleteTextViews and the four TextInputLayouts, so a swap would still compile and
   * would silently bind the wrong view.
   */
  private FragmentAddLanguageBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnSubmit, @NonNull AutoCompleteTextView etLanguage,
      @NonNull AutoCompleteTextView etLanguageRead, @NonNull AutoCompleteTextView etLanguageSpeak,
      @NonNull AutoCompleteTextView etLanguageWrite, @NonNull ToolbarFragmentBinding iToolbar,
      @NonNull NestedScrollView parentView, @NonNull ProgressLayout2Binding progress,
      @NonNull AppCompatCheckBox readCheckBoxCb, @NonNull Space space2,
      @NonNull AppCompatCheckBox speakCheckBoxCb, @NonNull TextInputLayout tilLanguage,
      @NonNull TextInputLayout tilLanguageRead, @NonNull TextInputLayout tilLanguageSpeak,
      @NonNull TextInputLayout tilLanguageWrite, @NonNull TextView tvAddNewLanguage,
      @NonNull AppCompatCheckBox writeCheckBoxCb) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etLanguage = etLanguage;
    this.etLanguageRead = etLanguageRead;
    this.etLanguageSpeak = etLanguageSpeak;
    this.etLanguageWrite = etLanguageWrite;
    this.iToolbar = iToolbar;
    this.parentView = parentView;
    this.progress = progress;
    this.readCheckBoxCb = readCheckBoxCb;
    this.space2 = space2;
    this.speakCheckBoxCb = speakCheckBoxCb;
    this.tilLanguage = tilLanguage;
    this.tilLanguageRead = tilLanguageRead;
    this.tilLanguageSpeak = tilLanguageSpeak;
    this.tilLanguageWrite = tilLanguageWrite;
    this.tvAddNewLanguage = tvAddNewLanguage;
    this.writeCheckBoxCb = writeCheckBoxCb;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than the parent, while still letting
    // a given parent supply layout params. The manual addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_add_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddLanguageBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Lookups run in field order, and the block is left at the first null. The ids after that
    // point are never checked in that call.
    missingId: {
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_language;
      AutoCompleteTextView etLanguage = rootView.findViewById(id);
      if (etLanguage == null) {
        break missingId;
      }

      id = R.id.et_language_read;
      AutoCompleteTextView etLanguageRead = rootView.findViewById(id);
      if (etLanguageRead == null) {
        break missingId;
      }

      id = R.id.et_language_speak;
      AutoCompleteTextView etLanguageSpeak = rootView.findViewById(id);
      if (etLanguageSpeak == null) {
        break missingId;
      }

      id = R.id.et_language_write;
      AutoCompleteTextView etLanguageWrite = rootView.findViewById(id);
      if (etLanguageWrite == null) {
        break missingId;
      }

      id = R.id.i_toolbar;
      // The include is located as a plain View first, so a missing include is reported as
      // i_toolbar before any nested binding is attempted.
      View iToolbar = rootView.findViewById(id);
      if (iToolbar == null) {
        break missingId;
      }
      ToolbarFragmentBinding binding_iToolbar = ToolbarFragmentBinding.bind(iToolbar);

      // Taken from the root by cast, with no id, so this step can only fail with
      // ClassCastException.
      NestedScrollView parentView = (NestedScrollView) rootView;

      id = R.id.progress;
      View progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      // Like the toolbar, the progress include is bound only after its view is confirmed non-null.
      ProgressLayout2Binding binding_progress = ProgressLayout2Binding.bind(progress);

      id = R.id.readCheckBox_cb;
      AppCompatCheckBox readCheckBoxCb = rootView.findViewById(id);
      if (readCheckBoxCb == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = rootView.findViewById(id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.speakCheckBox_cb;
      AppCompatCheckBox speakCheckBoxCb = rootView.findViewById(id);
      if (speakCheckBoxCb == null) {
        break missingId;
      }

      id = R.id.til_language;
      TextInputLayout tilLanguage = rootView.findViewById(id);
      if (tilLanguage == null) {
        break missingId;
      }

      id = R.id.til_language_read;
      TextInputLayout tilLanguageRead = rootView.findViewById(id);
      if (tilLanguageRead == null) {
        break missingId;
      }

      id = R.id.til_language_speak;
      TextInputLayout tilLanguageSpeak = rootView.findViewById(id);
      if (tilLanguageSpeak == null) {
        break missingId;
      }

      id = R.id.til_language_write;
      TextInputLayout tilLanguageWrite = rootView.findViewById(id);
      if (tilLanguageWrite == null) {
        break missingId;
      }

      id = R.id.tv_add_new_language;
      TextView tvAddNewLanguage = rootView.findViewById(id);
      if (tvAddNewLanguage == null) {
        break missingId;
      }

      id = R.id.writeCheckBox_cb;
      AppCompatCheckBox writeCheckBoxCb = rootView.findViewById(id);
      if (writeCheckBoxCb == null) {
        break missingId;
      }

      // The binding is built only after all sixteen id lookups have succeeded, so no field is ever
      // left null.
      return new FragmentAddLanguageBinding((NestedScrollView) rootView, btnSubmit, etLanguage,
          etLanguageRead, etLanguageSpeak, etLanguageWrite, binding_iToolbar, parentView,
          binding_progress, readCheckBoxCb, space2, speakCheckBoxCb, tilLanguage, tilLanguageRead,
          tilLanguageSpeak, tilLanguageWrite, tvAddNewLanguage, writeCheckBoxCb);
    }
    // For example, if et_language_read is absent, btnSubmit and et_language pass, and the break
    // leaves id at R.id.et_language_read. The message then ends in id/et_language_read, and the
    // remaining lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
