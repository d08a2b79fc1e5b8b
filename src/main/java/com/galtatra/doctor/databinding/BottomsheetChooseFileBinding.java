/*
 * Gives typed access to the bottomsheet_choose_file layout: camera and files image views, matching
 * text views and a title text view under a ConstraintLayout root. bind checks the five ids in the
 * order iv_camera, iv_files, tv_camera, tv_files, tv_title and stops at the first missing one.
 * When several are absent, only the earliest in that order is reported. Both inflate overloads
 * return bind's result for the new root.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;

public final class BottomsheetChooseFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCamera;

  @NonNull
  public final AppCompatImageView ivFiles;

  @NonNull
  public final AppCompatTextView tvCamera;

  @NonNull
  public final AppCompatTextView tvFiles;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private BottomsheetChooseFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCamera, @NonNull AppCompatImageView ivFiles,
      @NonNull AppCompatTextView tvCamera, @NonNull AppCompatTextView tvFiles,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivCamera = ivCamera;
    this.ivFiles = ivFiles;
    this.tvCamera = tvCamera;
    this.tvFiles = tvFiles;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetChooseFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetChooseFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the root by hand keeps parent's layout parameters while
    // handing bind the root.
    View root = inflater.inflate(R.layout.bottomsheet_choose_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetChooseFileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      // If both iv_files and tv_title were missing, id would hold iv_files when the block exits,
      // and only that name would reach the exception.
      id = R.id.iv_camera;
      AppCompatImageView ivCamera = rootView.findViewById(id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_files;
      AppCompatImageView ivFiles = rootView.findViewById(id);
      if (ivFiles == null) {
        break missingId;
      }

      id = R.id.tv_camera;
      AppCompatTextView tvCamera = rootView.findViewById(id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_files;
      AppCompatTextView tvFiles = rootView.findViewById(id);
      if (tvFiles == null) {
        break missingId;
      }

      // tv_title is also used by other layouts; findViewById searches only this root's subtree, so
      // the shared name does not mix views between layouts.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only now, so a wrong root type surfaces only after all five lookups
      // succeed.
      return new BottomsheetChooseFileBinding((ConstraintLayout) rootView, ivCamera, ivFiles,
          tvCamera, tvFiles, tvTitle);
    }
    // The name is in package:id/entry form, for example package:id/iv_camera.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
