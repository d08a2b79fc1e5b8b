/*
 * Gives typed access to the views of R.layout.fragment_curriculum2, a ScrollView-rooted form with
 * text fields, auto-complete inputs, a chip group and a save button. inflate builds the layout and
 * passes its root to bind. bind looks up nineteen ids in field order, binds the progress include
 * as a nested binding, and takes the root itself as rootLayoutIdScroll. If any lookup returns
 * null, bind stops there and throws a NullPointerException naming that id. Otherwise every final
 * field is set once.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCurriculum2Binding implements ViewBinding {
  /**
   * Private and returned by getRoot; rootLayoutIdScroll refers to the same ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ChipGroup chipGroupQualification;

  /**
   * Declared as the platform AutoCompleteTextView, as is etSpecialization, while etQualification
   * uses the Material subclass. The implicit cast on each lookup requires the inflated view to be
   * an instance of the declared type, so changing only the layout or only this field can throw
   * ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView etDepartment;

  @NonNull
  public final TextInputEditText etMonth;

  @NonNull
  public final TextInputEditText etProfStatement;

  @NonNull
  public final MaterialAutoCompleteTextView etQualification;

  @NonNull
  public final TextInputEditText etRegNo;

  @NonNull
  public final AutoCompleteTextView etSpecialization;

  @NonNull
  public final TextInputEditText etYear;

  /**
   * A nested binding for the included progress layout, built from the include's root by
   * ProgressLayout2Binding.bind rather than stored as a plain view.
   */
  @NonNull
  public final ProgressLayout2Binding progress;

  @NonNull
  public final ScrollView rootLayoutIdScroll;

  @NonNull
  public final TextInputLayout tilDepartment;

  @NonNull
  public final TextInputLayout tilMonth;

  @NonNull
  public final TextInputLayout tilProfStatement;

  @NonNull
  public final TextInputLayout tilQualification;

  @NonNull
  public final TextInputLayout tilRegNo;

  @NonNull
  public final TextInputLayout tilSpecialization;

  @NonNull
  public final TextInputLayout tilYear;

  @NonNull
  public final AppCompatTextView tvAddQualificationDetails;

  /**
   * A plain platform TextView, unlike the AppCompatTextView above; the declared type must be the
   * inflated view's class or one of its superclasses.
   */
  @NonNull
  public final TextView tvExperience;

  /**
   * Private: only bind creates instances, and only after each of its lookups has succeeded.
   */
  private FragmentCurriculum2Binding(@NonNull ScrollView rootView, @NonNull MaterialButton btnSave,
      @NonNull ChipGroup chipGroupQualification, @NonNull AutoCompleteTextView etDepartment,
      @NonNull TextInputEditText etMonth, @NonNull TextInputEditText etProfStatement,
      @NonNull MaterialAutoCompleteTextView etQualification, @NonNull TextInputEditText etRegNo,
      @NonNull AutoCompleteTextView etSpecialization, @NonNull TextInputEditText etYear,
      @NonNull ProgressLayout2Binding progress, @NonNull ScrollView rootLayoutIdScroll,
      @NonNull TextInputLayout tilDepartment, @NonNull TextInputLayout tilMonth,
      @NonNull TextInputLayout tilProfStatement, @NonNull TextInputLayout tilQualification,
      @NonNull TextInputLayout tilRegNo, @NonNull TextInputLayout tilSpecialization,
      @NonNull TextInputLayout tilYear, @NonNull AppCompatTextView tvAddQualificationDetails,
      @NonNull TextView tvExperience) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.chipGroupQualification = chipGroupQualification;
    this.etDepartment = etDepartment;
    this.etMonth = etMonth;
    this.etProfStatement = etProfStatement;
    this.etQualification = etQualification;
    this.etRegNo = etRegNo;
    this.etSpecialization = etSpecialization;
    this.etYear = etYear;
    this.progress = progress;
    this.rootLayoutIdScroll = rootLayoutIdScroll;
    this.tilDepartment = tilDepartment;
    this.tilMonth = tilMonth;
    this.tilProfStatement = tilProfStatement;
    this.tilQualification = tilQualification;
    this.tilRegNo = tilRegNo;
    this.tilSpecialization = tilSpecialization;
    this.tilYear = tilYear;
    this.tvAddQualificationDetails = tvAddQualificationDetails;
    this.tvExperience = tvExperience;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurriculum2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root receives no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurriculum2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but false keeps the inflater from attaching and lets it only derive layout
    // parameters from the parent. Attaching is done just below, and with attachToParent true a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_curriculum2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurriculum2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Each step sets id before its lookup so that a break leaves id naming the missing view. For
    // example, if til_month is absent, lookups stop there and the message names til_month, even if
    // later ids are also absent.
    missingId: {
      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.chip_group_qualification;
      ChipGroup chipGroupQualification = rootView.findViewById(id);
      if (chipGroupQualification == null) {
        break missingId;
      }

      id = R.id.et_department;
      AutoCompleteTextView etDepartment = rootView.findViewById(id);
      if (etDepartment == null) {
        break missingId;
      }

      id = R.id.et_month;
      TextInputEditText etMonth = rootView.findViewById(id);
      if (etMonth == null) {
        break missingId;
      }

      id = R.id.et_prof_statement;
      TextInputEditText etProfStatement = rootView.findViewById(id);
      if (etProfStatement == null) {
        break missingId;
      }

      id = R.id.et_qualification;
      MaterialAutoCompleteTextView etQualification = rootView.findViewById(id);
      if (etQualification == null) {
        break missingId;
      }

      id = R.id.et_reg_no;
      TextInputEditText etRegNo = rootView.findViewById(id);
      if (etRegNo == null) {
        break missingId;
      }

      id = R.id.et_specialization;
      AutoCompleteTextView etSpecialization = rootView.findViewById(id);
      if (etSpecialization == null) {
        break missingId;
      }

      id = R.id.et_year;
      TextInputEditText etYear = rootView.findViewById(id);
      if (etYear == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      // Only the include's root is checked for null here; the result of
      // ProgressLayout2Binding.bind is what the progress field stores.
      ProgressLayout2Binding binding_progress = ProgressLayout2Binding.bind(progress);

      // Not looked up: the root is cast directly, so a root that is not a ScrollView throws
      // ClassCastException here, midway through the lookups.
      ScrollView rootLayoutIdScroll = (ScrollView) rootView;

      id = R.id.til_department;
      TextInputLayout tilDepartment = rootView.findViewById(id);
      if (tilDepartment == null) {
        break missingId;
      }

      id = R.id.til_month;
      TextInputLayout tilMonth = rootView.findViewById(id);
      if (tilMonth == null) {
        break missingId;
      }

      id = R.id.til_prof_statement;
      TextInputLayout tilProfStatement = rootView.findViewById(id);
      if (tilProfStatement == null) {
        break missingId;
      }

      id = R.id.til_qualification;
      TextInputLayout tilQualification = rootView.findViewById(id);
      if (tilQualification == null) {
        break missingId;
      }

      id = R.id.til_reg_no;
      TextInputLayout tilRegNo = rootView.findViewById(id);
      if (tilRegNo == null) {
        break missingId;
      }

      id = R.id.til_specialization;
      TextInputLayout tilSpecialization = rootView.findViewById(id);
      if (tilSpecialization == null) {
        break missingId;
      }

      id = R.id.til_year;
      TextInputLayout tilYear = rootView.findViewById(id);
      if (tilYear == null) {
        break missingId;
      }

      id = R.id.tv_add_qualification_details;
      AppCompatTextView tvAddQualificationDetails = rootView.findViewById(id);
      if (tvAddQualificationDetails == null) {
        break missingId;
      }

      id = R.id.tv_experience;
      TextView tvExperience = rootView.findViewById(id);
      if (tvExperience == null) {
        break missingId;
      }

      // All nineteen lookups succeeded, so every argument is non-null; the root is passed twice,
      // as the first argument and as rootLayoutIdScroll.
      return new FragmentCurriculum2Binding((ScrollView) rootView, btnSave, chipGroupQualification,
          etDepartment, etMonth, etProfStatement, etQualification, etRegNo, etSpecialization,
          etYear, binding_progress, rootLayoutIdScroll, tilDepartment, tilMonth, tilProfStatement,
          tilQualification, tilRegNo, tilSpecialization, tilYear, tvAddQualificationDetails,
          tvExperience);
    }
    // The id of the failing lookup is turned into its package:type/entry resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
