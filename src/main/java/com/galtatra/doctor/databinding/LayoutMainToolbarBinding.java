/*
 * Binds a toolbar layout with a LinearLayout root to two AppCompatImageViews and an
 * AppCompatTextView for the title. Callers use an inflate overload or pass an already inflated
 * view to bind, which looks up the three ids in order. bind returns the binding when all three are
 * present and throws a NullPointerException naming the first missing id otherwise.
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

public final class LayoutMainToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null after a successful bind; bind throws a ClassCastException if the view under
   * toolbar_navigation is not an AppCompatImageView or subclass.
   */
  @NonNull
  public final AppCompatImageView toolbarNavigation;

  @NonNull
  public final AppCompatImageView toolbarNotification;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  private LayoutMainToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView toolbarNavigation,
      @NonNull AppCompatImageView toolbarNotification, @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbarNavigation = toolbarNavigation;
    this.toolbarNotification = toolbarNotification;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes root the toolbar's own LinearLayout; the parent only
    // supplies layout parameters unless attachToParent adds it afterwards.
    View root = inflater.inflate(R.layout.layout_main_toolbar, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already holding this layout, as long as its root is a LinearLayout;
   * otherwise the final cast throws a ClassCastException.
   */
  @NonNull
  public static LayoutMainToolbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups go navigation, notification, title; with both image views missing, only
      // toolbar_navigation is named in the error.
      id = R.id.toolbar_navigation;
      AppCompatImageView toolbarNavigation = (AppCompatImageView) rootView.findViewById(id);
      if (toolbarNavigation == null) {
        break missingId;
      }

      id = R.id.toolbar_notification;
      AppCompatImageView toolbarNotification = (AppCompatImageView) rootView.findViewById(id);
      if (toolbarNotification == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = (AppCompatTextView) rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Root cast and construction happen only after all three lookups have passed.
      return new LayoutMainToolbarBinding((LinearLayout) rootView, toolbarNavigation,
          toolbarNotification, toolbarTitle);
    }
    // getResourceName maps the failing id to its resource name, and throws
    // Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
