/*
 * Binds the custum_tab_address layout to typed fields: a LinearLayout root holding one TextView
 * with id tvHome. Callers either use an inflate overload, which builds the view tree and then
 * calls bind, or pass an already inflated root straight to bind.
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

public final class CustumTabAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHome;

  private CustumTabAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHome) {
    this.rootView = rootView;
    this.tvHome = tvHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustumTabAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustumTabAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so this returns the layout's own root rather than the parent.
    // When attachToParent is true, parent must be non-null because it receives the view through
    // addView.
    View root = inflater.inflate(R.layout.custum_tab_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustumTabAddressBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the constructor and falls through to the resource-name
    // lookup below, with id still set to the absent view's id.
    missingId: {
      id = R.id.tvHome;
      TextView tvHome = rootView.findViewById(id);
      if (tvHome == null) {
        break missingId;
      }

      return new CustumTabAddressBinding((LinearLayout) rootView, tvHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
