/*
 * Binds a ConstraintLayout profile header holding a card, a circular user picture, two text views
 * and an included toolbar. The toolbar is wrapped in its own DashboardToolbarBinding. The inflate
 * overloads feed bind, which resolves the children by id in order and reports the first missing
 * one by its resource name.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ToolbarProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CircleImageView ivUserPic;

  @NonNull
  public final DashboardToolbarBinding toolbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWelcomeMsg;

  private ToolbarProfileBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull CircleImageView ivUserPic, @NonNull DashboardToolbarBinding toolbar,
      @NonNull TextView tvName, @NonNull TextView tvWelcomeMsg) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivUserPic = ivUserPic;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.tvWelcomeMsg = tvWelcomeMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attachment waits for the explicit addView below.
    View root = inflater.inflate(R.layout.toolbar_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_user_pic;
      CircleImageView ivUserPic = rootView.findViewById(id);
      if (ivUserPic == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The included toolbar is fetched as a plain View because its typed fields come from the
      // nested binding created next.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs before tv_name and tv_welcome_msg are checked, and anything it throws
      // propagates out of this method unchanged. A failure inside the toolbar layout therefore
      // surfaces ahead of a missing name or welcome text.
      DashboardToolbarBinding binding_toolbar = DashboardToolbarBinding.bind(toolbar);

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_welcome_msg;
      TextView tvWelcomeMsg = rootView.findViewById(id);
      if (tvWelcomeMsg == null) {
        break missingId;
      }

      return new ToolbarProfileBinding((ConstraintLayout) rootView, cardView, ivUserPic,
          binding_toolbar, tvName, tvWelcomeMsg);
    }
    // At this point id holds the lookup that returned null. For example, a missing tv_welcome_msg
    // gives a message ending in id/tv_welcome_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
