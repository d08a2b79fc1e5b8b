/*
 * Declares typed view fields for the content_forget_password_new layout on top of the data binding
 * library's ViewDataBinding. The class is abstract, so objects come from its static inflate and
 * bind methods. Those methods hand the layout id to ViewDataBinding's inflateInternal or bind and
 * return the binding the library produces, typed as this class. Overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent(), and the deprecated overloads take the
 * component explicitly.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtatra.doctor.R;
import com.github.ybq.android.spinkit.SpinKitView;

/**
 * A data binding representation of content_forget_password_new.xml
 */
public abstract class ContentForgetPasswordNewBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView btnResendMobile;

    @NonNull
    public final AppCompatTextView btnRestMobile;

    @NonNull
    public final Button btnSubmitEmail;

    @NonNull
    public final AppCompatTextView btnSubmitMobile;

    @NonNull
    public final AppCompatEditText edtConfPassMobile;

    @NonNull
    public final EditText edtEmailChange;

    @NonNull
    public final AppCompatEditText edtMobileNumChange;

    @NonNull
    public final AppCompatEditText edtNewPassMobile;

    @NonNull
    public final AppCompatEditText edtOTPMobile;

    @NonNull
    public final LinearLayout emailLayout;

    @NonNull
    public final LinearLayout layoutConfPassMobile;

    @NonNull
    public final LinearLayout layoutNewPassMobile;

    @NonNull
    public final LinearLayout layoutOTPMobile;

    @NonNull
    public final RelativeLayout loder;

    @NonNull
    public final LinearLayout mobileLayout;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final SpinKitView spinKit;

    @NonNull
    public final TextView txtBackToLoginEmail;

    @NonNull
    public final TextView txtBackToLoginMobile;

    @NonNull
    public final TextView txtChange;

    @NonNull
    public final AppCompatTextView txtChangeMobile;

    @NonNull
    public final TextView txtTryAnotherToEmail;

    @NonNull
    public final TextView txtTryAnotherToMobile;

    /**
     * Protected: callers obtain instances through the static methods, which go through
     * ViewDataBinding rather than calling this constructor. _bindingComponent, _root and
     * _localFieldCount are handed unchanged to the superclass.
     */
    protected ContentForgetPasswordNewBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatTextView btnResendMobile,
            AppCompatTextView btnRestMobile, Button btnSubmitEmail,
            AppCompatTextView btnSubmitMobile, AppCompatEditText edtConfPassMobile,
            EditText edtEmailChange, AppCompatEditText edtMobileNumChange,
            AppCompatEditText edtNewPassMobile, AppCompatEditText edtOTPMobile,
            LinearLayout emailLayout, LinearLayout layoutConfPassMobile,
            LinearLayout layoutNewPassMobile, LinearLayout layoutOTPMobile,
            RelativeLayout loder, LinearLayout mobileLayout, RelativeLayout relativeLayout,
            SpinKitView spinKit, TextView txtBackToLoginEmail, TextView txtBackToLoginMobile,
            TextView txtChange, AppCompatTextView txtChangeMobile, TextView txtTryAnotherToEmail,
            TextView txtTryAnotherToMobile) {
        // The superclass constructor runs first, as Java requires, before the view fields are
        // assigned; the fields only hold references to the views passed in.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnResendMobile = btnResendMobile;
        this.btnRestMobile = btnRestMobile;
        this.btnSubmitEmail = btnSubmitEmail;
        this.btnSubmitMobile = btnSubmitMobile;
        this.edtConfPassMobile = edtConfPassMobile;
        this.edtEmailChange = edtEmailChange;
        this.edtMobileNumChange = edtMobileNumChange;
        this.edtNewPassMobile = edtNewPassMobile;
        this.edtOTPMobile = edtOTPMobile;
        this.emailLayout = emailLayout;
        this.layoutConfPassMobile = layoutConfPassMobile;
        this.layoutNewPassMobile = layoutNewPassMobile;
        this.layoutOTPMobile = layoutOTPMobile;
        this.loder = loder;
        this.mobileLayout = mobileLayout;
        this.relativeLayout = relativeLayout;
        this.spinKit = spinKit;
        this.txtBackToLoginEmail = txtBackToLoginEmail;
        this.txtBackToLoginMobile = txtBackToLoginMobile;
        this.txtChange = txtChange;
        this.txtChangeMobile = txtChangeMobile;
        this.txtTryAnotherToEmail = txtTryAnotherToEmail;
        this.txtTryAnotherToMobile = txtTryAnotherToMobile;
    }

    /**
     * Uses the default component; unlike ContentAddClinicBinding, attachToRoot is handed to the
     * library unchanged rather than handled here.
     */
    @NonNull
    public static ContentForgetPasswordNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that takes an explicit component; the non-deprecated variant above
     * forwards to it.
     */
    @NonNull
    @Deprecated
    public static ContentForgetPasswordNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout with the given root and attach flag and returns the
        // matching binding; the explicit type argument fixes the return type.
        return ViewDataBinding.<ContentForgetPasswordNewBinding>inflateInternal(inflater, R.layout.content_forget_password_new, root, attachToRoot, component);
    }

    @NonNull
    public static ContentForgetPasswordNewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: forwards to the component overload below, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContentForgetPasswordNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null root with false, so the returned binding's root is not attached and gets
        // no layout parameters from a parent.
        return ViewDataBinding.<ContentForgetPasswordNewBinding>inflateInternal(inflater, R.layout.content_forget_password_new, null, false, component);
    }

    @NonNull
    public static ContentForgetPasswordNewBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContentForgetPasswordNewBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The library's bind is keyed on the layout id; the cast narrows its ViewDataBinding
        // result to this type.
        return (ContentForgetPasswordNewBinding)bind(component, view, R.layout.content_forget_password_new);
    }
}
