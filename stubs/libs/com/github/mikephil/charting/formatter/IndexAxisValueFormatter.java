// Stand-in for MPAndroidChart's IndexAxisValueFormatter: the label for x = i is labels[i].
package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IndexAxisValueFormatter extends ValueFormatter {

    private final List<String> labels;

    public IndexAxisValueFormatter(Collection<String> labels) {
        this.labels = new ArrayList<>(labels);
    }

    // Values that fall on no label index get an empty label.
    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        if (index < 0 || index >= labels.size()) {
            return "";
        }
        return labels.get(index);
    }
}
