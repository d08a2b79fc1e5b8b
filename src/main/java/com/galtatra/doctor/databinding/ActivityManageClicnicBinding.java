/*
 * Binds the layout activity_manage_clicnic, a LinearLayout root holding a Button and a
 * RecyclerView. inflate calls bind, which checks both ids before building the instance. It is a
 * separate class from ActivityManageClinicBinding and is tied to a different layout resource.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;

public final class ActivityManageClicnicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddClinic;

  @NonNull
  public final RecyclerView recyclerViewClinic;

  private ActivityManageClicnicBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddClinic, @NonNull RecyclerView recyclerViewClinic) {
    this.rootView = rootView;
    this.btnAddClinic = btnAddClinic;
    this.recyclerViewClinic = recyclerViewClinic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageClicnicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageClicnicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching, when requested, is done by the
    // addView call that follows.
    View root = inflater.inflate(R.layout.activity_manage_clicnic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageClicnicBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnAddClinic;
      // findViewById searches the whole tree under rootView; a view of another class under this id
      // fails on assignment with ClassCastException.
      Button btnAddClinic = rootView.findViewById(id);
      if (btnAddClinic == null) {
        break missingId;
      }

      id = R.id.recyclerViewClinic;
      RecyclerView recyclerViewClinic = rootView.findViewById(id);
      if (recyclerViewClinic == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityManageClicnicBinding((LinearLayout) rootView, btnAddClinic,
          recyclerViewClinic);
    }
    // Reached only through a break, with id still holding the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
