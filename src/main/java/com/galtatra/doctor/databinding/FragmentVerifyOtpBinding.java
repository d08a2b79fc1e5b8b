/*
 * Wraps the fragment_verify_otp layout, rooted at a CardView, in typed fields. These cover a
 * button, a ConstraintLayout, an OtpView, two TextViews and an included progress layout. The
 * inflate overloads create the view tree and pass it to bind. bind resolves each id in turn, turns
 * the progress_bar view into a ProgressLayout2Binding, and throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;
import com.google.android.material.button.MaterialButton;
import com.mukesh.OtpView;

public final class FragmentVerifyOtpBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final MaterialButton btnNext;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final OtpView otpView;

    /**
     * A nested binding over the view with id progress_bar, not the view itself.
     */
    @NonNull
    public final ProgressLayout2Binding progressBar;

    @NonNull
    public final TextView tvMsg;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances only come from bind after every lookup has succeeded.
     */
    private FragmentVerifyOtpBinding(@NonNull CardView rootView, @NonNull MaterialButton btnNext,
            @NonNull ConstraintLayout constraintLayout, @NonNull OtpView otpView,
            @NonNull ProgressLayout2Binding progressBar, @NonNull TextView tvMsg,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.constraintLayout = constraintLayout;
        this.otpView = otpView;
        this.progressBar = progressBar;
        this.tvMsg = tvMsg;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the CardView root gets no layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Asking the inflater not to attach makes it return the inflated root. The manual addView
        // afterwards requires parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_verify_otp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVerifyOtpBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.btn_next;
            MaterialButton btnNext = rootView.findViewById(id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.constraint_layout;
            ConstraintLayout constraintLayout = rootView.findViewById(id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.otp_view;
            // The view under otp_view must be an OtpView from the external library, because the
            // generic findViewById assignment otherwise throws ClassCastException.
            OtpView otpView = rootView.findViewById(id);
            if (otpView == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            View progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }
            // Built before tv_msg and tv_title are checked, so if either is missing, this nested
            // binding is created and then discarded.
            ProgressLayout2Binding binding_progressBar = ProgressLayout2Binding.bind(progressBar);

            id = R.id.tv_msg;
            TextView tvMsg = rootView.findViewById(id);
            if (tvMsg == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new FragmentVerifyOtpBinding((CardView) rootView, btnNext, constraintLayout,
                    otpView, binding_progressBar, tvMsg, tvTitle);
        }
        // For a missing tv_title, the message reads Missing required view with ID: followed by
        // package:id/tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
