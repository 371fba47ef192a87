/*
 * Drives the result screen through the extras the form sends: results builds the intent, open runs
 * the activity through setup, and text reads a shown value. It checks how numbers are padded or
 * cut and what NaN shows. It checks which warning dialog each mix of PoE type, voltage and
 * distance raises, and what each of its buttons does. The link per type and the two navigation
 * controls are checked last.
 */
package com.belsarel.poecalculator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.belsarel.poecalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CalculationActivityTest {

    /**
     * type goes into CALCULATE_POEBUDGET; volts, distance, current and remote fill SUPPLY_VOLT,
     * DISTANCE, VOLTAGE and VOD, so the current travels under the VOLTAGE key.
     */
    private static Intent results(int type, float volts, float distance, float current, float remote) {
        return new Intent(RuntimeEnvironment.getApplication(), CalculationActivity.class)
                .putExtra("CALCULATE_POEBUDGET", type)
                .putExtra("CALCULATE_SUPPLY_VOLT", volts)
                .putExtra("CALCULATE_DISTANCE", distance)
                .putExtra("CALCULATE_VOLTAGE", current)
                .putExtra("CALCULATE_VOD", remote);
    }

    private static CalculationActivity open(Intent intent) {
        // setup runs create, start, post-create, resume and visible, so any dialog and every click
        // listener exist once this returns.
        return Robolectric.buildActivity(CalculationActivity.class, intent).setup().get();
    }

    private static String text(CalculationActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void resultsArePaddedOrCutNotRounded() {
        // Short values are padded with zeroes: resistance 12.5 to four decimals and most others to
        // two. Watts 12.345 and current 1.5 are shown as given.
        Intent pad = results(2, 24f, 50f, 1.5f, 47f)
                .putExtra("CALCULATE_RESISTANCE", 12.5f)
                .putExtra("CALCULATE_POWERREQUIRE", 12.345f)
                .putExtra("CALCULATE_LLP", 0.5f)
                .putExtra("CALCULATE_BUDGET", 6f);
        CalculationActivity screen = open(pad);
        assertEquals("12.5000", text(screen, R.id.tv_cable_resistance_value));
        assertEquals("24.00", text(screen, R.id.tv_supply_volts_value));
        assertEquals("50.00", text(screen, R.id.tv_distance_value));
        assertEquals("12.345", text(screen, R.id.tv_watts_devices_value));
        assertEquals("0.50", text(screen, R.id.tv_line_loss_per_pd_value));
        assertEquals("47.00", text(screen, R.id.tv_remote_pd_volts_value));
        assertEquals("6.00", text(screen, R.id.tv_budget_value));
        assertEquals("1.5", text(screen, R.id.tv_current_value));

        // Long values are cut, not rounded: 48.375 shows as 48.37 and 0.123456 as 0.1234. The
        // current is the exception, where 0.125 shows as 0.13.
        Intent cut = results(2, 48.375f, 50.125f, 0.125f, 47.8789f)
                .putExtra("CALCULATE_RESISTANCE", 0.123456f)
                .putExtra("CALCULATE_LLP", 0.01599f)
                .putExtra("CALCULATE_BUDGET", 6.0169f);
        screen = open(cut);
        assertEquals("0.1234", text(screen, R.id.tv_cable_resistance_value));
        assertEquals("48.37", text(screen, R.id.tv_supply_volts_value));
        assertEquals("50.12", text(screen, R.id.tv_distance_value));
        assertEquals("0.01", text(screen, R.id.tv_line_loss_per_pd_value));
        assertEquals("47.87", text(screen, R.id.tv_remote_pd_volts_value));
        assertEquals("6.01", text(screen, R.id.tv_budget_value));
        assertEquals("0.13", text(screen, R.id.tv_current_value));
        // Neither set of values raised a warning dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void noCurrentShowsZeroes() {
        // A NaN current, budget, remote voltage or line loss shows as 0.00 instead of NaN.
        CalculationActivity screen = open(results(1, 12f, 300f, Float.NaN, Float.NaN)
                .putExtra("CALCULATE_LLP", Float.NaN).putExtra("CALCULATE_BUDGET", Float.NaN));
        assertEquals("0.00", text(screen, R.id.tv_current_value));
        assertEquals("0.00", text(screen, R.id.tv_budget_value));
        assertEquals("0.00", text(screen, R.id.tv_remote_pd_volts_value));
        assertEquals("0.00", text(screen, R.id.tv_line_loss_per_pd_value));
    }

    /** Opens the results twice: one button keeps them, the other goes back to the form. */
    private static void warns(Intent intent, int message, int stay, int back) {
        // The dialog shown during setup is read here, and its message must match the given string
        // resource.
        CalculationActivity screen = open(intent);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(message), ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        // The stay button only dismisses the dialog and leaves the results open.
        dialog.findViewById(stay).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(screen.isFinishing());

        // A second screen is opened, since the first one's dialog is already dismissed.
        screen = open(intent);
        ShadowDialog.getLatestDialog().findViewById(back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void eachWarningSaysWhyAndItsButtonsStayOrGoBack() {
        // Passive with no remote voltage; active below 42 V, which comes before the distance; the
        // distance alone, where OK keeps the results.
        warns(results(1, 12f, 300f, Float.NaN, Float.NaN), R.string.remote_pd_msg, R.id.btn_cancel, R.id.btn_ok);
        warns(results(3, 24f, 400f, 1f, 23f), R.string.remote_pd_less_than_42_msg, R.id.btn_cancel, R.id.btn_ok);
        warns(results(2, 48f, 400f, 0.2f, 46f), R.string.distance_pd_msg, R.id.btn_ok, R.id.btn_cancel);
    }

    @Test
    public void clickHereOpensThePageOfThePoeType() {
        // The index is the CALCULATE_POEBUDGET value; types 0 and 4 both lead to the 4-pair page.
        String[] pages = {"active-4-pair-poe", "passive-poe", "active-poe", "active-poe-plus", "active-4-pair-poe"};
        for (int type = 0; type < pages.length; type++) {
            CalculationActivity screen = open(results(type, 48f, 50f, 0.1f, 47f));
            assertEquals("Click here", text(screen, R.id.tv_click_here));
            screen.findViewById(R.id.tv_click_here).performClick();
            Intent page = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            // The link is a view intent on a fixed pages address, with the page for the type
            // appended.
            assertEquals("https://www.shop.example/pages/" + pages[type], page.getDataString());
        }
    }

    @Test
    public void returnGoesBackAndInterpretOpensTheGuide() {
        CalculationActivity screen = open(results(2, 48f, 50f, 0.1f, 47f));
        // Interpret starts the guide but leaves this screen running; only return finishes it.
        screen.findViewById(R.id.tv_interpret_result).performClick();
        assertEquals(InterpretActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertFalse(screen.isFinishing());
        screen.findViewById(R.id.btn_return).performClick();
        assertTrue(screen.isFinishing());
    }
}
