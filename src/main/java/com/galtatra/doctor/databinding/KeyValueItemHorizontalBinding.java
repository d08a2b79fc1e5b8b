/*
 * Wraps one horizontal key/value row: a LinearLayout root with a key text and a value text. Other
 * bindings, such as InvoiceItemBinding, call bind on an included row. The inflate overloads reach
 * the same bind after inflating key_value_item_horizontal. parentView and the root are the same
 * LinearLayout.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;

public final class KeyValueItemHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final AppCompatTextView tvKey;

  @NonNull
  public final AppCompatTextView tvValue;

  private KeyValueItemHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parentView, @NonNull AppCompatTextView tvKey,
      @NonNull AppCompatTextView tvValue) {
    this.rootView = rootView;
    this.parentView = parentView;
    this.tvKey = tvKey;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyValueItemHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyValueItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.key_value_item_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyValueItemHorizontalBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-id error.
      LinearLayout parentView = (LinearLayout) rootView;

      id = R.id.tv_key;
      // Searched only under this row, so several rows on one screen can each reuse tv_key and
      // tv_value.
      AppCompatTextView tvKey = rootView.findViewById(id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      return new KeyValueItemHorizontalBinding((LinearLayout) rootView, parentView, tvKey, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break. If both ids are absent, id names tv_key, because tv_key is checked
    // first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
