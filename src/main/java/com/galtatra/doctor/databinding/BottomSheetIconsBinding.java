/*
 * Exposes the image view, the text view and the LinearLayout root of the bottom_sheet_icons
 * layout, with the root returned both by getRoot and as parentView. bind looks up fragmentImage
 * and then fragment_name and builds the instance only if both exist. If either is missing, a
 * NullPointerException names the first absent one. Both inflate overloads end in bind on the
 * freshly inflated root.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;

public final class BottomSheetIconsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView fragmentImage;

  @NonNull
  public final AppCompatTextView fragmentName;

  /**
   * Same object as rootView, obtained by cast, not by id.
   */
  @NonNull
  public final LinearLayout parentView;

  private BottomSheetIconsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView fragmentImage, @NonNull AppCompatTextView fragmentName,
      @NonNull LinearLayout parentView) {
    this.rootView = rootView;
    this.fragmentImage = fragmentImage;
    this.fragmentName = fragmentName;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetIconsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the root is added to parent by hand when asked, so bind receives
    // the root, not parent.
    View root = inflater.inflate(R.layout.bottom_sheet_icons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetIconsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      // The two ids use different spellings, fragmentImage and fragment_name, and each must match
      // the layout exactly.
      id = R.id.fragmentImage;
      AppCompatImageView fragmentImage = rootView.findViewById(id);
      if (fragmentImage == null) {
        break missingId;
      }

      id = R.id.fragment_name;
      AppCompatTextView fragmentName = rootView.findViewById(id);
      if (fragmentName == null) {
        break missingId;
      }

      // The cast comes after both lookups here, so a missing id is reported before a wrong root
      // type would be.
      LinearLayout parentView = (LinearLayout) rootView;

      return new BottomSheetIconsBinding((LinearLayout) rootView, fragmentImage, fragmentName,
          parentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
