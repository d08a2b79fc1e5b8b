/*
 * Wraps the progress_layout layout, made of a FrameLayout root and a SpinKitView child found by
 * spin_kit. The root is exposed twice, as getRoot() and as progressView, and both are the same
 * object. Only the spinner needs an id lookup.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;
import com.github.ybq.android.spinkit.SpinKitView;

public final class ProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout progressView;

  @NonNull
  public final SpinKitView spinKit;

  private ProgressLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout progressView,
      @NonNull SpinKitView spinKit) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.spinKit = spinKit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Needs no lookup because progressView is the root itself. The cast throws
      // ClassCastException if bind is given a view that is not a FrameLayout, before any id is
      // checked.
      FrameLayout progressView = (FrameLayout) rootView;

      // spin_kit is the only required child, so it is the only id the missing-view error can ever
      // report.
      id = R.id.spin_kit;
      SpinKitView spinKit = rootView.findViewById(id);
      if (spinKit == null) {
        break missingId;
      }

      // rootView and progressView receive the same object.
      return new ProgressLayoutBinding((FrameLayout) rootView, progressView, spinKit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
