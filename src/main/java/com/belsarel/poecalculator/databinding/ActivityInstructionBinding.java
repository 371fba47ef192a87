/*
 * Binds a layout whose only captured view is the web view. mapBindings fills a two-slot array,
 * with slot 0 the root and slot 1 the view whose id is web_view, and the constructor keeps slot 1
 * in webView. One dirty flag is set by invalidateAll, cleared by executeBindings and reported by
 * hasPendingBindings. With no variables bound, a rebind does nothing but clear that flag.
 */
package com.belsarel.poecalculator.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import com.belsarel.poecalculator.R;

/**
 * Binding for the activity_instruction layout, and through ActivityInterpretBinding for
 * activity_interpret: it holds the web view and binds no variables.
 */
public class ActivityInstructionBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.web_view, 1);
    }

    @NonNull
    public final WebView webView;
    /**
     * -1 keeps the binding pending until its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityInstructionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // No include table is passed, since no other bound layout is included; 2 is the slot
        // count.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, null, sViewsWithIds);
        this.webView = (WebView) bindings[1];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
