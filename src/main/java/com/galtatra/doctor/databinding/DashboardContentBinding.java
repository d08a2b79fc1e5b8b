/*
 * Binds the dashboard_content layout, a ConstraintLayout root, to fifteen typed child views. These
 * are a bar chart and its card, three cards, three count text views, an image slider, four linear
 * layouts, a space and a date text view. inflate builds the tree and passes its root to bind,
 * which looks up every child in a fixed order and builds the holder only when all of them are
 * present. The first absent id stops the lookup, so later views go unchecked and the error names
 * only that one.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;
import com.galtatra.doctor.imageslider.ImageSlider;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.card.MaterialCardView;

public final class DashboardContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final MaterialCardView barChartCard;

  /**
   * Looked up by R.id.card_view1. The snake_case ids card_view1 to card_view3 map to the camelCase
   * fields cardView1 to cardView3.
   */
  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final AppCompatTextView countClinic;

  @NonNull
  public final AppCompatTextView countDay;

  @NonNull
  public final AppCompatTextView countTottalAppo;

  @NonNull
  public final ImageSlider imageSlider;

  /**
   * Looked up by R.id.layout_clinic_assoc, the only one of the four layout fields whose id is
   * snake_case.
   */
  @NonNull
  public final LinearLayout layoutClinicAssoc;

  @NonNull
  public final LinearLayout layoutTodayAppointments;

  @NonNull
  public final LinearLayout layoutTotalAppointments;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvDate;

  /**
   * Only bind calls this private constructor, and only after every argument was found non-null, so
   * each final field is set once and is never null.
   */
  private DashboardContentBinding(@NonNull ConstraintLayout rootView, @NonNull BarChart barChart,
      @NonNull MaterialCardView barChartCard, @NonNull CardView cardView1,
      @NonNull CardView cardView2, @NonNull CardView cardView3,
      @NonNull AppCompatTextView countClinic, @NonNull AppCompatTextView countDay,
      @NonNull AppCompatTextView countTottalAppo, @NonNull ImageSlider imageSlider,
      @NonNull LinearLayout layoutClinicAssoc, @NonNull LinearLayout layoutTodayAppointments,
      @NonNull LinearLayout layoutTotalAppointments, @NonNull LinearLayout linearLayout,
      @NonNull Space space, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.barChartCard = barChartCard;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.countClinic = countClinic;
    this.countDay = countDay;
    this.countTottalAppo = countTottalAppo;
    this.imageSlider = imageSlider;
    this.layoutClinicAssoc = layoutClinicAssoc;
    this.layoutTodayAppointments = layoutTodayAppointments;
    this.layoutTotalAppointments = layoutTotalAppointments;
    this.linearLayout = linearLayout;
    this.space = space;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and added through addView only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.dashboard_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these checks decides which id gets reported. For example, if both barChart
      // and tvDate were absent, the message would name barChart, because the break happens at the
      // first null.
      id = R.id.barChart;
      BarChart barChart = rootView.findViewById(id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.barChartCard;
      MaterialCardView barChartCard = rootView.findViewById(id);
      if (barChartCard == null) {
        break missingId;
      }

      id = R.id.card_view1;
      CardView cardView1 = rootView.findViewById(id);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.card_view2;
      CardView cardView2 = rootView.findViewById(id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.card_view3;
      CardView cardView3 = rootView.findViewById(id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.countClinic;
      AppCompatTextView countClinic = rootView.findViewById(id);
      if (countClinic == null) {
        break missingId;
      }

      id = R.id.countDay;
      AppCompatTextView countDay = rootView.findViewById(id);
      if (countDay == null) {
        break missingId;
      }

      id = R.id.countTottalAppo;
      AppCompatTextView countTottalAppo = rootView.findViewById(id);
      if (countTottalAppo == null) {
        break missingId;
      }

      id = R.id.imageSlider;
      ImageSlider imageSlider = rootView.findViewById(id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.layout_clinic_assoc;
      LinearLayout layoutClinicAssoc = rootView.findViewById(id);
      if (layoutClinicAssoc == null) {
        break missingId;
      }

      id = R.id.layoutTodayAppointments;
      LinearLayout layoutTodayAppointments = rootView.findViewById(id);
      if (layoutTodayAppointments == null) {
        break missingId;
      }

      id = R.id.layoutTotalAppointments;
      LinearLayout layoutTotalAppointments = rootView.findViewById(id);
      if (layoutTotalAppointments == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      // The Space view is required like every other view; its absence throws the same missing-view
      // error.
      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root must be a ConstraintLayout or
      // this cast throws.
      return new DashboardContentBinding((ConstraintLayout) rootView, barChart, barChartCard,
          cardView1, cardView2, cardView3, countClinic, countDay, countTottalAppo, imageSlider,
          layoutClinicAssoc, layoutTodayAppointments, layoutTotalAppointments, linearLayout, space,
          tvDate);
    }
    // id holds the last id assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
