/*
 * Binds a list row layout with a RelativeLayout root to an ImageView under iv_check_box and a
 * TextView under tv_user_name. The inflate overloads inflate the layout and hand its root to bind,
 * which looks up both ids in order. bind builds the binding only if both are found, and otherwise
 * throws naming the first one missing.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;

public final class ListViewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An ImageView, not a CheckBox, so any checked state has to be shown through the image the
   * caller sets.
   */
  @NonNull
  public final ImageView ivCheckBox;

  @NonNull
  public final TextView tvUserName;

  private ListViewItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheckBox,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivCheckBox = ivCheckBox;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the row's RelativeLayout; passing a parent only supplies
    // layout parameters, which list rows usually need.
    View root = inflater.inflate(R.layout.list_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's RelativeLayout root; the constructor call's cast throws a
   * ClassCastException for any other root class.
   */
  @NonNull
  public static ListViewItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // If both views are missing, the error names iv_check_box, because lookups stop at the first
      // null.
      id = R.id.iv_check_box;
      ImageView ivCheckBox = (ImageView) rootView.findViewById(id);
      if (ivCheckBox == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only after both lookups returned non-null views.
      return new ListViewItemBinding((RelativeLayout) rootView, ivCheckBox, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
