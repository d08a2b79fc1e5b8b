/*
 * Wraps a tabbed manage-clinic screen, with a ConstraintLayout root, an included toolbar, a Space,
 * a TabLayout and a ViewPager. bind looks up each child in order. The toolbar is found as a plain
 * View and wrapped in its own ToolbarFragmentBinding, so callers reach the toolbar's views through
 * iToolbar. If any child is missing, bind throws, naming the first id it could not find.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.galtatra.doctor.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityManageClinicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding, not a view; the toolbar's own views are reached through its fields.
   */
  @NonNull
  public final ToolbarFragmentBinding iToolbar;

  @NonNull
  public final Space space;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityManageClinicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarFragmentBinding iToolbar, @NonNull Space space, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.iToolbar = iToolbar;
    this.space = space;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageClinicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageClinicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the inflater never attaches, and addView below does
    // it on request.
    View root = inflater.inflate(R.layout.activity_manage_clinic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageClinicBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.i_toolbar;
      // Typed as View because the included layout's root is handed straight to
      // ToolbarFragmentBinding.bind rather than stored.
      View iToolbar = rootView.findViewById(id);
      if (iToolbar == null) {
        break missingId;
      }
      // The nested binding is built before the later lookups; if space, tabLayout or viewPager is
      // missing, it is dropped and the exception is thrown.
      ToolbarFragmentBinding binding_iToolbar = ToolbarFragmentBinding.bind(iToolbar);

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ActivityManageClinicBinding((ConstraintLayout) rootView, binding_iToolbar, space,
          tabLayout, viewPager);
    }
    // The id still holds the first lookup that failed, for example R.id.space if the toolbar was
    // found but the Space was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
