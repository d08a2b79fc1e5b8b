/*
 * Binds the chart_item layout: a CardView root holding a BarChart from the imported charting
 * library and a TextView label. bind casts the root to CardView first, then requires chart_row and
 * tv_chart_label, and throws naming the first missing id. The card is exposed both through getRoot
 * and as cardView.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;
import com.github.mikephil.charting.charts.BarChart;

public final class ChartItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  /**
   * The layout must declare chart_row as BarChart or a subclass; any other view class fails with
   * ClassCastException at bind's assignment.
   */
  @NonNull
  public final BarChart chartRow;

  @NonNull
  public final TextView tvChartLabel;

  private ChartItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull BarChart chartRow, @NonNull TextView tvChartLabel) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.chartRow = chartRow;
    this.tvChartLabel = tvChartLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent manually so bind receives the card, not the parent.
    View root = inflater.inflate(R.layout.chart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      // The cast precedes every lookup, so a root that is not a CardView throws ClassCastException
      // before any id is checked.
      CardView cardView = (CardView) rootView;

      id = R.id.chart_row;
      BarChart chartRow = rootView.findViewById(id);
      if (chartRow == null) {
        break missingId;
      }

      id = R.id.tv_chart_label;
      TextView tvChartLabel = rootView.findViewById(id);
      if (tvChartLabel == null) {
        break missingId;
      }

      // rootView and cardView receive the same object.
      return new ChartItemBinding((CardView) rootView, cardView, chartRow, tvChartLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
