/*
 * Holds typed references to every view of the fragment_symptoms layout, whose root is a CardView.
 * The views fall into three parallel sets, for diseases, investigations and symptoms. Each set is
 * made of a MaterialButton, a ChipGroup, an AppCompatAutoCompleteTextView, a TextInputLayout and
 * an AppCompatTextView, alongside a btn_next button and two Space views. Either inflate overload
 * ends in bind, which checks each id in a fixed order and throws a NullPointerException naming the
 * first one absent. The private constructor then stores the results, so no field is null on a
 * built instance.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentSymptomsBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind stores the same CardView here and in cardView.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final MaterialButton btnNewDisease;

    @NonNull
    public final MaterialButton btnNewInvestigation;

    @NonNull
    public final MaterialButton btnNewSymptom;

    @NonNull
    public final MaterialButton btnNext;

    /**
     * Not looked up by id: bind reuses the root itself, so cardView and getRoot() are the same
     * object for every instance.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final ChipGroup chipGroupDiseases;

    @NonNull
    public final ChipGroup chipGroupInvestigation;

    @NonNull
    public final ChipGroup chipGroupSymptom;

    @NonNull
    public final AppCompatAutoCompleteTextView etDiseases;

    @NonNull
    public final AppCompatAutoCompleteTextView etInvestigation;

    @NonNull
    public final AppCompatAutoCompleteTextView etSymptom;

    /**
     * The two Space views are required like every other id, so removing either from the layout
     * makes bind throw.
     */
    @NonNull
    public final Space space1;

    @NonNull
    public final Space space2;

    @NonNull
    public final TextInputLayout tilSelectDisease;

    @NonNull
    public final TextInputLayout tilSelectInvestigation;

    @NonNull
    public final TextInputLayout tilSelectSymptom;

    @NonNull
    public final AppCompatTextView tvSelectDiseases;

    @NonNull
    public final AppCompatTextView tvSelectInvestigation;

    @NonNull
    public final AppCompatTextView tvSelectSymptom;

    /**
     * Arguments must come in the declared field order. Several share a type (four MaterialButtons,
     * three ChipGroups, three auto-complete fields), so a swapped pair would still compile but
     * store the wrong views.
     */
    private FragmentSymptomsBinding(@NonNull CardView rootView,
            @NonNull MaterialButton btnNewDisease, @NonNull MaterialButton btnNewInvestigation,
            @NonNull MaterialButton btnNewSymptom, @NonNull MaterialButton btnNext,
            @NonNull CardView cardView, @NonNull ChipGroup chipGroupDiseases,
            @NonNull ChipGroup chipGroupInvestigation, @NonNull ChipGroup chipGroupSymptom,
            @NonNull AppCompatAutoCompleteTextView etDiseases,
            @NonNull AppCompatAutoCompleteTextView etInvestigation,
            @NonNull AppCompatAutoCompleteTextView etSymptom, @NonNull Space space1,
            @NonNull Space space2, @NonNull TextInputLayout tilSelectDisease,
            @NonNull TextInputLayout tilSelectInvestigation,
            @NonNull TextInputLayout tilSelectSymptom, @NonNull AppCompatTextView tvSelectDiseases,
            @NonNull AppCompatTextView tvSelectInvestigation,
            @NonNull AppCompatTextView tvSelectSymptom) {
        this.rootView = rootView;
        this.btnNewDisease = btnNewDisease;
        this.btnNewInvestigation = btnNewInvestigation;
        this.btnNewSymptom = btnNewSymptom;
        this.btnNext = btnNext;
        this.cardView = cardView;
        this.chipGroupDiseases = chipGroupDiseases;
        this.chipGroupInvestigation = chipGroupInvestigation;
        this.chipGroupSymptom = chipGroupSymptom;
        this.etDiseases = etDiseases;
        this.etInvestigation = etInvestigation;
        this.etSymptom = etSymptom;
        this.space1 = space1;
        this.space2 = space2;
        this.tilSelectDisease = tilSelectDisease;
        this.tilSelectInvestigation = tilSelectInvestigation;
        this.tilSelectSymptom = tilSelectSymptom;
        this.tvSelectDiseases = tvSelectDiseases;
        this.tvSelectInvestigation = tvSelectInvestigation;
        this.tvSelectSymptom = tvSelectSymptom;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSymptomsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not turned into layout params
        // and the view is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSymptomsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the CardView root itself, which
        // bind needs for its cast. Attaching happens afterwards with addView, which throws if
        // attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.fragment_symptoms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSymptomsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Breaking out of this labeled block skips the return and falls through to the error path,
        // with id still set to the lookup that failed.
        missingId: {
            id = R.id.btn_new_disease;
            // findViewById is generic, so a view under this id that is of another class throws
            // ClassCastException on assignment rather than breaking to the error path.
            MaterialButton btnNewDisease = rootView.findViewById(id);
            if (btnNewDisease == null) {
                break missingId;
            }

            id = R.id.btn_new_investigation;
            MaterialButton btnNewInvestigation = rootView.findViewById(id);
            if (btnNewInvestigation == null) {
                break missingId;
            }

            id = R.id.btn_new_symptom;
            MaterialButton btnNewSymptom = rootView.findViewById(id);
            if (btnNewSymptom == null) {
                break missingId;
            }

            id = R.id.btn_next;
            MaterialButton btnNext = rootView.findViewById(id);
            if (btnNext == null) {
                break missingId;
            }

            // This cast is never checked for null or type. A root of another type throws
            // ClassCastException, which bypasses the missing-id message.
            CardView cardView = (CardView) rootView;

            id = R.id.chip_group_diseases;
            ChipGroup chipGroupDiseases = rootView.findViewById(id);
            if (chipGroupDiseases == null) {
                break missingId;
            }

            id = R.id.chip_group_investigation;
            ChipGroup chipGroupInvestigation = rootView.findViewById(id);
            if (chipGroupInvestigation == null) {
                break missingId;
            }

            id = R.id.chip_group_symptom;
            ChipGroup chipGroupSymptom = rootView.findViewById(id);
            if (chipGroupSymptom == null) {
                break missingId;
            }

            id = R.id.et_diseases;
            AppCompatAutoCompleteTextView etDiseases = rootView.findViewById(id);
            if (etDiseases == null) {
                break missingId;
            }

            id = R.id.et_investigation;
            AppCompatAutoCompleteTextView etInvestigation = rootView.findViewById(id);
            if (etInvestigation == null) {
                break missingId;
            }

            id = R.id.et_symptom;
            AppCompatAutoCompleteTextView etSymptom = rootView.findViewById(id);
            if (etSymptom == null) {
                break missingId;
            }

            id = R.id.space1;
            Space space1 = rootView.findViewById(id);
            if (space1 == null) {
                break missingId;
            }

            id = R.id.space2;
            Space space2 = rootView.findViewById(id);
            if (space2 == null) {
                break missingId;
            }

            id = R.id.til_select_disease;
            TextInputLayout tilSelectDisease = rootView.findViewById(id);
            if (tilSelectDisease == null) {
                break missingId;
            }

            id = R.id.til_select_investigation;
            TextInputLayout tilSelectInvestigation = rootView.findViewById(id);
            if (tilSelectInvestigation == null) {
                break missingId;
            }

            id = R.id.til_select_symptom;
            TextInputLayout tilSelectSymptom = rootView.findViewById(id);
            if (tilSelectSymptom == null) {
                break missingId;
            }

            id = R.id.tv_select_diseases;
            AppCompatTextView tvSelectDiseases = rootView.findViewById(id);
            if (tvSelectDiseases == null) {
                break missingId;
            }

            id = R.id.tv_select_investigation;
            AppCompatTextView tvSelectInvestigation = rootView.findViewById(id);
            if (tvSelectInvestigation == null) {
                break missingId;
            }

            id = R.id.tv_select_symptom;
            AppCompatTextView tvSelectSymptom = rootView.findViewById(id);
            if (tvSelectSymptom == null) {
                break missingId;
            }

            // The root is cast a second time here, so both cardView and the first argument refer
            // to the same object.
            return new FragmentSymptomsBinding((CardView) rootView, btnNewDisease,
                    btnNewInvestigation, btnNewSymptom, btnNext, cardView, chipGroupDiseases,
                    chipGroupInvestigation, chipGroupSymptom, etDiseases, etInvestigation, etSymptom,
                    space1, space2, tilSelectDisease, tilSelectInvestigation, tilSelectSymptom,
                    tvSelectDiseases, tvSelectInvestigation, tvSelectSymptom);
        }
        // Only the first missing id is reported. If btn_next and tv_select_symptom are both
        // absent, btn_next is named because it is checked earlier, in the form
        // package:id/btn_next.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
