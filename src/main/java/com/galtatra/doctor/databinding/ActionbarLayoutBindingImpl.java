/*
 * Implements the actionbar binding over two views: the root LinearLayout and the title TextView.
 * Both the model setter and invalidateAll set a bit in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears the bits under the lock and, if either bit was set, copies
 * the model's show, title and typeface to the views. The constructor maps the views, clears their
 * tags and calls invalidateAll, so the first pass applies the values.
 */
package com.galtatra.doctor.databinding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtatra.doctor.BR;
import com.galtatra.doctor.model.ActionbarModel;

/**
 * The root is visible only while ActionbarModel.show is true; a null model hides it and clears the
 * title.
 */
public class ActionbarLayoutBindingImpl extends ActionbarLayoutBinding  {

    /**
     * Null because the layout has no included layouts, so mapBindings only fills the tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no extra views are looked up by id beyond the two tagged ones.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ActionbarLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 2 gives an array where index 0 is the root LinearLayout and index 1 is the
        // TextView, which the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActionbarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tag so the view's tag is free once mapping is done.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Ties this binding to root so it can be found again from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping earlier bits; 0x2 is still inside the 0x3
                // mask, so the next pass rebinds everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is due; there are no nested bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.ActionbarModel is handled; any other id returns false and changes nothing.
        if (BR.ActionbarModel == variableId) {
            setActionbarModel((ActionbarModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActionbarModel(@Nullable ActionbarModel ActionbarModel) {
        this.mActionbarModel = ActionbarModel;
        synchronized(this) {
            // ORs in bit 0 so a pending invalidate bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ActionbarModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActionbarModel actionbarModel = mActionbarModel;
        boolean actionbarModelShow = false;
        String actionbarModelTitle = null;
        Typeface actionbarModelTypeface = null;
        int actionbarModelShowViewVISIBLEViewGONE = 0;

        // The 0x3 mask covers both bits. After setActionbarModel the flags are 0x1, and 0x1 & 0x3
        // = 1, so the values are read.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model, show stays false and title and typeface stay null. The bar
                // becomes GONE and setText(null) shows empty text.
                if (actionbarModel != null) {
                    actionbarModelShow = actionbarModel.getShow();
                    actionbarModelTitle = actionbarModel.getTitle();
                    actionbarModelTypeface = actionbarModel.getTypeface();
                }
                // GONE rather than INVISIBLE, so a hidden bar takes no space in its parent.
                actionbarModelShowViewVISIBLEViewGONE = ((actionbarModelShow) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setVisibility(actionbarModelShowViewVISIBLEViewGONE);
            this.mboundView1.setText(actionbarModelTitle);
            this.mboundView1.setTypeface(actionbarModelTypeface);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ActionbarModel
        flag 1 (0x2L): null
    flag mapping end*/
}
