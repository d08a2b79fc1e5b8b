/*
 * Holds typed references to the views of the chat_bottom_sheet layout, whose root is a
 * CoordinatorLayout. inflate inflates the layout and calls bind, which finds each required id in
 * order. For the toolbar, bind delegates to ToolbarChatBinding.bind, so the nested toolbar views
 * are reached through a child binding. Any absent id stops binding with an exception that names
 * it.
 */
package com.galtatra.teleclinic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galtatra.teleclinic.R;

public final class ChatBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final AppCompatImageView fabSend;

  @NonNull
  public final LinearLayout layoutSend;

  /**
   * A ConstraintLayout found by the id root inside the tree; it is a different view from rootView,
   * which is what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final Space space;

  /**
   * Child binding for the toolbar, exposing the toolbar's own views rather than its root view.
   */
  @NonNull
  public final ToolbarChatBinding toolbar;

  @NonNull
  public final TextView tvEmpty;

  private ChatBottomSheetBinding(@NonNull CoordinatorLayout rootView, @NonNull EditText editText,
      @NonNull AppCompatImageView fabSend, @NonNull LinearLayout layoutSend,
      @NonNull ConstraintLayout root, @NonNull RecyclerView rvMessages, @NonNull Space space,
      @NonNull ToolbarChatBinding toolbar, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.editText = editText;
    this.fabSend = fabSend;
    this.layoutSend = layoutSend;
    this.root = root;
    this.rvMessages = rvMessages;
    this.space = space;
    this.toolbar = toolbar;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout params; when attachToParent is true,
   * addView needs a non-null parent.
   */
  @NonNull
  public static ChatBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    missingId: {
      id = R.id.edit_text;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.fab_send;
      AppCompatImageView fabSend = rootView.findViewById(id);
      if (fabSend == null) {
        break missingId;
      }

      id = R.id.layout_send;
      LinearLayout layoutSend = rootView.findViewById(id);
      if (layoutSend == null) {
        break missingId;
      }

      id = R.id.root;
      ConstraintLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.rv_messages;
      RecyclerView rvMessages = rootView.findViewById(id);
      if (rvMessages == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      // The toolbar is found as a plain View first, so that a missing toolbar is reported here
      // under R.id.toolbar.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarChatBinding.bind throws its own NullPointerException if iv_close or tv_patient_name
      // is absent inside the toolbar. In that case this method's message is skipped and tv_empty
      // is never checked.
      ToolbarChatBinding binding_toolbar = ToolbarChatBinding.bind(toolbar);

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout throws ClassCastException if the layout root is of another
      // type.
      return new ChatBottomSheetBinding((CoordinatorLayout) rootView, editText, fabSend, layoutSend,
          root, rvMessages, space, binding_toolbar, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
