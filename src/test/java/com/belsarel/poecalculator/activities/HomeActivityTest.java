/*
 * Drives the home form as a user would, through the binding found from the calculate button.
 * choose sets the four spinners, the edit texts are set directly, and calculate clicks the button
 * and returns the activity it started, or null. Every click goes through click, which first lets
 * 1.1 s of looper time pass because the screen ignores clicks under a second apart. The tests
 * cover the values sent on, each validation toast, reset, the side menu, the click gap and the
 * input filters.
 */
package com.belsarel.poecalculator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.text.InputFilter;
import android.text.SpannedString;
import android.view.View;
import android.widget.TextView;

import com.belsarel.poecalculator.R;
import com.belsarel.poecalculator.databinding.ActivityHomeBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private HomeActivity home;
    private ActivityHomeBinding form;

    @Before
    public void setUp() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // findBinding walks up from the button to the root that the binding was tagged on, so this
        // is the binding the activity made.
        form = DataBindingUtil.findBinding(home.findViewById(R.id.btn_calculate));
    }

    /** Clicks as a person would: more than a second after the last click. */
    private void click(int id) {
        // Moving the main looper's clock forward is what lets this click pass the one-second
        // guard.
        shadowOf(Looper.getMainLooper()).idleFor(1100, TimeUnit.MILLISECONDS);
        home.findViewById(id).performClick();
        // Runs whatever the click posted, such as a started activity or a toast, before the caller
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void choose(int poe, int cable, int volts, int unit) {
        form.spinnerPoeStandard.setSelection(poe);
        form.spinnerDataCable.setSelection(cable);
        form.spinnerSupplyVoltage.setSelection(volts);
        form.spinnerPowerRequirements.setSelection(unit);
        // Selection listeners fire from posted work, so the looper is idled before anything reads
        // the picks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent calculate() {
        click(R.id.btn_calculate);
        // Null when the form refused the input, which is how the mistake test tells a refusal
        // apart from a start.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void calculateHandsTheWorkedOutValuesToTheResultScreen() {
        // PoE+, Cat-6 (20.3 ohm per 1000 ft), 48 V, 6 W, 50 ft, 1 device.
        choose(3, 2, 4, 2);
        Intent intent = calculate();
        assertEquals(CalculationActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra("CALCULATE_POEBUDGET", 0));
        // Cat-6 at 20.3 ohm per 1000 ft over 50 ft gives 20.3 × 50 / 1000 = 1.015 ohm.
        assertEquals(1.015f, intent.getFloatExtra("CALCULATE_RESISTANCE", 0), 1e-5);
        // QUADRANT is the root of the discriminant: sqrt(48² − 4 × 1.015 × 6) = sqrt(2304 − 24.36)
        // ≈ 47.7456.
        assertEquals(47.7456f, intent.getFloatExtra("CALCULATE_QUADRANT", 0), 1e-3);
        assertEquals(48f, intent.getFloatExtra("CALCULATE_SUPPLY_VOLT", 0), 0);
        assertEquals(50f, intent.getFloatExtra("CALCULATE_DISTANCE", 0), 0);
        // The current is the smaller root, (48 − 47.7456) / (2 × 1.015) ≈ 0.12533 A.
        assertEquals(0.12533f, intent.getFloatExtra("CALCULATE_VOLTAGE", 0), 1e-4);
        assertEquals(6f, intent.getFloatExtra("CALCULATE_POWERREQUIRE", 0), 0);
        // Line loss is I²R = 0.12533² × 1.015 ≈ 0.0159 W, and the drop is IR = 0.12533 × 1.015 ≈
        // 0.1272 V.
        assertEquals(0.0159f, intent.getFloatExtra("CALCULATE_LLP", 0), 1e-3);
        assertEquals(0.1272f, intent.getFloatExtra("CALCULATE_VDOW", 0), 1e-3);
        // Remote voltage is 48 − 0.1272 = 47.8728 V.
        assertEquals(47.8728f, intent.getFloatExtra("CALCULATE_VOD", 0), 1e-3);
        // The budget is the 6 W load plus the 0.0159 W line loss, which is also 48 V × 0.12533 A ≈
        // 6.016 W.
        assertEquals(6.016f, intent.getFloatExtra("CALCULATE_BUDGET", 0), 1e-3);
        assertTrue(intent.getBooleanExtra("IS_WATTS", false));
        // Unit position 2 is Watts, sent both as the flag and as its label.
        assertEquals("Watts", intent.getStringExtra("POWERSELECTEDITEM"));

        CalculationActivity results = Robolectric.buildActivity(CalculationActivity.class, intent).setup().get();
        // Each worked value as the result screen shows it: budget 6.016 cut to 6.01, resistance
        // padded to 1.0150, remote 47.8728 cut to 47.87, and current 0.12533 shown as 0.13.
        String[] shown = {"6.01", "48.00", "6.00", "50.00", "1.0150", "0.01", "47.87", "0.13"};
        int[] ids = {R.id.tv_budget_value, R.id.tv_supply_volts_value, R.id.tv_watts_devices_value, R.id.tv_distance_value,
                R.id.tv_cable_resistance_value, R.id.tv_line_loss_per_pd_value, R.id.tv_remote_pd_volts_value, R.id.tv_current_value};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(shown[i], ((TextView) results.findViewById(ids[i])).getText().toString());
        }
    }

    @Test
    public void metresAmpsTypedVoltageAndPoePlusPlusTakeTheirOwnBranches() {
        // 15.24 m is 50 ft: the resistance is that of 50 ft, not of 1 ft.
        choose(4, 2, 0, 1);
        // Voltage position 0 leaves the supply spinner unpicked, so the typed 48 V is used
        // instead; unit 1 makes 0.25 a current in amps.
        form.edtAlternateVoltage.setText("48");
        form.edtPowerRequirements.setText("0.25");
        // Feet is cleared so the distance comes from the metres field.
        form.edtDistanceFeet.setText("");
        form.edtDistanceMeters.setText("15.24");
        form.edtDevices.setText("2");
        Intent intent = calculate();
        assertEquals(50f, intent.getFloatExtra("CALCULATE_DISTANCE", 0), 1e-3);
        assertEquals(1.015f, intent.getFloatExtra("CALCULATE_RESISTANCE", 0), 1e-4);
        // 0.25 A at the typed 48 V is 12 W; PoE++ splits it over two pairs and doubles the current.
        assertEquals(12f, intent.getFloatExtra("CALCULATE_POWERREQUIRE", 0), 1e-4);
        // The discriminant takes 6 W, half of the 12 W, so its root matches the Watts case:
        // sqrt(2304 − 24.36) ≈ 47.7456.
        float discriminantRoot = (float) Math.sqrt(48 * 48 - 4 * 1.015 * 6);
        assertEquals(discriminantRoot, intent.getFloatExtra("CALCULATE_QUADRANT", 0), 1e-3);
        // That gives 0.12533 × 2 ≈ 0.2507 A.
        float current = (48 - discriminantRoot) / (2 * 1.015f) * 2;
        assertEquals(current, intent.getFloatExtra("CALCULATE_VOLTAGE", 0), 1e-4);
        // 48 V × 0.2507 A × 2 ≈ 24.06 W.
        assertEquals(48 * current * 2, intent.getFloatExtra("CALCULATE_BUDGET", 0), 1e-3);
        // Unit position 1 is the amps entry, so IS_WATTS is false.
        assertFalse(intent.getBooleanExtra("IS_WATTS", true));
    }

    @Test
    public void eachMistakeShowsItsOwnToastAndStartsNothing() {
        // Each row holds the spinner positions for PoE type, cable, voltage and unit, with 0
        // meaning nothing picked. Next come an optional field with the text put into it, and last
        // the string the toast must show. Typed voltages 11, 59 and a lone dot are refused whether
        // or not a supply voltage is picked. Power 328.5 raises the minimum message, while 6.12345
        // raises the validity message, as a lone dot does.
        Object[][] cases = {
                {new int[]{0, 2, 4, 2}, null, R.string.error_msg_please_select__poe_item},
                {new int[]{3, 0, 4, 2}, null, R.string.error_msg_please_select_datacable_item},
                {new int[]{3, 2, 0, 2}, null, R.string.error_msg_please_select_voltage_item},
                {new int[]{3, 2, 0, 2}, new String[]{"alt", "11"}, R.string.error_msg_please_enter_value_lenght},
                {new int[]{3, 2, 4, 2}, new String[]{"alt", "59"}, R.string.error_msg_please_enter_value_lenght},
                {new int[]{3, 2, 0, 2}, new String[]{"alt", "."}, R.string.error_msg_please_enter_value_lenght},
                {new int[]{3, 2, 4, 2}, new String[]{"alt", "."}, R.string.error_msg_please_enter_value_lenght},
                {new int[]{3, 2, 4, 2}, new String[]{"power", ""}, R.string.error_msg_please_enter_power_requiremnets},
                {new int[]{3, 2, 4, 2}, new String[]{"power", "."}, R.string.error_msg_please_enter_valid_power_requirement},
                {new int[]{3, 2, 4, 2}, new String[]{"power", "328.5"}, R.string.error_msg_please_enter_power_requirement_minimum},
                {new int[]{3, 2, 4, 0}, null, R.string.error_msg_please_select_amps_or_watts},
                {new int[]{3, 2, 4, 2}, new String[]{"power", "6.12345"}, R.string.error_msg_please_enter_valid_power_requirement},
                {new int[]{3, 2, 4, 2}, new String[]{"feet", ""}, R.string.error_msg_please_enter_distance},
                {new int[]{3, 2, 4, 2}, new String[]{"feet", "1001"}, R.string.error_msg_please_enter_distance_minimum},
                {new int[]{3, 2, 4, 2}, new String[]{"feet", "."}, R.string.error_msg_please_enter_distance},
                {new int[]{3, 2, 4, 2}, new String[]{"metres", "."}, R.string.error_msg_please_enter_distance},
                {new int[]{3, 2, 4, 2}, new String[]{"devices", ""}, R.string.error_msg_please_enter_number_of_Device},
        };
        int shown = 0;
        for (Object[] c : cases) {
            // Reset first, so every field starts at its default (6 W, 50 ft, 1 device) and the
            // case fails only on what it changes.
            click(R.id.img_right_image);
            int[] picks = (int[]) c[0];
            choose(picks[0], picks[1], picks[2], picks[3]);
            String[] field = (String[]) c[1];
            if (field != null) {
                switch (field[0]) {
                    case "alt": form.edtAlternateVoltage.setText(field[1]); break;
                    case "power": form.edtPowerRequirements.setText(field[1]); break;
                    case "feet": form.edtDistanceFeet.setText(field[1]); break;
                    case "metres": form.edtDistanceFeet.setText(""); form.edtDistanceMeters.setText(field[1]); break;
                    default: form.edtDevices.setText(field[1]);
                }
            }
            assertNull(calculate());
            // Each mistake, the second and later ones too, shows a toast of its own.
            assertEquals(++shown, ShadowToast.shownToastCount());
            assertEquals(home.getString((Integer) c[2]), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void resetPutsEveryFieldBackToItsDefault() {
        choose(3, 2, 4, 2);
        form.edtAlternateVoltage.setText("50");
        form.edtPowerRequirements.setText("9");
        form.edtDistanceFeet.setText("");
        form.edtDistanceMeters.setText("20");
        form.edtDevices.setText("4");
        // img_right_image is the reset control.
        click(R.id.img_right_image);
        assertEquals(0, form.spinnerPoeStandard.getSelectedItemPosition());
        assertEquals(0, form.spinnerDataCable.getSelectedItemPosition());
        assertEquals(0, form.spinnerSupplyVoltage.getSelectedItemPosition());
        assertEquals(0, form.spinnerPowerRequirements.getSelectedItemPosition());
        assertEquals("", form.edtAlternateVoltage.getText().toString());
        assertEquals("6", form.edtPowerRequirements.getText().toString());
        assertEquals("50", form.edtDistanceFeet.getText().toString());
        assertEquals("", form.edtDistanceMeters.getText().toString());
        assertEquals("1", form.edtDevices.getText().toString());
        // The spinners' values went back too: nothing is picked.
        assertNull(calculate());
        assertEquals(home.getString(R.string.error_msg_please_select__poe_item), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sideMenuOpensClosesAndLeadsToTheGuides() {
        View drawer = home.findViewById(R.id.home_drawer);
        assertEquals(View.GONE, drawer.getVisibility());
        // Opening the menu shows the drawer and disables calculate until the drawer closes again.
        click(R.id.img_left_image);
        assertEquals(View.VISIBLE, drawer.getVisibility());
        assertFalse(form.btnCalculate.isEnabled());
        click(R.id.img_close_icon);
        assertEquals(View.GONE, drawer.getVisibility());
        assertTrue(form.btnCalculate.isEnabled());
        click(R.id.img_left_image);
        // The Home entry closes the drawer and enables calculate again, just as the close icon
        // does.
        click(R.id.ll_home);
        assertEquals(View.GONE, drawer.getVisibility());
        assertTrue(form.btnCalculate.isEnabled());
        click(R.id.ll_instructions);
        assertEquals(InstructionActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        click(R.id.ll_interpret);
        assertEquals(InterpretActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clicksWithinASecondAreIgnored() {
        click(R.id.img_left_image);
        // This click is made straight after the opening click with no looper time passing, so it
        // is ignored and the drawer stays open.
        home.findViewById(R.id.img_close_icon).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.home_drawer).getVisibility());
    }

    @Test
    public void inputFiltersKeepTheirRanges() {
        // The device count takes 1 to 48.
        form.edtDevices.setText("48");
        assertEquals("48", form.edtDevices.getText().toString());
        form.edtDevices.setText("49");
        // An out-of-range value is dropped whole, which leaves the field empty.
        assertEquals("", form.edtDevices.getText().toString());
        // A digit typed before the text is checked as the number it makes: 8 becomes 48, 1 not 51.
        form.edtDevices.setText("8");
        form.edtDevices.getText().insert(0, "4");
        assertEquals("48", form.edtDevices.getText().toString());
        form.edtDevices.setText("1");
        form.edtDevices.getText().insert(0, "5");
        assertEquals("1", form.edtDevices.getText().toString());
        // Three digits before the dot and two after.
        InputFilter filter = home.new DecimalDigitsInputFilter(3, 2);
        SpannedString typed = new SpannedString("12.3");
        // filter returns null to take the typed text as it is, and an empty string to refuse it:
        // "12.3" may take a fourth digit, but "12.34" may not take a fifth.
        assertNull(filter.filter("4", 0, 1, typed, 4, 4));
        assertEquals("", filter.filter("5", 0, 1, new SpannedString("12.34"), 5, 5));
        // A dot typed into an empty field is taken.
        assertNull(filter.filter(".", 0, 1, new SpannedString(""), 0, 0));
        // Deleting the dot from "1234.5" would leave too many digits, so the dot stays.
        assertEquals(".", filter.filter("", 0, 0, new SpannedString("123.45"), 3, 4).toString());
        // With null limits no digit count is checked, so six digits after the dot and a minus sign
        // still pass.
        InputFilter unbounded = home.new DecimalDigitsInputFilter(null, null);
        assertNull(unbounded.filter("9", 0, 1, new SpannedString("-123456.123456"), 14, 14));
    }
}
