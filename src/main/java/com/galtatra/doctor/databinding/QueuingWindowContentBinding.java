/*
 * Finds the views of queuing_window_content by id and holds them in one object. inflate builds the
 * layout detached, adds it to the parent if asked, then passes the root to bind. bind checks each
 * required id in a fixed order and, at the first one missing, throws a NullPointerException naming
 * that resource. The root must be a LinearLayout, because bind casts it for both rootView and
 * contentRoot.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;

/**
 * Binding for R.layout.queuing_window_content. contentRoot is the root itself, so it keeps working
 * when an include gives the root another id.
 */
public final class QueuingWindowContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddPrescription;

  @NonNull
  public final Button btnVideoCall;

  @NonNull
  public final Button btnViewPatientProfile;

  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvPatientName;

  private QueuingWindowContentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddPrescription, @NonNull Button btnVideoCall,
      @NonNull Button btnViewPatientProfile, @NonNull LinearLayout contentRoot,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvPatientName) {
    this.rootView = rootView;
    this.btnAddPrescription = btnAddPrescription;
    this.btnVideoCall = btnVideoCall;
    this.btnViewPatientProfile = btnViewPatientProfile;
    this.contentRoot = contentRoot;
    this.recyclerView = recyclerView;
    this.tvPatientName = tvPatientName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QueuingWindowContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QueuingWindowContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so that the returned view is the layout root and not the parent. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.queuing_window_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QueuingWindowContentBinding bind(@NonNull View rootView) {
    // After a break, id still holds the last id tried, so it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block and falls to the throw; only a complete
    // set of views reaches the return.
    missingId: {
      id = R.id.btn_add_prescription;
      Button btnAddPrescription = rootView.findViewById(id);
      if (btnAddPrescription == null) {
        break missingId;
      }

      id = R.id.btn_video_call;
      Button btnVideoCall = rootView.findViewById(id);
      if (btnVideoCall == null) {
        break missingId;
      }

      id = R.id.btn_view_patient_profile;
      Button btnViewPatientProfile = rootView.findViewById(id);
      if (btnViewPatientProfile == null) {
        break missingId;
      }

      // There is no lookup here because contentRoot is the root itself; a root of another type
      // fails with ClassCastException rather than the missing-view error.
      LinearLayout contentRoot = (LinearLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_patient_name;
      TextView tvPatientName = rootView.findViewById(id);
      if (tvPatientName == null) {
        break missingId;
      }

      return new QueuingWindowContentBinding((LinearLayout) rootView, btnAddPrescription,
          btnVideoCall, btnViewPatientProfile, contentRoot, recyclerView, tvPatientName);
    }
    // Turns the int id into its full resource name for the message. For example, a missing
    // btn_video_call leaves id at R.id.btn_video_call and yields a name of the form
    // package:id/btn_video_call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
