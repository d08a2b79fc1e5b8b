/*
 * Binds the symptom_image_item layout, whose root is itself the image. bind does no id lookup: it
 * casts the root and stores the same object as both rootView and imageView.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;

public final class SymptomImageItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  /**
   * The same instance that getRoot returns.
   */
  @NonNull
  public final AppCompatImageView imageView;

  private SymptomImageItemBinding(@NonNull AppCompatImageView rootView,
                                  @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static SymptomImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SymptomImageItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the image itself; addView attaches it when asked.
    View root = inflater.inflate(R.layout.symptom_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SymptomImageItemBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, so a null root is rejected here with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppCompatImageView fails here with a ClassCastException.
    AppCompatImageView imageView = (AppCompatImageView) rootView;

    return new SymptomImageItemBinding((AppCompatImageView) rootView, imageView);
  }
}
