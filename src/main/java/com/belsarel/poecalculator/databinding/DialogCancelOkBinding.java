package com.belsarel.poecalculator.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Binding for the dialog_cancel_ok layout. It holds the same views under the same ids as
 * dialog_ok_cancel, in the other order on screen, so it binds them as DialogOkCancelBinding does.
 */
public class DialogCancelOkBinding extends DialogOkCancelBinding {

    public DialogCancelOkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
