/*
 * Fills a layout with an order's store name, the store address for pickup orders, the customer's
 * delivery address and, when both are known, the driver's name and phone with a call button.
 * Callers use one public entry point, bindDelivery, which needs a store and a delivery address and
 * then runs the private setters in turn against the inflated binding. The binding is created in
 * the constructor, so every setter assumes it exists. A tap on the call button hands the driver's
 * unformatted number back through the DriverCallListener supplied by the caller.
 */
package com.seltatix.apps.nomnomstock.views.components;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mobilaurus.wingstopandroid.R;
import com.seltatix.NomNomCoreSDK.Models.Address;
import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.NomNomCoreSDK.Models.DeliveryStatus;
import com.seltatix.NomNomCoreSDK.Models.Store;

import androidx.annotation.Nullable;

import enums.DeliveryMode;

import utils.AccessibilityHelper;
import utils.ActivityUtils;

import com.mobilaurus.wingstopandroid.databinding.WingstopDeliveryToViewBinding;

/**
 * View used to show the store, the delivery address and, when available, the driver details of an order.
 * The address is loaded from a "DeliveryAddress" object and the driver information from a "DeliveryStatus"
 */
public class WingstopDeliveryToView extends ConstraintLayout {

    /**
     * Created once by initView from the constructor; every setter writes into it.
     */
    private WingstopDeliveryToViewBinding binding;

    public WingstopDeliveryToView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * A null address leaves the text as it was. When a building is present the four-part format is
     * used (street, building, city, zip); otherwise the three-part format without the building.
     */
    private void setDeliveryAddress(@Nullable DeliveryAddress address) {
        if (address != null) {
            if (!ActivityUtils.isEmpty(address.getBuilding())) {
                binding.deliveryAddressText.setText(getContext().getString(R.string.saved_delivery_address_with_building_format,
                        address.getStreetAddress(),
                        address.getBuilding(),
                        address.getCity(),
                        address.getZipCode()));
            } else {
                binding.deliveryAddressText.setText(getContext().getString(R.string.saved_delivery_address_format,
                        address.getStreetAddress(),
                        address.getCity(),
                        address.getZipCode()));
            }
        }
    }

    /**
     * Expects a non-null store; a store without an address leaves the text untouched.
     * TextUtils.isEmpty treats a null cross street as empty, so stores without one get the shorter
     * street, city, state format.
     */
    private void setStoreAddress(Store selectedStore) {
        Address address = selectedStore.getAddress();
        if (address != null) {
            if (TextUtils.isEmpty(selectedStore.getCrossStreet()))
                binding.storeAddressText.setText(getContext().getString(R.string.store_address_format,
                        address.getStreet(),
                        address.getCity(),
                        address.getState()));
            else
                binding.storeAddressText.setText(getContext().getString(R.string.store_address_with_cross_street_format,
                        address.getStreet(),
                        address.getCity(),
                        address.getState(),
                        selectedStore.getCrossStreet()));
        }
    }

    /**
     * An empty or null name keeps whatever text the layout already shows.
     */
    private void setStoreName(@Nullable String storeName) {
        if (!ActivityUtils.isEmpty(storeName)) {
            binding.storeNameText.setText(storeName);
        }
    }

    private void initView() {
        binding = WingstopDeliveryToViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // The underline flag is OR-ed into the existing paint flags, so the flags already set are
        // kept.
        binding.storeAddressText.setPaintFlags(binding.storeAddressText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Both a driver name and a phone must be non-empty; otherwise nothing in the driver section
     * changes and the call button keeps its layout visibility.
     */
    private void showDriverInfo(DeliveryStatus deliveryInfo, DriverCallListener callListener) {
        if (deliveryInfo != null
                && !ActivityUtils.isEmpty(deliveryInfo.getDriverName())
                && !ActivityUtils.isEmpty(deliveryInfo.getDriverPhoneNumber())) {
            // The formatted number is used for display and for the accessibility label, while the
            // click handler passes the number as stored in the status.
            final String phone = ActivityUtils.formatPhone(deliveryInfo.getDriverPhoneNumber());
            binding.driverNameText.setText(getContext().getString(R.string.driver_name_format, deliveryInfo.getDriverName()));
            binding.driverPhoneText.setText(phone);
            binding.driverPhoneText.setPaintFlags(binding.storeAddressText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            binding.callDriverButton.setOnClickListener(v -> callDriver(callListener, deliveryInfo, v));

            AccessibilityHelper.setAccessibilityText(getContext(), binding.callDriverButton,
                    R.string.message_info_accessibility_store_call_icon,
                    phone
            );

            binding.callDriverButton.setVisibility(VISIBLE);
        }
    }

    /**
     * Does nothing unless both store and address are given. For a store in pickup mode the store
     * address is filled in; for any other mode its text view is hidden. deliveryInfo may be null,
     * in which case the driver section is skipped.
     */
    public void bindDelivery(Store selectedStore, DeliveryAddress address, DeliveryStatus deliveryInfo, DriverCallListener callListener) {
        if (selectedStore != null && address != null) {
            setStoreName(selectedStore.getName());

            if (ActivityUtils.isMode(selectedStore, DeliveryMode.Pickup))
                setStoreAddress(selectedStore);
            else
                binding.storeAddressText.setVisibility(GONE);

            setDeliveryAddress(address);
            showDriverInfo(deliveryInfo, callListener);
        }
    }

    /**
     * Static, so the lambda captures only the listener and the status; the clicked view is not
     * used.
     */
    private static void callDriver(DriverCallListener callListener, DeliveryStatus deliveryInfo, View v) {
        callListener.onDriverCall(deliveryInfo.getDriverPhoneNumber());
    }

    /**
     * Interface to send back the onClick information for the call option
     */
    public interface DriverCallListener {
        /**
         * Receives the driver's phone number as returned by DeliveryStatus, not the formatted
         * display text.
         */
        void onDriverCall(String phone);
    }
}
