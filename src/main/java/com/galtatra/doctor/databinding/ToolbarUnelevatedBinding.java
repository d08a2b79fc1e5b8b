/*
 * Binds a LinearLayout toolbar row with a back icon, a title and an end icon. Both inflate
 * overloads end in bind, which finds the three children by id and fails with the name of the first
 * one missing. Otherwise bind wraps them with the root in a holder whose fields are final.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;

public final class ToolbarUnelevatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivEnd;

  @NonNull
  public final AppCompatImageView toolbarBack;

  @NonNull
  public final AppCompatTextView toolbarCommonTitle;

  private ToolbarUnelevatedBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivEnd, @NonNull AppCompatImageView toolbarBack,
      @NonNull AppCompatTextView toolbarCommonTitle) {
    this.rootView = rootView;
    this.ivEnd = ivEnd;
    this.toolbarBack = toolbarBack;
    this.toolbarCommonTitle = toolbarCommonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarUnelevatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarUnelevatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. The root is added to it in the next step, and
    // only when attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.toolbar_unelevated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarUnelevatedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run iv_end, then toolbar_back, then toolbar_common_title. If iv_end and
    // toolbar_back are both absent, only iv_end is reported, since the first break skips the rest.
    missingId: {
      id = R.id.iv_end;
      AppCompatImageView ivEnd = rootView.findViewById(id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      AppCompatImageView toolbarBack = rootView.findViewById(id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_common_title;
      AppCompatTextView toolbarCommonTitle = rootView.findViewById(id);
      if (toolbarCommonTitle == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all three children are found. A root of
      // another class therefore raises ClassCastException here rather than the missing-view error.
      return new ToolbarUnelevatedBinding((LinearLayout) rootView, ivEnd, toolbarBack,
          toolbarCommonTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
