/*
 * Gives typed access to the views of the fragment_personal layout: a ScrollView root holding
 * profile form fields and their TextInputLayout wrappers, a round photo, chips, a save button and
 * an included progress layout. Callers either inflate the layout, optionally adding it to a
 * parent, or pass an existing root to bind. Both paths end in bind, which looks up each required
 * id in a fixed order and throws if any is absent. Once built, the instance only holds final
 * references to those views.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentPersonalBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ScrollView, so the layout's root must be a
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final Chip chipAddAsHomeClinic;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final AutoCompleteTextView etBloodGroup;

  @NonNull
  public final TextInputEditText etDob;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etFullName;

  @NonNull
  public final AutoCompleteTextView etGender;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputEditText etPin;

  @NonNull
  public final CircleImageView profileImage;

  /**
   * A binding over the included progress view rather than a widget, so the views inside it are
   * reached through this object.
   */
  @NonNull
  public final ProgressLayout2Binding progress;

  /**
   * Same object as rootView, because bind assigns the cast root to both fields instead of looking
   * this one up by id.
   */
  @NonNull
  public final ScrollView rootLayoutIdScroll;

  @NonNull
  public final TextInputLayout tilBloodGroup;

  @NonNull
  public final TextInputLayout tilDob;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilFullName;

  @NonNull
  public final TextInputLayout tilGender;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextInputLayout tilPin;

  @NonNull
  public final TextView tvProfilePhoto;

  /**
   * Private, so an instance can only come from bind, after every argument has been found.
   */
  private FragmentPersonalBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnSave,
      @NonNull Chip chipAddAsHomeClinic, @NonNull ChipGroup chipGroup,
      @NonNull AutoCompleteTextView etBloodGroup, @NonNull TextInputEditText etDob,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etFullName,
      @NonNull AutoCompleteTextView etGender, @NonNull TextInputEditText etPhone,
      @NonNull TextInputEditText etPin, @NonNull CircleImageView profileImage,
      @NonNull ProgressLayout2Binding progress, @NonNull ScrollView rootLayoutIdScroll,
      @NonNull TextInputLayout tilBloodGroup, @NonNull TextInputLayout tilDob,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilFullName,
      @NonNull TextInputLayout tilGender, @NonNull TextInputLayout tilPhone,
      @NonNull TextInputLayout tilPin, @NonNull TextView tvProfilePhoto) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.chipAddAsHomeClinic = chipAddAsHomeClinic;
    this.chipGroup = chipGroup;
    this.etBloodGroup = etBloodGroup;
    this.etDob = etDob;
    this.etEmail = etEmail;
    this.etFullName = etFullName;
    this.etGender = etGender;
    this.etPhone = etPhone;
    this.etPin = etPin;
    this.profileImage = profileImage;
    this.progress = progress;
    this.rootLayoutIdScroll = rootLayoutIdScroll;
    this.tilBloodGroup = tilBloodGroup;
    this.tilDob = tilDob;
    this.tilEmail = tilEmail;
    this.tilFullName = tilFullName;
    this.tilGender = tilGender;
    this.tilPhone = tilPhone;
    this.tilPin = tilPin;
    this.tvProfilePhoto = tvProfilePhoto;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params for the root;
    // attaching is handled separately below.
    View root = inflater.inflate(R.layout.fragment_personal, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; reaching the return
    // means every view was found. The lookup order decides which id is reported when several are
    // absent: if both et_email and til_email were missing, et_email is checked first and is the
    // one named.
    missingId: {
      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.chip_add_as_home_clinic;
      Chip chipAddAsHomeClinic = rootView.findViewById(id);
      if (chipAddAsHomeClinic == null) {
        break missingId;
      }

      // This id comes from the com.galtatra.teleclinic R class, not this package's R. It still has
      // to match a view inside fragment_personal, or binding fails here.
      id = com.galtatra.teleclinic.R.id.chip_group;
      ChipGroup chipGroup = rootView.findViewById(id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.et_blood_group;
      AutoCompleteTextView etBloodGroup = rootView.findViewById(id);
      if (etBloodGroup == null) {
        break missingId;
      }

      id = R.id.et_dob;
      TextInputEditText etDob = rootView.findViewById(id);
      if (etDob == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextInputEditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_full_name;
      TextInputEditText etFullName = rootView.findViewById(id);
      if (etFullName == null) {
        break missingId;
      }

      id = R.id.et_gender;
      AutoCompleteTextView etGender = rootView.findViewById(id);
      if (etGender == null) {
        break missingId;
      }

      id = R.id.et_phone;
      TextInputEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pin;
      TextInputEditText etPin = rootView.findViewById(id);
      if (etPin == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.progress;
      // Looked up as a plain View and then wrapped, because the field holds a binding of the
      // included layout, not the view itself.
      View progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      ProgressLayout2Binding binding_progress = ProgressLayout2Binding.bind(progress);

      // No lookup here: the root itself fills this field, and the cast throws ClassCastException
      // if the root is not a ScrollView.
      ScrollView rootLayoutIdScroll = (ScrollView) rootView;

      id = R.id.til_blood_group;
      TextInputLayout tilBloodGroup = rootView.findViewById(id);
      if (tilBloodGroup == null) {
        break missingId;
      }

      id = R.id.til_dob;
      TextInputLayout tilDob = rootView.findViewById(id);
      if (tilDob == null) {
        break missingId;
      }

      id = R.id.til_email;
      TextInputLayout tilEmail = rootView.findViewById(id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.til_full_name;
      TextInputLayout tilFullName = rootView.findViewById(id);
      if (tilFullName == null) {
        break missingId;
      }

      id = R.id.til_gender;
      TextInputLayout tilGender = rootView.findViewById(id);
      if (tilGender == null) {
        break missingId;
      }

      id = R.id.til_phone;
      TextInputLayout tilPhone = rootView.findViewById(id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.til_pin;
      TextInputLayout tilPin = rootView.findViewById(id);
      if (tilPin == null) {
        break missingId;
      }

      id = R.id.tv_profile_photo;
      TextView tvProfilePhoto = rootView.findViewById(id);
      if (tvProfilePhoto == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so getRoot() and rootLayoutIdScroll return
      // the same ScrollView.
      return new FragmentPersonalBinding((ScrollView) rootView, btnSave, chipAddAsHomeClinic,
          chipGroup, etBloodGroup, etDob, etEmail, etFullName, etGender, etPhone, etPin,
          profileImage, binding_progress, rootLayoutIdScroll, tilBloodGroup, tilDob, tilEmail,
          tilFullName, tilGender, tilPhone, tilPin, tvProfilePhoto);
    }
    // getResourceName returns the full name in package:type/entry form, so a missing
    // tv_profile_photo gives a message ending in id/tv_profile_photo.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of inflate or bind get no checked
    // exception to handle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
