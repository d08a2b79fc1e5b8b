/*
 * Binds the dashboard_toolbar layout to final fields: a ConstraintLayout root with two Guidelines,
 * two CircleImageViews and two ImageViews. Inflation passes through inflate to bind, which finds
 * the six children in order and throws on the first one it cannot find.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DashboardToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are ConstraintLayout positioning helpers that draw nothing, yet bind still requires
   * their ids to be present.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final CircleImageView ivDrawer;

  @NonNull
  public final CircleImageView ivDrawer2;

  @NonNull
  public final ImageView ivNotification;

  /**
   * title is bound as an ImageView, so it takes an image rather than text.
   */
  @NonNull
  public final ImageView title;

  private DashboardToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull CircleImageView ivDrawer, @NonNull CircleImageView ivDrawer2,
      @NonNull ImageView ivNotification, @NonNull ImageView title) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.ivDrawer = ivDrawer;
    this.ivDrawer2 = ivDrawer2;
    this.ivNotification = ivNotification;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added through addView only when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dashboard_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order guideline1, guideline2, ivDrawer, ivDrawer2, ivNotification,
      // title. For example, if ivDrawer and title were both absent, the exception would name
      // ivDrawer.
      id = R.id.guideline1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ivDrawer;
      CircleImageView ivDrawer = rootView.findViewById(id);
      if (ivDrawer == null) {
        break missingId;
      }

      id = R.id.ivDrawer2;
      CircleImageView ivDrawer2 = rootView.findViewById(id);
      if (ivDrawer2 == null) {
        break missingId;
      }

      id = R.id.ivNotification;
      ImageView ivNotification = rootView.findViewById(id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.title;
      ImageView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null; the root itself must be a
      // ConstraintLayout for this cast.
      return new DashboardToolbarBinding((ConstraintLayout) rootView, guideline1, guideline2,
          ivDrawer, ivDrawer2, ivNotification, title);
    }
    // Builds the message from the id whose lookup failed, converted to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
