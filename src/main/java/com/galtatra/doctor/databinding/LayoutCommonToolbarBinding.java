/*
 * Binds layout_common_toolbar, a LinearLayout root holding a back icon and a title text. inflate
 * creates the views, and bind finds toolbarBack and then toolbarCommonTitle. bind throws a
 * NullPointerException naming the first id it cannot find.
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

public final class LayoutCommonToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Final references into one inflated tree. A screen that includes this layout can call bind on
   * the included root instead of inflating a new toolbar.
   */
  @NonNull
  public final AppCompatImageView toolbarBack;

  @NonNull
  public final AppCompatTextView toolbarCommonTitle;

  private LayoutCommonToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView toolbarBack, @NonNull AppCompatTextView toolbarCommonTitle) {
    this.rootView = rootView;
    this.toolbarBack = toolbarBack;
    this.toolbarCommonTitle = toolbarCommonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so the toolbar joins parent only through addView below; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_common_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonToolbarBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.toolbarBack;
      AppCompatImageView toolbarBack = rootView.findViewById(id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbarCommonTitle;
      AppCompatTextView toolbarCommonTitle = rootView.findViewById(id);
      if (toolbarCommonTitle == null) {
        break missingId;
      }

      // The root cast needs the layout's top view to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new LayoutCommonToolbarBinding((LinearLayout) rootView, toolbarBack,
          toolbarCommonTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
