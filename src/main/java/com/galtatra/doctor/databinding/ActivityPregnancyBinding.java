/*
 * Gives typed access to the activity_pregnancy views: a toolbar include and a pager. inflate
 * inflates without attaching, adds the root to parent only on request, and hands it to bind. bind
 * checks the two ids in order, wraps the toolbar, and throws a NullPointerException naming the
 * first missing id.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.galtatra.doctor.R;

/**
 * Binding for R.layout.activity_pregnancy. The tabs are a decor view of viewPager and take their
 * titles from its adapter.
 */
public final class ActivityPregnancyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The included toolbar as a nested ToolbarUnelevatedBinding.
   */
  @NonNull
  public final ToolbarUnelevatedBinding iToolbar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityPregnancyBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarUnelevatedBinding iToolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.iToolbar = iToolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPregnancyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPregnancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so inflate returns the layout root for bind.
    View root = inflater.inflate(R.layout.activity_pregnancy, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPregnancyBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out to the error path; id then names it.
    missingId: {
      id = R.id.i_toolbar;
      View iToolbar = rootView.findViewById(id);
      if (iToolbar == null) {
        break missingId;
      }
      // The toolbar include's inner views are validated by ToolbarUnelevatedBinding.bind.
      ToolbarUnelevatedBinding binding_iToolbar = ToolbarUnelevatedBinding.bind(iToolbar);

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a LinearLayout.
      return new ActivityPregnancyBinding((LinearLayout) rootView, binding_iToolbar, viewPager);
    }
    // For example, a layout lacking view_pager gives the resource name for R.id.view_pager in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
