/*
 * Holds typed references to the views of the fragment_home_blog layout, whose root is a
 * NestedScrollView, so callers can reach them without their own findViewById calls. Each inflate
 * overload turns the layout into a view tree and passes it to bind. bind looks up every required
 * child by id, wraps the two included layouts in their own binding objects and hands everything to
 * the private constructor. All fields are final and set once, and lookup throws at the first
 * absent id, so a finished binding never holds a null view.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentHomeBlogBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which returns the concrete NestedScrollView type
   * instead of a plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView blogCardview;

  @NonNull
  public final MaterialAutoCompleteTextView editTextCityName;

  @NonNull
  public final MaterialAutoCompleteTextView editTextSearchText;

  /**
   * Holds the binding object of the included layout, not its root view; the included views are
   * reached through this nested object.
   */
  @NonNull
  public final EmptyListLayoutBinding emptyList;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Like emptyList, this is the nested binding of an included layout.
   */
  @NonNull
  public final ProgressLayout2Binding progress;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final MaterialRadioButton rbAll;

  @NonNull
  public final MaterialRadioButton rbOtherSpeciality;

  @NonNull
  public final MaterialRadioButton rbYourSpeciality;

  @NonNull
  public final RecyclerView recyclerViewBlog;

  @NonNull
  public final Space space;

  @NonNull
  public final TextInputLayout tilSearchText;

  @NonNull
  public final TextInputLayout tilSelectCity;

  private FragmentHomeBlogBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView blogCardview, @NonNull MaterialAutoCompleteTextView editTextCityName,
      @NonNull MaterialAutoCompleteTextView editTextSearchText,
      @NonNull EmptyListLayoutBinding emptyList, @NonNull LinearLayout linearLayout,
      @NonNull ProgressLayout2Binding progress, @NonNull RadioGroup radioGroup,
      @NonNull MaterialRadioButton rbAll, @NonNull MaterialRadioButton rbOtherSpeciality,
      @NonNull MaterialRadioButton rbYourSpeciality, @NonNull RecyclerView recyclerViewBlog,
      @NonNull Space space, @NonNull TextInputLayout tilSearchText,
      @NonNull TextInputLayout tilSelectCity) {
    this.rootView = rootView;
    this.blogCardview = blogCardview;
    this.editTextCityName = editTextCityName;
    this.editTextSearchText = editTextSearchText;
    this.emptyList = emptyList;
    this.linearLayout = linearLayout;
    this.progress = progress;
    this.radioGroup = radioGroup;
    this.rbAll = rbAll;
    this.rbOtherSpeciality = rbOtherSpeciality;
    this.rbYourSpeciality = rbYourSpeciality;
    this.recyclerViewBlog = recyclerViewBlog;
    this.space = space;
    this.tilSearchText = tilSearchText;
    this.tilSelectCity = tilSelectCity;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBlogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller must add getRoot() to the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attachment is
    // kept false here and done by hand below when requested.
    View root = inflater.inflate(R.layout.fragment_home_blog, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order, so the first absent one decides the error even when later
   * ones are missing too. rootView must itself be a NestedScrollView, or the cast in the final
   * constructor call throws ClassCastException.
   */
  @NonNull
  public static FragmentHomeBlogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is stored before each lookup so that, after a break, it still names the view that
      // was not found.
      id = R.id.blog_cardview;
      CardView blogCardview = rootView.findViewById(id);
      if (blogCardview == null) {
        break missingId;
      }

      id = R.id.edit_text_city_name;
      MaterialAutoCompleteTextView editTextCityName = rootView.findViewById(id);
      if (editTextCityName == null) {
        break missingId;
      }

      id = R.id.edit_text_search_text;
      MaterialAutoCompleteTextView editTextSearchText = rootView.findViewById(id);
      if (editTextSearchText == null) {
        break missingId;
      }

      id = R.id.empty_list;
      View emptyList = rootView.findViewById(id);
      if (emptyList == null) {
        break missingId;
      }
      // The included layout's root is bound at once, and the field keeps this binding rather than
      // the raw view.
      EmptyListLayoutBinding binding_emptyList = EmptyListLayoutBinding.bind(emptyList);

      id = R.id.linear_layout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      ProgressLayout2Binding binding_progress = ProgressLayout2Binding.bind(progress);

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_all;
      MaterialRadioButton rbAll = rootView.findViewById(id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_other_speciality;
      MaterialRadioButton rbOtherSpeciality = rootView.findViewById(id);
      if (rbOtherSpeciality == null) {
        break missingId;
      }

      id = R.id.rb_your_speciality;
      MaterialRadioButton rbYourSpeciality = rootView.findViewById(id);
      if (rbYourSpeciality == null) {
        break missingId;
      }

      id = R.id.recycler_view_blog;
      RecyclerView recyclerViewBlog = rootView.findViewById(id);
      if (recyclerViewBlog == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.til_search_text;
      TextInputLayout tilSearchText = rootView.findViewById(id);
      if (tilSearchText == null) {
        break missingId;
      }

      id = R.id.til_select_city;
      TextInputLayout tilSelectCity = rootView.findViewById(id);
      if (tilSelectCity == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view.
      return new FragmentHomeBlogBinding((NestedScrollView) rootView, blogCardview,
          editTextCityName, editTextSearchText, binding_emptyList, linearLayout, binding_progress,
          radioGroup, rbAll, rbOtherSpeciality, rbYourSpeciality, recyclerViewBlog, space,
          tilSearchText, tilSelectCity);
    }
    // getResourceName gives the full package:type/entry name, so a missing space view produces a
    // message ending in ":id/space".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
