/*
 * Binds a ConstraintLayout-rooted item with three included key/value rows, each wrapped in a
 * KeyValueItemVerticalBinding, plus a plain View. parentView is the root itself, so bind casts it
 * instead of looking it up and finds the rest by id. The first id not found ends the labelled
 * block and is thrown as a NullPointerException naming it. Unlike the horizontal rows of the
 * pregnancy history item, these rows use the vertical key/value binding.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;

public final class RecommendedByItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KeyValueItemVerticalBinding description;

  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final KeyValueItemVerticalBinding title;

  @NonNull
  public final View view;

  @NonNull
  public final KeyValueItemVerticalBinding week;

  private RecommendedByItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull KeyValueItemVerticalBinding description, @NonNull ConstraintLayout parentView,
      @NonNull KeyValueItemVerticalBinding title, @NonNull View view,
      @NonNull KeyValueItemVerticalBinding week) {
    this.rootView = rootView;
    this.description = description;
    this.parentView = parentView;
    this.title = title;
    this.view = view;
    this.week = week;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendedByItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendedByItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recommended_by_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendedByItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      View description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }
      // Wrapped at once, so the nested binding exists before the next lookup runs.
      KeyValueItemVerticalBinding binding_description = KeyValueItemVerticalBinding.bind(description);

      // The cast needs no id, yet it sits between lookups. A root that is not a ConstraintLayout
      // therefore throws ClassCastException only after description has been found and wrapped.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      KeyValueItemVerticalBinding binding_title = KeyValueItemVerticalBinding.bind(title);

      // view is stored without a nested binding, unlike the three rows.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.week;
      View week = rootView.findViewById(id);
      if (week == null) {
        break missingId;
      }
      KeyValueItemVerticalBinding binding_week = KeyValueItemVerticalBinding.bind(week);

      // rootView and parentView receive the same object.
      return new RecommendedByItemBinding((ConstraintLayout) rootView, binding_description,
          parentView, binding_title, view, binding_week);
    }
    // id holds the id of whichever lookup failed, so the exception message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
