/*
 * Gives typed access to the views of the fragment_pricing2 layout, whose root is a ScrollView.
 * Both inflate overloads end in bind. bind looks up each required child by id, hands the progress
 * view to ProgressLayout2Binding.bind, and stops at the first missing id with a
 * NullPointerException that names it. The constructor is private, so bind is the only way to get
 * an instance, and every public field it fills is non-null afterwards.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentPricing2Binding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final MaterialButton btnSave;

    @NonNull
    public final TextInputEditText etPricing;

    @NonNull
    public final ProgressLayout2Binding progress;

    /**
     * Same object as rootView, because bind casts the root to ScrollView for each of the two
     * fields.
     */
    @NonNull
    public final ScrollView rootLayoutIdScroll;

    @NonNull
    public final TextInputLayout tilPricing;

    private FragmentPricing2Binding(@NonNull ScrollView rootView, @NonNull MaterialButton btnSave,
            @NonNull TextInputEditText etPricing, @NonNull ProgressLayout2Binding progress,
            @NonNull ScrollView rootLayoutIdScroll, @NonNull TextInputLayout tilPricing) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.etPricing = etPricing;
        this.progress = progress;
        this.rootLayoutIdScroll = rootLayoutIdScroll;
        this.tilPricing = tilPricing;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPricing2Binding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not turned into layout params, and
        // the view comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPricing2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout root rather than
        // the parent, and attaching is done by hand below. Passing attachToParent as true with a
        // null parent makes addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_pricing2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPricing2Binding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.btn_save;
            MaterialButton btnSave = rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.et_pricing;
            TextInputEditText etPricing = rootView.findViewById(id);
            if (etPricing == null) {
                break missingId;
            }

            id = R.id.progress;
            View progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }
            ProgressLayout2Binding binding_progress = ProgressLayout2Binding.bind(progress);

            // If the root is not a ScrollView, this cast throws ClassCastException, which bypasses
            // the missing-id message.
            ScrollView rootLayoutIdScroll = (ScrollView) rootView;

            id = R.id.til_pricing;
            TextInputLayout tilPricing = rootView.findViewById(id);
            if (tilPricing == null) {
                break missingId;
            }

            return new FragmentPricing2Binding((ScrollView) rootView, btnSave, etPricing,
                    binding_progress, rootLayoutIdScroll, tilPricing);
        }
        // id holds the first lookup that failed. With both et_pricing and til_pricing absent, only
        // et_pricing is named, as a string of the form package:id/et_pricing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
