/*
 * Binds the dialog_clinic_week_off_days layout to final fields: a LinearLayout root holding seven
 * MaterialCheckBoxes named for weekdays. inflate builds the view tree and hands it to bind, which
 * finds the check boxes in order and throws if any one is absent.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class DialogClinicWeekOffDaysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields follow the alphabetical order of their names, not weekday order, and bind checks
   * them in that same order.
   */
  @NonNull
  public final MaterialCheckBox cbFri;

  @NonNull
  public final MaterialCheckBox cbMon;

  @NonNull
  public final MaterialCheckBox cbSat;

  @NonNull
  public final MaterialCheckBox cbSun;

  @NonNull
  public final MaterialCheckBox cbThr;

  @NonNull
  public final MaterialCheckBox cbTue;

  @NonNull
  public final MaterialCheckBox cbWed;

  /**
   * The private constructor takes the boxes in that same alphabetical order; it is reached only
   * through bind.
   */
  private DialogClinicWeekOffDaysBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox cbFri, @NonNull MaterialCheckBox cbMon,
      @NonNull MaterialCheckBox cbSat, @NonNull MaterialCheckBox cbSun,
      @NonNull MaterialCheckBox cbThr, @NonNull MaterialCheckBox cbTue,
      @NonNull MaterialCheckBox cbWed) {
    this.rootView = rootView;
    this.cbFri = cbFri;
    this.cbMon = cbMon;
    this.cbSat = cbSat;
    this.cbSun = cbSun;
    this.cbThr = cbThr;
    this.cbTue = cbTue;
    this.cbWed = cbWed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClinicWeekOffDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClinicWeekOffDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, then added through addView only when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_clinic_week_off_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClinicWeekOffDaysBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // For example, if both cbMon and cbWed were absent, the break at cbMon happens first, so
      // only cbMon is named in the exception.
      id = R.id.cbFri;
      MaterialCheckBox cbFri = rootView.findViewById(id);
      if (cbFri == null) {
        break missingId;
      }

      id = R.id.cbMon;
      MaterialCheckBox cbMon = rootView.findViewById(id);
      if (cbMon == null) {
        break missingId;
      }

      id = R.id.cbSat;
      MaterialCheckBox cbSat = rootView.findViewById(id);
      if (cbSat == null) {
        break missingId;
      }

      id = R.id.cbSun;
      MaterialCheckBox cbSun = rootView.findViewById(id);
      if (cbSun == null) {
        break missingId;
      }

      id = R.id.cbThr;
      MaterialCheckBox cbThr = rootView.findViewById(id);
      if (cbThr == null) {
        break missingId;
      }

      id = R.id.cbTue;
      MaterialCheckBox cbTue = rootView.findViewById(id);
      if (cbTue == null) {
        break missingId;
      }

      id = R.id.cbWed;
      MaterialCheckBox cbWed = rootView.findViewById(id);
      if (cbWed == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, which runs only after all seven boxes were
      // found.
      return new DialogClinicWeekOffDaysBinding((LinearLayout) rootView, cbFri, cbMon, cbSat, cbSun,
          cbThr, cbTue, cbWed);
    }
    // Reached only through a break, with id holding the id of the absent check box.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
