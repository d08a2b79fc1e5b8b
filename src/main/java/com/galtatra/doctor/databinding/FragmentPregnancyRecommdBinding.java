/*
 * Gives typed access to the fragment_pregnancy_recommd layout: a ConstraintLayout root with a
 * constraint Group, three AppCompatTextView fields, a text view for adding a recommendation, and
 * included empty-list and progress layouts. inflate builds the view tree and hands it to bind;
 * bind can also be used on an existing root. bind checks seven ids in a fixed order, wrapping the
 * two included views in their own bindings. It throws a NullPointerException naming the first id
 * it could not find.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;

public final class FragmentPregnancyRecommdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind uses the root for this field instead of a lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * A ConstraintLayout helper that applies its visibility to the views it references; bind
   * requires it like any other view.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final EmptyListLayoutBinding noData;

  @NonNull
  public final ProgressLayout2Binding progressBar;

  @NonNull
  public final TextView tvAddRecommendation;

  /**
   * The view at tv_exercise must be an AppCompatTextView; any other TextView fails the implicit
   * cast of findViewById with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvExercise;

  @NonNull
  public final AppCompatTextView tvFood;

  @NonNull
  public final AppCompatTextView tvGeneral;

  /**
   * Private, so an instance exists only once bind has found every view.
   */
  private FragmentPregnancyRecommdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull Group group,
      @NonNull EmptyListLayoutBinding noData, @NonNull ProgressLayout2Binding progressBar,
      @NonNull TextView tvAddRecommendation, @NonNull AppCompatTextView tvExercise,
      @NonNull AppCompatTextView tvFood, @NonNull AppCompatTextView tvGeneral) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.group = group;
    this.noData = noData;
    this.progressBar = progressBar;
    this.tvAddRecommendation = tvAddRecommendation;
    this.tvExercise = tvExercise;
    this.tvFood = tvFood;
    this.tvGeneral = tvGeneral;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPregnancyRecommdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPregnancyRecommdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params; when attachToParent is true it must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_pregnancy_recommd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPregnancyRecommdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException rather than the missing-id exception.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // From here each failed lookup breaks to the throw; if group is missing, none of the later
      // six ids are checked.
      id = R.id.group;
      Group group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.no_data;
      View noData = rootView.findViewById(id);
      if (noData == null) {
        break missingId;
      }
      // Wrapped so the views inside the included empty-list layout are reached through a nested
      // binding.
      EmptyListLayoutBinding binding_noData = EmptyListLayoutBinding.bind(noData);

      id = R.id.progress_bar;
      View progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      // Wrapped in the same way for the included progress layout.
      ProgressLayout2Binding binding_progressBar = ProgressLayout2Binding.bind(progressBar);

      id = R.id.tv_add_recommendation;
      TextView tvAddRecommendation = rootView.findViewById(id);
      if (tvAddRecommendation == null) {
        break missingId;
      }

      id = R.id.tv_exercise;
      AppCompatTextView tvExercise = rootView.findViewById(id);
      if (tvExercise == null) {
        break missingId;
      }

      id = R.id.tv_food;
      AppCompatTextView tvFood = rootView.findViewById(id);
      if (tvFood == null) {
        break missingId;
      }

      id = R.id.tv_general;
      AppCompatTextView tvGeneral = rootView.findViewById(id);
      if (tvGeneral == null) {
        break missingId;
      }

      return new FragmentPregnancyRecommdBinding((ConstraintLayout) rootView, constraintLayout,
          group, binding_noData, binding_progressBar, tvAddRecommendation, tvExercise, tvFood,
          tvGeneral);
    }
    // id still holds the last lookup; if only tv_general is missing, every earlier view and
    // binding has been built and the message ends in id/tv_general.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
