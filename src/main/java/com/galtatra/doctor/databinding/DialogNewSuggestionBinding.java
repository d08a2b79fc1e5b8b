/*
 * Exposes the fourteen required child views of the new suggestion dialog layout as typed, non-null
 * fields over a CardView root. inflate builds the tree from R.layout.dialog_new_suggestion and
 * hands its root to bind. bind searches each id in turn and stops at the first one it cannot find.
 * It then either returns a complete binding or throws a NullPointerException carrying that view's
 * resource name. Unlike the other dialogs in this package, this layout has no nested progress
 * binding, so every field is a widget looked up directly.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogNewSuggestionBinding implements ViewBinding {
  /**
   * Private and typed as CardView; it is exposed only through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  /**
   * Filled from R.id.cb_is_med_brand_true, so renaming that id in the layout means changing the
   * lookup in bind, not this field name.
   */
  @NonNull
  public final CheckBox cbIsMedBrand;

  @NonNull
  public final ChipGroup chipGroupSelected;

  /**
   * Spelled with the ed_ prefix and bound to R.id.ed_suggestion_description, unlike the et_ names
   * of the other input fields; code using it must keep that spelling.
   */
  @NonNull
  public final TextInputEditText edSuggestionDescription;

  /**
   * The view at R.id.et_select_salt must be an AppCompatAutoCompleteTextView or a subclass.
   * findViewById's generic result is assigned without a check, so a different widget throws
   * ClassCastException at that assignment.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView etSelectSalt;

  @NonNull
  public final TextInputEditText etSuggestionName;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextInputLayout tilSelectSalt;

  @NonNull
  public final TextInputLayout tilSuggestionDescription;

  @NonNull
  public final TextInputLayout tilSuggestionName;

  @NonNull
  public final AppCompatTextView tvSelectSaltName;

  @NonNull
  public final AppCompatTextView tvSuggestionDescription;

  @NonNull
  public final AppCompatTextView tvSuggestionName;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind after all fourteen lookups
   * succeed.
   */
  private DialogNewSuggestionBinding(@NonNull CardView rootView, @NonNull MaterialButton btnSubmit,
      @NonNull CheckBox cbIsMedBrand, @NonNull ChipGroup chipGroupSelected,
      @NonNull TextInputEditText edSuggestionDescription,
      @NonNull AppCompatAutoCompleteTextView etSelectSalt,
      @NonNull TextInputEditText etSuggestionName, @NonNull AppCompatImageView ivClose,
      @NonNull TextInputLayout tilSelectSalt,
      @NonNull TextInputLayout tilSuggestionDescription,
      @NonNull TextInputLayout tilSuggestionName, @NonNull AppCompatTextView tvSelectSaltName,
      @NonNull AppCompatTextView tvSuggestionDescription,
      @NonNull AppCompatTextView tvSuggestionName, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cbIsMedBrand = cbIsMedBrand;
    this.chipGroupSelected = chipGroupSelected;
    this.edSuggestionDescription = edSuggestionDescription;
    this.etSelectSalt = etSelectSalt;
    this.etSuggestionName = etSuggestionName;
    this.ivClose = ivClose;
    this.tilSelectSalt = tilSelectSalt;
    this.tilSuggestionDescription = tilSuggestionDescription;
    this.tilSuggestionName = tilSuggestionName;
    this.tvSelectSaltName = tvSelectSaltName;
    this.tvSuggestionDescription = tvSuggestionDescription;
    this.tvSuggestionName = tvSuggestionName;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same CardView that bind received; all the fields were found by searching from it.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, so the root's layout_ attributes are not applied as
   * LayoutParams.
   */
  @NonNull
  public static DialogNewSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since parent.addView is called on it.
   */
  @NonNull
  public static DialogNewSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the inflater return the dialog's own root instead of parent,
    // which is what bind needs; parent, when given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_new_suggestion, parent, false);
    // The attach happens before bind, so a layout missing a view is already inside parent when the
    // exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView has to be a CardView; otherwise the cast in the constructor call fails with
   * ClassCastException once every lookup has passed.
   */
  @NonNull
  public static DialogNewSuggestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each break leaves id at the first failing lookup. For example, if btn_submit,
    // cb_is_med_brand_true and chip_group_selected are found but ed_suggestion_description is not,
    // id holds R.id.ed_suggestion_description and the ten later ids are never searched.
    missingId: {
      id = R.id.btn_submit;
      MaterialButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cb_is_med_brand_true;
      CheckBox cbIsMedBrand = rootView.findViewById(id);
      if (cbIsMedBrand == null) {
        break missingId;
      }

      id = R.id.chip_group_selected;
      ChipGroup chipGroupSelected = rootView.findViewById(id);
      if (chipGroupSelected == null) {
        break missingId;
      }

      id = R.id.ed_suggestion_description;
      TextInputEditText edSuggestionDescription = rootView.findViewById(id);
      if (edSuggestionDescription == null) {
        break missingId;
      }

      // This is the only AppCompatAutoCompleteTextView lookup here; the type must match the
      // layout, or the assignment fails with a ClassCastException.
      id = R.id.et_select_salt;
      AppCompatAutoCompleteTextView etSelectSalt = rootView.findViewById(id);
      if (etSelectSalt == null) {
        break missingId;
      }

      id = R.id.et_suggestion_name;
      TextInputEditText etSuggestionName = rootView.findViewById(id);
      if (etSuggestionName == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.til_select_salt;
      TextInputLayout tilSelectSalt = rootView.findViewById(id);
      if (tilSelectSalt == null) {
        break missingId;
      }

      id = R.id.til_suggestion_description;
      TextInputLayout tilSuggestionDescription = rootView.findViewById(id);
      if (tilSuggestionDescription == null) {
        break missingId;
      }

      id = R.id.til_suggestion_name;
      TextInputLayout tilSuggestionName = rootView.findViewById(id);
      if (tilSuggestionName == null) {
        break missingId;
      }

      id = R.id.tv_select_salt_name;
      AppCompatTextView tvSelectSaltName = rootView.findViewById(id);
      if (tvSelectSaltName == null) {
        break missingId;
      }

      id = R.id.tv_suggestion_description;
      AppCompatTextView tvSuggestionDescription = rootView.findViewById(id);
      if (tvSuggestionDescription == null) {
        break missingId;
      }

      id = R.id.tv_suggestion_name;
      AppCompatTextView tvSuggestionName = rootView.findViewById(id);
      if (tvSuggestionName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when none of the fourteen lookups returned null, which is what lets every public
      // field carry NonNull.
      return new DialogNewSuggestionBinding((CardView) rootView, btnSubmit, cbIsMedBrand,
          chipGroupSelected, edSuggestionDescription, etSelectSalt, etSuggestionName, ivClose,
          tilSelectSalt, tilSuggestionDescription, tilSuggestionName, tvSelectSaltName,
          tvSuggestionDescription, tvSuggestionName, tvTitle);
    }
    // Resolves the id to its full resource name, such as "com.galtatra.doctor:id/tv_title", so the
    // exception shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The view's absence is reported as NullPointerException. If the id itself cannot be named,
    // getResourceName above throws Resources.NotFoundException before this line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
