/*
 * Binds the report-viewing screen, a LinearLayout root holding an included toolbar, a TabLayout
 * and a ViewPager. bind checks the toolbar, the tabs and the pager in that order, and wraps the
 * toolbar's root view in ToolbarUnelevatedBinding. It constructs the object only when all three
 * are found. An id it cannot find ends in a NullPointerException that carries that id's resource
 * name.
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

public final class ActivityViewReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarUnelevatedBinding iToolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityViewReportBinding(@NonNull LinearLayout rootView,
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
  public static ActivityViewReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the layout's own root; a requested attach
    // follows, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_view_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewReportBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.i_toolbar;
      // The include is fetched as a plain View and handed to the toolbar's own binding, so
      // iToolbar holds that binding rather than the view.
      View iToolbar = rootView.findViewById(id);
      if (iToolbar == null) {
        break missingId;
      }
      ToolbarUnelevatedBinding binding_iToolbar = ToolbarUnelevatedBinding.bind(iToolbar);

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The id viewPager also appears in the phone-number-update layout; findViewById searches
      // only below this rootView, so the two never clash.
      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException.
      return new ActivityViewReportBinding((LinearLayout) rootView, binding_iToolbar, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
