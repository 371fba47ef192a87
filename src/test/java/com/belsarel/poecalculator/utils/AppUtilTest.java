/*
 * Covers the AppUtil and AppDialogs helpers on a real Robolectric activity: confirm dialogs and
 * their listener, toasts and snackbars, loader dialogs and the WebView loader, EditText input
 * shaping, string and number formatting, time-zone-dependent dates, and view state helpers. Each
 * test gets a fresh activity from setUp, and the calls log and listener belong to the test
 * instance, which JUnit builds anew for each test. Dialogs and snackbars are read back through
 * Robolectric shadows, and the main looper is idled wherever a helper posts work before the
 * assertions.
 */
package com.belsarel.poecalculator.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.text.SpannedString;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsarel.poecalculator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppUtilTest {
    private AppCompatActivity activity;
    private final AppUtil util = AppUtil.getInstance();
    /**
     * Records listener callbacks in order, so one assertion can check the whole sequence of button
     * clicks.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Appends "ok" or "cancel" to calls instead of doing real work, so tests can see which button
     * fired.
     */
    private final AppUtil.selectOkCancelListener listener = new AppUtil.selectOkCancelListener() {
        @Override
        public void okListener() {
            calls.add("ok");
        }

        @Override
        public void cancelListener() {
            calls.add("cancel");
        }
    };

    @Before
    public void setUp() {
        // A new, fully set-up activity per test keeps dialogs, content views and focus from
        // leaking between tests.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Reads a dialog child's text; the view at id must be a TextView, or the cast fails.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static int visibility(Dialog dialog, int id) {
        return dialog.findViewById(id).getVisibility();
    }

    @Test
    public void confirmDialogsShowTheirTextsAndCallTheListener() {
        // The two booleans show the ok and cancel buttons in that order, as the later calls with
        // one of them false demonstrate.
        AppUtil.okcancelDialog(activity, "Sure?", "Yes", "No", true, true, listener);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Sure?", text(dialog, R.id.tv_message));
        assertEquals("Yes", text(dialog, R.id.btn_ok));
        assertEquals("No", text(dialog, R.id.btn_cancel));
        assertEquals(View.VISIBLE, visibility(dialog, R.id.view_separator));
        dialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(dialog.isShowing());

        // Cancel comes first here; hiding one button hides the separator too.
        AppUtil.cancelokDialog(activity, "Leave?", "", "", true, false, listener);
        dialog = ShadowDialog.getLatestDialog();
        ViewGroup buttons = dialog.findViewById(R.id.ll_buttons);
        // Child 0 of the button row is cancel, so cancelokDialog reverses the okcancel order.
        assertEquals(R.id.btn_cancel, buttons.getChildAt(0).getId());
        // An empty label falls back to the app's action_ok string.
        assertEquals(activity.getString(R.string.action_ok), text(dialog, R.id.btn_ok));
        assertEquals(View.GONE, visibility(dialog, R.id.btn_cancel));
        assertEquals(View.GONE, visibility(dialog, R.id.view_separator));
        dialog.findViewById(R.id.btn_ok).performClick();

        // Null labels are accepted; here only cancel is visible, and it is the button clicked.
        AppUtil.okcancelDialog(activity, "Drop?", null, null, false, true, listener);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, visibility(dialog, R.id.btn_ok));
        assertEquals(View.GONE, visibility(dialog, R.id.view_separator));
        dialog.findViewById(R.id.btn_cancel).performClick();
        // The expected log is ok from the first dialog, ok from the cancel-first one, then cancel
        // from the third.
        assertEquals(List.of("ok", "ok", "cancel"), calls);

        // With no message the dialog is never shown.
        AppUtil.okcancelDialog(activity, "", "Yes", "No", true, true, listener);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void messagesShowAsToastsAndSnackbars() {
        AppUtil.showToast(activity, "first");
        AppUtil.showToast(activity, "second");
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("second", ShadowToast.getTextOfLatestToast());
        // Toasts are placed at the centre of the screen.
        assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());

        // A CoordinatorLayout set as content gives the top snackbar a parent that reads gravity
        // from CoordinatorLayout.LayoutParams.
        CoordinatorLayout main = new CoordinatorLayout(activity);
        activity.setContentView(main);
        util.showMessageOrError(activity, main, "on top");
        // The snackbar is shown through the main looper, so the looper is idled before the bar
        // appears as child 0.
        shadowOf(Looper.getMainLooper()).idle();
        View bar = main.getChildAt(0);
        // Gravity TOP on the bar's layout params moves it away from the snackbar's default bottom
        // edge.
        assertEquals(Gravity.TOP, ((CoordinatorLayout.LayoutParams) bar.getLayoutParams()).gravity);
        assertEquals("on top", ((TextView) bar.findViewById(android.support.design.R.id.snackbar_text)).getText().toString());

        // The bottom one takes the place of the top one.
        util.showMessageOrErrorFromBottom(activity, activity, "below");
        // A second of looper time lets the top bar finish leaving, after which main has no
        // children.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(0, main.getChildCount());
        // The bottom variant receives the activity rather than the coordinator, so its bar is
        // looked up from the window's root view.
        View root = activity.findViewById(android.R.id.content).getRootView();
        TextView shown = root.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("below", shown.getText().toString());
    }

    @Test
    public void loadersShowAndHideAndTheWebLoaderClosesWhenThePageHasFinished() {
        AppDialogs dialogs = new AppDialogs();
        // showLoader shows its dialog at once and makes it non-cancelable.
        Dialog loader = dialogs.showLoader(activity);
        assertTrue(loader.isShowing());
        assertFalse(shadowOf(loader).isCancelable());
        dialogs.hideLoader(loader);
        assertFalse(loader.isShowing());
        // The screen-specific loader comes back built and non-cancelable but not shown, leaving
        // show to the caller.
        Dialog later = dialogs.showLoaderForSpecificScreen(activity);
        assertFalse(later.isShowing());
        assertFalse(shadowOf(later).isCancelable());

        WebView webView = new WebView(activity);
        // startWebView opens a loader dialog, turns on JavaScript and loads the URL into the given
        // WebView.
        util.startWebView(activity, "https://www.shop.example/", webView);
        Dialog webLoader = ShadowDialog.getLatestDialog();
        assertTrue(webLoader.isShowing());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals("https://www.shop.example/", shadowOf(webView).getLastLoadedUrl());
        // Firing the installed client's onPageFinished by hand plays the part of the page
        // completing, which dismisses the loader.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://www.shop.example/");
        assertFalse(webLoader.isShowing());
    }

    @Test
    public void editTextHelpersTrimDecimalsAndSpaceNumbers() {
        EditText edit = new EditText(activity);
        // Three decimals are cut to two: 12.345 becomes 12.34, truncated rather than rounded.
        util.isValidAmt("12.345", edit);
        assertEquals("12.34", edit.getText().toString());
        edit.setText("kept");
        util.isValidAmt("12.34", edit);
        // Two decimals, or no point at all, leave the field untouched, so "kept" survives both
        // calls.
        util.isValidAmt("1234", edit);
        assertEquals("kept", edit.getText().toString());

        // After four characters a space is appended and the cursor is moved to the end, which is
        // position 5.
        util.enterValidNumber("0712", edit);
        assertEquals("0712 ", edit.getText().toString());
        assertEquals(5, edit.getSelectionStart());
        // Both inputs leave the field at 071: one has only a trailing space, the other has more
        // digits after the space.
        util.enterValidNumber2("0712 ", edit);
        assertEquals("071", edit.getText().toString());
        util.enterValidNumber2("0712 34", edit);
        assertEquals("071", edit.getText().toString());

        // Bounds in either order; text that is no number is refused.
        InputFilterMinMax filter = new InputFilterMinMax(48, 1);
        // The arguments follow InputFilter.filter: typing 8 at offset 1 of 4 would give 48, inside
        // 1 to 48, so null accepts it unchanged.
        assertNull(filter.filter("8", 0, 1, new SpannedString("4"), 1, 1));
        // 49 lies above 48, and returning the empty string rejects the keystroke.
        assertEquals("", filter.filter("9", 0, 1, new SpannedString("4"), 1, 1));
        assertEquals("", filter.filter("-", 0, 1, new SpannedString(""), 0, 0));
    }

    @Test
    public void textAndNumberRules() {
        // Spaces are removed and the +254 prefix becomes a leading 0.
        assertEquals("0712345678", util.checkPhoneNumber("+254 712 345 678"));
        // A plus before a number that already starts with 0 is simply dropped.
        assertEquals("0712345678", util.checkPhoneNumber("+0712345678"));
        assertEquals("0712345678", util.checkPhoneNumber("0712345678"));
        // Too few digits give an empty string rather than a partial number.
        assertEquals("", util.checkPhoneNumber("+2541"));

        // Only amounts above 1 pass; exactly 1 is refused.
        assertTrue(util.minOneRupeeCheck(activity, "1.01"));
        assertFalse(util.minOneRupeeCheck(activity, "1"));
        assertEquals("yes", util.containAllZeroCheck("000"));
        // Empty input counts as all zeros.
        assertEquals("yes", util.containAllZeroCheck(""));
        assertEquals("no", util.containAllZeroCheck("010"));

        // Grouping commas are added and the fraction padded to at least two places, while three
        // given places are kept.
        assertEquals("1,234.00", util.convertAmount("1234"));
        assertEquals("1,234.50", util.convertAmount("1234.5"));
        assertEquals("1,234.567", util.convertAmount("1234.567"));
        // Empty input becomes 0.00, while a trailing point, as in 12., comes back unchanged.
        assertEquals("0.00", util.convertAmount(""));
        assertEquals("12.", util.convertAmount("12."));
        // The expected value is built with String.format so its decimal sign follows the default
        // locale; 3.456 rounds to 3.46.
        assertEquals(String.format("%.2f", 3.46f), util.roundOff("3.456"));
        assertEquals("0.00", util.roundOff(""));

        // True only when letters and digits both appear; symbols beside them are allowed, and
        // empty input is false.
        assertTrue(util.checkIsAlphanumeric("a1!"));
        assertFalse(util.checkIsAlphanumeric("abc"));
        assertFalse(util.checkIsAlphanumeric("123"));
        assertFalse(util.checkIsAlphanumeric(""));

        // Runs of spaces collapse to one, the ends are trimmed and each word is capitalised.
        assertEquals("Hello World", util.getCapWords("  hello   world "));
        assertEquals("Poe", util.getCapWords("poe"));
        assertEquals("A", util.getCapWords("a"));
        assertEquals("  ", util.getCapWords("  "));

        // Hours and minutes always come out as two digits: 007 shortens to 07 and 5 pads to 05.
        assertEquals("07", util.getFormattedHours("007"));
        assertEquals("12", util.getFormattedHours("12"));
        assertEquals("05", util.getFormattedMin("5"));
        assertEquals("45", util.getFormattedMin("45"));
    }

    @Test
    public void datesAndTimesFollowTheLocalZone() {
        TimeZone zone = TimeZone.getDefault();
        // The default zone is JVM-wide, so it is fixed to GMT+05:30 here and restored in finally
        // for the other tests.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:30"));
        try {
            // 1 January 2020 00:00 UTC, in milliseconds and in seconds.
            assertEquals("01-01-2020_____05:30 AM", util.getDate(1577836800000L));
            // The chat variants read a millisecond string, while getLocalDate and getLocalTime
            // below read seconds, hence three fewer digits.
            assertEquals("01-01-2020", util.getLocalDateInChat("1577836800000"));
            assertEquals("05:30 AM", util.getLocalTimeInChat("1577836800000"));
            assertEquals("01-01-2020", util.getLocalDate("1577836800"));
            assertEquals("05:30 AM", util.getLocalTime("1577836800"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void viewHelpers() {
        LinearLayout outer = new LinearLayout(activity);
        LinearLayout inner = new LinearLayout(activity);
        EditText deep = new EditText(activity);
        inner.addView(deep);
        outer.addView(inner);
        activity.setContentView(outer);
        // setSelection walks the whole tree, so the EditText two levels down is disabled too.
        AppUtil.setSelection(outer, false);
        assertFalse(outer.isEnabled());
        assertFalse(inner.isEnabled());
        assertFalse(deep.isEnabled());
        AppUtil.setSelection(outer, true);
        assertTrue(deep.isEnabled());

        View prev = new View(activity);
        View curr = new View(activity);
        prev.setActivated(true);
        // The previous view is deactivated, and the current one is activated and returned.
        assertSame(curr, util.textColorSwitcher(prev, curr));
        assertFalse(prev.isActivated());
        assertTrue(curr.isActivated());

        // Focus is placed on the EditText and the keyboard shown first, so hideKeyboard has a
        // visible keyboard to hide.
        shadowOf(activity).setCurrentFocus(deep);
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(deep, 0);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        AppUtil.hideKeyboard(activity);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());

        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, util.getScreenWidthResolution(activity));
        assertEquals(activity.getResources().getDisplayMetrics().heightPixels, util.getScreenHeightResolution(activity));

        // The blink starts from fully clear.
        util.blinkView(curr, activity);
        assertEquals(0f, curr.getAlpha(), 0f);
    }
}
