/*
 * Lets the user pick a day and a time for an order at a store, then hands the choice back to the
 * caller as a result or continues to checkout, with a presenter making the decisions. Callers open
 * the screen for a result through startForDelivery or startForOrderType, which put the store, the
 * order type and, for delivery, the address into the extras read by the private getters. The
 * presenter, attached in onStart, first has the two spinners set up and then supplies the offered
 * days and each day's times through showDays and showTimes. Selections flow back through one
 * listener shared by both spinners. A time saved in the current basket is restored across those
 * two steps by means of the pendingTimeRestore flag.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.order.ordertiming;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;

import com.mobilaurus.wingstopandroid.R;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.NomNomCoreSDK.Models.StartEndTime;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.nomnomstock.views.orderahead.order.delivery.searchdeliveryaddress.SearchDeliveryAddressActivity;

import analytics.Analytics;

import base.BaseActivity;

import enums.DeliveryMode;

import helpers.DimenUtils;

import loading.LoadingDialog;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;


import managers.BasketManager;
import managers.CheckoutHelper;

import navigation.ActivityNavigator;

import utils.ActivityUtils;
import utils.AlertDialogHelper;
import utils.DateFormatter;

import com.mobilaurus.wingstopandroid.databinding.OrderTimingBinding;

import ordertiming.OrderTimingPresenter;
import ordertiming.OrderTimingView;
import ordertiming.TimeSpinnerAdapter;

public class OrderTimingActivity extends BaseActivity implements OrderTimingView {

    /**
     * Raised by showDays when the basket holds a saved time and cleared by the next showTimes, so
     * the saved time is applied only to the first time list that arrives after it.
     */
    private boolean pendingTimeRestore;
    /**
     * todayKey and tomorrowKey hold the raw map keys, in the "EEEE MM/dd" form, of the days shown
     * with the today and tomorrow labels, and the spinner listener uses them to turn those labels
     * back into keys.
     */
    private String todayKey = "";
    private String tomorrowKey = "";
    private OrderTimingPresenter presenter;
    private OrderTimingBinding binding;

    /**
     * Opens for a result with request code 7075. This variant always uses the Dispatch mode and is
     * the one of the two that supplies an address, so getDeliveryAddressArg returns null when the
     * screen was started through startForOrderType.
     */
    public static void startForDelivery(Activity host, Store store, DeliveryAddress deliveryAddress, boolean updatingOrder) {
        if (host == null || host.isFinishing()) return;
        final Bundle args = new Bundle();
        args.putParcelable("store", Parcels.wrap(store));
        args.putString("orderType", DeliveryMode.Dispatch.val);
        args.putParcelable("deliveryAddress", Parcels.wrap(deliveryAddress));
        args.putBoolean("updatingOrder", updatingOrder);
        ActivityNavigator.startForResult(host, OrderTimingActivity.class, args, 7075);
    }

    public static void startForOrderType(Activity host, Store store, DeliveryMode orderType, boolean updatingOrder) {
        if (host == null || host.isFinishing()) return;
        final Bundle args = new Bundle();
        args.putParcelable("store", Parcels.wrap(store));
        args.putString("orderType", orderType.val);
        args.putBoolean("updatingOrder", updatingOrder);
        ActivityNavigator.startForResult(host, OrderTimingActivity.class, args, 7075);
    }

    @Override
    protected boolean showsToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OrderTimingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        presenter = new OrderTimingPresenter();

        // setupToolbar wires the spinners and the confirm button through the binding, so it has to
        // run after the binding is inflated.
        setupToolbar();
        Analytics.getInstance().trackScreen();
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.attach(this);
        // getStore unwraps without a null check, relying on both start methods to put a store.
        presenter.load(getStore(), getOrderType());
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.detach();
    }

    private DeliveryAddress getDeliveryAddressArg() {
        Bundle extras = ActivityNavigator.getExtras(this);
        Parcelable deliveryAddressParcel = extras.getParcelable("deliveryAddress");
        if (deliveryAddressParcel != null)
            return Parcels.unwrap(deliveryAddressParcel);
        return null;
    }

    private String getOrderType() {
        Bundle extras = ActivityNavigator.getExtras(this);
        return extras.getString("orderType");
    }

    private boolean isUpdatingOrder() {
        Bundle extras = ActivityNavigator.getExtras(this);
        return extras.getBoolean("updatingOrder");
    }

    private Basket getBasket() {
        return BasketManager.getInstance().getBasket();
    }

    @Override
    public void hideProgress() {
        LoadingDialog.dismiss();
    }

    @Override
    public void showProgress() {
        LoadingDialog.show(this, getString(R.string.pleaseWait));
    }

    @Override
    public void enableConfirm() {
        binding.confirmButton.setEnabled(true);
    }

    @Override
    public void disableConfirm() {
        binding.confirmButton.setEnabled(false);
    }

    @Override
    public void returnResult() {
        final Intent intent = new Intent();
        intent.putExtra("orderType", getOrderType());
        intent.putExtra("timeWanted", Parcels.wrap(presenter.getTimeWanted()));
        // The result has to be set before super.onBackPressed finishes the screen, or the caller
        // receives no orderType and timeWanted.
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public void setupDaySpinner() {
        // The presenter must call this and setupTimeSpinner before showDays and showTimes, because
        // fillAdapter casts each spinner's adapter to ArrayAdapter. Every drop-down row is forced
        // visible and made 48dp tall, converted to pixels, and given new MATCH_PARENT params when
        // the row has none.
        final ArrayAdapter<String> dayAdapter = new ArrayAdapter<>(this, R.layout.nomnom_spinner_item, new ArrayList<>()) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                v.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams params = v.getLayoutParams();
                if (params == null)
                    params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dpToPx(48));
                else
                    params.height = DimenUtils.dpToPx(48);
                v.setLayoutParams(params);
                return v;
            }
        };
        dayAdapter.setDropDownViewResource(R.layout.nomnom_spinner_item);
        binding.daySpinner.setAdapter(dayAdapter);
    }

    @Override
    public void setupTimeSpinner() {
        // Uses the same row sizing as the day spinner. The adapter is filled through fillAdapter
        // as an ArrayAdapter, and its items are read back as Date.
        final TimeSpinnerAdapter timeAdapter = new TimeSpinnerAdapter(this, R.layout.nomnom_spinner_item, new ArrayList<>()) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                v.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams params = v.getLayoutParams();
                if (params == null)
                    params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dpToPx(48));
                else
                    params.height = DimenUtils.dpToPx(48);
                v.setLayoutParams(params);
                return v;
            }
        };
        timeAdapter.setDropDownViewResource(R.layout.nomnom_spinner_item);
        binding.timeSpinner.setAdapter(timeAdapter);
    }

    @Override
    public void showDays(Map times) {
        List<String> visibleList = buildTimeSlots(times);
        Basket basket = getBasket();
        if (basket != null && !TextUtils.isEmpty(basket.timeWanted) && !basket.timeWanted.equalsIgnoreCase("null")) {
            // The saved time uses the "yyyyMMdd HH:mm" pattern and is reformatted to "EEEE MM/dd",
            // the same form as the day keys, so that it can be found inside the labels.
            Date date = DateFormatter.parse(basket.timeWanted, "yyyyMMdd HH:mm");
            String savedDay = DateFormatter.format(date, "EEEE MM/dd");

            // The position is taken from the displayed labels (which hold the day's key, after a
            // "select day" entry when there is one) and falls back to 0 when none matches.
            int position = 0;
            for (int i = 0; i < visibleList.size(); i++) {
                if (visibleList.get(i).contains(savedDay)) {
                    position = i;
                    break;
                }
            }
            // The flag is raised before the list is filled and the day is selected, so it is
            // already set when that selection leads to the day's times reaching showTimes.
            pendingTimeRestore = true;
            fillAdapter(binding.daySpinner, visibleList);
            binding.daySpinner.setSelection(position);
        } else {
            fillAdapter(binding.daySpinner, visibleList);
            // Without a saved time, index 0 is selected, which is the select-day entry whenever
            // today is not offered.
            if (!visibleList.isEmpty()) binding.daySpinner.setSelection(0);
        }
    }

    /**
     * Replaces the whole contents of the spinner's adapter. Any adapter that is not an
     * ArrayAdapter fails at the cast.
     */
    private static void fillAdapter(android.widget.Spinner spinner, List items) {
        ((ArrayAdapter) spinner.getAdapter()).clear();
        ((ArrayAdapter) spinner.getAdapter()).addAll(items);
        ((ArrayAdapter) spinner.getAdapter()).notifyDataSetChanged();
    }

    @Override
    public void showTimes(List timeList) {
        fillAdapter(binding.timeSpinner, timeList);
        if (!timeList.isEmpty()) {
            // The first time is selected by default, so the restore below moves the selection only
            // when a saved time matches.
            binding.timeSpinner.setSelection(0);
        }

        // If basket had a saved time, select it once both day and times loaded
        if (pendingTimeRestore) {
            // Cleared before the basket is checked, so a basket with no saved time still ends the
            // restore.
            pendingTimeRestore = false;
            Basket basket = getBasket();
            if (basket == null || TextUtils.isEmpty(basket.timeWanted) || basket.timeWanted.equalsIgnoreCase("null")) {
                return;
            }
            Date date = DateFormatter.parse(basket.timeWanted, "yyyyMMdd HH:mm");
            for (int i = 0; i < timeList.size(); i++) {
                Date item = (Date) timeList.get(i);
                // Date.equals compares the exact instant in milliseconds, so a saved time that is
                // not in the list leaves the first entry selected.
                if (date.equals(item)) {
                    binding.timeSpinner.setSelection(i);
                    break;
                }
            }
        }
    }

    private Store getStore() {
        Bundle extras = ActivityNavigator.getExtras(this);
        return Parcels.unwrap(extras.getParcelable("store"));
    }

    /**
     * Builds the day labels in the map's own iteration order. Today's and tomorrow's keys are kept
     * only while that day has hours and its end time is more than 15 minutes (15 × 60 × 1000 =
     * 900,000 ms) away. They then get the today or tomorrow format when the current day of the
     * month is at least that of the opening time. Every other key is listed as it is. When today
     * was not listed, a select-day entry is put first, which shifts every later position by one.
     */
    private List buildTimeSlots(Map times) {
        List list = new ArrayList();
        // Set again below only while today is still offered.
        todayKey = "";
        {
            Date date = new Date();
            String todayDate = DateFormatter.format(date, "EEEE MM/dd");

            Calendar tomorrowCal = Calendar.getInstance();
            tomorrowCal.add(Calendar.DAY_OF_YEAR, 1);
            String tomorrowDate = DateFormatter.format(tomorrowCal.getTime(), "EEEE MM/dd");

            for (Object key : times.keySet()) {
                String day = (String) key;
                if (day.equals(todayDate)) {
                    StartEndTime hours = (StartEndTime) times.get(day);
                    Calendar start = Calendar.getInstance();
                    start.setTime(hours.getStartTime());
                    Calendar today = Calendar.getInstance();
                    // Days without hours, or closing within 15 minutes, are left out
                    if (!hours.hasHours() || new Date().after(new Date(hours.getEndTime().getTime() - 15 * 60 * 1000))) {
                        continue;
                    }
                    // Only the day of the month is compared here, not the month or the year.
                    if (today.get(Calendar.DATE) >= start.get(Calendar.DATE)) {
                        todayKey = day;
                        day = getString(R.string.orderTimeSelectorTodayFormat, day);
                    }
                } else if (day.equals(tomorrowDate)) {
                    // Recorded before the hours check below, so the key is kept even when tomorrow
                    // is then skipped.
                    tomorrowKey = day;
                    StartEndTime hours = (StartEndTime) times.get(day);

                    Calendar start = Calendar.getInstance();
                    start.setTime(hours.getStartTime());
                    if (!hours.hasHours() || new Date().after(new Date(hours.getEndTime().getTime() - 15 * 60 * 1000))) {
                        continue;
                    }
                    if (tomorrowCal.get(Calendar.DATE) >= start.get(Calendar.DATE)) {
                        day = getString(R.string.orderTimeSelectorTomorrowFormat, tomorrowKey);
                    }
                }

                list.add(day);
            }
        }
        if (TextUtils.isEmpty(todayKey)) {
            list.add(0, getString(R.string.select_day));
        }
        return list;
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();

        setToolbarTitle(getString(R.string.orderTimeTitle));

        binding.daySpinner.setOnItemSelectedListener(spinnerListener);
        binding.timeSpinner.setOnItemSelectedListener(spinnerListener);

        binding.confirmButton.setOnClickListener(v -> onConfirmClick(v));
    }

    /**
     * A single listener serves both spinners. It is created along with the activity and set on the
     * spinners by setupToolbar.
     */
    private AdapterView.OnItemSelectedListener spinnerListener = new AdapterView.OnItemSelectedListener() {
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            String label = binding.daySpinner.getSelectedItem().toString();
            // Labels built from the today and tomorrow formats are mapped back to todayKey or
            // tomorrowKey by a case-insensitive, Locale.ROOT "contains" test on the localized
            // today and tomorrow strings. Any other label, the select-day entry included, is
            // passed on unchanged.
            String dayKey = label.toLowerCase(Locale.ROOT).contains(getString(R.string.today).toLowerCase(Locale.ROOT)) ? todayKey :
                    label.toLowerCase(Locale.ROOT).contains(getString(R.string.tomorrow).toLowerCase(Locale.ROOT)) ? tomorrowKey : label;
            // Only a change on the day spinner makes the presenter select a new day, while both
            // spinners report the day and time pair below.
            if (parent == binding.daySpinner) {
                presenter.selectDay(dayKey);
            }

            // Called for both spinners; the selected time is cast to Date and is null while the
            // time list is empty (or for "as soon as possible").
            presenter.onSelectionChanged(dayKey, (Date) binding.timeSpinner.getSelectedItem());
        }

        public void onNothingSelected(AdapterView<?> view) {
            //do nothing
        }
    };

    private void onConfirmClick(View view) {
        // The address is null when the screen was started through startForOrderType, and the
        // selected time can be null as well.
        presenter.confirmTime((Date) binding.timeSpinner.getSelectedItem(), getDeliveryAddressArg(), isUpdatingOrder());
    }

    @Override
    public void showErrorDialog(Exception ex, DialogInterface.OnClickListener didPressFix, DialogInterface.OnClickListener didPressPickup) {
        // The alert_title layout is inflated without a parent and used as the dialog's custom
        // title, showing the exception message.
        NomNomTextView title = (NomNomTextView) getLayoutInflater().inflate(R.layout.alert_title, null);
        title.setText(ex.getMessage());

        // Both button actions come from the presenter: the positive one carries the edit-address
        // label and the negative one the pickup label.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this)
                .setCustomTitle(title)
                .setPositiveButton(getString(R.string.deliveryAddressEdit), didPressFix)
                .setNegativeButton(getString(R.string.deliveryAddressPickup), didPressPickup);
        dialog.show();
    }

    @Override
    public void showStoreScheduleError() {
        AlertDialogHelper.showMessage(this, getString(R.string.storeScheduleError));
    }

    @Override
    public void showError(Exception e) {
        AlertDialogHelper.showMessage(this, e.getMessage());
    }

    @Override
    public void navigateHome() {
        ActivityUtils.goToHome(this);
    }

    @Override
    public void closeScreen() {
        this.finish();
    }

    @Override
    public void navigateToDeliveryAddress() {
        // Opens the address search with isFixing set to true, which is the flag that screen passes
        // to its presenter on back.
        SearchDeliveryAddressActivity.start(this, getDeliveryAddressArg(), true);
    }

    @Override
    public void showUpdateLabel() {
        binding.confirmButton.setText(getString(R.string.orderUpdate));
    }

    @Override
    public void showConfirmation(CheckoutHelper.FulfillmentOption fulfillmentOption) {
        CheckoutHelper.startCheckout(this, getStore(), fulfillmentOption, true);
    }
}
