/*
 * Binds a vaccine dosage row whose root is a CardView, exposing a title, a status, start and end
 * dates, a separator text, a dosage type, a flag and a Space. The root doubles as cardViewAll, so
 * the only lookups are for the eight descendants. bind runs them in order and throws with the
 * first missing id's resource name.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;

public final class VaccineDosageItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as the root: bind fills it by casting rootView rather than by an id lookup.
   */
  @NonNull
  public final CardView cardViewAll;

  @NonNull
  public final AppCompatTextView dosageType;

  @NonNull
  public final AppCompatTextView flag;

  /**
   * A Space only occupies room, yet it is still required: without an R.id.space descendant, bind
   * fails.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatTextView tvEndDate;

  @NonNull
  public final TextView tvSeparator;

  @NonNull
  public final AppCompatTextView tvStartDate;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTitle;

  private VaccineDosageItemBinding(@NonNull CardView rootView, @NonNull CardView cardViewAll,
      @NonNull AppCompatTextView dosageType, @NonNull AppCompatTextView flag,
      @NonNull Space space, @NonNull AppCompatTextView tvEndDate,
      @NonNull TextView tvSeparator, @NonNull AppCompatTextView tvStartDate,
      @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cardViewAll = cardViewAll;
    this.dosageType = dosageType;
    this.flag = flag;
    this.space = space;
    this.tvEndDate = tvEndDate;
    this.tvSeparator = tvSeparator;
    this.tvStartDate = tvStartDate;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VaccineDosageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VaccineDosageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. The root is attached below solely when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.vaccine_dosage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaccineDosageItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before any lookup, so a non-CardView root fails with ClassCastException
      // first. No id has been assigned yet, and a cast failure never reaches the missing-id path.
      CardView cardViewAll = (CardView) rootView;

      id = R.id.dosage_type;
      AppCompatTextView dosageType = rootView.findViewById(id);
      // For example, with dosage_type missing the method breaks with id = R.id.dosage_type and
      // skips flag through tv_title.
      if (dosageType == null) {
        break missingId;
      }

      id = R.id.flag;
      AppCompatTextView flag = rootView.findViewById(id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      AppCompatTextView tvEndDate = rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_separator;
      TextView tvSeparator = rootView.findViewById(id);
      if (tvSeparator == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      AppCompatTextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and cardViewAll are passed as the same CardView, so getRoot and cardViewAll
      // return one object.
      return new VaccineDosageItemBinding((CardView) rootView, cardViewAll, dosageType, flag, space,
          tvEndDate, tvSeparator, tvStartDate, tvStatus, tvTitle);
    }
    // id holds the last id tried, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
