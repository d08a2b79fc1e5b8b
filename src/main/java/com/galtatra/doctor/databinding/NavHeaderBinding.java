/*
 * Wraps a navigation header whose root is a LinearLayout with no id-bearing views, so binding only
 * casts and stores the root.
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

/**
 * Binding for R.layout.nav_header. The layout has no views with ids, so only the root is held.
 */
public final class NavHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NavHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout params during inflation. The view is attached solely by the
    // addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.nav_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderBinding bind(@NonNull View rootView) {
    // The explicit check throws a named NullPointerException before the cast. A root that is not a
    // LinearLayout would instead fail the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NavHeaderBinding((LinearLayout) rootView);
  }
}
