/*
 * Concrete binding for row_clinic_list. A static table assigns the four child ids to array slots 1
 * to 4, and mapBindings fills a five-slot array whose slot 0 is the root LinearLayout. The
 * constructor passes those slots to the parent's view fields. The layout has no variables or
 * expressions, so the dirty-flag cycle (invalidateAll, then executeBindings) only sets and clears
 * a flag and never changes a view.
 */
package com.galtatra.doctor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtatra.doctor.R;

public class RowClinicListBindingImpl extends RowClinicListBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 of the bindings array holds the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clinicName, 1);
        sViewsWithIds.put(R.id.clinicLocation, 2);
        sViewsWithIds.put(R.id.clinicTime, 3);
        sViewsWithIds.put(R.id.clinicDelete, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public RowClinicListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 5: the root plus the four ids put in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowClinicListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are used in the parent's parameter order. clinicDelete was put at 4, so
        // bindings[4] goes first, then 2 (clinicLocation), 1 (clinicName) and 3 (clinicTime).
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (ImageView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag, and setRootTag then records this binding on root so that a
        // later lookup from the view can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so a first executeBindings is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag counts as pending; the check runs under the same lock as the
            // writers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change; with a local field count of 0 there are no observed fields.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding step, so hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 0x1L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
