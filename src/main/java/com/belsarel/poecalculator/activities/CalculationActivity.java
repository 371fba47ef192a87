/*
 * Displays a set of calculated values received as Intent extras, warns about some of them in a
 * dialog, and offers a link whose address depends on a type value. onCreate fetches the binding
 * and calls init. init reads and formats every extra in gettingIntentData and then wires the click
 * listeners. Each float becomes text through either String.format("%f") or String.valueOf, and is
 * then padded or cut to a fixed number of fraction digits. The integer type extra decides both
 * which warning dialog, if any, appears and which address OnClickNow later opens from the shared
 * str_links field.
 */
package com.belsarel.poecalculator.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.belsarel.poecalculator.R;
import com.belsarel.poecalculator.databinding.ActivityCalculationBinding;
import com.belsarel.poecalculator.utils.AppUtil;
import com.belsarel.poecalculator.utils.BaseActivity;

import java.util.Locale;

public class CalculationActivity extends BaseActivity {
    private ActivityCalculationBinding mBinding;
    private Context mContext;
    /**
     * Holds the address for the click-here link. It stays empty until gettingIntentData sets it,
     * and every type value sets it because that chain ends in a plain else.
     */
    String str_links="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is read after super.onCreate. init must come after this line because
        // gettingIntentData writes straight into the binding's views.
        mBinding = (ActivityCalculationBinding) getBindingObject();
        init();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_calculation;
    }

    @Override
    protected boolean toolbarHomeEnable() {
        return true;
    }

    @Override
    protected boolean toolbarTitleEnable() {
        return false;
    }

    @Override
    protected Toolbar getToolbar() {
        // The title goes into the toolbar's own toolbar_title TextView, and toolbarTitleEnable
        // returns false alongside this.
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText(getAppString(R.string.title_calculation));
        return toolbar;
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        // Up navigation acts like Back, then plays the reverse of the slide used in
        // gotoInterpretActivity. Returning true marks the event as handled.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
        return true;
    }

    private void init() {
        mContext = this;
        gettingIntentData();
        // The return button and the interpret-result text share one handler that dispatches on
        // view id. The click-here text has its own handler, which opens str_links.
        mBinding.btnReturn.setOnClickListener(this::onClickListener);
        mBinding.tvInterpretResult.setOnClickListener(this::onClickListener);
        mBinding.tvClickHere.setOnClickListener(this::OnClickNow);
    }

    private void onClickListener(View view) {
        // Clicks from any view other than these two ids are ignored.
        switch (view.getId()) {
            case R.id.btn_return:
                onBackPressed();
                break;
            case R.id.tv_interpret_result:
                gotoInterpretActivity();
                break;
        }
    }

    private void gotoInterpretActivity() {
        startActivity(new Intent(mContext, InterpretActivity.class));
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }


    private void gettingIntentData() {

        Intent intent = getIntent();
        // Missing extras read as 0. A missing type therefore falls to the last link branch, and
        // missing floats are shown as zero values.
        int poeTypeBudget = intent.getIntExtra("CALCULATE_POEBUDGET", 0);
        float resistance = intent.getFloatExtra("CALCULATE_RESISTANCE", 0);
        // %f writes six fraction digits and never an exponent, so 0.00095 is not "9.5E-4".
        String resist = String.format(Locale.US, "%f", resistance);
        // pad or cut the fraction to four digits
        if (resist.contains(".")) {
            // Holds the fraction digits after the first '.'.
            String fraction = resist.substring(resist.indexOf(".") + 1, resist.length());

          // For finite values %f always gives six fraction digits, so the else branch is the one
          // normally taken, and the shorter counts are padded to four. NaN and infinity print
          // without a '.', so they skip this block and are shown as plain text.
          int  count = fraction.length();
            if (count == 1)
                resist = resist.concat("000");
            else if (count == 0)
                resist = resist.concat("00");
            else if (count == 2)
                resist = resist.concat("00");
            else if (count ==3)
            resist = resist.concat("0");
            else {
                // The fraction is cut, not rounded. For example, 3.14159 formats as "3.141590",
                // splits into "3" and "1415", and is shown as "3.1415".
                String wholePart = resist.substring(0, resist.indexOf("."));
                String fourDigits = resist.substring(resist.indexOf(".") + 1, resist.indexOf(".") + 5);
                resist = wholePart + "." + fourDigits;
            }
        }


        float calculateVoltage = intent.getFloatExtra("CALCULATE_SUPPLY_VOLT", 0);
         // String.valueOf gives the shortest digits that round-trip. So 24.0f reads "24.0" (count
         // 1), which is padded to "24.00", while 48.567f reads "48.567" and is cut to "48.56".
         String supplyVoltage = String.valueOf(calculateVoltage);
        // pad or cut the fraction to two digits
        if (supplyVoltage.contains(".")) {
            String fraction = supplyVoltage.substring(supplyVoltage.indexOf(".") + 1, supplyVoltage.length());
            int count = fraction.length();
            if (count == 1)
                supplyVoltage = supplyVoltage.concat("0");
            else if (count == 0)
                supplyVoltage = supplyVoltage.concat("00");
            else {
                String wholePart = supplyVoltage.substring(0, supplyVoltage.indexOf("."));
                fraction = supplyVoltage.substring(supplyVoltage.indexOf(".") + 1, supplyVoltage.indexOf(".") + 3);
                supplyVoltage = wholePart + "." + fraction;
            }
        }

        float distancePD = intent.getFloatExtra("CALCULATE_DISTANCE", 0);
        // Formatted with %f like the resistance, so 100.5 becomes "100.500000" and the else branch
        // cuts it to "100.50".
        String calculateDistancePD = String.format(Locale.US, "%f", distancePD);
        if (calculateDistancePD.contains(".")) {

            String fraction = calculateDistancePD.substring(calculateDistancePD.indexOf(".") + 1, calculateDistancePD.length());

            int count = fraction.length();
            if (count == 1)
                calculateDistancePD = calculateDistancePD.concat("0");
            else if (count == 0)
                calculateDistancePD = calculateDistancePD.concat("00");
            else {
                String wholePart = calculateDistancePD.substring(0, calculateDistancePD.indexOf("."));
                fraction = calculateDistancePD.substring(calculateDistancePD.indexOf(".") + 1, calculateDistancePD.indexOf(".") + 3);
                calculateDistancePD = wholePart + "." + fraction;
            }
        }

        float lineCurrent = intent.getFloatExtra("CALCULATE_VOLTAGE", 0);
        // Rounds half-up to two places by formatting to text and parsing back, so 1.236 becomes
        // 1.24. Because it is shown later through String.valueOf, a value of 1.2 appears as "1.2",
        // not "1.20".
        float roundedCurrent = Float.parseFloat(String.format(Locale.US, "%.2f", lineCurrent));
        Log.e("Current", "" + lineCurrent);

        float powerRequireCalculation = intent.getFloatExtra("CALCULATE_POWERREQUIRE", 0);
        String calculatePowerRequire = String.valueOf(powerRequireCalculation);
        // Unlike the other fields, this value is only padded. A fraction longer than two digits,
        // such as "12.345", is left whole.
        if (calculatePowerRequire.contains(".")) {
            String fraction = calculatePowerRequire.substring(calculatePowerRequire.indexOf(".") + 1, calculatePowerRequire.length());
            int count = fraction.length();
            if (count == 1)
                calculatePowerRequire = calculatePowerRequire.concat("0");
            else if (count == 0)
                calculatePowerRequire = calculatePowerRequire.concat("00");
        }

        float lineLossPower = intent.getFloatExtra("CALCULATE_LLP", 0);
       // Formatted with %f again, so a lineLossPower of 0.5 gives "0.500000" and then "0.50".
       String calculateLlp = String.format(Locale.US, "%f", lineLossPower);
        if (calculateLlp.contains(".")) {
            String fraction = calculateLlp.substring(calculateLlp.indexOf(".") + 1, calculateLlp.length());
            int count = fraction.length();
            if (count == 1)
                calculateLlp = calculateLlp.concat("0");
            else if (count == 0)
                calculateLlp = calculateLlp.concat("00");
            else {
                String wholePart = calculateLlp.substring(0, calculateLlp.indexOf("."));
                fraction = calculateLlp.substring(calculateLlp.indexOf(".") + 1, calculateLlp.indexOf(".") + 3);
                calculateLlp = wholePart + "." + fraction;
            }
            Log.e("llpp",count+" dhhfgs,,,,,"+calculateLlp.substring(calculateLlp.indexOf(".")+ 1)+"  "+calculateLlp.length() );
        }

        float voltageOfDevices = intent.getFloatExtra("CALCULATE_VOD", 0);
        // A NaN voltage prints as "NaN" with no '.', so it skips this formatting. The NaN checks
        // further down test the raw float, not this text.
        String calculateVod = String.valueOf(voltageOfDevices);
        if (calculateVod.contains(".")) {
            String fraction = calculateVod.substring(calculateVod.indexOf(".") + 1, calculateVod.length());
            int count = fraction.length();
            if (count == 1)
                calculateVod = calculateVod.concat("0");
            else if (count == 0)
                calculateVod = calculateVod.concat("00");
            else {
                String wholePart = calculateVod.substring(0, calculateVod.indexOf("."));
                fraction = calculateVod.substring(calculateVod.indexOf(".") + 1, calculateVod.indexOf(".") + 3);
                calculateVod = wholePart + "." + fraction;
            }
        }
        float totalPowerBudget = intent.getFloatExtra("CALCULATE_BUDGET", 0);
        String powerbudget = String.valueOf(totalPowerBudget);
        if (powerbudget.contains(".")) {
            String fraction = powerbudget.substring(powerbudget.indexOf(".") + 1, powerbudget.length());
            int count = fraction.length();
            if (count == 1)
                powerbudget = powerbudget.concat("0");
            else if (count == 0)
                powerbudget = powerbudget.concat("00");
            else {
                String wholePart = powerbudget.substring(0, powerbudget.indexOf("."));
                fraction = powerbudget.substring(powerbudget.indexOf(".") + 1, powerbudget.indexOf(".") + 3);
                powerbudget = wholePart + "." + fraction;
            }
        }


       // The formatted values are set first. The NaN branch below overwrites four of them, so it
       // has to stay after these calls.
       mBinding.tvBudgetValue.setText(powerbudget);
        mBinding.tvSupplyVoltsValue.setText(supplyVoltage);
        mBinding.tvWattsDevicesValue.setText(calculatePowerRequire);

        mBinding.tvDistanceValue.setText(calculateDistancePD);
        mBinding.tvCableResistanceValue.setText(resist);
        mBinding.tvLineLossPerPdValue.setText(calculateLlp);
        mBinding.tvRemotePdVoltsValue.setText(calculateVod);

        // A NaN current replaces the current, budget, remote voltage and line loss fields with
        // "0.00", whatever was formatted above.
        if (Float.isNaN(lineCurrent)) {
            mBinding.tvCurrentValue.setText("0.00");
            mBinding.tvBudgetValue.setText("0.00");
            mBinding.tvRemotePdVoltsValue.setText("0.00");
            mBinding.tvLineLossPerPdValue.setText("0.00");
        }
        else
            mBinding.tvCurrentValue.setText(String.valueOf(roundedCurrent));

        Log.e("resistance",""+resistance);
        Log.e("calculateVoltage",""+supplyVoltage);
        Log.e("lineCurrent",""+roundedCurrent);
        Log.e("powerRequireCalculation",""+calculatePowerRequire);
        Log.e("lineLossPower",""+lineLossPower);
        Log.e("voltageOfDevices",""+calculateVod);

        Log.e("totalpowerbudget",""+powerbudget);

        // Only the first matching branch shows a dialog. The order is type 1 with a NaN device
        // voltage, then any other type with a device voltage under 42, then a distance over 328.
        // NaN compares false against 42, so it does not match that check. For example, type 2 with
        // a voltage of 40 and a distance of 400 gets the under-42 message, not the distance one.
        // In these voltage dialogs, OK calls finish.
        if (poeTypeBudget == 1 && Float.isNaN(voltageOfDevices)) //passive
            AppUtil.okcancelDialog(mContext, getString(R.string.remote_pd_msg), getString(R.string.action_ok), getString(R.string.action_cancel), true, true, new AppUtil.selectOkCancelListener() {
                @Override
                public void okListener() {
                    finish();
                }

                @Override
                public void cancelListener() {
                }
            });

        else if (poeTypeBudget == 1 && Float.isNaN(voltageOfDevices) && distancePD>328) //passive
            AppUtil.okcancelDialog(mContext, getString(R.string.remote_pd_msg), getString(R.string.action_ok),getString(R.string.action_cancel), true, true, new AppUtil.selectOkCancelListener() {
                @Override
                public void okListener() {

                    finish();
                }

                @Override
                public void cancelListener() {

                }
            });


        else if (poeTypeBudget != 1 && voltageOfDevices < 42.0F) //active, active+,4pair
            AppUtil.okcancelDialog(mContext, getString(R.string.remote_pd_less_than_42_msg), getString(R.string.action_ok), getString(R.string.action_cancel), true, true, new AppUtil.selectOkCancelListener() {
                @Override
                public void okListener() {
                    finish();
                }

                @Override
                public void cancelListener() {

                }
            });
        else if (poeTypeBudget != 1 && voltageOfDevices < 42.0F && distancePD>328) //active, active+,4pair
            AppUtil.okcancelDialog(mContext, getString(R.string.remote_pd_less_than_42_msg), getString(R.string.action_ok),getString(R.string.action_cancel), true, true, new AppUtil.selectOkCancelListener() {
                @Override
                public void okListener() {

                    finish();
                }

                @Override
                public void cancelListener() {

                }
            });

        else if (distancePD> 328)

            AppUtil.cancelokDialog(mContext, getString(R.string.distance_pd_msg),  getString(R.string.action_ok),getString(R.string.action_cancel), true, true, new AppUtil.selectOkCancelListener() {
                @Override
                public void okListener() {

                }

                @Override
                public void cancelListener() {
                    finish();
                }
            });
        // Only the address changes between branches. Every branch shows the same click-here string
        // parsed as HTML. Types other than 1, 2 and 3, including the default 0, use the last
        // address.
        if (poeTypeBudget == 1) {

            str_links = "https://www.shop.example/pages/passive-poe";
            mBinding.tvClickHere.setText(Html.fromHtml(getAppString(R.string.text_click_here)));
        }
        else if (poeTypeBudget == 2) {

            str_links="https://www.shop.example/pages/active-poe";
            mBinding.tvClickHere.setText(Html.fromHtml( getAppString(R.string.text_click_here)));
        }
      else  if (poeTypeBudget == 3) {

            str_links="https://www.shop.example/pages/active-poe-plus";
            mBinding.tvClickHere.setText(Html.fromHtml( getAppString(R.string.text_click_here)));
        }
        else   {

            str_links="https://www.shop.example/pages/active-4-pair-poe";
            mBinding.tvClickHere.setText(Html.fromHtml( getAppString(R.string.text_click_here)));
        }

    }
    private void OnClickNow(View view) {
        // Opens str_links with ACTION_VIEW, and Android picks the app that handles the address.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(str_links));
        startActivity(intent);
    }
}
