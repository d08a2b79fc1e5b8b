/*
 * Binds a vaccine item whose CardView root holds a name, a description, cure texts, an image, a
 * dose RecyclerView and two ConstraintLayout helpers, a Barrier and a Group. bind looks up nine
 * descendants by id, reuses the root as cardViewAll, and throws with the resource name of the
 * first id it cannot find. The inflate overloads only build the tree and call bind.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;

public final class VaccineItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Barrier and Group are ConstraintLayout helper views. They carry ids like any child, so bind
   * finds and requires them the same way.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CardView cardViewAll;

  @NonNull
  public final Group group;

  /**
   * Binding only finds this list; no adapter or layout manager is attached here.
   */
  @NonNull
  public final RecyclerView rvDose;

  @NonNull
  public final AppCompatTextView tvCure;

  @NonNull
  public final AppCompatTextView tvCureFor;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatImageView vacIvv;

  @NonNull
  public final AppCompatTextView vaccineName;

  @NonNull
  public final View view;

  private VaccineItemBinding(@NonNull CardView rootView, @NonNull Barrier barrier,
      @NonNull CardView cardViewAll, @NonNull Group group, @NonNull RecyclerView rvDose,
      @NonNull AppCompatTextView tvCure, @NonNull AppCompatTextView tvCureFor,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatImageView vacIvv,
      @NonNull AppCompatTextView vaccineName, @NonNull View view) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cardViewAll = cardViewAll;
    this.group = group;
    this.rvDose = rvDose;
    this.tvCure = tvCure;
    this.tvCureFor = tvCureFor;
    this.tvDescription = tvDescription;
    this.vacIvv = vacIvv;
    this.vaccineName = vaccineName;
    this.view = view;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VaccineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VaccineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching sets suitable layout params. addView below
    // attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.vaccine_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaccineItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        // Breaking here leaves id = R.id.barrier; nothing else has been checked and the root has
        // not yet been cast.
        break missingId;
      }

      // Placed after the barrier lookup, so a missing barrier is reported as such even when the
      // root is not a CardView. A found barrier with a wrong root class gives ClassCastException
      // instead.
      CardView cardViewAll = (CardView) rootView;

      id = R.id.group;
      Group group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.rv_dose;
      RecyclerView rvDose = rootView.findViewById(id);
      if (rvDose == null) {
        break missingId;
      }

      id = R.id.tv_cure;
      AppCompatTextView tvCure = rootView.findViewById(id);
      if (tvCure == null) {
        break missingId;
      }

      id = R.id.tv_cure_for;
      AppCompatTextView tvCureFor = rootView.findViewById(id);
      if (tvCureFor == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.vac_ivv;
      AppCompatImageView vacIvv = rootView.findViewById(id);
      if (vacIvv == null) {
        break missingId;
      }

      // The id resource is spelled vaccine_Name with a capital N, while the field is vaccineName.
      // A layout id typed in another case would not match and would end in the missing-view error.
      id = R.id.vaccine_Name;
      AppCompatTextView vaccineName = rootView.findViewById(id);
      if (vaccineName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // rootView and cardViewAll are one object, passed twice.
      return new VaccineItemBinding((CardView) rootView, barrier, cardViewAll, group, rvDose, tvCure,
          tvCureFor, tvDescription, vacIvv, vaccineName, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
