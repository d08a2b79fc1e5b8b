/*
 * Gives typed access to the empty_list_layout_with_action layout: a LinearLayout root with a
 * MaterialButton and a TextView. The inflate methods create the tree and call bind. bind looks up
 * the button and the text by id, and exposes the root a second time as the root field. The first
 * id that is missing ends binding with a NullPointerException that names it.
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
import com.google.android.material.button.MaterialButton;

public final class EmptyListLayoutWithActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton button;

  /**
   * The same object as rootView and getRoot(), because bind fills it by casting the root, not by
   * an id lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView textView;

  private EmptyListLayoutWithActionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton button, @NonNull LinearLayout root, @NonNull TextView textView) {
    this.rootView = rootView;
    this.button = button;
    this.root = root;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyListLayoutWithActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyListLayoutWithActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The local named root is the inflated view, which is what bind later exposes through both
    // rootView and the root field.
    View root = inflater.inflate(R.layout.empty_list_layout_with_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyListLayoutWithActionBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      // Placed between the two lookups. It cannot fail on a missing id, only with
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The root view is passed twice, once as the private rootView and once as the public root
      // field.
      return new EmptyListLayoutWithActionBinding((LinearLayout) rootView, button, root, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
