/*
 * Wraps an inflated OK/Cancel dialog layout and exposes its card, message text, button row, two
 * buttons and separator as final fields. The static inflate and bind methods all end in the
 * constructor. The constructor uses the id-to-slot table to find each view, then marks the binding
 * dirty. Dirty state lives in one flag word guarded by the instance lock. Because nothing is bound
 * from variables, a binding pass only clears that word.
 */
package com.belsarel.poecalculator.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsarel.poecalculator.R;

public class DialogOkCancelBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_theme_colour, 1);
        sViewsWithIds.put(R.id.tv_message, 2);
        sViewsWithIds.put(R.id.ll_buttons, 3);
        sViewsWithIds.put(R.id.btn_ok, 4);
        sViewsWithIds.put(R.id.view_separator, 5);
        sViewsWithIds.put(R.id.btn_cancel, 6);
    }

    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnOk;
    @NonNull
    public final CardView cvDialogList;
    @NonNull
    public final LinearLayout llButtons;
    @NonNull
    public final LinearLayout llThemeColour;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final View viewSeparator;
    /**
     * -1 sets every bit, so the binding counts as pending from the moment it is created;
     * invalidateAll then narrows this to the single flag 0x1.
     */
    private long mDirtyFlags = -1L;

    public DialogOkCancelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 7 slots are the root at 0 plus the six ids numbered 1 to 6. For example, R.id.btn_ok
        // maps to 4 and comes back as bindings[4], which becomes btnOk.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnCancel = (Button) bindings[6];
        this.btnOk = (Button) bindings[4];
        this.cvDialogList = (CardView) bindings[0];
        // The root carried the layout tag that bind checked; clearing it leaves the tag free for
        // other use.
        this.cvDialogList.setTag(null);
        this.llButtons = (LinearLayout) bindings[3];
        this.llThemeColour = (LinearLayout) bindings[1];
        this.tvMessage = (TextView) bindings[2];
        this.viewSeparator = (View) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The same lock guards hasPendingBindings and executeBindings, so a flag set on one thread
        // is not lost while another thread reads and resets it.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is reported as accepted, yet nothing is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed in one locked step. No view is written from them, so
            // hasPendingBindings turns false after this.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed change ever asks for a rebind.
        return false;
    }

    @NonNull
    public static DialogOkCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup
            root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogOkCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup
            root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogOkCancelBinding) DataBindingUtil.<DialogOkCancelBinding>inflate(inflater, com.belsarel.poecalculator.R.layout.dialog_ok_cancel, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogOkCancelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogOkCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and then passes through bind's tag check like any
        // other view.
        return bind(inflater.inflate(com.belsarel.poecalculator.R.layout.dialog_ok_cancel, null, false), bindingComponent);
    }

    @NonNull
    public static DialogOkCancelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogOkCancelBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged exactly with this string is accepted. A view with a null tag throws
        // "view tag isn't correct on view:null".
        if (!"layout/dialog_ok_cancel_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogOkCancelBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
