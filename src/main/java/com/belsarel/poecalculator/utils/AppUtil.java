/*
 * Provides Android helpers for the app's screens: formatting and checking amounts, phone numbers
 * and words; rendering timestamps; showing dialogs, toasts and snackbars; loading a web view
 * behind a loader; and reading screen and keyboard state. Instance methods are reached through the
 * single instance returned by getInstance, and the rest are static. The static toast and snackbar
 * fields let each new message dismiss the one still on screen. The two format fields are shared by
 * every date method, and each method sets them to the current default time zone before formatting.
 */
package com.belsarel.poecalculator.utils;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.Toast;

import com.belsarel.poecalculator.R;
import com.belsarel.poecalculator.databinding.DialogCancelOkBinding;
import com.belsarel.poecalculator.databinding.DialogOkCancelBinding;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class AppUtil {

    /**
     * Created eagerly when the class loads. The private constructor keeps this the only instance.
     */
    private static final AppUtil ourInstance = new AppUtil();

    private AppUtil() {
    }

    public static AppUtil getInstance() {
        return ourInstance;
    }

    /**
     * Day, month and four-digit year joined by hyphens, with English month handling regardless of
     * device locale.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
    /**
     * 12-hour clock with an English AM/PM marker, so 14:05 prints as "02:05 PM".
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);

    //region=================================================SHOW TOAST=================================================//

    private static Toast toast;

    public static void showToast(Context context, String message) {
        // Cancel the previous toast only while it is on screen, so quick repeated calls replace
        // the message instead of queueing behind it. A text toast has no view on current Android.
        if (toast != null && toast.getView() != null && toast.getView().isShown())
            toast.cancel();

        // The new toast is stored so the next call can cancel it, and it is centred on screen.
        toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
    //endregion

    public String checkPhoneNumber(String phoneNumber) {
        // Returns a local number that starts with 07, or an empty string when the input fits none
        // of the three accepted forms.
        String number = phoneNumber;
        if (phoneNumber.contains(" "))
            number = phoneNumber.replace(" ", "");

        // Example: "+254 712 345 678" loses its spaces to become "+254712345678", and its prefix
        // "+254" then becomes "0", giving "0712345678". "+0712..." becomes "0712...", and anything
        // else that does not start with "07" becomes "".
        if (number.toLowerCase().startsWith("+2547".toLowerCase()))
            number = number.replace("+254", "0");
        else if (number.toLowerCase().startsWith("+07".toLowerCase()))
            number = number.replace("+0", "0");
        else if (!number.toLowerCase().startsWith("07".toLowerCase()))
            number = "";

        return number;
    }

    public boolean minOneRupeeCheck(Context context, String amount) {
        // Strictly greater than 1, so "1" fails and "1.01" passes. Non-numeric text throws
        // NumberFormatException.
        return Float.parseFloat(amount) > 1f;
    }

    /**
     * Enables or disables the whole subtree by recursing into nested groups. The cast requires v
     * to be a ViewGroup, and a plain View throws ClassCastException here.
     */
    public static void setSelection(View v, boolean isEnable) {
        v.setEnabled(isEnable);
        ViewGroup group = (ViewGroup) v;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup) {
                setSelection(child, isEnable);
            } else {
                child.setEnabled(isEnable);
            }
        }
    }

    /**
     * Callbacks for both dialog helpers. The matching method runs when its button is tapped,
     * before the dialog is dismissed.
     */
    public interface selectOkCancelListener {
        void okListener();

        void cancelListener();
    }

    private static CoordinatorLayout.LayoutParams params;
    /**
     * Holds the most recent snackbar from either showMessageOrError method, so the next message
     * dismisses it first.
     */
    private static Snackbar snackbar;

    /**
     * Builds a full-screen dialog with no title that neither the back key nor an outside touch can
     * close, so only its buttons end it. Empty or null button texts keep the layout's default
     * labels.
     */
    public static void okcancelDialog(Context context, String message, String okTxt, String cancelTxt, boolean isOkVisible, boolean isCancelVisible, final selectOkCancelListener listener) {

        final Dialog dialog = new Dialog(context, R.style.AppDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        DialogOkCancelBinding dialogOkcancelBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_ok_cancel, null, false);
        dialog.setContentView(dialogOkcancelBinding.getRoot());
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // With an empty or null message the dialog is never shown, so neither callback can fire.
        if (!TextUtils.isEmpty(message))
            dialog.show();
        else
            dialog.dismiss();

        if (!TextUtils.isEmpty(message)) {
            dialogOkcancelBinding.tvMessage.setText(message);
        }
        if (!TextUtils.isEmpty(okTxt)) {
            dialogOkcancelBinding.btnOk.setText(okTxt);
        }
        if (!TextUtils.isEmpty(cancelTxt)) {
            dialogOkcancelBinding.btnCancel.setText(cancelTxt);
        }
        // Hiding either button also hides the separator, so no divider is left beside a single
        // button.
        if (!isOkVisible) {
            dialogOkcancelBinding.btnOk.setVisibility(View.GONE);
            dialogOkcancelBinding.viewSeparator.setVisibility(View.GONE);
        }
        if (!isCancelVisible) {
            dialogOkcancelBinding.viewSeparator.setVisibility(View.GONE);
            dialogOkcancelBinding.btnCancel.setVisibility(View.GONE);
        }

        dialogOkcancelBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismissal and must be non-null by the time a button is
                // tapped.
                listener.okListener();
                dialog.dismiss();
            }
        });

        dialogOkcancelBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.cancelListener();
                dialog.dismiss();
            }
        });

    }

    //Show Cancel then OK Button
    public static void cancelokDialog(Context context, String message, String okTxt, String cancelTxt, boolean isOkVisible, boolean isCancelVisible, final selectOkCancelListener listener) {

        // Follows the same steps and rules as okcancelDialog, but inflates the layout that places
        // Cancel before OK.
        final Dialog dialog = new Dialog(context, R.style.AppDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        DialogCancelOkBinding dialogCancelokBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_cancel_ok, null, false);
        dialog.setContentView(dialogCancelokBinding.getRoot());
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        if (!TextUtils.isEmpty(message))
            dialog.show();
        else
            dialog.dismiss();

        if (!TextUtils.isEmpty(message)) {
            dialogCancelokBinding.tvMessage.setText(message);
        }
        if (!TextUtils.isEmpty(okTxt)) {
            dialogCancelokBinding.btnOk.setText(okTxt);
        }
        if (!TextUtils.isEmpty(cancelTxt)) {
            dialogCancelokBinding.btnCancel.setText(cancelTxt);
        }
        if (!isOkVisible) {
            dialogCancelokBinding.btnOk.setVisibility(View.GONE);
            dialogCancelokBinding.viewSeparator.setVisibility(View.GONE);
        }
        if (!isCancelVisible) {
            dialogCancelokBinding.viewSeparator.setVisibility(View.GONE);
            dialogCancelokBinding.btnCancel.setVisibility(View.GONE);
        }

        dialogCancelokBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.okListener();
                dialog.dismiss();
            }
        });

        dialogCancelokBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.cancelListener();
                dialog.dismiss();
            }
        });

    }

    public void blinkView(View view, Context context) {
        // Fades alpha from 0 to 1 over one second and back again, repeating until the animation is
        // stopped elsewhere. The animator is neither returned nor stored.
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "alpha", 0, 1);
        anim.setDuration(1000);
        anim.setRepeatMode(ObjectAnimator.REVERSE);
        anim.setRepeatCount(ObjectAnimator.INFINITE);
        anim.start();
    }

    /**
     * Keeps at most two digits after the first dot by dropping the last character and writing the
     * text back. Empty text, or text with no dot, is left alone.
     */
    public void isValidAmt(String s, EditText editText) {

        if ((!s.equalsIgnoreCase(""))) {
            int dotPosition = 0;

            String isDot = "no";
            for (int i = 0; i < s.length(); i++) {
                //If contain . then isDot is yes
                if (s.charAt(i) == '.') {
                    isDot = "yes";
                    dotPosition = i;
                    break;
                }
            }
            if (isDot.equalsIgnoreCase("no"))
                return;
            else if ((s.length() - (1 + dotPosition)) > 2) {
                StringBuilder sb = new StringBuilder(s);
                sb.deleteCharAt(s.length() - 1);
                editText.setText(sb);
            }
        }
    }

    //return yes if every character is 0 else return no
    public String containAllZeroCheck(String s) {
        // An empty string returns "yes" because the loop never runs.
        String returnVal = "yes";
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) != '0') {
                returnVal = "no";
                break;
            }
        }
        return returnVal;
    }

    //For adding a space after the 4th and 8th character
    public void enterValidNumber(String s, EditText editText) {
        // Example: "1234" becomes "1234 " with the cursor at 5. Later typing reaches length 8 and
        // gets a second space.
        int len = s.length();
        if (len == 4 || len == 8) {
            editText.setText(s + " ");
            editText.setSelection(len + 1);
        }
    }

    //Convert entered amount to 1,234.00 for instance 1234
    public String convertAmount(String amount) {
        // "1234.5" becomes "1,234.50". A fraction with two or more digits is appended unchanged,
        // so "1234.567" gives "1,234.567", and "12." stays "12.". Empty input returns "0.00".
        if ((!amount.equalsIgnoreCase(""))) {
            String amt = "";
            if (!amount.contains((".")))
                amt = new DecimalFormat("#,###,###").format(Float.parseFloat(amount)) + ".00";
            else {
                String str1 = amount.split("\\.", -1)[0];
                String str2 = amount.split("\\.", -1)[1];
                // An empty integer part, as in ".5", makes parseFloat throw NumberFormatException.
                amt = new DecimalFormat("#,###,###").format(Float.parseFloat(str1));
                if (str2.length() == 1)
                    amt = amt + "." + str2 + "0";
                else
                    amt = amt + "." + str2;
            }
            return amt;
        } else
            return "0.00";
    }

    //For remove space
    public void enterValidNumber2(String s, EditText editText) {
        // Removes the last two characters at length 5 or 9, so "1234 " becomes "123".
        int len = s.length();
        if (len == 5 || len == 9) {
            StringBuilder sb = new StringBuilder(s);
            sb.deleteCharAt(s.length() - 1);
            sb.deleteCharAt(sb.toString().length() - 1);
            editText.setText(sb);
        }
    }

    public void startWebView(Context context, String url, WebView webView) {

        // The loader is shown before loading starts and hidden from onPageFinished through the
        // same dialog reference.
        final Dialog appDialogs = new AppDialogs().showLoader(context);

        // JavaScript and plugins are switched on before the page loads.
        webView.getSettings().setJavaScriptEnabled(true); // enable javascript
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A fresh AppDialogs is enough here because the dialog to hide is the captured
                // instance.
                new AppDialogs().hideLoader(appDialogs);
            }
        });

        webView.loadUrl(url);
    }

    /**
     * Places a long snackbar at the top of clMain. The layout-params cast works only because
     * clMain is a CoordinatorLayout.
     */
    public void showMessageOrError(Context context, CoordinatorLayout clMain, String message) {
        if (snackbar != null && snackbar.getView().isShown())
            snackbar.dismiss();

        snackbar = Snackbar.make(clMain, message, Snackbar.LENGTH_LONG);
        params = (CoordinatorLayout.LayoutParams) snackbar.getView().getLayoutParams();
        params.gravity = Gravity.TOP;
        snackbar.getView().setLayoutParams(params);
        snackbar.show();
    }

    public void showMessageOrErrorFromBottom(Context context, Activity activity, String message) {
        if (snackbar != null && snackbar.getView().isShown()) {
            snackbar.dismiss();
        }
        // Uses the root of the activity's content view, and the snackbar keeps its default bottom
        // position.
        View contentView = activity.findViewById(android.R.id.content).getRootView();
        snackbar = Snackbar.make(contentView, message, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    public int getScreenWidthResolution(Context context) {
        // Reads the pixel width from the default display's metrics. getScreenHeightResolution
        // reads the height the same way.
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    public int getScreenHeightResolution(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * Moves the activated state from prev to curr and returns curr, so the caller can store it as
     * the next prev.
     */
    public View textColorSwitcher(View prev, View curr) {
        prev.setActivated(false);
        curr.setActivated(true);
        return curr;
    }

    /**
     * Does nothing when no view has focus. Any exception is printed and swallowed, so the caller
     * never sees it.
     */
    public static void hideKeyboard(@NonNull final Activity activity) {
        try {
            View view = activity.getCurrentFocus();
            if (view != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String roundOff(String s) {
        String retnVal = "";
        if ((!s.equalsIgnoreCase("")))
            retnVal = String.format("%.2f", Float.parseFloat(s));
        else
            retnVal = "0.00";

        return retnVal;
    }

    /**
     * True only when the text holds at least one digit and at least one letter. Other characters
     * are allowed, so "ab12!" passes and "abc" fails.
     */
    public boolean checkIsAlphanumeric(String s) {
        boolean isValid = false;
        if ((!s.equalsIgnoreCase(""))) {
            String isNum = "no";
            String isAlpha = "no";
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                if (Character.isDigit(c))
                    isNum = "yes";
                else if (Character.isLetter(c))
                    isAlpha = "yes";
            }
            if (isAlpha.equalsIgnoreCase("yes") && isNum.equalsIgnoreCase("yes"))
                return true;
        } else {
            return false;
        }
        return isValid;
    }

    public String getFormattedHours(String hrs) {

        // Pads values below 10 with one zero: "7" gives "07", "007" gives "07" and "12" stays
        // "12". getFormattedMin works the same way.
        int h = Integer.parseInt(hrs);
        String hour = "";
        if (h < 10)
            hour = "0" + h;
        else
            hour = "" + h;

        return hour;
    }

    public String getFormattedMin(String min) {
        int m = Integer.parseInt(min);
        String mins = "";
        if (m < 10)
            mins = "0" + m;
        else
            mins = "" + m;

        return mins;
    }

    /**
     * Uppercases the first character of each space-separated word and leaves the rest unchanged.
     * Runs of spaces collapse to one, so "  hello   wORLD " becomes "Hello WORLD". Blank input is
     * returned as given.
     */
    public String getCapWords(String s) {
        String newStr = s;
        if (newStr.trim().length() > 0) {
            if (newStr.trim().contains(" ")) {
                // Splits on spaces only, so a tab stays inside a word.
                String[] strArray = newStr.trim().split(" ");
                StringBuilder builder = new StringBuilder();
                if (strArray.length > 0) {
                    for (int i = 0; i < strArray.length; i++) {
                        if (!strArray[i].equals("")) {
                            String cap = strArray[i].substring(0, 1).toUpperCase() + strArray[i].substring(1);
                            builder.append(" ").append(cap);
                        }
                    }
                }

                newStr = builder.toString().trim();
            } else {
                newStr = newStr.trim();
                if (newStr.length() > 1) {
                    newStr = newStr.substring(0, 1).toUpperCase() + newStr.substring(1);
                } else {
                    // A single-character word is simply uppercased.
                    newStr = newStr.substring(0, 1).toUpperCase();
                }
            }
        }
        return newStr;
    }

    public String getDate(long milliSeconds) {
        Date date = new Date(milliSeconds);
        // The zone is set on every call so that a change to the device's default zone is picked
        // up.
        dateFormat.setTimeZone(TimeZone.getDefault());
        String getDate = dateFormat.format(date);

        timeFormat.setTimeZone(TimeZone.getDefault());
        String getTime = timeFormat.format(date);

        // Joins the date and the time with five underscores, for example "dd-MM-yyyy_____hh:mm a".
        return getDate + "_____" + getTime;
    }

    public String getLocalDateInChat(String milliSeconds) {
        // Expects milliseconds as decimal text. Non-numeric text throws NumberFormatException.
        long millisec = Long.parseLong(milliSeconds);
        Date date = new Date(millisec);
        dateFormat.setTimeZone(TimeZone.getDefault());
        return dateFormat.format(date);
    }

    public String getLocalTimeInChat(String milliSeconds) {
        long millisec = Long.parseLong(milliSeconds);
        Date date = new Date(millisec);
        timeFormat.setTimeZone(TimeZone.getDefault());
        return timeFormat.format(date);
    }

    // Input is in seconds
    public String getLocalDate(String seconds) {
        long sec = Long.parseLong(seconds);
        // Converted to milliseconds because Date counts from the epoch in milliseconds.
        Date date = new Date(sec * 1000);
        dateFormat.setTimeZone(TimeZone.getDefault());
        return dateFormat.format(date);
    }

    // Input is in seconds
    public String getLocalTime(String seconds) {
        long sec = Long.parseLong(seconds);
        Date date = new Date(sec * 1000);
        timeFormat.setTimeZone(TimeZone.getDefault());
        return timeFormat.format(date);
    }

}
