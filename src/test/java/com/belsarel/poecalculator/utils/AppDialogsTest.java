/*
 * Exercises the static dialog helpers on a bare AppCompatActivity: a single-choice year picker
 * whose callback fires only on the positive button, and the year list that feeds it. The picker
 * test reuses one picked list across three dialogs, so its final size check counts the callbacks
 * from all of them.
 */
package com.belsarel.poecalculator.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppDialogsTest {

    @Test
    public void singleChoiceHandsTheCheckedItemOnConfirmOnly() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        String[] years = AppDialogs.getYear();
        List<String> picked = new ArrayList<>();
        // Index 1 starts checked; the callback receives both the index and the matching string.
        AppDialogs.singleChoiceDialog(activity, "Year", years, 1, (index, item) -> picked.add(index + ":" + item));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        // Clicking row 2 moves the check from 1 to 2, so the confirm below should report 2 and
        // years[2].
        list.performItemClick(list.getChildAt(2), 2, 2);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs any posted dismissal and callback work before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("2:" + years[2]), picked);
        assertFalse(dialog.isShowing());

        // Cancel hands nothing on, nor does confirm with nothing checked.
        AppDialogs.singleChoiceDialog(activity, "Year", years, 0, (index, item) -> picked.add(item));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AppDialogs.singleChoiceDialog(activity, "Year", years, -1, (index, item) -> picked.add(item));
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Still one entry, the one from the first dialog: neither the cancelled dialog nor the
        // confirm with index -1 added anything.
        assertEquals(1, picked.size());
    }

    @Test
    public void yearsRunSeventyAheadOfThisOne() {
        String[] years = AppDialogs.getYear();
        int now = Calendar.getInstance().get(Calendar.YEAR);
        // 71 entries means the current year at index 0 plus the 70 after it, so index 70 holds now
        // + 70.
        assertEquals(71, years.length);
        assertEquals(String.valueOf(now), years[0]);
        assertEquals(String.valueOf(now + 70), years[70]);
    }
}
