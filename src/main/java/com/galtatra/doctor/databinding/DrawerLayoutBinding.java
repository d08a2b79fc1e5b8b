/*
 * Gives typed access to the drawer_layout layout: a ConstraintLayout root with a RecyclerView, an
 * included navigation header, and logout and version text views. The inflate methods create the
 * view tree and pass it to bind. bind resolves each child by id, builds a nested NavHeaderBinding
 * for the included header, and reuses the root itself as parentView. A missing id ends the lookup
 * with a NullPointerException that names it.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;

public final class DrawerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView drawerRecyclerView;

  /**
   * A binding of its own for the included header, built from the view with id i_nav_header, and
   * not a single view.
   */
  @NonNull
  public final NavHeaderBinding iNavHeader;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root and not by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvVersion;

  private DrawerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView drawerRecyclerView, @NonNull NavHeaderBinding iNavHeader,
      @NonNull ConstraintLayout parentView, @NonNull TextView tvLogout,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.drawerRecyclerView = drawerRecyclerView;
    this.iNavHeader = iNavHeader;
    this.parentView = parentView;
    this.tvLogout = tvLogout;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drawer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerLayoutBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.drawerRecyclerView;
      RecyclerView drawerRecyclerView = rootView.findViewById(id);
      if (drawerRecyclerView == null) {
        break missingId;
      }

      id = R.id.i_nav_header;
      // The include is first found as a plain View, since only its own binding knows the header's
      // inner children.
      View iNavHeader = rootView.findViewById(id);
      if (iNavHeader == null) {
        break missingId;
      }
      // Runs only after the header view is known to exist, so a missing include is reported under
      // i_nav_header before the nested bind is reached.
      NavHeaderBinding binding_iNavHeader = NavHeaderBinding.bind(iNavHeader);

      // No lookup is needed and nothing can be missing here, because the root is used directly.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      id = R.id.tvLogout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      return new DrawerLayoutBinding((ConstraintLayout) rootView, drawerRecyclerView,
          binding_iNavHeader, parentView, tvLogout, tvVersion);
    }
    // If tvVersion is the only missing view, every earlier check passes, and id still holds
    // R.id.tvVersion when the block is left, so the message names id/tvVersion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
