/*
 * Gives typed access to the queuing window screen: a LinearLayout root with four included layouts
 * (content, empty state, toolbar, progress) and an online-status TextView. The inflate overloads
 * inflate the layout and hand the root to bind. bind resolves each id in a fixed order, wraps each
 * included layout in its own binding, and throws on the first id that is absent.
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

/**
 * Binding for R.layout.activity_queuing_window. content is the included
 * R.layout.queuing_window_content.
 */
public final class ActivityQueuingWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QueuingWindowContentBinding content;

  @NonNull
  public final EmptyListLayoutWithActionBinding emptyView;

  @NonNull
  public final ToolbarUnelevatedBinding iToolbar;

  @NonNull
  public final ProgressLayout2Binding progress;

  @NonNull
  public final TextView tvOnlineStatus;

  private ActivityQueuingWindowBinding(@NonNull LinearLayout rootView,
      @NonNull QueuingWindowContentBinding content,
      @NonNull EmptyListLayoutWithActionBinding emptyView,
      @NonNull ToolbarUnelevatedBinding iToolbar, @NonNull ProgressLayout2Binding progress,
      @NonNull TextView tvOnlineStatus) {
    this.rootView = rootView;
    this.content = content;
    this.emptyView = emptyView;
    this.iToolbar = iToolbar;
    this.progress = progress;
    this.tvOnlineStatus = tvOnlineStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQueuingWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQueuingWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params here. The view joins parent solely through the
    // addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_queuing_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQueuingWindowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order content, empty_view, i_toolbar, progress, tv_online_status, and the
    // first null one breaks out with id set to it. So a layout missing both progress and
    // tv_online_status reports only progress.
    missingId: {
      id = R.id.content;
      View content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      // An included layout is found as a plain View and then wrapped by its own binding class, so
      // these fields hold bindings rather than views.
      QueuingWindowContentBinding binding_content = QueuingWindowContentBinding.bind(content);

      id = R.id.empty_view;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      EmptyListLayoutWithActionBinding binding_emptyView = EmptyListLayoutWithActionBinding.bind(
          emptyView);

      id = R.id.i_toolbar;
      View iToolbar = rootView.findViewById(id);
      if (iToolbar == null) {
        break missingId;
      }
      ToolbarUnelevatedBinding binding_iToolbar = ToolbarUnelevatedBinding.bind(iToolbar);

      id = R.id.progress;
      View progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      ProgressLayout2Binding binding_progress = ProgressLayout2Binding.bind(progress);

      id = R.id.tv_online_status;
      TextView tvOnlineStatus = rootView.findViewById(id);
      if (tvOnlineStatus == null) {
        break missingId;
      }

      return new ActivityQueuingWindowBinding((LinearLayout) rootView, binding_content,
          binding_emptyView, binding_iToolbar, binding_progress, tvOnlineStatus);
    }
    // getResourceName turns the failing numeric id into its package:type/name form, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
