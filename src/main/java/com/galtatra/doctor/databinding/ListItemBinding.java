/*
 * Binds a list row layout whose root is a LinearLayout to an ImageView, a ConstraintLayout with
 * the id root_view, and two AppCompatTextViews. Two members are easily confused: the private
 * rootView_ field holds the LinearLayout root returned by getRoot, while the public rootView field
 * holds the inner ConstraintLayout. In bind the names swap, with rootView as the parameter and
 * rootView_ as the local ConstraintLayout.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView ivView;

  /**
   * The ConstraintLayout found under root_view inside the root, not the root itself; the root is
   * cast to LinearLayout, which a ConstraintLayout cannot pass.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ListItemBinding(@NonNull LinearLayout rootView_, @NonNull ImageView ivView,
      @NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView_ = rootView_;
    this.ivView = ivView;
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_view;
      ImageView ivView = (ImageView) rootView.findViewById(id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.root_view;
      // This local is the ConstraintLayout, while rootView here is still the method parameter, so
      // the names run opposite to the fields they end up in.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView.findViewById(id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order follows the constructor: the parameter root goes to the rootView_ field and
      // the local rootView_ goes to the public rootView field.
      return new ListItemBinding((LinearLayout) rootView, ivView, rootView_, tvName, tvTitle);
    }
    // id is the lookup that failed first in the order iv_view, root_view, tv_name, tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
