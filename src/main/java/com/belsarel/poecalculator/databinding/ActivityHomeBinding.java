/*
 * Binds the home form layout. At construction, mapBindings walks the inflated view tree once and
 * fills a 13-slot array, using the include table and the id-to-slot table built in the static
 * block. The constructor then casts each slot into a public field, and slot 1 holds the included
 * drawer's own binding rather than a view. Dirty state is one flag in mDirtyFlags: invalidateAll
 * sets it and executeBindings clears it. Both also pass on to the drawer binding, so rebinding the
 * form rebinds the drawer, and pending work in either counts as pending here.
 */
package com.belsarel.poecalculator.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.belsarel.poecalculator.R;

/**
 * Binding for the activity_home layout: the calculator form, and the home_drawer layout that it
 * includes, bound as its own HomeDrawerBinding.
 */
public class ActivityHomeBinding extends ViewDataBinding {

    /**
     * The size 13 matches the slot count passed to mapBindings: slot 0 is the root, slot 1 the
     * drawer, and slots 2 to 12 the ids listed below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
    /**
     * Each id listed in the static block gets the slot written beside it in the array that
     * mapBindings returns.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The drawer is a child of the root (slot 0) and takes slot 1.
        sIncludes.setIncludes(0, new String[]{"home_drawer"}, new int[]{1}, new int[]{R.layout.home_drawer});
        sViewsWithIds.put(R.id.cv_home_address, 2);
        sViewsWithIds.put(R.id.spinner_poe_standard, 3);
        sViewsWithIds.put(R.id.spinner_data_cable, 4);
        sViewsWithIds.put(R.id.spinner_supply_voltage, 5);
        sViewsWithIds.put(R.id.edt_alternate_voltage, 6);
        sViewsWithIds.put(R.id.edt_power_requirements, 7);
        sViewsWithIds.put(R.id.spinner_power_requirements, 8);
        sViewsWithIds.put(R.id.edt_distance_feet, 9);
        sViewsWithIds.put(R.id.edt_distance_meters, 10);
        sViewsWithIds.put(R.id.edt_devices, 11);
        sViewsWithIds.put(R.id.btn_calculate, 12);
    }

    @NonNull
    public final Button btnCalculate;
    @NonNull
    public final CardView cvHomeAddress;
    @NonNull
    public final EditText edtAlternateVoltage;
    @NonNull
    public final EditText edtDevices;
    @NonNull
    public final EditText edtDistanceFeet;
    @NonNull
    public final EditText edtDistanceMeters;
    @NonNull
    public final EditText edtPowerRequirements;
    @NonNull
    public final HomeDrawerBinding homeDrawer;
    @NonNull
    public final Spinner spinnerDataCable;
    @NonNull
    public final Spinner spinnerPoeStandard;
    @NonNull
    public final Spinner spinnerPowerRequirements;
    @NonNull
    public final Spinner spinnerSupplyVoltage;
    /**
     * It starts at -1, with every bit set, so the binding counts as pending before its first pass;
     * afterwards only bit 0x1 is ever set.
     */
    private long mDirtyFlags = -1L;

    public ActivityHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The casts below read the slots by the indexes the two tables assign, so a slot number
        // changed in the static block must be changed here as well.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btnCalculate = (Button) bindings[12];
        this.cvHomeAddress = (CardView) bindings[2];
        this.edtAlternateVoltage = (EditText) bindings[6];
        this.edtDevices = (EditText) bindings[11];
        this.edtDistanceFeet = (EditText) bindings[9];
        this.edtDistanceMeters = (EditText) bindings[10];
        this.edtPowerRequirements = (EditText) bindings[7];
        this.homeDrawer = (HomeDrawerBinding) bindings[1];
        this.spinnerDataCable = (Spinner) bindings[4];
        this.spinnerPoeStandard = (Spinner) bindings[3];
        this.spinnerPowerRequirements = (Spinner) bindings[8];
        this.spinnerSupplyVoltage = (Spinner) bindings[5];
        // The root's tag is cleared so setRootTag can store this binding on it, which is how
        // DataBindingUtil.findBinding later finds the binding from any view in the tree.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Each method that touches the flag reads or writes it under this binding's own lock.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        homeDrawer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This runs only when this binding has nothing pending, and it is asked outside the lock.
        return homeDrawer.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id, though nothing is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The drawer's bindings run in the same pass, after this binding's flag is cleared.
        executeBindingsOn(homeDrawer);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind here.
        return false;
    }
}
