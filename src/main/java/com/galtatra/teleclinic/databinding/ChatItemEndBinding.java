/*
 * Gives typed access to the two text views of the chat_item_end layout: inflate builds the layout,
 * and bind checks tv_date_time and then tv_message, creating the binding only when both exist.
 */
package com.galtatra.teleclinic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galtatra.teleclinic.R;

public final class ChatItemEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvMessage;

  private ChatItemEndBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDateTime,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.tvDateTime = tvDateTime;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent lends layout params to the inflated root; addView runs only when attachToParent is
   * true, and then needs a non-null parent.
   */
  @NonNull
  public static ChatItemEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_item_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemEndBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    // After a break, id still holds the lookup that failed, for example R.id.tv_message when only
    // tv_date_time was found. Its resource name goes into the exception.
    missingId: {
      id = R.id.tv_date_time;
      TextView tvDateTime = rootView.findViewById(id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ChatItemEndBinding((ConstraintLayout) rootView, tvDateTime, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
