/*
 * Binds the views of the fragment_lanuage layout: a NestedScrollView root holding a RecyclerView,
 * two text views, a Space and two included layouts. inflate builds the view tree and calls bind.
 * bind resolves each id in turn, wraps the included layouts in EmptyListLayoutBinding and
 * ProgressLayout2Binding, and stores the results in final fields. A missing id aborts with an
 * exception naming it, so no field of a returned binding is null.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;

public final class FragmentLanuageBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EmptyListLayoutBinding emptyList;

  @NonNull
  public final ProgressLayout2Binding progress;

  @NonNull
  public final RecyclerView recyclerViewLanguage;

  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final AppCompatTextView tvAddLanguageDetails;

  private FragmentLanuageBinding(@NonNull NestedScrollView rootView,
      @NonNull EmptyListLayoutBinding emptyList, @NonNull ProgressLayout2Binding progress,
      @NonNull RecyclerView recyclerViewLanguage, @NonNull Space space,
      @NonNull AppCompatTextView textView4, @NonNull AppCompatTextView tvAddLanguageDetails) {
    this.rootView = rootView;
    this.emptyList = emptyList;
    this.progress = progress;
    this.recyclerViewLanguage = recyclerViewLanguage;
    this.space = space;
    this.textView4 = textView4;
    this.tvAddLanguageDetails = tvAddLanguageDetails;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanuageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params; the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanuageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params; the root is attached below only when asked.
    View root = inflater.inflate(R.layout.fragment_lanuage, parent, false);
    // Passing attachToParent as true with a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanuageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block keeps the id of the view under lookup, so a break carries exactly the id
    // to report.
    missingId: {
      id = R.id.empty_list;
      View emptyList = rootView.findViewById(id);
      if (emptyList == null) {
        break missingId;
      }
      // The included root is bound immediately, and the nested binding, not the view, is what the
      // field stores.
      EmptyListLayoutBinding binding_emptyList = EmptyListLayoutBinding.bind(emptyList);

      id = R.id.progress;
      View progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      ProgressLayout2Binding binding_progress = ProgressLayout2Binding.bind(progress);

      id = R.id.recycler_view_language;
      RecyclerView recyclerViewLanguage = rootView.findViewById(id);
      if (recyclerViewLanguage == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.textView4;
      AppCompatTextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_add_language_details;
      AppCompatTextView tvAddLanguageDetails = rootView.findViewById(id);
      if (tvAddLanguageDetails == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a NestedScrollView fails
      // here with ClassCastException after all six lookups succeeded.
      return new FragmentLanuageBinding((NestedScrollView) rootView, binding_emptyList,
          binding_progress, recyclerViewLanguage, space, textView4, tvAddLanguageDetails);
    }
    // Turns the numeric id into its package:id/entry name for the message, for example one ending
    // in ":id/textView4".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
