/*
 * Shows where a pickup order comes from for one Store: name, address, opening schedule, a carryout
 * or curbside label, distance and phone. The constructor only inflates; bindStore fills every part
 * and routes address and phone taps to the caller's CarryoutFromListener. Parts whose data is
 * missing keep what they showed before, except the schedule, which falls back to a no-schedule
 * text, and the distance, which is hidden.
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
import com.seltatix.NomNomCoreSDK.Models.Store;

import androidx.annotation.Nullable;

import enums.DeliveryMode;

import utils.ActivityUtils;

import com.mobilaurus.wingstopandroid.databinding.CarryoutFromViewBinding;

public class WingstopCarryoutFromView extends ConstraintLayout {
    private CarryoutFromViewBinding binding;

    public WingstopCarryoutFromView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }

    private void setSchedule(Store store, DeliveryMode deliveryMode) {

        // deliveryMode must be non-null, since its val is read; a null store or no schedule for
        // that mode shows no_schedule.
        if (store == null || store.getStoreSchedule(deliveryMode.val) == null) binding.scheduleText.setText(getContext().getString(R.string.no_schedule));
        else binding.scheduleText.setText(getScheduleText(store, deliveryMode));
    }

    private void setAddress(Store store, CarryoutFromListener carryoutFromListener) {
        Address address = store.getAddress();
        // With no address the text is left as it was, but the tap handler is still attached.
        if (address != null) {
            // A non-empty cross street picks the longer format with four arguments.
            if (TextUtils.isEmpty(store.getCrossStreet()))
                binding.addressText.setText(getContext().getString(R.string.store_address_format, address.getStreet(), address.getCity(), address.getState()));
            else
                binding.addressText.setText(getContext().getString(R.string.store_address_with_cross_street_format, address.getStreet(), address.getCity(), address.getState(), store.getCrossStreet()));
        }

        binding.addressText.setOnClickListener(view -> dispatchAddressClick(carryoutFromListener, store, view));
    }

    private void setMilesAway(double miles) {
        // Only exactly 0.0 hides the distance; INVISIBLE keeps its space, and a value such as 2.5
        // fills miles_away_format.
        if (miles != 0.0) {
            binding.milesAwayText.setText(getContext().getString(R.string.miles_away_format, miles));
            binding.milesAwayText.setVisibility(VISIBLE);
        } else {
            binding.milesAwayText.setVisibility(INVISIBLE);
        }
    }

    private void setStoreName(@Nullable String name) {
        if (!ActivityUtils.isEmpty(name))
            binding.storeNameText.setText(name);
    }

    private void initBinding() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = CarryoutFromViewBinding.inflate(inflater, this, true);
        // The address is underlined once, at inflation.
        binding.addressText.setPaintFlags(binding.addressText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    private void setPhone(String phone, CarryoutFromListener carryoutFromListener) {
        if (!ActivityUtils.isEmpty(phone)) {
            binding.phoneText.setText(phone);
            // The phone text takes the address text's paint flags plus underline.
            binding.phoneText.setPaintFlags(binding.addressText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            binding.phoneRow.setOnClickListener(view -> dispatchPhoneClick(carryoutFromListener, phone, view));
            // The phone row is only ever made visible here, so rebinding with an empty phone
            // leaves it as it was.
            binding.phoneRow.setVisibility(VISIBLE);
        }
    }

    /**
     * A null store returns before anything changes; the listener must be non-null before a tap on
     * address or phone.
     */
    public void bindStore(Store store, DeliveryMode deliveryMode, double milesAway, CarryoutFromListener carryoutFromListener) {
        if (store == null) {
            return;
        }

        setStoreName(store.getName());
        setAddress(store, carryoutFromListener);
        setSchedule(store, deliveryMode);
        setFromText(deliveryMode);
        setMilesAway(milesAway);
        setPhone(store.getPhone(), carryoutFromListener);
    }

    private void setFromText(DeliveryMode deliveryMode) {
        // Curbside uses curbside_from; every other mode uses carryout_from.
        binding.fromLabel.setText(deliveryMode == DeliveryMode.Curbside
                ? R.string.curbside_from
                : R.string.carryout_from);
    }

    private String getScheduleText(Store store, DeliveryMode deliveryMode) {
        return ActivityUtils.getStoreScheduleText(getContext(), store, deliveryMode.val);
    }

    private static void dispatchPhoneClick(CarryoutFromListener listener, String phone, View view) {
        listener.onPhoneClick(phone);
    }

    private static void dispatchAddressClick(CarryoutFromListener listener, Store store, View view) {
        listener.onAddressClick(store);
    }

    public interface CarryoutFromListener {
        void onPhoneClick(String phone);

        void onAddressClick(Store store);
    }
}
