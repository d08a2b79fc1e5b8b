/*
 * Binds the splash layout's LinearLayout root and its update button, logo and message text into
 * one object, so callers reach those views through fields instead of repeated lookups. Both
 * inflate overloads end in bind. bind looks each view up by id and builds the instance only when
 * all three are found. Otherwise it throws a NullPointerException that names the first id it could
 * not find.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;
import com.google.android.material.button.MaterialButton;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnUpdate;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final TextView tvMessage;

  /**
   * Private, so an instance exists only after bind has found every view, which is why each field
   * can be marked non-null.
   */
  private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnUpdate,
      @NonNull AppCompatImageView logo, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.logo = logo;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attaching is left
    // for later; that way bind always receives the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException, so that
    // combination needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_update;
      MaterialButton btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a root of any other type makes
      // bind throw ClassCastException.
      return new ActivitySplashBinding((LinearLayout) rootView, btnUpdate, logo, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
