/*
 * Binds the custum_tab_basic_info layout to a LinearLayout root and a single TextView with id
 * tvHome. The inflate overloads build the view tree and hand it to bind, which checks for tvHome
 * and wraps both views in one holder with final fields.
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

public final class CustumTabBasicInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHome;

  private CustumTabBasicInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHome) {
    this.rootView = rootView;
    this.tvHome = tvHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustumTabBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustumTabBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root while still taking layout parameters from
    // parent. Attaching is then done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custum_tab_basic_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustumTabBasicInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvHome;
      TextView tvHome = rootView.findViewById(id);
      if (tvHome == null) {
        break missingId;
      }

      return new CustumTabBasicInfoBinding((LinearLayout) rootView, tvHome);
    }
    // Reached only after the break, when id still holds R.id.tvHome; the exception text carries
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
