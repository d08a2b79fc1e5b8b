/*
 * Binds the drawer menu layout, whose root is a LinearLayout, to thirteen typed fields: a close
 * text view and its RelativeLayout, a circular profile image, a header layout, eight LinearLayout
 * entries and a header text view. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks the thirteen views up by id in declaration order, then either builds the
 * binding or throws an exception naming the first absent id. Every field is final and points into
 * the hierarchy that was bound.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances can only come from bind, directly or through inflate, so every public field is
 * non-null once a binding exists.
 */
public final class LayoutLeftSideMainMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView closeCross;

  /**
   * Typed as RelativeLayout while closeCross is an AppCompatTextView; each cast in bind must match
   * the widget class the layout uses for that id.
   */
  @NonNull
  public final RelativeLayout closeLeftMenu;

  /**
   * Typed with the circleimageview library class, so the layout must declare that exact class or a
   * subclass for this id, or bind throws a ClassCastException.
   */
  @NonNull
  public final CircleImageView imgProfilePhotoMain;

  @NonNull
  public final LinearLayout layoutNavigationHeader;

  @NonNull
  public final LinearLayout navAppoinment;

  @NonNull
  public final LinearLayout navChangePassword;

  @NonNull
  public final LinearLayout navDashboard;

  @NonNull
  public final LinearLayout navHelpCenter;

  @NonNull
  public final LinearLayout navLogout;

  @NonNull
  public final LinearLayout navManageClinic;

  @NonNull
  public final LinearLayout navRateApp;

  @NonNull
  public final LinearLayout navShare;

  @NonNull
  public final AppCompatTextView txvHeaderMain;

  /**
   * Stores the views as given; argument order must match the field list, since every LinearLayout
   * argument shares one type and a swap would still compile.
   */
  private LayoutLeftSideMainMenuBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView closeCross, @NonNull RelativeLayout closeLeftMenu,
      @NonNull CircleImageView imgProfilePhotoMain, @NonNull LinearLayout layoutNavigationHeader,
      @NonNull LinearLayout navAppoinment, @NonNull LinearLayout navChangePassword,
      @NonNull LinearLayout navDashboard, @NonNull LinearLayout navHelpCenter,
      @NonNull LinearLayout navLogout, @NonNull LinearLayout navManageClinic,
      @NonNull LinearLayout navRateApp, @NonNull LinearLayout navShare,
      @NonNull AppCompatTextView txvHeaderMain) {
    this.rootView = rootView;
    this.closeCross = closeCross;
    this.closeLeftMenu = closeLeftMenu;
    this.imgProfilePhotoMain = imgProfilePhotoMain;
    this.layoutNavigationHeader = layoutNavigationHeader;
    this.navAppoinment = navAppoinment;
    this.navChangePassword = navChangePassword;
    this.navDashboard = navDashboard;
    this.navHelpCenter = navHelpCenter;
    this.navLogout = navLogout;
    this.navManageClinic = navManageClinic;
    this.navRateApp = navRateApp;
    this.navShare = navShare;
    this.txvHeaderMain = txvHeaderMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLeftSideMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLeftSideMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so root is the menu's own LinearLayout even when a parent
    // is given; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_left_side_main_menu, parent, false);
    // With attachToParent true, parent must be non-null or addView throws after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayout root; the cast at the return throws a
   * ClassCastException for any other root class.
   */
  @NonNull
  public static LayoutLeftSideMainMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Leaving this block by break is the only way to reach the throw below, since its last
    // statement returns.
    missingId: {
      // Lookups stop at the first null; if close_cross exists but close_left_menu does not, id is
      // left as R.id.close_left_menu and the remaining eleven lookups are skipped.
      id = R.id.close_cross;
      AppCompatTextView closeCross = (AppCompatTextView) rootView.findViewById(id);
      if (closeCross == null) {
        break missingId;
      }

      id = R.id.close_left_menu;
      RelativeLayout closeLeftMenu = (RelativeLayout) rootView.findViewById(id);
      if (closeLeftMenu == null) {
        break missingId;
      }

      // Ids are matched exactly as declared in the layout, whether in camel case like this one or
      // in snake case like the others.
      id = R.id.imgProfilePhotoMain;
      CircleImageView imgProfilePhotoMain = (CircleImageView) rootView.findViewById(id);
      if (imgProfilePhotoMain == null) {
        break missingId;
      }

      id = R.id.layout_navigation_header;
      LinearLayout layoutNavigationHeader = (LinearLayout) rootView.findViewById(id);
      if (layoutNavigationHeader == null) {
        break missingId;
      }

      id = R.id.nav_appoinment;
      LinearLayout navAppoinment = (LinearLayout) rootView.findViewById(id);
      if (navAppoinment == null) {
        break missingId;
      }

      id = R.id.nav_change_password;
      LinearLayout navChangePassword = (LinearLayout) rootView.findViewById(id);
      if (navChangePassword == null) {
        break missingId;
      }

      id = R.id.nav_dashboard;
      LinearLayout navDashboard = (LinearLayout) rootView.findViewById(id);
      if (navDashboard == null) {
        break missingId;
      }

      id = R.id.nav_help_center;
      LinearLayout navHelpCenter = (LinearLayout) rootView.findViewById(id);
      if (navHelpCenter == null) {
        break missingId;
      }

      id = R.id.nav_logout;
      LinearLayout navLogout = (LinearLayout) rootView.findViewById(id);
      if (navLogout == null) {
        break missingId;
      }

      id = R.id.nav_manage_clinic;
      LinearLayout navManageClinic = (LinearLayout) rootView.findViewById(id);
      if (navManageClinic == null) {
        break missingId;
      }

      id = R.id.nav_rate_app;
      LinearLayout navRateApp = (LinearLayout) rootView.findViewById(id);
      if (navRateApp == null) {
        break missingId;
      }

      id = R.id.nav_share;
      LinearLayout navShare = (LinearLayout) rootView.findViewById(id);
      if (navShare == null) {
        break missingId;
      }

      id = R.id.txvHeaderMain;
      AppCompatTextView txvHeaderMain = (AppCompatTextView) rootView.findViewById(id);
      if (txvHeaderMain == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only now, after every lookup has succeeded, so a wrong
      // root class surfaces only if no view is missing.
      return new LayoutLeftSideMainMenuBinding((LinearLayout) rootView, closeCross, closeLeftMenu,
          imgProfilePhotoMain, layoutNavigationHeader, navAppoinment, navChangePassword, navDashboard,
          navHelpCenter, navLogout, navManageClinic, navRateApp, navShare, txvHeaderMain);
    }
    // id holds whichever lookup failed last; getResourceName throws Resources.NotFoundException if
    // the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by name as a NullPointerException; no partly filled binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
