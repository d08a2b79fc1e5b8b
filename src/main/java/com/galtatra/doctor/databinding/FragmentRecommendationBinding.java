/*
 * Binds the fragment_recommendation layout, rooted at a LinearLayout, to typed fields. Inflation
 * funnels into bind, which resolves the text view, the nested scroll view and the recycler view
 * directly. It hands the progressBar and tv_no_data views to their own binding classes, so those
 * two fields hold bindings rather than views. Lookup stops at the first absent id and throws a
 * NullPointerException naming it.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;

public final class FragmentRecommendationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView line;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final ProgressLayoutBinding progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Holds an EmptyListLayoutBinding built from the view with id tv_no_data, not the view itself.
     */
    @NonNull
    public final EmptyListLayoutBinding tvNoData;

    private FragmentRecommendationBinding(@NonNull LinearLayout rootView, @NonNull TextView line,
            @NonNull NestedScrollView nestedScrollView, @NonNull ProgressLayoutBinding progressBar,
            @NonNull RecyclerView recyclerView, @NonNull EmptyListLayoutBinding tvNoData) {
        this.rootView = rootView;
        this.line = line;
        this.nestedScrollView = nestedScrollView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.tvNoData = tvNoData;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached, so the caller must add getRoot() to a parent before it can
        // appear on screen.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRecommendationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching lets the root pick up layout params from
        // that parent, while the binding still receives the root view. Passing attachToParent as
        // true with a null parent throws in addView.
        View root = inflater.inflate(R.layout.fragment_recommendation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRecommendationBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.line;
            TextView line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = rootView.findViewById(id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            View progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }
            // The nested binding is built only once the view is known to exist, so
            // ProgressLayoutBinding.bind never receives null from here.
            ProgressLayoutBinding binding_progressBar = ProgressLayoutBinding.bind(progressBar);

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_no_data;
            View tvNoData = rootView.findViewById(id);
            if (tvNoData == null) {
                break missingId;
            }
            EmptyListLayoutBinding binding_tvNoData = EmptyListLayoutBinding.bind(tvNoData);

            // The cast to LinearLayout is not guarded: a different root type throws
            // ClassCastException instead of the missing-view error.
            return new FragmentRecommendationBinding((LinearLayout) rootView, line,
                    nestedScrollView, binding_progressBar, recyclerView, binding_tvNoData);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
