/*
 * Shows a delivery address form whose fields are filled from the address passed to start, and
 * whose search and submit buttons each send a freshly built DeliveryAddress to a presenter. The
 * presenter is attached in onStart and detached in onStop. In between, it calls back through the
 * SearchDeliveryAddressView methods here to toggle buttons, flag empty fields, show progress or
 * errors, and move on to store selection, the basket or the previous screen. Back presses go to
 * the presenter together with the isFixing flag given at start, instead of closing the screen
 * directly.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.order.delivery.searchdeliveryaddress;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.mobilaurus.wingstopandroid.R;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.apps.nomnomstock.views.orderahead.basket.BasketActivity;
import com.seltatix.apps.nomnomstock.views.orderahead.order.delivery.DeliverSelectStoreActivity;

import base.BaseActivity;

import loading.LoadingDialog;

import navigation.ActivityNavigator;

import org.parceler.Parcels;

import delivery.SearchDeliveryAddressPresenter;
import delivery.SearchDeliveryAddressView;

import utils.AlertDialogHelper;

import com.mobilaurus.wingstopandroid.databinding.SearchDeliveryAddressBinding;

public class SearchDeliveryAddressActivity extends BaseActivity implements SearchDeliveryAddressView {

    private SearchDeliveryAddressPresenter presenter;
    private SearchDeliveryAddressBinding binding;

    @Override
    protected boolean showsToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SearchDeliveryAddressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Created once per activity instance, while onStart and onStop only attach and detach it,
        // so the same presenter survives a stop and restart.
        presenter = new SearchDeliveryAddressPresenter();

        binding.searchButton.setOnClickListener(view -> {
            onSearchClick(view);
        });

        binding.submitButton.setOnClickListener(view -> {
            onSubmitClick(view);
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Attaching before loadAddress means the presenter already has this view to call
        // showAddress and the button toggles on, and the address is loaded again on every start.
        presenter.attach(this);
        presenter.loadAddress(getDeliveryAddressArg());
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.detach();
    }

    private void onSubmitClick(View view) {
        presenter.submit(buildDeliveryAddress());
    }

    private void onSearchClick(View view) {
        presenter.search(buildDeliveryAddress());
    }

    /**
     * Both buttons send a new address read from the fields as they are at click time. Its id is
     * always 0L, and the phone holds only what getPhoneDigits leaves.
     */
    private DeliveryAddress buildDeliveryAddress() {
        return new DeliveryAddress(0L, binding.buildingInput.getText().toString(), binding.streetInput.getText().toString(), binding.cityInput.getText().toString(), binding.zipInput.getText().toString(), getPhoneDigits(), binding.instructionsInput.getText().toString());
    }

    private String getPhoneDigits() {
        // Strips the dashes, parentheses and spaces of a formatted number such as
        // "(555) 123-4567", leaving "5551234567".
        return binding.phoneInput.getText().toString().replace("-", "").replace("(", "").replace(")", "").replace(" ", "");
    }

    /**
     * Does nothing when the host is null or already finishing. The extra keys must match the ones
     * read by getDeliveryAddressArg and isFixing, and the address is wrapped with Parceler here
     * and unwrapped with it there.
     */
    public static void start(Activity host, DeliveryAddress deliveryAddress, boolean isFixing) {
        if (host == null || host.isFinishing()) return;
        Bundle extras = new Bundle();
        extras.putParcelable("deliveryAddress", Parcels.wrap(deliveryAddress));
        extras.putBoolean("isFixing", isFixing);
        ActivityNavigator.start(host, SearchDeliveryAddressActivity.class, extras);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.dismiss();
    }

    @Override
    public void runAfterLoad(Runnable runnable) {
        // View.post queues the runnable on the UI thread's message queue, so it runs after the
        // work currently in progress, such as the present layout pass.
        binding.getRoot().post(runnable);
    }

    @Override
    public void showProgress() {
        LoadingDialog.show(this, getString(R.string.pleaseWait));
    }

    @Override
    public void hideSubmitButton() {
        binding.submitButton.setVisibility(View.GONE);
    }

    @Override
    public void showPhoneError() {
        binding.phoneInput.setError(getString(R.string.validateNeedPhone));
    }

    @Override
    public void showCityError() {
        binding.cityInput.setError(getString(R.string.validateNeedCity));
    }

    @Override
    public void showZipError() {
        binding.zipInput.setError(getString(R.string.validateNeedZip));
    }

    @Override
    public void navigateToSelectStore(DeliveryAddress deliveryAddress) {
        DeliverSelectStoreActivity.start(this, deliveryAddress, false);
    }

    @Override
    public void navigateBack() {
        // Calls the superclass directly because onBackPressed below is overridden to go to the
        // presenter, and calling it would loop back there instead of leaving.
        super.onBackPressed();
    }

    @Override
    public void showLocationNotFound() {

        AlertDialogHelper.showMessage(this, getString(R.string.unable_to_find_location));
    }

    @Override
    public void showError(Exception e) {
        AlertDialogHelper.showMessage(this, e.getMessage());
    }

    @Override
    public void navigateToBasket(Basket basket) {
        BasketActivity.launchBasket(this, basket);
    }

    @Override
    public void showSearchButton() {
        binding.searchButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAddress(DeliveryAddress deliveryAddress) {
        binding.buildingInput.setText(deliveryAddress.getBuilding());
        binding.streetInput.setText(deliveryAddress.getStreetAddress());
        binding.cityInput.setText(deliveryAddress.getCity());
        binding.zipInput.setText(deliveryAddress.getZipCode());
        binding.instructionsInput.setText(deliveryAddress.getSpecialInstructions());
        // The phone is shown as stored, while getPhoneDigits strips formatting again when the
        // address is rebuilt.
        binding.phoneInput.setText(deliveryAddress.getPhoneNumber());
    }

    @Override
    public void showSubmitButton() {
        binding.submitButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void closeScreen() {
        finish();
    }

    private boolean isFixing() {
        Bundle extras = ActivityNavigator.getExtras(this);
        // Bundle.getBoolean yields false when the extra is missing.
        return extras.getBoolean("isFixing");
    }

    private DeliveryAddress getDeliveryAddressArg() {
        Bundle extras = ActivityNavigator.getExtras(this);
        // Reads the address wrapped by start, without a null check.
        return Parcels.unwrap(extras.getParcelable("deliveryAddress"));
    }

    @Override
    public void onBackPressed() {
        // The default back behaviour runs only when the presenter calls navigateBack.
        presenter.handleBack(isFixing());
    }

    @Override
    public void hideSearchButton() {
        binding.searchButton.setVisibility(View.GONE);
    }
}
