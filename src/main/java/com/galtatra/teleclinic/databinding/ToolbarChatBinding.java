/*
 * Gives typed access to the close icon and patient-name text of the toolbar_chat layout, whose
 * root is a LinearLayout. It is built either on its own through inflate or, as
 * ChatBottomSheetBinding does, by calling bind on a toolbar view found inside a larger layout.
 */
package com.galtatra.teleclinic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.galtatra.teleclinic.R;

public final class ToolbarChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextView tvPatientName;

  private ToolbarChatBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivClose,
      @NonNull TextView tvPatientName) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvPatientName = tvPatientName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater just to supply layout params; attaching happens through
   * addView only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ToolbarChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarChatBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    // iv_close is looked up before tv_patient_name; a break leaves id on the failing lookup for
    // the exception message.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_patient_name;
      TextView tvPatientName = rootView.findViewById(id);
      if (tvPatientName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view passed to bind is not a LinearLayout.
      return new ToolbarChatBinding((LinearLayout) rootView, ivClose, tvPatientName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
