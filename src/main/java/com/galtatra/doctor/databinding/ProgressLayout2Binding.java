/*
 * Wraps the progress_layout2 layout, whose root is itself a SpinKitView, so no child lookup is
 * needed. bind only checks the root for null and casts it. It then stores the same object as both
 * getRoot() and progressBar.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;
import com.github.ybq.android.spinkit.SpinKitView;

public final class ProgressLayout2Binding implements ViewBinding {
  @NonNull
  private final SpinKitView rootView;

  @NonNull
  public final SpinKitView progressBar;

  private ProgressLayout2Binding(@NonNull SpinKitView rootView, @NonNull SpinKitView progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public SpinKitView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progress_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressLayout2Binding bind(@NonNull View rootView) {
    // This explicit check takes the place of the id lookups used by the other bindings. A non-null
    // view of another class fails at the cast below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SpinKitView spinKitView = (SpinKitView) rootView;

    // rootView and progressBar are the same instance, so changes made through either field affect
    // one view.
    return new ProgressLayout2Binding((SpinKitView) rootView, spinKitView);
  }
}
