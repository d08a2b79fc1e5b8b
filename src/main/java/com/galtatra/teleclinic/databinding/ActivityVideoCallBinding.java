/*
 * Holds typed references to every view of the activity_video_call layout, so callers do not repeat
 * findViewById lookups. inflate builds the layout from R.layout.activity_video_call and hands its
 * root to bind. bind looks up sixteen ids in a fixed order and stops at the first one that is
 * absent; otherwise it passes all the views to the private constructor. The fields are final, so a
 * binding reflects one inflated hierarchy and must be rebuilt if the layout is inflated again.
 */
package com.galtatra.teleclinic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.galtatra.teleclinic.R;
import com.galtatra.teleclinic.views.PercentFrameLayout;

import org.webrtc.SurfaceViewRenderer;

public final class ActivityVideoCallBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot; parentView refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageButton btnCameraOnOff;

  @NonNull
  public final AppCompatImageView btnDisconnect;

  @NonNull
  public final AppCompatImageButton btnMute;

  @NonNull
  public final AppCompatImageButton btnOptions;

  @NonNull
  public final Group callAnswerOptionGroup;

  @NonNull
  public final View callOptionsBackground;

  @NonNull
  public final AppCompatTextView callerDescription;

  @NonNull
  public final AppCompatTextView callerName;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final AppCompatImageView ivChat;

  @NonNull
  public final PercentFrameLayout localLayout;

  @NonNull
  public final SurfaceViewRenderer localSurfaceView;

  /**
   * Not looked up by id: bind casts the root view itself, so this is the same instance as rootView
   * and getRoot().
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final PercentFrameLayout remoteLayout;

  @NonNull
  public final SurfaceViewRenderer remoteSurfaceView;

  @NonNull
  public final Space spaceBottom;

  private ActivityVideoCallBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull AppCompatImageButton btnCameraOnOff, @NonNull AppCompatImageView btnDisconnect,
      @NonNull AppCompatImageButton btnMute, @NonNull AppCompatImageButton btnOptions,
      @NonNull Group callAnswerOptionGroup, @NonNull View callOptionsBackground,
      @NonNull AppCompatTextView callerDescription, @NonNull AppCompatTextView callerName,
      @NonNull Chronometer chronometer, @NonNull AppCompatImageView ivChat,
      @NonNull PercentFrameLayout localLayout, @NonNull SurfaceViewRenderer localSurfaceView,
      @NonNull ConstraintLayout parentView, @NonNull PercentFrameLayout remoteLayout,
      @NonNull SurfaceViewRenderer remoteSurfaceView, @NonNull Space spaceBottom) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnCameraOnOff = btnCameraOnOff;
    this.btnDisconnect = btnDisconnect;
    this.btnMute = btnMute;
    this.btnOptions = btnOptions;
    this.callAnswerOptionGroup = callAnswerOptionGroup;
    this.callOptionsBackground = callOptionsBackground;
    this.callerDescription = callerDescription;
    this.callerName = callerName;
    this.chronometer = chronometer;
    this.ivChat = ivChat;
    this.localLayout = localLayout;
    this.localSurfaceView = localSurfaceView;
    this.parentView = parentView;
    this.remoteLayout = remoteLayout;
    this.remoteSurfaceView = remoteSurfaceView;
    this.spaceBottom = spaceBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params that fit it. Attachment is
   * done separately by addView when attachToParent is true, and in that case parent must be
   * non-null.
   */
  @NonNull
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view whose tree holds the required ids, such as an activity's
   * content view. findViewById searches the whole subtree, so how deeply a view is nested does not
   * matter.
   */
  @NonNull
  public static ActivityVideoCallBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    // id is set before each lookup so that after a break it names the view that failed. For
    // example, if btn_mute is absent, the checks for barrier, btn_camera_on_off and btn_disconnect
    // pass, id is R.id.btn_mute at the break, and the message ends in a name like
    // <package>:id/btn_mute.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_camera_on_off;
      AppCompatImageButton btnCameraOnOff = rootView.findViewById(id);
      if (btnCameraOnOff == null) {
        break missingId;
      }

      id = R.id.btn_disconnect;
      AppCompatImageView btnDisconnect = rootView.findViewById(id);
      if (btnDisconnect == null) {
        break missingId;
      }

      id = R.id.btn_mute;
      AppCompatImageButton btnMute = rootView.findViewById(id);
      if (btnMute == null) {
        break missingId;
      }

      id = R.id.btn_options;
      AppCompatImageButton btnOptions = rootView.findViewById(id);
      if (btnOptions == null) {
        break missingId;
      }

      id = R.id.call_answer_option_group;
      Group callAnswerOptionGroup = rootView.findViewById(id);
      if (callAnswerOptionGroup == null) {
        break missingId;
      }

      id = R.id.call_options_background;
      View callOptionsBackground = rootView.findViewById(id);
      if (callOptionsBackground == null) {
        break missingId;
      }

      id = R.id.caller_description;
      AppCompatTextView callerDescription = rootView.findViewById(id);
      if (callerDescription == null) {
        break missingId;
      }

      id = R.id.caller_name;
      AppCompatTextView callerName = rootView.findViewById(id);
      if (callerName == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = rootView.findViewById(id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      AppCompatImageView ivChat = rootView.findViewById(id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.local_layout;
      PercentFrameLayout localLayout = rootView.findViewById(id);
      if (localLayout == null) {
        break missingId;
      }

      id = R.id.local_surface_view;
      SurfaceViewRenderer localSurfaceView = rootView.findViewById(id);
      if (localSurfaceView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout. Because
      // it comes before the remote_layout check, a wrong root type shows up as that exception even
      // when later views are also absent.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      id = R.id.remote_layout;
      PercentFrameLayout remoteLayout = rootView.findViewById(id);
      if (remoteLayout == null) {
        break missingId;
      }

      id = R.id.remote_surface_view;
      SurfaceViewRenderer remoteSurfaceView = rootView.findViewById(id);
      if (remoteSurfaceView == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = rootView.findViewById(id);
      if (spaceBottom == null) {
        break missingId;
      }

      return new ActivityVideoCallBinding((ConstraintLayout) rootView, barrier, btnCameraOnOff,
          btnDisconnect, btnMute, btnOptions, callAnswerOptionGroup, callOptionsBackground,
          callerDescription, callerName, chronometer, ivChat, localLayout, localSurfaceView,
          parentView, remoteLayout, remoteSurfaceView, spaceBottom);
    }
    // Reached only through a break; the NullPointerException carries the resource name of the
    // first missing id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
