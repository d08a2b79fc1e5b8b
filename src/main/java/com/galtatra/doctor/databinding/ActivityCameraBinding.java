/*
 * Gives typed access to the activity_camera views: three floating buttons, a back image, the
 * camera preview and a progress bar. inflate inflates without attaching, adds the root to parent
 * only on request, and passes it to bind. bind checks all six ids in order and builds the instance
 * only if all are found. The first missing id is reported in a NullPointerException.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for R.layout.activity_camera: the preview fills the root and the controls sit over it.
 */
public final class ActivityCameraBinding implements ViewBinding {
  /**
   * The FrameLayout root, so the later children are drawn over the preview.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fabCamera;

  @NonNull
  public final FloatingActionButton fabFlash;

  @NonNull
  public final FloatingActionButton fabSwitchCamera;

  @NonNull
  public final ImageView ivBack;

  /**
   * The PreviewView that shows the camera preview.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityCameraBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton fabCamera, @NonNull FloatingActionButton fabFlash,
      @NonNull FloatingActionButton fabSwitchCamera, @NonNull ImageView ivBack,
      @NonNull PreviewView previewView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.fabCamera = fabCamera;
    this.fabFlash = fabFlash;
    this.fabSwitchCamera = fabSwitchCamera;
    this.ivBack = ivBack;
    this.previewView = previewView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so inflate returns the layout root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the error path with id still set to that lookup's id.
    missingId: {
      id = R.id.fab_camera;
      FloatingActionButton fabCamera = rootView.findViewById(id);
      if (fabCamera == null) {
        break missingId;
      }

      id = R.id.fab_flash;
      FloatingActionButton fabFlash = rootView.findViewById(id);
      if (fabFlash == null) {
        break missingId;
      }

      id = R.id.fab_switch_camera;
      FloatingActionButton fabSwitchCamera = rootView.findViewById(id);
      if (fabSwitchCamera == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = rootView.findViewById(id);
      if (previewView == null) {
        break missingId;
      }

      // The last lookup; past it all six views are known to be non-null.
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout, matching the getRoot return type.
      return new ActivityCameraBinding((FrameLayout) rootView, fabCamera, fabFlash, fabSwitchCamera,
          ivBack, previewView, progressBar);
    }
    // For example, a layout without fab_flash yields the resource name for R.id.fab_flash in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
