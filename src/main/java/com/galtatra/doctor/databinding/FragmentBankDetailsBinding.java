/*
 * Collects typed references to the views of R.layout.fragment_bank_details, whose root is a
 * ConstraintLayout. The inflate methods inflate that layout and hand its root to bind. bind
 * resolves five ids in order and wraps the two included layouts in their own binding classes. It
 * throws a NullPointerException naming the first id that is not found.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;

public final class FragmentBankDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * emptyList and progress are nested bindings for included layouts, not views; the include
   * contents are reached through them rather than through fields of this class.
   */
  @NonNull
  public final EmptyListLayoutBinding emptyList;

  @NonNull
  public final ProgressLayout2Binding progress;

  @NonNull
  public final RecyclerView recyclerViewBankDetails;

  @NonNull
  public final AppCompatTextView tvAddBankDetails;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentBankDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyListLayoutBinding emptyList, @NonNull ProgressLayout2Binding progress,
      @NonNull RecyclerView recyclerViewBankDetails, @NonNull AppCompatTextView tvAddBankDetails,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.emptyList = emptyList;
    this.progress = progress;
    this.recyclerViewBankDetails = recyclerViewBankDetails;
    this.tvAddBankDetails = tvAddBankDetails;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the root is added below only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bank_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.empty_list;
      View emptyList = rootView.findViewById(id);
      if (emptyList == null) {
        break missingId;
      }
      // The include's root view goes to EmptyListLayoutBinding.bind, and the nested binding it
      // returns is what the field stores.
      EmptyListLayoutBinding binding_emptyList = EmptyListLayoutBinding.bind(emptyList);

      id = R.id.progress;
      View progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      ProgressLayout2Binding binding_progress = ProgressLayout2Binding.bind(progress);

      id = R.id.recycler_view_bank_details;
      RecyclerView recyclerViewBankDetails = rootView.findViewById(id);
      if (recyclerViewBankDetails == null) {
        break missingId;
      }

      id = R.id.tv_add_bank_details;
      AppCompatTextView tvAddBankDetails = rootView.findViewById(id);
      if (tvAddBankDetails == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException even after all lookups pass.
      return new FragmentBankDetailsBinding((ConstraintLayout) rootView, binding_emptyList,
          binding_progress, recyclerViewBankDetails, tvAddBankDetails, tvTitle);
    }
    // id now holds the id of the lookup that failed, and it is turned into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
