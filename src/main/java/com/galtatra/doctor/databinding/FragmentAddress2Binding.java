/*
 * Holds typed references to the views of R.layout.fragment_address2. This layout has a
 * NestedScrollView root, text fields inside TextInputLayouts, a save button and an included
 * progress layout. inflate creates the tree and always passes it through bind. bind checks each
 * required ID in a fixed order and throws on the first one that is absent. The progress include is
 * kept as a nested ProgressLayout2Binding, and rootLayoutIdScroll is the root again under a public
 * field.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAddress2Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind also stores this same object as rootLayoutIdScroll.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextInputEditText etAddress;

  @NonNull
  public final MaterialAutoCompleteTextView etCity;

  @NonNull
  public final MaterialAutoCompleteTextView etClinicLoc;

  @NonNull
  public final TextInputEditText etState;

  /**
   * Holds the binding built from the view under R.id.progress, not that view itself, so its
   * contents are reached through this object.
   */
  @NonNull
  public final ProgressLayout2Binding progress;

  /**
   * Same object as the private root; bind fills both from the one root view, so it is never looked
   * up by ID.
   */
  @NonNull
  public final NestedScrollView rootLayoutIdScroll;

  @NonNull
  public final TextInputLayout tilAddress;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilClinicLoc;

  @NonNull
  public final TextInputLayout tilState;

  /**
   * Private, so every instance comes from bind with all references already null-checked.
   */
  private FragmentAddress2Binding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnSave, @NonNull TextInputEditText etAddress,
      @NonNull MaterialAutoCompleteTextView etCity, @NonNull MaterialAutoCompleteTextView etClinicLoc,
      @NonNull TextInputEditText etState, @NonNull ProgressLayout2Binding progress,
      @NonNull NestedScrollView rootLayoutIdScroll, @NonNull TextInputLayout tilAddress,
      @NonNull TextInputLayout tilCity, @NonNull TextInputLayout tilClinicLoc,
      @NonNull TextInputLayout tilState) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etAddress = etAddress;
    this.etCity = etCity;
    this.etClinicLoc = etClinicLoc;
    this.etState = etState;
    this.progress = progress;
    this.rootLayoutIdScroll = rootLayoutIdScroll;
    this.tilAddress = tilAddress;
    this.tilCity = tilCity;
    this.tilClinicLoc = tilClinicLoc;
    this.tilState = tilState;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddress2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout parameters and is attached nowhere; the
    // caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddress2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only supplies layout parameters. Attaching is done by addView below
    // so that the value passed to bind is the new root, not the parent LayoutInflater would return
    // when attaching.
    View root = inflater.inflate(R.layout.fragment_address2, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddress2Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the first ID that returned
    // null. Example: if et_city is missing, btn_save and et_address pass, id becomes R.id.et_city,
    // and et_clinic_loc and the later IDs are never checked.
    missingId: {
      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_address;
      TextInputEditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_city;
      MaterialAutoCompleteTextView etCity = rootView.findViewById(id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_clinic_loc;
      MaterialAutoCompleteTextView etClinicLoc = rootView.findViewById(id);
      if (etClinicLoc == null) {
        break missingId;
      }

      id = R.id.et_state;
      TextInputEditText etState = rootView.findViewById(id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.progress;
      // Looked up as a View because only the binding built from it is kept. Checking for null
      // first means a missing include is reported here under progress.
      View progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      ProgressLayout2Binding binding_progress = ProgressLayout2Binding.bind(progress);

      // No lookup: the root itself is cast, so it is never reported missing, but a root of another
      // type throws ClassCastException here.
      NestedScrollView rootLayoutIdScroll = (NestedScrollView) rootView;

      id = R.id.til_address;
      TextInputLayout tilAddress = rootView.findViewById(id);
      if (tilAddress == null) {
        break missingId;
      }

      id = R.id.til_city;
      TextInputLayout tilCity = rootView.findViewById(id);
      if (tilCity == null) {
        break missingId;
      }

      id = R.id.til_clinic_loc;
      TextInputLayout tilClinicLoc = rootView.findViewById(id);
      if (tilClinicLoc == null) {
        break missingId;
      }

      id = R.id.til_state;
      TextInputLayout tilState = rootView.findViewById(id);
      if (tilState == null) {
        break missingId;
      }

      return new FragmentAddress2Binding((NestedScrollView) rootView, btnSave, etAddress, etCity,
          etClinicLoc, etState, binding_progress, rootLayoutIdScroll, tilAddress, tilCity,
          tilClinicLoc, tilState);
    }
    // Turns the integer ID into its resource name, for example <package>:id/et_city, so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
