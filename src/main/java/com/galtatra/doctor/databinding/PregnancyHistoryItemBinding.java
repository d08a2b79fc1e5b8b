/*
 * Binds a CardView-rooted pregnancy history item. Six included key/value rows are each wrapped in
 * their own KeyValueItemHorizontalBinding, so a row's inner views are reached through the nested
 * binding's fields. A Group and a plain View are stored as found. bind looks the ids up in a fixed
 * order and stops at the first one missing, throwing a NullPointerException that names that
 * resource. Both inflate overloads end in bind.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;

public final class PregnancyHistoryItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final KeyValueItemHorizontalBinding deliveryDate;

  @NonNull
  public final KeyValueItemHorizontalBinding gender;

  /**
   * A ConstraintLayout Group, which sets the visibility of the views it references together rather
   * than containing them.
   */
  @NonNull
  public final Group group2;

  @NonNull
  public final KeyValueItemHorizontalBinding lmpDate;

  @NonNull
  public final KeyValueItemHorizontalBinding one;

  @NonNull
  public final KeyValueItemHorizontalBinding title;

  @NonNull
  public final KeyValueItemHorizontalBinding two;

  /**
   * Stored as a plain View; its concrete type is never checked.
   */
  @NonNull
  public final View view;

  private PregnancyHistoryItemBinding(@NonNull CardView rootView,
      @NonNull KeyValueItemHorizontalBinding deliveryDate,
      @NonNull KeyValueItemHorizontalBinding gender, @NonNull Group group2,
      @NonNull KeyValueItemHorizontalBinding lmpDate, @NonNull KeyValueItemHorizontalBinding one,
      @NonNull KeyValueItemHorizontalBinding title, @NonNull KeyValueItemHorizontalBinding two,
      @NonNull View view) {
    this.rootView = rootView;
    this.deliveryDate = deliveryDate;
    this.gender = gender;
    this.group2 = group2;
    this.lmpDate = lmpDate;
    this.one = one;
    this.title = title;
    this.two = two;
    this.view = view;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PregnancyHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached item; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PregnancyHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pregnancy_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PregnancyHistoryItemBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup so the error path after the block reports exactly the
    // view that was missing.
    int id;
    missingId: {
      id = R.id.deliveryDate;
      View deliveryDate = rootView.findViewById(id);
      if (deliveryDate == null) {
        break missingId;
      }
      // Each include found is wrapped right away, before the next lookup, so every row has its
      // nested binding by the time the constructor runs.
      KeyValueItemHorizontalBinding binding_deliveryDate = KeyValueItemHorizontalBinding.bind(deliveryDate);

      id = R.id.gender;
      View gender = rootView.findViewById(id);
      if (gender == null) {
        break missingId;
      }
      KeyValueItemHorizontalBinding binding_gender = KeyValueItemHorizontalBinding.bind(gender);

      // group2 and view are not includes, so unlike the rows they are stored without a nested
      // binding.
      id = R.id.group2;
      Group group2 = rootView.findViewById(id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.lmpDate;
      View lmpDate = rootView.findViewById(id);
      if (lmpDate == null) {
        break missingId;
      }
      KeyValueItemHorizontalBinding binding_lmpDate = KeyValueItemHorizontalBinding.bind(lmpDate);

      id = R.id.one;
      View one = rootView.findViewById(id);
      if (one == null) {
        break missingId;
      }
      KeyValueItemHorizontalBinding binding_one = KeyValueItemHorizontalBinding.bind(one);

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      KeyValueItemHorizontalBinding binding_title = KeyValueItemHorizontalBinding.bind(title);

      id = R.id.two;
      View two = rootView.findViewById(id);
      if (two == null) {
        break missingId;
      }
      KeyValueItemHorizontalBinding binding_two = KeyValueItemHorizontalBinding.bind(two);

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root is cast to CardView, so binding a
      // view of another type throws ClassCastException.
      return new PregnancyHistoryItemBinding((CardView) rootView, binding_deliveryDate,
          binding_gender, group2, binding_lmpDate, binding_one, binding_title, binding_two, view);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
