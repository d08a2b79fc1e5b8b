/*
 * Gives typed access to the activity_blog views: the toolbar include, the tab strip and the pager.
 * inflate inflates the layout, attaches the root to parent only on request and hands it to bind.
 * bind finds the three ids in order, wraps the toolbar include, and throws a NullPointerException
 * naming the first missing id.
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
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for R.layout.activity_blog. tabLayout sits inside viewPager as its decor view.
 */
public final class ActivityBlogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included toolbar, built by ToolbarUnelevatedBinding.bind.
   */
  @NonNull
  public final ToolbarUnelevatedBinding iToolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityBlogBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarUnelevatedBinding iToolbar, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.iToolbar = iToolbar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned and passed to bind.
    View root = inflater.inflate(R.layout.activity_blog, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlogBinding bind(@NonNull View rootView) {
    int id;
    // The error path below is reached only by a break, so id always names the view that was not
    // found.
    missingId: {
      id = R.id.i_toolbar;
      View iToolbar = rootView.findViewById(id);
      if (iToolbar == null) {
        break missingId;
      }
      // Inner toolbar views are checked by ToolbarUnelevatedBinding.bind.
      ToolbarUnelevatedBinding binding_iToolbar = ToolbarUnelevatedBinding.bind(iToolbar);

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityBlogBinding((LinearLayout) rootView, binding_iToolbar, tabLayout,
          viewPager);
    }
    // Reports the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
