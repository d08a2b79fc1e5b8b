/*
 * Concrete binding for fragment_moth_view. It maps sixteen view slots from the inflated tree and
 * passes fifteen of them to the abstract superclass, keeping the root ScrollView for itself. The
 * layout declares no variables or observable fields, so the rebind cycle only tracks a single
 * dirty flag. invalidateAll sets that flag and requests a rebind, and executeBindings clears it
 * without writing to any view. A lock on the instance guards every access to the flag.
 */
package com.galtatra.doctor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galtatra.doctor.R;

public class FragmentMothViewBindingImpl extends FragmentMothViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so ids
     * take slots 1 through 15.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must agree with the indices read in the private constructor; for example,
        // Email is stored at 11 here and read as bindings[11] there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.monthTitle, 1);
        sViewsWithIds.put(R.id.ivPrevious, 2);
        sViewsWithIds.put(R.id.ivNext, 3);
        sViewsWithIds.put(R.id.compactcalendar_view, 4);
        sViewsWithIds.put(R.id.layCurrentEvent, 5);
        sViewsWithIds.put(R.id.patientName, 6);
        sViewsWithIds.put(R.id.bookingDate, 7);
        sViewsWithIds.put(R.id.bookingTime, 8);
        sViewsWithIds.put(R.id.clinicName, 9);
        sViewsWithIds.put(R.id.Telephone, 10);
        sViewsWithIds.put(R.id.Email, 11);
        sViewsWithIds.put(R.id.buttonBack, 12);
        sViewsWithIds.put(R.id.noData, 13);
        sViewsWithIds.put(R.id.newAppointments, 14);
        sViewsWithIds.put(R.id.rescheduledAppointments, 15);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentMothViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 16 slots, one for the root and fifteen for the ids above;
        // no layouts are included, since sIncludes is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentMothViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable fields are tracked. The casts reorder slots
        // into the superclass's parameter order; for example, the first parameter, Email, comes
        // from slot 11 and monthTitle from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (com.github.sundeepk.compactcalendarview.CompactCalendarView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[15]
            );
        // Slot 0 is the root view, so the layout root must be a ScrollView or this cast fails.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag once mapping is done with it; the binding itself is then attached
        // to the root by setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after field initializers, which set every bit of mDirtyFlags. It narrows the flags
        // to the single 0x1 bit and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no variables or fields can change individually.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings write under. The
            // result stays true from construction until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the id and value are not stored, and the method returns
        // true for any input.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, since there are no expressions to write into
            // the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
