/*
 * Holds direct references to the views of the activity_calculation layout so callers can use them
 * without findViewById. The static table maps each view id to a slot, the constructor asks
 * ViewDataBinding.mapBindings to fill a 39-slot array from the view tree and casts each slot into
 * its field, and the static inflate and bind methods are the ways to get an instance. The binding
 * has no expressions, so the dirty-flag methods only track whether a rebind is pending and
 * executeBindings just clears that flag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsarel.poecalculator.R;

public class ActivityCalculationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each entry pairs a view id with its index in the bindings array; for example
        // R.id.tv_current_value maps to 34, so the constructor reads bindings[34] as
        // tvCurrentValue. Slots 0 and 1 have no entry because those two RelativeLayouts are
        // located by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_home_address, 2);
        sViewsWithIds.put(R.id.cv_poe_budget, 3);
        sViewsWithIds.put(R.id.ll_total_poe_budget, 4);
        sViewsWithIds.put(R.id.tv_poe_budget, 5);
        sViewsWithIds.put(R.id.tv_budget_value, 6);
        sViewsWithIds.put(R.id.cv_supply_volts, 7);
        sViewsWithIds.put(R.id.ll_supply_volts, 8);
        sViewsWithIds.put(R.id.tv_supply_volts, 9);
        sViewsWithIds.put(R.id.tv_supply_volts_value, 10);
        sViewsWithIds.put(R.id.cv_watts_device, 11);
        sViewsWithIds.put(R.id.ll_watts_device, 12);
        sViewsWithIds.put(R.id.tv_watts_device, 13);
        sViewsWithIds.put(R.id.tv_watts_devices_value, 14);
        sViewsWithIds.put(R.id.cv_distance, 15);
        sViewsWithIds.put(R.id.ll_distance, 16);
        sViewsWithIds.put(R.id.tv_distance, 17);
        sViewsWithIds.put(R.id.tv_distance_value, 18);
        sViewsWithIds.put(R.id.cv_cable_resistance, 19);
        sViewsWithIds.put(R.id.ll_cable_resistance, 20);
        sViewsWithIds.put(R.id.tv_cable_resistance, 21);
        sViewsWithIds.put(R.id.tv_cable_resistance_value, 22);
        sViewsWithIds.put(R.id.cv_line_loss_per_pd, 23);
        sViewsWithIds.put(R.id.ll_line_loss_per_pd, 24);
        sViewsWithIds.put(R.id.tv_line_loss_per_pd, 25);
        sViewsWithIds.put(R.id.tv_line_loss_per_pd_value, 26);
        sViewsWithIds.put(R.id.cv_remote_pd_volts, 27);
        sViewsWithIds.put(R.id.ll_remote_pd_volts, 28);
        sViewsWithIds.put(R.id.tv_remote_pd_volts, 29);
        sViewsWithIds.put(R.id.tv_remote_pd_volts_value, 30);
        sViewsWithIds.put(R.id.cv_current, 31);
        sViewsWithIds.put(R.id.ll_current, 32);
        sViewsWithIds.put(R.id.tv_current, 33);
        sViewsWithIds.put(R.id.tv_current_value, 34);
        sViewsWithIds.put(R.id.btn_return, 35);
        sViewsWithIds.put(R.id.tv_interpret_result, 36);
        sViewsWithIds.put(R.id.tv_link, 37);
        sViewsWithIds.put(R.id.tv_click_here, 38);
    }

    @NonNull
    public final Button btnReturn;
    @NonNull
    public final CardView cvCableResistance;
    @NonNull
    public final CardView cvCurrent;
    @NonNull
    public final CardView cvDistance;
    @NonNull
    public final CardView cvHomeAddress;
    @NonNull
    public final CardView cvLineLossPerPd;
    @NonNull
    public final CardView cvPoeBudget;
    @NonNull
    public final CardView cvRemotePdVolts;
    @NonNull
    public final CardView cvSupplyVolts;
    @NonNull
    public final CardView cvWattsDevice;
    @NonNull
    public final LinearLayout llCableResistance;
    @NonNull
    public final LinearLayout llCurrent;
    @NonNull
    public final LinearLayout llDistance;
    @NonNull
    public final LinearLayout llLineLossPerPd;
    @NonNull
    public final LinearLayout llRemotePdVolts;
    @NonNull
    public final LinearLayout llSupplyVolts;
    @NonNull
    public final LinearLayout llTotalPoeBudget;
    @NonNull
    public final LinearLayout llWattsDevice;
    @NonNull
    private final RelativeLayout boundView0;
    @NonNull
    private final RelativeLayout boundView1;
    @NonNull
    public final TextView tvBudgetValue;
    @NonNull
    public final TextView tvCableResistance;
    @NonNull
    public final TextView tvCableResistanceValue;
    @NonNull
    public final TextView tvClickHere;
    @NonNull
    public final TextView tvCurrent;
    @NonNull
    public final TextView tvCurrentValue;
    @NonNull
    public final TextView tvDistance;
    @NonNull
    public final TextView tvDistanceValue;
    @NonNull
    public final TextView tvInterpretResult;
    @NonNull
    public final TextView tvLineLossPerPd;
    @NonNull
    public final TextView tvLineLossPerPdValue;
    @NonNull
    public final TextView tvLink;
    @NonNull
    public final TextView tvPoeBudget;
    @NonNull
    public final TextView tvRemotePdVolts;
    @NonNull
    public final TextView tvRemotePdVoltsValue;
    @NonNull
    public final TextView tvSupplyVolts;
    @NonNull
    public final TextView tvSupplyVoltsValue;
    @NonNull
    public final TextView tvWattsDevice;
    @NonNull
    public final TextView tvWattsDevicesValue;
    /**
     * Set to -1 in the constructor, then to 1 by invalidateAll, and cleared to 0 by
     * executeBindings; every access is under synchronized(this).
     */
    private long mDirtyFlags;

    public ActivityCalculationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class this binding observes no local fields, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 39 is one more than the highest index in sViewsWithIds, so slots 0 through 38 cover
        // every mapped view plus the two tagged layouts.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds);
        this.btnReturn = (Button) bindings[35];
        this.cvCableResistance = (CardView) bindings[19];
        this.cvCurrent = (CardView) bindings[31];
        this.cvDistance = (CardView) bindings[15];
        this.cvHomeAddress = (CardView) bindings[2];
        this.cvLineLossPerPd = (CardView) bindings[23];
        this.cvPoeBudget = (CardView) bindings[3];
        this.cvRemotePdVolts = (CardView) bindings[27];
        this.cvSupplyVolts = (CardView) bindings[7];
        this.cvWattsDevice = (CardView) bindings[11];
        this.llCableResistance = (LinearLayout) bindings[20];
        this.llCurrent = (LinearLayout) bindings[32];
        this.llDistance = (LinearLayout) bindings[16];
        this.llLineLossPerPd = (LinearLayout) bindings[24];
        this.llRemotePdVolts = (LinearLayout) bindings[28];
        this.llSupplyVolts = (LinearLayout) bindings[8];
        this.llTotalPoeBudget = (LinearLayout) bindings[4];
        this.llWattsDevice = (LinearLayout) bindings[12];
        this.boundView0 = (RelativeLayout) bindings[0];
        // Clearing the root's tag means a second bind call on the same view fails the tag check in
        // bind and throws.
        this.boundView0.setTag(null);
        this.boundView1 = (RelativeLayout) bindings[1];
        this.boundView1.setTag(null);
        this.tvBudgetValue = (TextView) bindings[6];
        this.tvCableResistance = (TextView) bindings[21];
        this.tvCableResistanceValue = (TextView) bindings[22];
        this.tvClickHere = (TextView) bindings[38];
        this.tvCurrent = (TextView) bindings[33];
        this.tvCurrentValue = (TextView) bindings[34];
        this.tvDistance = (TextView) bindings[17];
        this.tvDistanceValue = (TextView) bindings[18];
        this.tvInterpretResult = (TextView) bindings[36];
        this.tvLineLossPerPd = (TextView) bindings[25];
        this.tvLineLossPerPdValue = (TextView) bindings[26];
        this.tvLink = (TextView) bindings[37];
        this.tvPoeBudget = (TextView) bindings[5];
        this.tvRemotePdVolts = (TextView) bindings[29];
        this.tvRemotePdVoltsValue = (TextView) bindings[30];
        this.tvSupplyVolts = (TextView) bindings[9];
        this.tvSupplyVoltsValue = (TextView) bindings[10];
        this.tvWattsDevice = (TextView) bindings[13];
        this.tvWattsDevicesValue = (TextView) bindings[14];
        // Links the root view back to this binding so the library can find the binding from the
        // view.
        this.setRootTag(root);
        // Overwrites the -1 set above with 1 and schedules the first executeBindings.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Locking on this keeps the write from interleaving with hasPendingBindings or
            // executeBindings on another thread.
            this.mDirtyFlags = 1L;
        }

        // Called outside the lock; the library then schedules executeBindings.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the -1 held during construction.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reading and zeroing the flags under one lock means anything marked dirty after this
            // point is kept for the next pass; nothing further is done with the copy.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change because no fields are observed, so no rebind is ever
        // requested from here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any variable id and stores nothing, as this binding has no variable
        // fields.
        return true;
    }

    @NonNull
    public static ActivityCalculationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the app-wide default DataBindingComponent, which may be null when none has been
        // set.
        return ActivityCalculationBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCalculationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_calculation into parent, attaching it only if
        // attachToParent is true, and returns this binding type for the new view.
        return DataBindingUtil.<ActivityCalculationBinding>inflate(inflater, R.layout.activity_calculation, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static ActivityCalculationBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityCalculationBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCalculationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment, so the root's XML layout parameters are
        // not resolved against any parent, then hands the view to bind.
        return ActivityCalculationBinding.bind(inflater.inflate(R.layout.activity_calculation, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCalculationBinding bind(@NonNull View view) {
        return ActivityCalculationBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCalculationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout root carries the tag layout/activity_calculation_0; a view from another
        // layout, or one whose tag an earlier binding already cleared, fails here, so a null tag
        // gives the message view tag isn't correct on view:null.
        if (!"layout/activity_calculation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCalculationBinding(bindingComponent, view);
    }
}
