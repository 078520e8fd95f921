/*
 * Collects values for the basket's custom fields and sends them to the basket before checkout.
 * setupScreen reads the fields from the current basket, and populateCustomFields adds one input
 * per field in list order, so the container child at index i belongs to field i. Submitting
 * validates each input in turn, copies its text into its field, then runs
 * BasketManager.updateCustomFields through BackgroundExecutor. On success every value is stored in
 * PreferenceStore under "BasketCustomField" plus the field id, and CheckoutActivity starts before
 * this screen finishes unless the proceed flag was false. A basket-submitted broadcast closes the
 * screen when the basket is gone or empty.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.checkout;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.mobilaurus.wingstopandroid.R;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.BasketCustomField;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.apps.nomnomstock.NomNomApplication;
import com.seltatix.apps.nomnomstock.views.components.WingstopAccessibleEditText;
import com.seltatix.olosdk.Exception.OloException;

import java.util.List;

import utils.ActivityUtils;
import utils.AlertDialogHelper;

import rx.Subscription;

import common.BackgroundExecutor;
import common.PreferenceStore;

import org.json.JSONException;

import navigation.ActivityNavigator;

import com.mobilaurus.wingstopandroid.databinding.CheckoutCustomFieldsBinding;

import org.parceler.Parcels;

import broadcast.BroadcastHelper;

import events.BasketEvent;

import managers.BasketManager;

import loading.LoadingDialog;

import validation.RegexValidator;

import base.BaseActivity;

public class CheckoutCustomFieldsActivity extends BaseActivity implements View.OnClickListener, TextWatcher{

	private CheckoutCustomFieldsBinding binding;

	/**
	 * Raw list of BasketCustomField objects taken from the basket at setup; the submitted text is
	 * written into these same objects before they are sent.
	 */
	List customFields;

	public static void launch(Activity activity, User guestUser, boolean proceedToCheckout){

		if(activity == null || activity.isFinishing()) return;

		Bundle extras = new Bundle();

		if(guestUser != null)
			extras.putParcelable("guestUser", Parcels.wrap(guestUser));

		extras.putBoolean(KEY_PROCEED_TO_CHECKOUT, proceedToCheckout);

		ActivityNavigator.start(activity, CheckoutCustomFieldsActivity.class, extras);
	}

	private void onSubmitResult(Exception exception){

		if(exception == null){

			for (BasketCustomField field : (List<BasketCustomField>) customFields) {
				PreferenceStore.putString("BasketCustomField" + field.getId(), field.getValue());
			}

			// A missing extra counts as true, so checkout opens unless the caller passed false.
			if (getIntent().getBooleanExtra(KEY_PROCEED_TO_CHECKOUT, true)) {
				CheckoutActivity.start(this, getGuestUser(), false, null);
			}

			finish();
			return;
		}
		// On failure the screen stays open and shows the exception message, so the fields can be
		// submitted again.
		AlertDialogHelper.showMessage(this, exception.getMessage());		
	}

	public static final String KEY_PROCEED_TO_CHECKOUT = "CheckoutCustomFieldsActivity.KEY_PROCEED_TO_CHECKOUT";

	// Inflates one input per custom field, prefilled with the last value saved for that field
	private void populateCustomFields(){

		LayoutInflater inflater = this.getLayoutInflater();

		for (BasketCustomField field : (List<BasketCustomField>) customFields) {

			View view = inflater.inflate(R.layout.custom_field_layout, binding.fieldsContainer, false);

			WingstopAccessibleEditText editText = view.findViewById(R.id.fieldText);

			// A value already on the field takes priority; the saved value is used only when the
			// field's value is empty.
			if(field.getValue().isEmpty()){
				field.setValue(PreferenceStore.getString("BasketCustomField" + field.getId(), ""));
			}

			editText.setText(field.getValue());
			editText.setFloatingLabelText(field.getLabel());
			editText.setHint(field.getLabel());

			// With a regex present, the input gets a RegexValidator, and validateField's
			// validate() call relies on it.
			if(!field.getValidationRegex().isEmpty()){
				editText.setValidator(new RegexValidator(getString(R.string.customFieldError), field.getValidationRegex()));
			}

			binding.fieldsContainer.addView(view, binding.fieldsContainer.getChildCount());
		}
	}

	private User getGuestUser(){

		return Parcels.unwrap(ActivityNavigator.getExtras(this).getParcelable("guestUser"));
	}

	/**
	 * Handle to the update in flight; it is cancelled before a new submit and on destroy.
	 */
	Subscription subscription;

	BroadcastReceiver basketReceiver = new BroadcastReceiver(){

		@Override
		public void onReceive(Context context, Intent intent) {

			Basket basket = BasketManager.getInstance().getBasket();
			// The event closes the screen only when there is no basket or it has no products; any
			// other basket leaves the screen open.
			if(basket == null || basket.getTotalProductsCount() == 0){
				finish();
			}
		}
	};

	private void cancelPendingSubmit() {

		if(subscription != null && !subscription.isUnsubscribed()) {

			subscription.unsubscribe();
		}
	}

	private void setupScreen(){
		binding.submitButton.setOnClickListener(this);
		setupHooks();
		setToolbarTitle(getString(R.string.customFieldTitle));
		// getBasket() must return a basket here, because customFields is read from it directly.
		customFields = BasketManager.getInstance().getBasket().customFields;
		populateCustomFields();
	}

	@Override
	public void onClick(View view)
	{
		if (view.equals(binding.submitButton)) {
			ActivityUtils.hideKeyboard(this);

			// Stops at the first invalid input; fields before it already hold their new text, and
			// nothing is submitted.
			for (int i = 0; i < customFields.size(); i++) {

				BasketCustomField field = (BasketCustomField) customFields.get(i);
				WingstopAccessibleEditText textField = binding.fieldsContainer.getChildAt(i).findViewById(R.id.fieldText);
				if (!validateField(textField)) {
					return;
				}
				field.setValue(textField.getText().toString());
			}

			submitFields();
		}
	}

	public boolean validateField(WingstopAccessibleEditText textField){

		boolean isValid = false;

		// The input's own validate() and a non-empty check must both pass; only the empty case
		// sets an error message here.
		if(textField.validate()){

			if(textField.getText() == null || textField.getText().toString().isEmpty()){

				textField.setError(getString(R.string.customFieldError));
			}
			else{
				isValid = true;
			}
		}

		return isValid;
	}

	public boolean canEnableSubmit() {

		return true;
	}

	public void setSubmitEnabled(boolean enabled)
	{
		binding.submitButton.setActivated(enabled);
		binding.submitButton.setEnabled(enabled);
	}


	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable editable) {

		// canEnableSubmit always returns true, so any text change enables the button.
		if(canEnableSubmit()){
			setSubmitEnabled(true);
		}	
	}

	@Override
	protected boolean shouldShowBackButton(){
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState){

		super.onCreate(savedInstanceState);

		binding = CheckoutCustomFieldsBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		registerBasketReceiver();
		setupScreen();
	}

	private void registerBasketReceiver(){

		BroadcastHelper.register(NomNomApplication.getInstance(), basketReceiver, BasketEvent.BasketSubmitted);
	}
	private void setupHooks(){
	}

	@Override
	protected void onResume(){
		super.onResume();
	}

	@Override
	protected void onDestroy(){
		super.onDestroy();
		// Unregistering and unsubscribing here keeps the broadcast and the update callback from
		// reaching a destroyed screen.
		BroadcastHelper.unregister(NomNomApplication.getInstance(), basketReceiver);
		cancelPendingSubmit();
	}

	void submitFields() {

		LoadingDialog.show(this, this.getString(R.string.pleaseWait));

		// Any earlier update still pending is unsubscribed, so only the latest submit reports
		// back.
		cancelPendingSubmit();

		subscription = BackgroundExecutor.execute(new BackgroundExecutor.Task() {
			@Override
			public void run() throws OloException, JSONException {
				BasketManager.getInstance().updateCustomFields(customFields);
			}
		}, new BackgroundExecutor.TaskCallback() {
			@Override
			public void onComplete(Exception e) {
				// The loading dialog is dismissed before onSubmitResult handles success or
				// failure.
				LoadingDialog.dismiss();
				onSubmitResult(e);
			}
		});
	}
}
