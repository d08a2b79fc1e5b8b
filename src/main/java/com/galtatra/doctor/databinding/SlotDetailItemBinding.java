/*
 * Binds the slot_detail_item layout, rooted at a CardView, to typed references. inflate builds the
 * tree without attaching, adds it to the parent if asked, and calls bind. bind looks up the
 * required ids in order, and the first one missing makes it throw a NullPointerException that
 * names it. Both slot_duration and visiting_hour are roots of included layouts, each wrapped in a
 * KeyValueItemHorizontalBinding.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;
import com.google.android.material.chip.ChipGroup;

public final class SlotDetailItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnDetach;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final ChipGroup chipGroup;

  /**
   * Holds the binding of the included layout, not the view itself; visitingHour is built the same
   * way.
   */
  @NonNull
  public final KeyValueItemHorizontalBinding slotDuration;

  @NonNull
  public final TextView tvWeekOffDays;

  /**
   * Holds whatever view carries R.id.view, typed only as View.
   */
  @NonNull
  public final View view;

  @NonNull
  public final KeyValueItemHorizontalBinding visitingHour;

  /**
   * Parameter order matches the single call in bind.
   */
  private SlotDetailItemBinding(@NonNull CardView rootView, @NonNull ImageView btnDetach,
      @NonNull ImageView btnEdit, @NonNull ChipGroup chipGroup,
      @NonNull KeyValueItemHorizontalBinding slotDuration, @NonNull TextView tvWeekOffDays,
      @NonNull View view, @NonNull KeyValueItemHorizontalBinding visitingHour) {
    this.rootView = rootView;
    this.btnDetach = btnDetach;
    this.btnEdit = btnEdit;
    this.chipGroup = chipGroup;
    this.slotDuration = slotDuration;
    this.tvWeekOffDays = tvWeekOffDays;
    this.view = view;
    this.visitingHour = visitingHour;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SlotDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlotDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, not the parent; attaching
    // is done just below.
    View root = inflater.inflate(R.layout.slot_detail_item, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlotDetailItemBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so after a break it names the missing view.
    int id;
    // Any failed lookup breaks out and skips the return, so the code after the block runs only on
    // a miss.
    missingId: {
      id = R.id.btn_detach;
      ImageView btnDetach = rootView.findViewById(id);
      if (btnDetach == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      ImageView btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      // This id is read from the com.galtatra.teleclinic R class, not com.galtatra.doctor.R; the
      // layout must carry that same id for the lookup to succeed.
      id = com.galtatra.teleclinic.R.id.chip_group;
      ChipGroup chipGroup = rootView.findViewById(id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.slot_duration;
      // Found as a plain View because it is an included layout's root, which is then wrapped.
      View slotDuration = rootView.findViewById(id);
      if (slotDuration == null) {
        break missingId;
      }
      KeyValueItemHorizontalBinding binding_slotDuration = KeyValueItemHorizontalBinding.bind(slotDuration);

      id = R.id.tv_week_off_days;
      TextView tvWeekOffDays = rootView.findViewById(id);
      if (tvWeekOffDays == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.visiting_hour;
      // Same pattern as slot_duration: a plain View lookup followed by
      // KeyValueItemHorizontalBinding.bind.
      View visitingHour = rootView.findViewById(id);
      if (visitingHour == null) {
        break missingId;
      }
      KeyValueItemHorizontalBinding binding_visitingHour = KeyValueItemHorizontalBinding.bind(visitingHour);

      // The cast throws a ClassCastException if the root passed in is not a CardView.
      return new SlotDetailItemBinding((CardView) rootView, btnDetach, btnEdit, chipGroup,
          binding_slotDuration, tvWeekOffDays, view, binding_visitingHour);
    }
    // If tv_week_off_days is absent, id still holds R.id.tv_week_off_days, so the message ends in
    // id/tv_week_off_days.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
