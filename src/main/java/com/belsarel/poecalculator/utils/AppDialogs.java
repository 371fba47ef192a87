package com.belsarel.poecalculator.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;

import com.belsarel.poecalculator.R;

import java.util.Calendar;

public class AppDialogs {

    /*
    * To show dialog when loading data
    * */
    public Dialog showLoader(Context context) {
        // Shown at once. The caller keeps the returned dialog to pass to hideLoader.
        Dialog dialog = new Dialog(context, R.style.MyTheme);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Neither back nor a touch outside closes it, so only an explicit dismiss, such as
        // hideLoader, removes it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        return dialog;
    }

    public Dialog showLoaderForSpecificScreen(Context context) {
        // Same loader, but returned unshown, so the caller decides when to call show().
        Dialog dialog = new Dialog(context, R.style.MyTheme);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    public static String[] getYear() {
        // Entries 0 to 70 hold the current year up to 70 years ahead. For example, arr[70] is the
        // current year plus 70.
        String arr[] = new String[71];
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 0; i <= 70; i++) {
            arr[i] = String.valueOf(currentYear);
            currentYear = currentYear + 1;
        }
        return arr;
    }

    /*
 * To hide loader dialog from screen
 * */
    public void hideLoader(Dialog dialog) {

        // dialog must not be null.
        dialog.dismiss();
    }

    /*
     * To show single choice dialog on any activity passed as context.
     * @param
     * context : Context of activity(this) on which dialog is to be shown
     * message : Message to show on top of dialog
     * choiceArray : String array having information which is to be shown in dialog
     * checkedItem : Position of the initially checked item
     * onDialogCallback : Callback to define the action when ok button is clicked of dialog
     * */
    public static void singleChoiceDialog(Context context, String message, final String[] choiceArray, int checkedItem, final OnDialogCallback onDialogCallback) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(message)
                .setSingleChoiceItems(choiceArray, checkedItem, new DialogInterface.OnClickListener() {
                    // The list view tracks the checked row itself, and the OK handler reads it
                    // from there.
                    public void onClick(DialogInterface dialog, int item) {
                        // user checked an item
                    }
                })
                .setPositiveButton(context.getResources().getString(R.string.action_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // user clicked OK
                        int selectedPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                        // nothing is checked when no initial item was given and none was picked
                        if (selectedPosition >= 0) {
                            onDialogCallback.onSelect(selectedPosition, choiceArray[selectedPosition]);
                        }

                        dialog.dismiss();
                    }
                })
                .setNegativeButton(context.getResources().getString(R.string.action_cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // user clicked cancel
                        dialog.dismiss();
                    }
                });

        // Create the AlertDialog
        builder.create();
        // show() builds a new dialog from the builder, so this flag still applies to the one
        // displayed.
        builder.setCancelable(false);
        builder.show();
    }

    public interface OnDialogCallback {
        void onSelect(int index, String item);
    }
}
