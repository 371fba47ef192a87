package com.belsarel.poecalculator.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Binding for the activity_interpret layout. It holds the same web view under the same id as
 * activity_instruction, so it binds it as ActivityInstructionBinding does.
 */
public class ActivityInterpretBinding extends ActivityInstructionBinding {

    public ActivityInterpretBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
