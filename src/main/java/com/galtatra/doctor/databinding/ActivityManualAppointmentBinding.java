/*
 * Wraps the manual-appointment form, a ScrollView root with 25 bound children. The children are
 * text fields and their TextInputLayouts, drop-down AutoCompleteTextViews, two CheckBoxes, a
 * MaterialButton, two TextViews, and two included layouts wrapped in their own bindings. inflate
 * calls bind, which looks up every child by id in a fixed order. Only after all 25 lookups succeed
 * does bind call the private constructor, so the fields are either all set or no instance exists.
 * Forms read and write values through the et fields, while the til fields are the separate
 * TextInputLayout references, bound by their own ids.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityManualAppointmentBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a ScrollView, so callers can pass it straight to
   * setContentView or add it to a container.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnBookAppointment;

  @NonNull
  public final TextInputEditText etDateOfAppointment;

  @NonNull
  public final TextInputEditText etPatientAge;

  /**
   * This field alone is typed MaterialAutoCompleteTextView, so the view with id et_patient_city
   * must be that class or a subclass; the other drop-down fields accept any AutoCompleteTextView.
   */
  @NonNull
  public final MaterialAutoCompleteTextView etPatientCity;

  @NonNull
  public final TextInputEditText etPatientDob;

  @NonNull
  public final TextInputEditText etPatientFullName;

  /**
   * Typed as plain AutoCompleteTextView, so any subclass in the layout,
   * MaterialAutoCompleteTextView included, satisfies the lookup.
   */
  @NonNull
  public final AutoCompleteTextView etPatientGender;

  @NonNull
  public final TextInputEditText etPatientPhone;

  @NonNull
  public final AutoCompleteTextView etSelectPatient;

  @NonNull
  public final AutoCompleteTextView etTimeOfAppointment;

  /**
   * A CheckBox, so callers read its state through isChecked rather than text; termsConditions
   * below works the same way.
   */
  @NonNull
  public final CheckBox feePaid;

  /**
   * Nested binding for an included toolbar layout; access its views through this object, not
   * through findViewById on the root.
   */
  @NonNull
  public final ToolbarFragmentBinding iToolbar;

  /**
   * Nested binding for an included layout with id progress; like iToolbar, it is built during bind
   * from the view found under that id.
   */
  @NonNull
  public final ProgressLayout2Binding progress;

  @NonNull
  public final CheckBox termsConditions;

  /**
   * Each til field is looked up by its own id in bind. A layout that keeps an et view but drops
   * its til wrapper id still fails with the missing-view error.
   */
  @NonNull
  public final TextInputLayout tilDateOfAppointment;

  @NonNull
  public final TextInputLayout tilPatientAge;

  @NonNull
  public final TextInputLayout tilPatientCity;

  @NonNull
  public final TextInputLayout tilPatientDob;

  @NonNull
  public final TextInputLayout tilPatientFullName;

  @NonNull
  public final TextInputLayout tilPatientGender;

  @NonNull
  public final TextInputLayout tilPatientPhone;

  @NonNull
  public final TextInputLayout tilSelectPatient;

  @NonNull
  public final TextInputLayout tilTimeOfAppointment;

  @NonNull
  public final TextView tvAgeHint;

  @NonNull
  public final TextView tvDoctorFee;

  /**
   * Takes the root plus 25 children, 26 arguments in all, in the same order as the fields. Adding
   * a view to the layout means adding a field, a parameter, an assignment and a lookup in matching
   * places.
   */
  private ActivityManualAppointmentBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnBookAppointment, @NonNull TextInputEditText etDateOfAppointment,
      @NonNull TextInputEditText etPatientAge,
      @NonNull MaterialAutoCompleteTextView etPatientCity, @NonNull TextInputEditText etPatientDob,
      @NonNull TextInputEditText etPatientFullName, @NonNull AutoCompleteTextView etPatientGender,
      @NonNull TextInputEditText etPatientPhone, @NonNull AutoCompleteTextView etSelectPatient,
      @NonNull AutoCompleteTextView etTimeOfAppointment, @NonNull CheckBox feePaid,
      @NonNull ToolbarFragmentBinding iToolbar, @NonNull ProgressLayout2Binding progress,
      @NonNull CheckBox termsConditions, @NonNull TextInputLayout tilDateOfAppointment,
      @NonNull TextInputLayout tilPatientAge, @NonNull TextInputLayout tilPatientCity,
      @NonNull TextInputLayout tilPatientDob, @NonNull TextInputLayout tilPatientFullName,
      @NonNull TextInputLayout tilPatientGender, @NonNull TextInputLayout tilPatientPhone,
      @NonNull TextInputLayout tilSelectPatient, @NonNull TextInputLayout tilTimeOfAppointment,
      @NonNull TextView tvAgeHint, @NonNull TextView tvDoctorFee) {
    this.rootView = rootView;
    this.btnBookAppointment = btnBookAppointment;
    this.etDateOfAppointment = etDateOfAppointment;
    this.etPatientAge = etPatientAge;
    this.etPatientCity = etPatientCity;
    this.etPatientDob = etPatientDob;
    this.etPatientFullName = etPatientFullName;
    this.etPatientGender = etPatientGender;
    this.etPatientPhone = etPatientPhone;
    this.etSelectPatient = etSelectPatient;
    this.etTimeOfAppointment = etTimeOfAppointment;
    this.feePaid = feePaid;
    this.iToolbar = iToolbar;
    this.progress = progress;
    this.termsConditions = termsConditions;
    this.tilDateOfAppointment = tilDateOfAppointment;
    this.tilPatientAge = tilPatientAge;
    this.tilPatientCity = tilPatientCity;
    this.tilPatientDob = tilPatientDob;
    this.tilPatientFullName = tilPatientFullName;
    this.tilPatientGender = tilPatientGender;
    this.tilPatientPhone = tilPatientPhone;
    this.tilSelectPatient = tilSelectPatient;
    this.tilTimeOfAppointment = tilTimeOfAppointment;
    this.tvAgeHint = tvAgeHint;
    this.tvDoctorFee = tvDoctorFee;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManualAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and has no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManualAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is left to addView below, so the
    // inflater is always told false.
    View root = inflater.inflate(R.layout.activity_manual_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManualAppointmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Order is button, et fields, checkbox, includes, checkbox, til fields, then the two
    // TextViews. When several views are missing, the first in this order is reported. For example,
    // with et_patient_city and tv_doctor_fee both absent, the message names et_patient_city.
    missingId: {
      id = R.id.btn_book_appointment;
      MaterialButton btnBookAppointment = rootView.findViewById(id);
      if (btnBookAppointment == null) {
        break missingId;
      }

      id = R.id.et_date_of_appointment;
      TextInputEditText etDateOfAppointment = rootView.findViewById(id);
      if (etDateOfAppointment == null) {
        break missingId;
      }

      id = R.id.et_patient_age;
      TextInputEditText etPatientAge = rootView.findViewById(id);
      if (etPatientAge == null) {
        break missingId;
      }

      id = R.id.et_patient_city;
      // The assignment casts to MaterialAutoCompleteTextView, so a plain AutoCompleteTextView
      // under this id throws ClassCastException here instead of reaching the null check.
      MaterialAutoCompleteTextView etPatientCity = rootView.findViewById(id);
      if (etPatientCity == null) {
        break missingId;
      }

      id = R.id.et_patient_dob;
      TextInputEditText etPatientDob = rootView.findViewById(id);
      if (etPatientDob == null) {
        break missingId;
      }

      id = R.id.et_patient_full_name;
      TextInputEditText etPatientFullName = rootView.findViewById(id);
      if (etPatientFullName == null) {
        break missingId;
      }

      id = R.id.et_patient_gender;
      AutoCompleteTextView etPatientGender = rootView.findViewById(id);
      if (etPatientGender == null) {
        break missingId;
      }

      id = R.id.et_patient_phone;
      TextInputEditText etPatientPhone = rootView.findViewById(id);
      if (etPatientPhone == null) {
        break missingId;
      }

      id = R.id.et_select_patient;
      AutoCompleteTextView etSelectPatient = rootView.findViewById(id);
      if (etSelectPatient == null) {
        break missingId;
      }

      id = R.id.et_time_of_appointment;
      AutoCompleteTextView etTimeOfAppointment = rootView.findViewById(id);
      if (etTimeOfAppointment == null) {
        break missingId;
      }

      id = R.id.fee_paid;
      CheckBox feePaid = rootView.findViewById(id);
      if (feePaid == null) {
        break missingId;
      }

      id = R.id.i_toolbar;
      // Looked up as a plain View because only the included layout's root is needed, and it is
      // handed to the nested binding next.
      View iToolbar = rootView.findViewById(id);
      if (iToolbar == null) {
        break missingId;
      }
      // Built before the later lookups; if a later id is missing, this nested binding is discarded
      // when the exception is thrown.
      ToolbarFragmentBinding binding_iToolbar = ToolbarFragmentBinding.bind(iToolbar);

      id = R.id.progress;
      // Same pattern as the toolbar: a null check on the included root, then
      // ProgressLayout2Binding.bind on the view that was found.
      View progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      ProgressLayout2Binding binding_progress = ProgressLayout2Binding.bind(progress);

      id = R.id.terms_conditions;
      CheckBox termsConditions = rootView.findViewById(id);
      if (termsConditions == null) {
        break missingId;
      }

      // The til lookups start only after every et field, checkbox and include has been found, so a
      // missing til id is reported only when all earlier views exist.
      id = R.id.til_date_of_appointment;
      TextInputLayout tilDateOfAppointment = rootView.findViewById(id);
      if (tilDateOfAppointment == null) {
        break missingId;
      }

      id = R.id.til_patient_age;
      TextInputLayout tilPatientAge = rootView.findViewById(id);
      if (tilPatientAge == null) {
        break missingId;
      }

      id = R.id.til_patient_city;
      TextInputLayout tilPatientCity = rootView.findViewById(id);
      if (tilPatientCity == null) {
        break missingId;
      }

      id = R.id.til_patient_dob;
      TextInputLayout tilPatientDob = rootView.findViewById(id);
      if (tilPatientDob == null) {
        break missingId;
      }

      id = R.id.til_patient_full_name;
      TextInputLayout tilPatientFullName = rootView.findViewById(id);
      if (tilPatientFullName == null) {
        break missingId;
      }

      id = R.id.til_patient_gender;
      TextInputLayout tilPatientGender = rootView.findViewById(id);
      if (tilPatientGender == null) {
        break missingId;
      }

      id = R.id.til_patient_phone;
      TextInputLayout tilPatientPhone = rootView.findViewById(id);
      if (tilPatientPhone == null) {
        break missingId;
      }

      id = R.id.til_select_patient;
      TextInputLayout tilSelectPatient = rootView.findViewById(id);
      if (tilSelectPatient == null) {
        break missingId;
      }

      id = R.id.til_time_of_appointment;
      TextInputLayout tilTimeOfAppointment = rootView.findViewById(id);
      if (tilTimeOfAppointment == null) {
        break missingId;
      }

      id = R.id.tv_age_hint;
      TextView tvAgeHint = rootView.findViewById(id);
      if (tvAgeHint == null) {
        break missingId;
      }

      id = R.id.tv_doctor_fee;
      TextView tvDoctorFee = rootView.findViewById(id);
      if (tvDoctorFee == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; the arguments must keep the
      // constructor's parameter order, because several neighbours share a type and a swap would
      // still compile.
      return new ActivityManualAppointmentBinding((ScrollView) rootView, btnBookAppointment,
          etDateOfAppointment, etPatientAge, etPatientCity, etPatientDob, etPatientFullName,
          etPatientGender, etPatientPhone, etSelectPatient, etTimeOfAppointment, feePaid,
          binding_iToolbar, binding_progress, termsConditions, tilDateOfAppointment, tilPatientAge,
          tilPatientCity, tilPatientDob, tilPatientFullName, tilPatientGender, tilPatientPhone,
          tilSelectPatient, tilTimeOfAppointment, tvAgeHint, tvDoctorFee);
    }
    // Reached only by a break, with id holding the first failed lookup; getResourceName turns it
    // into a readable "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
