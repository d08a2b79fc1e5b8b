/*
 * Wraps the empty_list_layout layout, whose root is itself the only TextView. So bind needs no
 * lookups, and both fields point to the same view.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;

public final class EmptyListLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvEmptyList;

  private EmptyListLayoutBinding(@NonNull TextView rootView, @NonNull TextView tvEmptyList) {
    this.rootView = rootView;
    this.tvEmptyList = tvEmptyList;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyListLayoutBinding bind(@NonNull View rootView) {
    // This is the one failure path that does not name an id: a null root throws at once with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The text view is the root itself, cast directly. A root of any other type throws
    // ClassCastException.
    TextView tvEmptyList = (TextView) rootView;

    return new EmptyListLayoutBinding((TextView) rootView, tvEmptyList);
  }
}
