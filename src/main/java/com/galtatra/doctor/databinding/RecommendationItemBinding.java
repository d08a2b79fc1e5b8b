/*
 * Binds a recommendation card made of the CardView root, a ConstraintLayout, two TextViews, a
 * RecyclerView and a Space. cardView is the root object itself, while the other five are found by
 * id in order. The first one missing ends the labelled block and is reported by resource name in a
 * NullPointerException. The RecyclerView is only exposed here; no adapter or layout manager is
 * set.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;

public final class RecommendationItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same instance as the private rootView, made reachable as a public field.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final TextView recommendedBy;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvRecommendedBy;

  private RecommendationItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout parentView, @NonNull TextView recommendedBy,
      @NonNull RecyclerView recyclerView, @NonNull Space space,
      @NonNull TextView tvRecommendedBy) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.parentView = parentView;
    this.recommendedBy = recommendedBy;
    this.recyclerView = recyclerView;
    this.space = space;
    this.tvRecommendedBy = tvRecommendedBy;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recommendation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Needs no lookup since it is the root. A root of another type throws ClassCastException
      // before any id is checked.
      CardView cardView = (CardView) rootView;

      // parent_view is resolved through com.galtatra.teleclinic.R rather than this package's R.
      // findViewById matches only if that value equals the id used in recommendation_item.
      id = com.galtatra.teleclinic.R.id.parent_view;
      ConstraintLayout parentView = rootView.findViewById(id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.recommended_by;
      TextView recommendedBy = rootView.findViewById(id);
      if (recommendedBy == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Space takes up layout room without drawing, but it is still required, so a layout without
      // it makes bind throw.
      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_recommended_by;
      TextView tvRecommendedBy = rootView.findViewById(id);
      if (tvRecommendedBy == null) {
        break missingId;
      }

      // cardView and rootView receive the same object, so the card is reachable both ways.
      return new RecommendationItemBinding((CardView) rootView, cardView, parentView, recommendedBy,
          recyclerView, space, tvRecommendedBy);
    }
    // id still holds the value assigned just before the failed lookup, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
