/*
 * Collects the inputs for a PoE cable run from four spinners and several text fields and checks
 * them. It then computes the line current, wire loss, voltage at the devices and total power
 * budget, and opens CalculationActivity with those results as intent extras. Each spinner listener
 * takes the value at the same index in a parallel value array and stores it in a field, and the
 * Calculate click reads those fields along with the typed text. onCalculatebtnClick settles the
 * voltage, the power in watts and the distance in feet, then runs the calculate methods in a fixed
 * order, because each one reads fields written by the one before it. Toolbar and drawer taps share
 * one debounced click handler that opens or closes the drawer, resets the form or starts the
 * instruction and interpret screens.
 */
package com.belsarel.poecalculator.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsarel.poecalculator.R;
import com.belsarel.poecalculator.databinding.ActivityHomeBinding;
import com.belsarel.poecalculator.utils.AppUtil;
import com.belsarel.poecalculator.utils.BaseActivity;
import com.belsarel.poecalculator.utils.InputFilterMinMax;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HomeActivity extends BaseActivity {
    private ActivityHomeBinding mBinding;
    private Context mContext;
    /**
     * Position of the PoE standard spinner. When it is 4, calculateDiscriminantRoot() and
     * calculateLineCurrent() use their other formulas, and it is sent to CalculationActivity as
     * CALCULATE_POEBUDGET.
     */
    int selectedPosition;
    /**
     * Trimmed text of the input fields, read again on every Calculate click so no value from an
     * earlier run is reused.
     */
    private String mPowerRequirmentStr, mAlternateVoltage, mDistanceFeetStr, mDistanceMeterStr, mTotalDeviceStr, mAlternateOhm;
    private ImageView toolbarLeftImage, toolbarRightImage;
    private TextView toolbarTitle;
    /**
     * lineCurrent holds the computed line current in amps. It is filled by
     * calculateLineCurrent().
     */
    private float lineCurrent = 0, resistance, discriminantRoot, powerRequired, voltageDropOfWire, voltageOfDevices, lineLossPower;
    /**
     * Numbers for the current spinner choices. 0 comes from the Select entry, and the Calculate
     * click treats it as nothing chosen.
     */
    private float totalpowerbudget = 0, dataCableValue = 0, poeStandardValue = 0, supplyVoltageValue = 0, powerRequirementValue = 0;
    /**
     * Holds "Amps", "Watts", or "" when Select is chosen. An empty value stops the calculation,
     * and Amps makes the typed requirement be multiplied by the voltage.
     */
    private String mPowerSelectItem = "";
    /**
     * Time of the last accepted click, in SystemClock.elapsedRealtime() milliseconds, compared
     * against in onClickListener.
     */
    private long mLastClickTime = 0;
    private View rootView;
    /**
     * Labels shown in the spinners. Index 0 of each is the Select placeholder.
     */
    String[] poeStandardArray = {"Select", "Non-standard Passive", "PoE (IEEE 802.3af)", "PoE+ (IEEE 802.3at)",
            "PoE++ (4Pair PoE or 802.3bt)"};
    String[] dataCableArray = {"Select", "Cat-5e-Copper", "Cat-6-Copper", "Cat-7-Copper", "Cat-5e-low cost Cu/Al"};
    String[] supplyVoltArray = {"Select", "12 Volts", "19.5 Volts", "24 Volts", "48 Volts", "51 Volts", "56 Volts"};
    String[] powerRequirementArray = {"Select", "Amps", "Watts"};
    /**
     * Match the label arrays by index, so spinner position n picks value n here. Cable values are
     * per-1000-ft figures used by calculateResistance(), supply values are volts, and the PoE
     * standard value is only tested against 0.
     */
    float[] valuePoeStandardArray = {0, 24, 802.3f, 802.3f, 802.3f};
    float[] valueDataCableArray = {0, 25.6f, 20.3f, 20.3f, 39.8f};
    float[] valueSupplyVoltageArray = {0, 12, 19.5f, 24, 48, 51, 56};
    /**
     * Settled inputs: the voltage from the spinner or the typed text, the cable ohms, and the
     * distance converted to feet.
     */
    private float calculateVoltage = 0f, calculateOhms = 0f, calculateDistanceFeet = 0f;
    /**
     * Power requirement in watts. In Amps mode it is voltage × amps, for example 48 V × 0.5 A = 24
     * W.
     */
    private float powerRequireCalculation = 0f;
    /**
     * True only while Watts is chosen. Every power spinner selection clears it before checking the
     * label.
     */
    private boolean isWatts = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppUtil.hideKeyboard((Activity) mContext);
        // Keeps the soft keyboard hidden when the screen first opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mBinding = (ActivityHomeBinding) getBindingObject();


        // Starting inputs of 6, 50 ft and 1 device. refreshCall() writes the same values back.
        mBinding.edtPowerRequirements.setText("6");
        mBinding.edtDistanceFeet.setText("50");
        mBinding.edtDevices.setText("1");

        // Runs after the binding is obtained, because init() attaches listeners to bound views and
        // sets mContext.
        init();

    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_home;
    }

    @Override
    protected boolean toolbarTitleEnable() {
        return false;
    }

    @Override
    protected boolean toolbarHomeEnable() {
        return false;
    }


    @Override
    protected Toolbar getToolbar() {
        // Finds the toolbar title and both side images, shows the images and sends their taps to
        // onClickListener. The left image opens the drawer and the right image resets the form.
        Toolbar toolbar = findViewById(R.id.toolbar);

        toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(getAppString(R.string.text_poe_calculator));
        toolbarLeftImage = toolbar.findViewById(R.id.img_left_image);
        toolbarRightImage = toolbar.findViewById(R.id.img_right_image);
        toolbarLeftImage.setVisibility(View.VISIBLE);
        toolbarRightImage.setVisibility(View.VISIBLE);
        toolbarLeftImage.setOnClickListener(this::onClickListener);
        toolbarRightImage.setOnClickListener(this::onClickListener);
        return toolbar;
    }


    private void init() {
        // The toasts in onCalculatebtnClick use this context.
        mContext = this;
        // The drawer is this root view. Changing its visibility is how the drawer opens and
        // closes.
        rootView = mBinding.homeDrawer.getRoot();
        mBinding.homeDrawer.imgCloseIcon.setOnClickListener(this::onClickListener);
        mBinding.btnCalculate.setOnClickListener(this::onClickListener);
        mBinding.homeDrawer.llHome.setOnClickListener(this::onClickListener);
        mBinding.homeDrawer.llInstructions.setOnClickListener(this::onClickListener);
        mBinding.homeDrawer.llInterpret.setOnClickListener(this::onClickListener);
        mBinding.edtDistanceFeet.setOnClickListener(this::onClickListener);
        mBinding.edtDevices.setOnClickListener(this::onClickListener);

        AppUtil.setSelection(mBinding.cvHomeAddress, true);
        // The device count field gets an InputFilterMinMax with bounds 1 and 48.
        mBinding.edtDevices.setFilters(new InputFilter[]{new InputFilterMinMax("1", "48")});
        // Each call builds one spinner's adapter and its selection listener.
        getPoeStandardList();
        getDataCableList();
        getSupplyVoltageList();
        getPowerRequirementsList();
    }


    private void getPowerRequirementsList() {

        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item, powerRequirementArray);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mBinding.spinnerPowerRequirements.setAdapter(adapter);

        mBinding.spinnerPowerRequirements.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                AppUtil.hideKeyboard(HomeActivity.this);
                // Cleared first so that only a Watts choice leaves it true.
                isWatts = false;
                // Matches by label rather than by index, so Select leaves mPowerSelectItem empty.
                if (powerRequirementArray[position].equalsIgnoreCase("Amps")) {
                    mPowerSelectItem = powerRequirementArray[position];
                } else if (powerRequirementArray[position].equalsIgnoreCase("Watts")) {
                    isWatts = true;
                    mPowerSelectItem = powerRequirementArray[position];

                } else {
                    mPowerSelectItem = "";
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                AppUtil.hideKeyboard(HomeActivity.this);
            }
        });
    }

    private void getSupplyVoltageList() {
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item,
                supplyVoltArray);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mBinding.spinnerSupplyVoltage.setAdapter(adapter);
        mBinding.spinnerSupplyVoltage.setSelection(0);
        mBinding.spinnerSupplyVoltage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                AppUtil.hideKeyboard(HomeActivity.this);
                // For example, position 4 ("48 Volts") stores 48 and position 0 stores 0.
                supplyVoltageValue = valueSupplyVoltageArray[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                AppUtil.hideKeyboard(HomeActivity.this);
            }
        });
    }

    private void getDataCableList() {
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item,
                dataCableArray);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mBinding.spinnerDataCable.setAdapter(adapter);
        mBinding.spinnerDataCable.setSelection(0);
        mBinding.spinnerDataCable.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                AppUtil.hideKeyboard(HomeActivity.this);
                // For example, position 2 (Cat-6-Copper) stores 20.3, which calculateResistance()
                // scales by distance.
                dataCableValue = valueDataCableArray[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                AppUtil.hideKeyboard(HomeActivity.this);
            }
        });
    }

    private void getPoeStandardList() {
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item,
                poeStandardArray);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mBinding.spinnerPoeStandard.setAdapter(adapter);
        mBinding.spinnerPoeStandard.setSelection(0);
        mBinding.spinnerPoeStandard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                AppUtil.hideKeyboard(HomeActivity.this);
                // For example, position 4 stores 802.3, and selectedPosition 4 switches on the
                // halved-power and doubled-current formulas.
                selectedPosition = position;
                poeStandardValue = valuePoeStandardArray[selectedPosition];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                AppUtil.hideKeyboard(HomeActivity.this);
            }
        });
    }


    private void onClickListener(View view) {
        // ignore repeated clicks within one second
        try {
            // The time is updated only for accepted clicks, so a double tap on Calculate opens the
            // result screen only once.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
        } catch (Exception e) {
            e.printStackTrace();
        }

        switch (view.getId()) {

            case R.id.img_left_image:
                // Shows the drawer and clears the card's selection state. The close icon and the
                // Home entry undo both.
                rootView.setVisibility(View.VISIBLE);
                AppUtil.hideKeyboard(HomeActivity.this);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                AppUtil.setSelection(mBinding.cvHomeAddress, false);
                overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
                break;
            case R.id.img_close_icon:
                rootView.setVisibility(View.GONE);
                AppUtil.setSelection(mBinding.cvHomeAddress, true);
                break;
            case R.id.img_right_image:
                refreshCall();
                break;
            case R.id.btn_calculate:
                onCalculatebtnClick();
                break;
            case R.id.edt_distance_feet:
                mBinding.edtDistanceFeet.setCursorVisible(true);
                break;
            case R.id.edt_devices:
                mBinding.edtDevices.setCursorVisible(true);
                break;
            case R.id.home_drawer:
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                mBinding.cvHomeAddress.setFocusable(false);
                break;
            case R.id.ll_home:
                AppUtil.setSelection(mBinding.cvHomeAddress, true);
                rootView.setVisibility(View.GONE);
                break;
            case R.id.ll_instructions:
                startActivity(new Intent(HomeActivity.this, InstructionActivity.class));
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
            case R.id.ll_interpret:
                startActivity(new Intent(HomeActivity.this, InterpretActivity.class));
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
        }
    }


    private void refreshCall() {

        // Setting the spinners back to Select lets their listeners store 0, or an empty power
        // choice, when the selection changes. Text fields go back to the onCreate values, and the
        // alternate voltage and meters fields are cleared.
        mBinding.spinnerPoeStandard.setSelection(0);
        mBinding.spinnerDataCable.setSelection(0);
        mBinding.spinnerSupplyVoltage.setSelection(0);
        mBinding.spinnerPowerRequirements.setSelection(0);
        mBinding.edtAlternateVoltage.setText("");
        mBinding.edtPowerRequirements.setText("6");
        mBinding.edtDistanceFeet.setText("50");
        mBinding.edtDistanceMeters.setText("");
        mBinding.edtDevices.setText("1");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The drawer is hidden every time the screen comes back to the foreground, for example on
        // return from InstructionActivity.
        rootView.setVisibility(View.GONE);
        mBinding.spinnerPoeStandard.requestFocus();
        AppUtil.setSelection(mBinding.cvHomeAddress, true);
    }

    private void onCalculatebtnClick() {
        mPowerRequirmentStr = mBinding.edtPowerRequirements.getText().toString().trim();
        mAlternateVoltage = mBinding.edtAlternateVoltage.getText().toString().trim();
        mDistanceFeetStr = mBinding.edtDistanceFeet.getText().toString().trim();
        mDistanceMeterStr = mBinding.edtDistanceMeters.getText().toString().trim();
        mTotalDeviceStr = mBinding.edtDevices.getText().toString().trim();

        // If Select is still chosen for the PoE standard, a toast is shown and nothing is
        // computed.
        if (poeStandardValue == 0) {
            AppUtil.showToast(mContext, getResources().getString(R.string.error_msg_please_select__poe_item));
            return;
        }

        // A chosen cable's value goes to calculateOhms. With Select chosen, the calculation
        // carries on only if mAlternateOhm has text.
        if (dataCableValue == 0) {
            if (TextUtils.isEmpty(mAlternateOhm)) {
                AppUtil.showToast(mContext, getResources().getString(R.string.error_msg_please_select_datacable_item));
                return;
            } else {
                calculateOhms = Float.parseFloat(mAlternateOhm);
            }
        } else {
            if (dataCableValue > 0) {
                calculateOhms = dataCableValue;
            }
        }

        // A typed voltage that is no number, such as a lone ".", can't be range-checked.
        try {
            if (!TextUtils.isEmpty(mAlternateVoltage)) Float.parseFloat(mAlternateVoltage);
        } catch (NumberFormatException e) {
            AppUtil.showToast(mContext, getResources().getString(R.string.error_msg_please_enter_value_lenght));
            return;
        }

        // A typed voltage, if there is one, must be between 12 and 58 in both branches. When a
        // spinner voltage is chosen, the spinner wins and the typed value is only checked: spinner
        // 48 with typed 24 uses 48, while typed 60 is rejected.
        if (supplyVoltageValue == 0) {
            if (TextUtils.isEmpty(mAlternateVoltage)) {
                AppUtil.showToast(mContext, getResources().getString(R.string.error_msg_please_select_voltage_item));
                return;
            } else {
                if (Float.valueOf(mAlternateVoltage) < 12 || Float.valueOf(mAlternateVoltage) > 58) {
                    AppUtil.showToast(mContext, getResources().getString(R.string.error_msg_please_enter_value_lenght));
                    return;
                } else{
                    calculateVoltage = Float.parseFloat(mAlternateVoltage);
                }
            }
        } else {
            if (!TextUtils.isEmpty(mAlternateVoltage)) {
                if (Float.valueOf(mAlternateVoltage) < 12 || Float.valueOf(mAlternateVoltage) > 58) {
                    AppUtil.showToast(mContext, getResources().getString(R.string.error_msg_please_enter_value_lenght));
                    return;
                }
            }
            if (supplyVoltageValue > 0) {
                calculateVoltage = supplyVoltageValue;
            }
        }


        // The power requirement may not be empty or a lone ".", and must be between 0 and 328
        // inclusive.
        if (TextUtils.isEmpty(mPowerRequirmentStr)) {
            AppUtil.showToast(mContext, getResources().getString(R.string.error_msg_please_enter_power_requiremnets));
            return;
        } else {
            if (mPowerRequirmentStr.equalsIgnoreCase(".")) {
                AppUtil.showToast(mContext, getResources().getString(R.string.error_msg_please_enter_valid_power_requirement));
                return;
            } else {
                if (Float.valueOf(mPowerRequirmentStr) < 0) {
                    AppUtil.showToast(mContext, getResources().getString(R.string.error_msg_please_enter_power_requirement_minimum));
                    return;
                } else if (Float.valueOf(mPowerRequirmentStr) > 328) {
                    AppUtil.showToast(mContext, getResources().getString(R.string.error_msg_please_enter_power_requirement_minimum));
                    return;
                } else {
                    if (TextUtils.isEmpty(mPowerSelectItem)) {
                        AppUtil.showToast(mContext, getResources().getString(R.string.error_msg_please_select_amps_or_watts));
                        return;
                    } else {
                        // The substring keeps the decimal point, so a length over 5 means more
                        // than four decimals. "6.1234" passes and "6.12345" is rejected.
                        if (mPowerRequirmentStr.contains(".")) {

                            int indexOf = mPowerRequirmentStr.indexOf(".");
                            String substring = mPowerRequirmentStr.substring(indexOf, mPowerRequirmentStr.length());

                            if (substring.length() > 5) {
                                AppUtil.showToast(mContext, getResources().getString(R.string.error_msg_please_enter_valid_power_requirement));
                                return;
                            }
                        }

                        // Amps mode multiplies by the settled voltage, which is why the voltage is
                        // resolved before this point. Watts uses the number as it is.
                        if (mPowerSelectItem.equalsIgnoreCase("Amps")) {
                            powerRequireCalculation = calculateVoltage * Float.parseFloat(mPowerRequirmentStr);
                        } else {
                            powerRequireCalculation = Float.parseFloat(mPowerRequirmentStr);
                        }
                    }
                }
            }
        }

        if (TextUtils.isEmpty(mDistanceFeetStr) && TextUtils.isEmpty(mDistanceMeterStr)) {
            AppUtil.showToast(mContext, getResources().getString(R.string.error_msg_please_enter_distance));
            return;
        } else {
            // A distance that is no number, such as a lone ".", can't be used. Meters are read
            // only when feet is empty.
            try {
                Float.parseFloat(TextUtils.isEmpty(mDistanceFeetStr) ? mDistanceMeterStr : mDistanceFeetStr);
            } catch (NumberFormatException e) {
                AppUtil.showToast(mContext, getResources().getString(R.string.error_msg_please_enter_distance));
                return;
            }

            // Only feet is range-checked, from 1 to 1000. A meters-only entry is converted without
            // a check, so 400 m becomes about 1312 ft.
            if (!TextUtils.isEmpty(mDistanceFeetStr)
                    && (Float.valueOf(mDistanceFeetStr) < 1 || Float.valueOf(mDistanceFeetStr) > 1000)) {
                AppUtil.showToast(mContext, getResources().getString(R.string.error_msg_please_enter_distance_minimum));
                return;
            }

            // When both fields have text, feet wins. Meters are divided by 0.3048, so 15.24 m
            // gives 50 ft.
            if (TextUtils.isEmpty(mDistanceFeetStr) && !TextUtils.isEmpty(mDistanceMeterStr)) {
                calculateDistanceFeet = (float) (Float.parseFloat(mDistanceMeterStr) / 0.3048);
                Log.e("distance", "" + calculateDistanceFeet);
            } else if (!TextUtils.isEmpty(mDistanceFeetStr)){
                calculateDistanceFeet = Float.parseFloat(mDistanceFeetStr);
            }

            // An empty device count stops here. A count that is no number throws inside the try
            // below, and then no screen opens.
            if (TextUtils.isEmpty(mTotalDeviceStr)) {
                AppUtil.showToast(mContext, getResources().getString(R.string.error_msg_please_enter_number_of_Device));
                return;
            } else {
                try {
                    Intent intent = new Intent(HomeActivity.this, CalculationActivity.class);
                    // The order matters. Each step reads fields set by the steps before it:
                    // resistance → discriminant root → current → power → line loss → wire drop →
                    // device voltage → budget.
                    calculateResistance();
                    calculateDiscriminantRoot();
                    calculateLineCurrent();
                    calculatePowerRequired();
                    calculateLineLoss();
                    calculatevoltageDropOfWire();
                    calculatevoltageOfDevices();
                    calculatetotalpowerbudget();
                    // Replaces the value from calculatetotalpowerbudget(). Since powerRequired =
                    // lineCurrent × voltage, both equal devices × V × I, for example 1 × 48 ×
                    // 0.1253 ≈ 6.016 W, apart from float rounding order.
                    totalpowerbudget = calculateVoltage * lineCurrent * Float.valueOf(mTotalDeviceStr);

                    // CALCULATE_VOLTAGE carries lineCurrent and CALCULATE_QUADRANT carries
                    // discriminantRoot. The receiving screen must read these same keys.
                    intent.putExtra("CALCULATE_POEBUDGET", selectedPosition);
                    intent.putExtra("CALCULATE_RESISTANCE", resistance);
                    intent.putExtra("CALCULATE_QUADRANT", discriminantRoot);
                    intent.putExtra("CALCULATE_SUPPLY_VOLT", calculateVoltage);
                    intent.putExtra("CALCULATE_DISTANCE", calculateDistanceFeet);
                    intent.putExtra("CALCULATE_VOLTAGE", lineCurrent);
                    intent.putExtra("CALCULATE_POWERREQUIRE", powerRequireCalculation);
                    intent.putExtra("CALCULATE_LLP", lineLossPower);
                    intent.putExtra("CALCULATE_VDOW", voltageDropOfWire);
                    intent.putExtra("CALCULATE_VOD", voltageOfDevices);
                    intent.putExtra("CALCULATE_BUDGET", totalpowerbudget);
                    intent.putExtra("IS_WATTS", isWatts);
                    intent.putExtra("TOTAL_WATTS", powerRequirementValue);
                    intent.putExtra("POWERSELECTEDITEM", mPowerSelectItem);
                    Log.e("resistance", resistance + "");
                    Log.e("calculateVoltage", calculateVoltage + "");
                    Log.e("lineCurrent", lineCurrent + "");
                    Log.e("powerRequireCalculation", powerRequireCalculation + "");
                    Log.e("calculateDistanceFeet", calculateDistanceFeet + "");
                    Log.e("lineLossPower", lineLossPower + "");
                    Log.e("voltageOfDevices", voltageOfDevices + "");
                    Log.e("totalpowerbudget", totalpowerbudget + "");
                    startActivity(intent);
                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                } catch (NumberFormatException err) {
                    System.err.println("Ilegal input");

                }
            }


        }


    }

    @Override
    public void onBackPressed() {
        // Back finishes the screen as usual, then plays the reverse slide animation.
        super.onBackPressed();
        AppUtil.hideKeyboard(HomeActivity.this);
        overridePendingTransition(R.anim.left_in, R.anim.right_out);

    }

    /**
     * Input filter that builds the field text as it would look after an edit and accepts the edit
     * only if that text matches a signed-decimal pattern with limits on digits before and after
     * the point. A failed edit is undone, whether it inserts or deletes.
     */
    public class DecimalDigitsInputFilter implements InputFilter {

        private Pattern mPattern;
        private static final int DIGITS_BEFORE_ZERO_DEFAULT = 100;
        private static final int DIGITS_AFTER_ZERO_DEFAULT = 100;

        private int mDigitsBeforeZero;
        private int mDigitsAfterZero;

        public DecimalDigitsInputFilter(Integer digitsBeforeZero, Integer digitsAfterZero) {
            // A null argument falls back to 100 digits.
            mDigitsBeforeZero = (digitsBeforeZero != null ? digitsBeforeZero : DIGITS_BEFORE_ZERO_DEFAULT);
            mDigitsAfterZero = (digitsAfterZero != null ? digitsAfterZero : DIGITS_AFTER_ZERO_DEFAULT);
            // Three alternatives: an optional minus, up to N digits (possessive) and an optional
            // point with up to M digits; an empty string; or a lone point. With 3 and 2, "123.45"
            // matches and "1234" does not.
            mPattern = Pattern.compile("-?[0-9]{0," + (mDigitsBeforeZero) + "}+((\\.[0-9]{0," + (mDigitsAfterZero) + "})?)||(\\.)?");
        }
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // newVal is the text the edit would produce: dest before dstart, then the replacement,
            // then dest from dend on.
            String replacement = source.subSequence(start, end).toString();
            String newVal = dest.subSequence(0, dstart).toString() + replacement
                    + dest.subSequence(dend, dest.length()).toString();
            Matcher matcher = mPattern.matcher(newVal);

            // Returning null tells Android to accept the source text unchanged.
            if (matcher.matches())
                return null;
            else {
                // An empty source is a deletion. Returning the span it would remove puts those
                // characters back, while "" blocks an insertion. With 2 decimals, typing 5 into
                // "1.23" gives "1.235", which fails, so the field stays "1.23".
                if (TextUtils.isEmpty(source)) {
                    return dest.subSequence(dstart, dend);
                } else {
                    return ""; // return "" to keep old value
                }
            }
        }
    }


    /**
     * Needs calculateDistanceFeet settled first. The resistance field it sets is read by the next
     * three calculate steps.
     */
    public float calculateResistance() {
        // The cable value is scaled per 1000 feet of the distance worked out from either field.
        // For example, 50 ft (or 15.24 m) of Cat-6 gives 50 × 20.3 / 1000 = 1.015.
        resistance = (calculateDistanceFeet * dataCableValue) / 1000;
        return resistance;
    }

    /**
     * Computes sqrt(V² − 4·R·P), the discriminant root of R·I² − V·I + P = 0. For 48 V, R = 1.015
     * and 6 W this is about 47.746. Position 4 uses P/2 instead: sqrt(2304 − 12.18) ≈ 47.873. If
     * 4RP is larger than V², Math.sqrt returns NaN; for example 12 V over 1000 ft of Cat-5e (R =
     * 25.6) at 6 W gives 144 − 614.4.
     */
    public float calculateDiscriminantRoot() {
        if (selectedPosition == 4) {
            discriminantRoot = (float) Math.sqrt(Math.pow(calculateVoltage, 2.0D) - resistance * 4F * (powerRequireCalculation / 2.0F));
            return discriminantRoot;
        } else {
            discriminantRoot = (float) Math.sqrt(Math.pow(calculateVoltage, 2.0D) - resistance * 4F * powerRequireCalculation);
            return discriminantRoot;
        }
    }

    /**
     * Takes the smaller root, (V − D) / (2R). Position 4 doubles it: (48 − 47.873) / 2.03 × 2 ≈
     * 0.125 A.
     */
    public float calculateLineCurrent() {
        if (selectedPosition == 4) {
            // With V = 48, discriminantRoot ≈ 47.746 and R = 1.015, the else branch gives
            // (48 − 47.746) / 2.03 ≈ 0.125 A. If resistance is 0, discriminantRoot equals V and the
            // result is 0/0 = NaN.
            lineCurrent = (calculateVoltage - discriminantRoot) / (resistance * 2.0F) * 2.0f;
            return lineCurrent;
        } else {
            lineCurrent = (calculateVoltage - discriminantRoot) / (resistance * 2.0F);
            // Only the return value is rounded. The lineCurrent field keeps the unrounded
            // current, and that field is what later steps read.
            return Math.round(lineCurrent);
        }
    }


    public float calculatePowerRequired() {
        Log.e("powerRequired", ",," + calculateVoltage + ",," + lineCurrent);
        // Power the source delivers, for example 0.1253 A × 48 V ≈ 6.016 W. It depends on the
        // unrounded lineCurrent field.
        powerRequired = lineCurrent * calculateVoltage;
        return powerRequired;
    }


    public float calculateLineLoss() {
        // Source power minus requested power, for example 6.016 − 6 ≈ 0.016 W, which matches I²·R.
        lineLossPower = powerRequired - powerRequireCalculation;
        return lineLossPower;
    }


    public float calculatevoltageDropOfWire() {
        // For example, 0.1253 A × 1.015 ≈ 0.127 V dropped along the cable.
        voltageDropOfWire = lineCurrent * resistance;
        return voltageDropOfWire;
    }

    public float calculatevoltageOfDevices() {
        // For example, 48 − 0.127 ≈ 47.873 V left at the devices.
        voltageOfDevices = calculateVoltage - voltageDropOfWire;
        return voltageOfDevices;
    }

    public float calculatetotalpowerbudget() {
        // Device count times source power. Float.valueOf throws NumberFormatException on
        // non-numeric text, and the caller catches it.
        totalpowerbudget = Float.valueOf(mTotalDeviceStr) * powerRequired;
        return totalpowerbudget;
    }

}
