/*
 * Binds the views of the content_add_clinic layout to typed final fields, so callers reach each
 * widget without their own lookups. Callers either inflate the layout through one of the two
 * inflate overloads, both of which end in bind, or pass an already inflated root straight to bind.
 * bind looks up every required id under the root in a fixed order and stops at the first one it
 * cannot find, throwing with that id's resource name. Otherwise it passes all the found views to
 * the private constructor. The resulting object only holds references: it keeps no other state and
 * never queries the view hierarchy again.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Holds the root RelativeLayout plus one field for each view id that bind requires; every field is
 * final and set once in the constructor.
 */
public final class ContentAddClinicBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same View that was passed to bind, cast there to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView addClinic;

    @NonNull
    public final CheckBox cbHomeClinicTimingSetup;

    @NonNull
    public final EditText consultationfee;

    @NonNull
    public final CardView cvClinicSetup;

    @NonNull
    public final CardView cvClinicType;

    @NonNull
    public final CardView cvHomeClinicTimingSetup;

    /**
     * Typed as ImageView: bind assigns the found view to this type, so a view of another class
     * under the edtEmail id fails with a ClassCastException rather than a null.
     */
    @NonNull
    public final ImageView edtEmail;

    @NonNull
    public final EditText etMaxAppointments;

    @NonNull
    public final AutoCompleteTextView etSearchCity;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Separate from progressBar: this one is a SpinKitView from the spinkit library and is found
     * under the id progressBar_root.
     */
    @NonNull
    public final SpinKitView progressBarRoot;

    @NonNull
    public final RadioButton radioBtnOther;

    @NonNull
    public final RadioButton radioBtnTeleclinic;

    /**
     * radioGroup, rgClinic and rgYesNo are three separate groups, each looked up by its own id.
     */
    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton rbClinic;

    @NonNull
    public final RadioButton rbHospital;

    @NonNull
    public final RadioButton rbNo;

    @NonNull
    public final RadioButton rbYes;

    @NonNull
    public final RadioGroup rgClinic;

    @NonNull
    public final RadioGroup rgYesNo;

    @NonNull
    public final RelativeLayout rlDefaultFollowUpDate;

    @NonNull
    public final RelativeLayout rlOccurrenceValidity;

    @NonNull
    public final RelativeLayout rlValidityDays;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final Spinner spDefaultFollowUpDate;

    @NonNull
    public final Spinner spOccurrenceValidity;

    @NonNull
    public final Spinner spValidityDays;

    @NonNull
    public final Spinner spinClinic;

    @NonNull
    public final Spinner spinEndHr;

    @NonNull
    public final Spinner spinEndMin;

    @NonNull
    public final Spinner spinSlotDuration;

    @NonNull
    public final Spinner spinStartHr;

    @NonNull
    public final Spinner spinStartMin;

    @NonNull
    public final Spinner spinpaymentMode;

    @NonNull
    public final SwitchMaterial switchFollowUp;

    /**
     * Bound like any other TextView; bind requires its id to be present, so removing it from the
     * layout makes every bind call throw.
     */
    @NonNull
    public final TextView test;

    @NonNull
    public final TextView tvCanRescheduleApp;

    @NonNull
    public final TextView tvDefaultFollowUpDate;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOccurrenceValidity;

    @NonNull
    public final TextView tvTermCond;

    @NonNull
    public final TextView tvValidityDays;

    @NonNull
    public final TextView tvWeekofdays;

    /**
     * Typed as a plain View, so a widget of any class under the view_follow_up id satisfies bind.
     */
    @NonNull
    public final View viewFollowUp;

    /**
     * Private, so bind is the only way to build an instance. The argument order must match the
     * call at the end of bind, because many parameters share a type and a swap would still
     * compile.
     */
    private ContentAddClinicBinding(@NonNull RelativeLayout rootView, @NonNull TextView addClinic,
            @NonNull CheckBox cbHomeClinicTimingSetup, @NonNull EditText consultationfee,
            @NonNull CardView cvClinicSetup, @NonNull CardView cvClinicType,
            @NonNull CardView cvHomeClinicTimingSetup, @NonNull ImageView edtEmail,
            @NonNull EditText etMaxAppointments, @NonNull AutoCompleteTextView etSearchCity,
            @NonNull ProgressBar progressBar, @NonNull SpinKitView progressBarRoot,
            @NonNull RadioButton radioBtnOther, @NonNull RadioButton radioBtnTeleclinic,
            @NonNull RadioGroup radioGroup, @NonNull RadioButton rbClinic,
            @NonNull RadioButton rbHospital, @NonNull RadioButton rbNo, @NonNull RadioButton rbYes,
            @NonNull RadioGroup rgClinic, @NonNull RadioGroup rgYesNo,
            @NonNull RelativeLayout rlDefaultFollowUpDate,
            @NonNull RelativeLayout rlOccurrenceValidity, @NonNull RelativeLayout rlValidityDays,
            @NonNull ScrollView scrollView, @NonNull Spinner spDefaultFollowUpDate,
            @NonNull Spinner spOccurrenceValidity, @NonNull Spinner spValidityDays,
            @NonNull Spinner spinClinic, @NonNull Spinner spinEndHr, @NonNull Spinner spinEndMin,
            @NonNull Spinner spinSlotDuration, @NonNull Spinner spinStartHr,
            @NonNull Spinner spinStartMin, @NonNull Spinner spinpaymentMode,
            @NonNull SwitchMaterial switchFollowUp, @NonNull TextView test,
            @NonNull TextView tvCanRescheduleApp, @NonNull TextView tvDefaultFollowUpDate,
            @NonNull TextView tvName, @NonNull TextView tvOccurrenceValidity,
            @NonNull TextView tvTermCond, @NonNull TextView tvValidityDays,
            @NonNull TextView tvWeekofdays, @NonNull View viewFollowUp) {
        // Plain reference copies; the constructor does no checks of its own and relies on bind
        // having already rejected nulls.
        this.rootView = rootView;
        this.addClinic = addClinic;
        this.cbHomeClinicTimingSetup = cbHomeClinicTimingSetup;
        this.consultationfee = consultationfee;
        this.cvClinicSetup = cvClinicSetup;
        this.cvClinicType = cvClinicType;
        this.cvHomeClinicTimingSetup = cvHomeClinicTimingSetup;
        this.edtEmail = edtEmail;
        this.etMaxAppointments = etMaxAppointments;
        this.etSearchCity = etSearchCity;
        this.progressBar = progressBar;
        this.progressBarRoot = progressBarRoot;
        this.radioBtnOther = radioBtnOther;
        this.radioBtnTeleclinic = radioBtnTeleclinic;
        this.radioGroup = radioGroup;
        this.rbClinic = rbClinic;
        this.rbHospital = rbHospital;
        this.rbNo = rbNo;
        this.rbYes = rbYes;
        this.rgClinic = rgClinic;
        this.rgYesNo = rgYesNo;
        this.rlDefaultFollowUpDate = rlDefaultFollowUpDate;
        this.rlOccurrenceValidity = rlOccurrenceValidity;
        this.rlValidityDays = rlValidityDays;
        this.scrollView = scrollView;
        this.spDefaultFollowUpDate = spDefaultFollowUpDate;
        this.spOccurrenceValidity = spOccurrenceValidity;
        this.spValidityDays = spValidityDays;
        this.spinClinic = spinClinic;
        this.spinEndHr = spinEndHr;
        this.spinEndMin = spinEndMin;
        this.spinSlotDuration = spinSlotDuration;
        this.spinStartHr = spinStartHr;
        this.spinStartMin = spinStartMin;
        this.spinpaymentMode = spinpaymentMode;
        this.switchFollowUp = switchFollowUp;
        this.test = test;
        this.tvCanRescheduleApp = tvCanRescheduleApp;
        this.tvDefaultFollowUpDate = tvDefaultFollowUpDate;
        this.tvName = tvName;
        this.tvOccurrenceValidity = tvOccurrenceValidity;
        this.tvTermCond = tvTermCond;
        this.tvValidityDays = tvValidityDays;
        this.tvWeekofdays = tvWeekofdays;
        this.viewFollowUp = viewFollowUp;
    }

    /**
     * Returns the stored root; no lookup or inflation happens here.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the layout_* attributes of the layout's root
     * are not applied until the caller adds the root to a parent itself.
     */
    @NonNull
    public static ContentAddClinicBinding inflate(@NonNull LayoutInflater inflater) {
        // The null parent is never dereferenced because attachToParent is false.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout against parent and then binds it; when attachToParent is true, parent
     * must be non-null because addView is called on it directly.
     */
    @NonNull
    public static ContentAddClinicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false, so the inflater returns the layout's own root rather than parent;
        // parent, when given, only supplies layout parameters for that root.
        View root = inflater.inflate(R.layout.content_add_clinic, parent, false);
        // Attaching by hand after inflation keeps root as the view handed to bind; passing true to
        // inflate would return parent instead, and bind would search and cast the wrong view.
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing id surfaces here as the NullPointerException thrown by bind.
        return bind(root);
    }

    /**
     * Accepts a root that was inflated elsewhere; that root must be a RelativeLayout containing
     * every id looked up below.
     */
    @NonNull
    public static ContentAddClinicBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break it names exactly the view that
        // was missing.
        int id;
        // Labeled block: any break skips the constructor call and falls through to the throw
        // below, so bind never returns an object with a null field.
        missingId: {
            // Lookups run in a fixed order and stop at the first miss. For example, if add_clinic
            // is found but cb_home_clinic_timing_setup is not, id is left at
            // R.id.cb_home_clinic_timing_setup and only that name appears in the message, even if
            // later ids are also absent.
            id = R.id.add_clinic;
            // findViewById searches rootView and its descendants and returns the first match it
            // finds, so with duplicate ids only one of those views is bound.
            TextView addClinic = rootView.findViewById(id);
            if (addClinic == null) {
                break missingId;
            }

            id = R.id.cb_home_clinic_timing_setup;
            CheckBox cbHomeClinicTimingSetup = rootView.findViewById(id);
            if (cbHomeClinicTimingSetup == null) {
                break missingId;
            }

            id = R.id.consultationfee;
            EditText consultationfee = rootView.findViewById(id);
            if (consultationfee == null) {
                break missingId;
            }

            id = R.id.cv_clinic_setup;
            CardView cvClinicSetup = rootView.findViewById(id);
            if (cvClinicSetup == null) {
                break missingId;
            }

            id = R.id.cv_clinic_type;
            CardView cvClinicType = rootView.findViewById(id);
            if (cvClinicType == null) {
                break missingId;
            }

            id = R.id.cv_home_clinic_timing_setup;
            CardView cvHomeClinicTimingSetup = rootView.findViewById(id);
            if (cvHomeClinicTimingSetup == null) {
                break missingId;
            }

            id = R.id.edtEmail;
            ImageView edtEmail = rootView.findViewById(id);
            if (edtEmail == null) {
                break missingId;
            }

            id = R.id.etMaxAppointments;
            EditText etMaxAppointments = rootView.findViewById(id);
            if (etMaxAppointments == null) {
                break missingId;
            }

            id = R.id.etSearchCity;
            AutoCompleteTextView etSearchCity = rootView.findViewById(id);
            if (etSearchCity == null) {
                break missingId;
            }

            // Distinct from progressBar_root below: this view must be a framework ProgressBar,
            // while the other must be a SpinKitView.
            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressBar_root;
            SpinKitView progressBarRoot = rootView.findViewById(id);
            if (progressBarRoot == null) {
                break missingId;
            }

            id = R.id.radioBtnOther;
            RadioButton radioBtnOther = rootView.findViewById(id);
            if (radioBtnOther == null) {
                break missingId;
            }

            id = R.id.radioBtnTeleclinic;
            RadioButton radioBtnTeleclinic = rootView.findViewById(id);
            if (radioBtnTeleclinic == null) {
                break missingId;
            }

            id = R.id.radioGroup;
            RadioGroup radioGroup = rootView.findViewById(id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.rb_clinic;
            RadioButton rbClinic = rootView.findViewById(id);
            if (rbClinic == null) {
                break missingId;
            }

            id = R.id.rb_hospital;
            RadioButton rbHospital = rootView.findViewById(id);
            if (rbHospital == null) {
                break missingId;
            }

            id = R.id.rb_no;
            RadioButton rbNo = rootView.findViewById(id);
            if (rbNo == null) {
                break missingId;
            }

            id = R.id.rb_yes;
            RadioButton rbYes = rootView.findViewById(id);
            if (rbYes == null) {
                break missingId;
            }

            id = R.id.rgClinic;
            RadioGroup rgClinic = rootView.findViewById(id);
            if (rgClinic == null) {
                break missingId;
            }

            id = R.id.rgYesNo;
            RadioGroup rgYesNo = rootView.findViewById(id);
            if (rgYesNo == null) {
                break missingId;
            }

            id = R.id.rl_default_follow_up_date;
            RelativeLayout rlDefaultFollowUpDate = rootView.findViewById(id);
            if (rlDefaultFollowUpDate == null) {
                break missingId;
            }

            id = R.id.rl_occurrence_validity;
            RelativeLayout rlOccurrenceValidity = rootView.findViewById(id);
            if (rlOccurrenceValidity == null) {
                break missingId;
            }

            id = R.id.rl_validity_days;
            RelativeLayout rlValidityDays = rootView.findViewById(id);
            if (rlValidityDays == null) {
                break missingId;
            }

            // The ScrollView is bound by id like any other child; it is not the binding's root,
            // which stays the RelativeLayout that was passed in.
            id = R.id.scrollView;
            ScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.sp_default_follow_up_date;
            Spinner spDefaultFollowUpDate = rootView.findViewById(id);
            if (spDefaultFollowUpDate == null) {
                break missingId;
            }

            id = R.id.sp_occurrence_validity;
            Spinner spOccurrenceValidity = rootView.findViewById(id);
            if (spOccurrenceValidity == null) {
                break missingId;
            }

            id = R.id.sp_validity_days;
            Spinner spValidityDays = rootView.findViewById(id);
            if (spValidityDays == null) {
                break missingId;
            }

            id = R.id.spinClinic;
            Spinner spinClinic = rootView.findViewById(id);
            if (spinClinic == null) {
                break missingId;
            }

            id = R.id.spinEndHr;
            Spinner spinEndHr = rootView.findViewById(id);
            if (spinEndHr == null) {
                break missingId;
            }

            id = R.id.spinEndMin;
            Spinner spinEndMin = rootView.findViewById(id);
            if (spinEndMin == null) {
                break missingId;
            }

            id = R.id.spinSlotDuration;
            Spinner spinSlotDuration = rootView.findViewById(id);
            if (spinSlotDuration == null) {
                break missingId;
            }

            id = R.id.spinStartHr;
            Spinner spinStartHr = rootView.findViewById(id);
            if (spinStartHr == null) {
                break missingId;
            }

            id = R.id.spinStartMin;
            Spinner spinStartMin = rootView.findViewById(id);
            if (spinStartMin == null) {
                break missingId;
            }

            id = R.id.spinpaymentMode;
            Spinner spinpaymentMode = rootView.findViewById(id);
            if (spinpaymentMode == null) {
                break missingId;
            }

            // Must be a SwitchMaterial or a subclass; a view of another class under
            // switch_follow_up fails the assignment with a ClassCastException.
            id = R.id.switch_follow_up;
            SwitchMaterial switchFollowUp = rootView.findViewById(id);
            if (switchFollowUp == null) {
                break missingId;
            }

            id = R.id.test;
            TextView test = rootView.findViewById(id);
            if (test == null) {
                break missingId;
            }

            id = R.id.tvCanRescheduleApp;
            TextView tvCanRescheduleApp = rootView.findViewById(id);
            if (tvCanRescheduleApp == null) {
                break missingId;
            }

            id = R.id.tv_default_follow_up_date;
            TextView tvDefaultFollowUpDate = rootView.findViewById(id);
            if (tvDefaultFollowUpDate == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_occurrence_validity;
            TextView tvOccurrenceValidity = rootView.findViewById(id);
            if (tvOccurrenceValidity == null) {
                break missingId;
            }

            id = R.id.tvTermCond;
            TextView tvTermCond = rootView.findViewById(id);
            if (tvTermCond == null) {
                break missingId;
            }

            id = R.id.tv_validity_days;
            TextView tvValidityDays = rootView.findViewById(id);
            if (tvValidityDays == null) {
                break missingId;
            }

            id = R.id.tvWeekofdays;
            TextView tvWeekofdays = rootView.findViewById(id);
            if (tvWeekofdays == null) {
                break missingId;
            }

            // Last lookup; getting past it means every required id resolved.
            id = R.id.view_follow_up;
            View viewFollowUp = rootView.findViewById(id);
            if (viewFollowUp == null) {
                break missingId;
            }

            // The lookups above do not check the root's type: a root that is not a RelativeLayout
            // fails here with a ClassCastException, after all its children were found.
            return new ContentAddClinicBinding((RelativeLayout) rootView, addClinic,
                    cbHomeClinicTimingSetup, consultationfee, cvClinicSetup, cvClinicType,
                    cvHomeClinicTimingSetup, edtEmail, etMaxAppointments, etSearchCity, progressBar,
                    progressBarRoot, radioBtnOther, radioBtnTeleclinic, radioGroup, rbClinic,
                    rbHospital, rbNo, rbYes, rgClinic, rgYesNo, rlDefaultFollowUpDate,
                    rlOccurrenceValidity, rlValidityDays, scrollView, spDefaultFollowUpDate,
                    spOccurrenceValidity, spValidityDays, spinClinic, spinEndHr, spinEndMin,
                    spinSlotDuration, spinStartHr, spinStartMin, spinpaymentMode, switchFollowUp,
                    test, tvCanRescheduleApp, tvDefaultFollowUpDate, tvName, tvOccurrenceValidity,
                    tvTermCond, tvValidityDays, tvWeekofdays, viewFollowUp);
        }
        // Turns the numeric id into its full resource name in the form package:id/entry, for
        // example ending in id/rb_yes when rb_yes was the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is what callers see when a layout lacks a required view; the
        // message carries only the first missing name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
