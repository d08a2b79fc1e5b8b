/*
 * Binds the image_slider layout to typed fields: a LinearLayout root holding a ViewPager and a
 * second LinearLayout with id pager_dots. Inflation ends in bind, which requires both ids and
 * throws a NullPointerException naming the first absent one.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.galtatra.doctor.R;

public final class ImageSliderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A LinearLayout found by id, distinct from the root LinearLayout held privately in rootView.
     */
    @NonNull
    public final LinearLayout pagerDots;

    @NonNull
    public final ViewPager viewPager;

    private ImageSliderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout pagerDots,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.pagerDots = pagerDots;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageSliderBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root unattached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageSliderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the root itself because attachment is never requested here. addView
        // then needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.image_slider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageSliderBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.pager_dots;
            LinearLayout pagerDots = rootView.findViewById(id);
            if (pagerDots == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, or this cast throws ClassCastException after
            // both lookups succeed.
            return new ImageSliderBinding((LinearLayout) rootView, pagerDots, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
