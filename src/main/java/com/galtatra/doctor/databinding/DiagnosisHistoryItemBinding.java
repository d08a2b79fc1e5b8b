/*
 * Binds the diagnosis_history_item layout, whose root is a CardView, to eight AppCompatTextViews.
 * These form four heading and value pairs for brand, date, description and name. bind takes the
 * root itself as the cardView field, then looks up the eight text views in order and throws on the
 * first absent one. inflate creates the tree from the layout and passes it to bind.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;

public final class DiagnosisHistoryItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself rather than searching
   * for a child with an id.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView tvBrand;

  @NonNull
  public final AppCompatTextView tvBrandHeading;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDateHeading;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvDescriptionHeading;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNameHeading;

  private DiagnosisHistoryItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull AppCompatTextView tvBrand, @NonNull AppCompatTextView tvBrandHeading,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvDateHeading,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvDescriptionHeading,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvNameHeading) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tvBrand = tvBrand;
    this.tvBrandHeading = tvBrandHeading;
    this.tvDate = tvDate;
    this.tvDateHeading = tvDateHeading;
    this.tvDescription = tvDescription;
    this.tvDescriptionHeading = tvDescriptionHeading;
    this.tvName = tvName;
    this.tvNameHeading = tvNameHeading;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagnosisHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagnosisHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, the view is added through addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.diagnosis_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagnosisHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast comes first and sits outside the id checks. A root that is not a CardView
      // therefore throws ClassCastException before any lookup, and cardView can never cause the
      // missing-view error.
      CardView cardView = (CardView) rootView;

      // Each value view is checked right before its heading, for example tvBrand then
      // tvBrandHeading. The first null among the eight is the one reported.
      id = R.id.tvBrand;
      AppCompatTextView tvBrand = rootView.findViewById(id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tvBrandHeading;
      AppCompatTextView tvBrandHeading = rootView.findViewById(id);
      if (tvBrandHeading == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateHeading;
      AppCompatTextView tvDateHeading = rootView.findViewById(id);
      if (tvDateHeading == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDescriptionHeading;
      AppCompatTextView tvDescriptionHeading = rootView.findViewById(id);
      if (tvDescriptionHeading == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameHeading;
      AppCompatTextView tvNameHeading = rootView.findViewById(id);
      if (tvNameHeading == null) {
        break missingId;
      }

      // rootView is cast to CardView again here, so both arguments refer to one view.
      return new DiagnosisHistoryItemBinding((CardView) rootView, cardView, tvBrand, tvBrandHeading,
          tvDate, tvDateHeading, tvDescription, tvDescriptionHeading, tvName, tvNameHeading);
    }
    // id is the one whose lookup failed; getResourceName turns it into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
