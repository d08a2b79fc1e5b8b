/*
 * Data-binding implementation for the forgot-password content layout that maps 23 id-bearing views
 * plus the LinearLayout root into the typed fields of its base class. It keeps a one-bit dirty
 * state guarded by this object's lock. The public constructor has mapBindings walk the inflated
 * tree into a 24-slot array. The private constructor then casts each slot into the base class and
 * marks the binding dirty.
 */
package com.galtatra.doctor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtatra.doctor.R;
import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Binds no variables or expressions, so a rebind only clears the dirty flag. Each view field is
 * found by the id of the same name.
 */
public class ContentForgetPasswordNewBindingImpl extends ContentForgetPasswordNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids and values are slots in the bindings array. Slot 0 is kept for the root,
     * so the ids fill slots 1 through 23.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnResendMobile, 1);
        sViewsWithIds.put(R.id.btnRestMobile, 2);
        sViewsWithIds.put(R.id.btnSubmitEmail, 3);
        sViewsWithIds.put(R.id.btnSubmitMobile, 4);
        sViewsWithIds.put(R.id.edtConfPassMobile, 5);
        sViewsWithIds.put(R.id.edtEmailChange, 6);
        sViewsWithIds.put(R.id.edtMobileNumChange, 7);
        sViewsWithIds.put(R.id.edtNewPassMobile, 8);
        sViewsWithIds.put(R.id.edtOTPMobile, 9);
        sViewsWithIds.put(R.id.emailLayout, 10);
        sViewsWithIds.put(R.id.layoutConfPassMobile, 11);
        sViewsWithIds.put(R.id.layoutNewPassMobile, 12);
        sViewsWithIds.put(R.id.layoutOTPMobile, 13);
        sViewsWithIds.put(R.id.loder, 14);
        sViewsWithIds.put(R.id.mobileLayout, 15);
        sViewsWithIds.put(R.id.relativeLayout, 16);
        sViewsWithIds.put(R.id.spinKit, 17);
        sViewsWithIds.put(R.id.txtBackToLoginEmail, 18);
        sViewsWithIds.put(R.id.txtBackToLoginMobile, 19);
        sViewsWithIds.put(R.id.txtChange, 20);
        sViewsWithIds.put(R.id.txtChangeMobile, 21);
        sViewsWithIds.put(R.id.txtTryAnotherToEmail, 22);
        sViewsWithIds.put(R.id.txtTryAnotherToMobile, 23);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ContentForgetPasswordNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 24 covers slot 0 for the root plus slots 1 to 23 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ContentForgetPasswordNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, and there are none. Each cast must match
        // the slot numbers above: for example, R.id.loder maps to 14, so bindings[14] is passed as
        // a RelativeLayout in that position.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (Button) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatEditText) bindings[5]
            , (EditText) bindings[6]
            , (AppCompatEditText) bindings[7]
            , (AppCompatEditText) bindings[8]
            , (AppCompatEditText) bindings[9]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[13]
            , (RelativeLayout) bindings[14]
            , (LinearLayout) bindings[15]
            , (RelativeLayout) bindings[16]
            , (SpinKitView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (AppCompatTextView) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The plain tag that mapBindings matched on is cleared, and setRootTag then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marking the binding dirty here schedules the first pass, so hasPendingBindings reports
        // true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read happens under the same lock as the writes in invalidateAll and
            // executeBindings, so a concurrent rebind is seen consistently.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, yet every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, returning false means no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
