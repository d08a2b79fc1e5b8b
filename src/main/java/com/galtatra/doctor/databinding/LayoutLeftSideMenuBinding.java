/*
 * Binds a small menu layout with a LinearLayout root to three typed views: a circular profile
 * image, a material NavigationView and a header TextView. The inflate overloads inflate the layout
 * and pass the root to bind, which looks up the three ids in order and throws on the first one
 * absent.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;
import com.google.android.material.navigation.NavigationView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutLeftSideMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgProfilePhoto;

  /**
   * A material NavigationView; bind requires one under the nav_view id, and its menu items are
   * reached through this view rather than through separate fields.
   */
  @NonNull
  public final NavigationView navView;

  @NonNull
  public final TextView txvHeader;

  private LayoutLeftSideMenuBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgProfilePhoto, @NonNull NavigationView navView,
      @NonNull TextView txvHeader) {
    this.rootView = rootView;
    this.imgProfilePhoto = imgProfilePhoto;
    this.navView = navView;
    this.txvHeader = txvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLeftSideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLeftSideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout's own LinearLayout; attaching to a null
    // parent when attachToParent is true throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_left_side_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayout root, or the cast in the constructor call throws a
   * ClassCastException after all lookups succeed.
   */
  @NonNull
  public static LayoutLeftSideMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The order imgProfilePhoto, nav_view, txvHeader decides which id the error names when more
      // than one is missing: the first in this order.
      id = R.id.imgProfilePhoto;
      CircleImageView imgProfilePhoto = (CircleImageView) rootView.findViewById(id);
      if (imgProfilePhoto == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = (NavigationView) rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.txvHeader;
      TextView txvHeader = (TextView) rootView.findViewById(id);
      if (txvHeader == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new LayoutLeftSideMenuBinding((LinearLayout) rootView, imgProfilePhoto, navView,
          txvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
