/*
 * Gives typed access to the help_center_fragment layout, a CardView root holding two
 * AppCompatImageViews and two AppCompatTextViews. Inflation always goes through bind, which finds
 * the four ids in order and throws a NullPointerException naming the first absent one. As a
 * result, a built binding never has a null field.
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
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;

public final class HelpCenterFragmentBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, since no public field holds the root.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final AppCompatTextView tvEmail;

    @NonNull
    public final AppCompatTextView tvPhone;

    private HelpCenterFragmentBinding(@NonNull CardView rootView, @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatImageView ivLogo, @NonNull AppCompatTextView tvEmail,
            @NonNull AppCompatTextView tvPhone) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivLogo = ivLogo;
        this.tvEmail = tvEmail;
        this.tvPhone = tvPhone;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static HelpCenterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is returned detached and without layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HelpCenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false keeps the inflater returning the CardView root instead of
        // parent. Passing attachToParent as true with a null parent throws a NullPointerException
        // in addView.
        View root = inflater.inflate(R.layout.help_center_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HelpCenterFragmentBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.iv_close;
            AppCompatImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            AppCompatImageView ivLogo = rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tv_email;
            AppCompatTextView tvEmail = rootView.findViewById(id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            AppCompatTextView tvPhone = rootView.findViewById(id);
            if (tvPhone == null) {
                break missingId;
            }

            // The root cast is unguarded: a layout whose root is not a CardView throws
            // ClassCastException here, after all four lookups succeed.
            return new HelpCenterFragmentBinding((CardView) rootView, ivClose, ivLogo, tvEmail,
                    tvPhone);
        }
        // If iv_logo and tv_phone are both absent, the message names iv_logo, the earlier of the
        // two lookups.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
