/*
 * Binds the symtoms_bottomsheet layout, rooted at a LinearLayout, to its chip group and title.
 * inflate creates the tree, adds it to the parent when asked, and passes the root to bind. bind
 * looks up the chip group first, then the title, and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;
import com.google.android.material.chip.ChipGroup;

public final class SymtomsBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so only bind creates instances, once both lookups have succeeded.
   */
  private SymtomsBottomsheetBinding(@NonNull LinearLayout rootView, @NonNull ChipGroup chipGroup,
                                      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SymtomsBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SymtomsBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflate's result the layout root; the optional addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.symtoms_bottomsheet, parent, false);
    // attachToParent set to true with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SymtomsBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still holding the failed id, so the message names it.
    missingId: {
      // Looked up through the com.galtatra.teleclinic R class, while tv_title uses this module's R.
      id = com.galtatra.teleclinic.R.id.chip_group;
      ChipGroup chipGroup = rootView.findViewById(id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws a ClassCastException when bind is given a root that is not a LinearLayout.
      return new SymtomsBottomsheetBinding((LinearLayout) rootView, chipGroup, tvTitle);
    }
    // For a missing tv_title, the message ends in id/tv_title; an id with no resource name raises
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
