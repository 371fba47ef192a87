/*
 * Wraps an inflated navigation drawer layout. A close icon and a menu label sit on top, above
 * three tappable rows, each a LinearLayout holding an ImageView and a TextView. The static inflate
 * and bind overloads all reach the constructor. The constructor resolves the views through the
 * id-to-slot table, keeps the RelativeLayout root private and marks the binding dirty. A single
 * flag word, guarded by the instance lock, records pending work; executeBindings only clears it,
 * since no view is filled from variables.
 */
package com.belsarel.poecalculator.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsarel.poecalculator.R;

public class HomeDrawerBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_Topview, 1);
        sViewsWithIds.put(R.id.img_close_icon, 2);
        sViewsWithIds.put(R.id.tv_menu, 3);
        sViewsWithIds.put(R.id.ll_home, 4);
        sViewsWithIds.put(R.id.img_home_icon, 5);
        sViewsWithIds.put(R.id.tv_home, 6);
        sViewsWithIds.put(R.id.ll_instructions, 7);
        sViewsWithIds.put(R.id.img_instruction_icon, 8);
        sViewsWithIds.put(R.id.tv_instructions, 9);
        sViewsWithIds.put(R.id.ll_interpret, 10);
        sViewsWithIds.put(R.id.img_interpret_icon, 11);
        sViewsWithIds.put(R.id.tv_interpret, 12);
    }

    @NonNull
    public final ImageView imgCloseIcon;
    @NonNull
    public final ImageView imgHomeIcon;
    @NonNull
    public final ImageView imgInstructionIcon;
    @NonNull
    public final ImageView imgInterpretIcon;
    @NonNull
    public final LinearLayout llHome;
    @NonNull
    public final LinearLayout llInstructions;
    @NonNull
    public final LinearLayout llInterpret;
    @NonNull
    public final LinearLayout llTopview;
    /**
     * Starting at -1 makes hasPendingBindings true before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvHome;
    @NonNull
    public final TextView tvInstructions;
    @NonNull
    public final TextView tvInterpret;
    @NonNull
    public final TextView tvMenu;

    public HomeDrawerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 13 slots cover the root plus twelve mapped ids; a new id in the table needs this count
        // raised.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.imgCloseIcon = (ImageView) bindings[2];
        this.imgHomeIcon = (ImageView) bindings[5];
        this.imgInstructionIcon = (ImageView) bindings[8];
        this.imgInterpretIcon = (ImageView) bindings[11];
        this.llHome = (LinearLayout) bindings[4];
        this.llInstructions = (LinearLayout) bindings[7];
        this.llInterpret = (LinearLayout) bindings[10];
        this.llTopview = (LinearLayout) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // This removes the layout tag that bind verified from the root view.
        this.mboundView0.setTag(null);
        this.tvHome = (TextView) bindings[6];
        this.tvInstructions = (TextView) bindings[9];
        this.tvInterpret = (TextView) bindings[12];
        this.tvMenu = (TextView) bindings[3];
        setRootTag(root);
        // This sets the pending flag and asks for a binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock is shared with hasPendingBindings and executeBindings so a concurrent set and
        // clear of the flag word do not overwrite each other.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This stays true from construction until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is answered as accepted while no value is kept.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flag word is read and reset together under the lock. The copy drives no view
            // update.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so nothing here triggers a rebind.
        return false;
    }

    @NonNull
    public static HomeDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup
            root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup
            root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates home_drawer into root, attaching it only when attachToRoot is
        // true, and returns this binding type.
        return (HomeDrawerBinding) DataBindingUtil.<HomeDrawerBinding>inflate(inflater, com.belsarel.poecalculator.R.layout.home_drawer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HomeDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent leaves the view detached, then hands it to bind for the tag
        // check.
        return bind(inflater.inflate(com.belsarel.poecalculator.R.layout.home_drawer, null, false), bindingComponent);
    }

    @NonNull
    public static HomeDrawerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeDrawerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal this string exactly. A view inflated from any other layout, or an
        // untagged one, throws a RuntimeException that includes the tag it found.
        if (!"layout/home_drawer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeDrawerBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
