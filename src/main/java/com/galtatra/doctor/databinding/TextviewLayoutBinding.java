/*
 * Binds a layout whose LinearLayout root holds a descendant with id textView. Inflation goes
 * through bind, which looks up that one child and casts the root, so textViewLayout and rootView
 * end up as the same LinearLayout.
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

public final class TextviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout textViewLayout;

  private TextviewLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView textView,
      @NonNull LinearLayout textViewLayout) {
    this.rootView = rootView;
    this.textView = textView;
    this.textViewLayout = textViewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root joins the parent in the next step, and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.textview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextviewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        // Leaves the labelled block with id still holding R.id.textView, so the message below
        // names that id.
        break missingId;
      }

      LinearLayout textViewLayout = (LinearLayout) rootView;

      return new TextviewLayoutBinding((LinearLayout) rootView, textView, textViewLayout);
    }
    // getResourceName yields the full package:type/entry form, so the message ends in id/textView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
