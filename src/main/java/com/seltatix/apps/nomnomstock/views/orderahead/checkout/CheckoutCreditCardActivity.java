/*
 * Collects a payment card for checkout, either blank or prefilled from a card passed in the launch
 * extras, and hands it back to the calling screen. onCreate reads the "AVS" flag, the card and its
 * index from the extras, then sets up views, watchers, focus order and field values in that order.
 * The AVS flag decides whether the name and address block is shown, validated, placed in the focus
 * chain and copied into the result. Fields are checked softly as focus moves between them and
 * strictly on save, where validateAll must pass before a CreditCard is built and returned with
 * RESULT_OK. A card-scan result arriving in onActivityResult fills the number and expiry fields.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.checkout;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.mobilaurus.wingstopandroid.R;
import com.seltatix.NomNomCoreSDK.Models.CreditCard;
import com.seltatix.apps.nomnomstock.views.components.WingstopAccessibleEditText;

import org.parceler.Parcels;

import java.util.Calendar;

import utils.ActivityUtils;
import utils.AlertDialogHelper;

import services.AddressService;

import helpers.DimenUtils;
import navigation.ActivityNavigator;
import helpers.CardNumberTextWatcher;
import helpers.ExpiryDateTextWatcher;

import base.BaseActivity;

import logging.Logger;

import com.mobilaurus.wingstopandroid.databinding.CheckoutCreditCardBinding;

import card.CardTextUtils;
import card.CardValidator;

import cards.CreditCardType;

public class CheckoutCreditCardActivity extends BaseActivity{

	/**
	 * Passing a null creditCard opens the add form; cardIndex is stored only with a card, so in
	 * add mode onCreate falls back to -1. The result comes back under CheckoutActivity.REQUEST_CREDIT_CARD.
	 */
	public static void launch(Activity activity, boolean requireZip, CreditCard creditCard, int cardIndex){

		if(activity == null || activity.isFinishing()) return;

		Bundle extras = new Bundle();
		if(creditCard != null){
			extras.putParcelable("creditCard", Parcels.wrap(creditCard));
			extras.putInt("cardIndex", cardIndex);

		}

		extras.putBoolean("AVS", requireZip);
		ActivityNavigator.startForResult(activity, CheckoutCreditCardActivity.class, extras, CheckoutActivity.REQUEST_CREDIT_CARD);
	}

	/**
	 * Opens the add form: the null card leaves the card and index extras out.
	 */
	public static void launchWithAvs(Activity activity, boolean requireAvs){
		launch(activity, requireAvs, null, -1);
	}

	private CheckoutCreditCardBinding binding;
	/**
	 * Read from the "AVS" extra in onCreate; when true, the name, address, city and state fields
	 * are required, get focus validation and are copied into the returned card.
	 */
	private boolean avsEnabled = false;
	private CreditCard existingCard;
	/**
	 * Stays -1 in add mode and is returned unchanged in the result under "cardIndex".
	 */
	private int cardIndex;
	/**
	 * The field that most recently gained focus; onFocusChanged validates it when focus moves to
	 * another field.
	 */
	private View focusedView;

	private View.OnFocusChangeListener focusListener = (v, focus) -> onFocusChanged(v, focus);

	// Validates the field that just lost focus, then remembers the newly focused one
	private void onFocusChanged(View view, boolean gained)
	{
		// Loss events are ignored, so the field being left is validated only when the next field
		// gains focus, with showError false so focus is not pulled back to it.
		if(gained){

			if(focusedView != null){
				if(focusedView.equals(binding.cardNumberText.getEditText()))
					validateCardNumber(false);

				if(focusedView.equals(binding.expiryText.getEditText()))
					validateExpiry(false);

				if(focusedView.equals(binding.cvvText.getEditText()))
					validateCvv(false);

				if(focusedView.equals(binding.zipText.getEditText()))
					validateField(binding.zipText, R.string.validateNeedZip, false, 5);

				if(focusedView.equals(binding.stateText.getEditText()))
					validateRequiredField(binding.stateText, R.string.validateNeedState, false);

				if(focusedView.equals(binding.firstNameText.getEditText()))
					validateRequiredField(binding.firstNameText, R.string.error_enter_first_name, false);

				if(focusedView.equals(binding.lastNameText.getEditText()))
					validateRequiredField(binding.lastNameText, R.string.error_enter_last_name, false);

				if(focusedView.equals(binding.addressText.getEditText()))
					validateRequiredField(binding.addressText, R.string.error_enter_address, false);

				if(focusedView.equals(binding.cityText.getEditText()))
					validateRequiredField(binding.cityText, R.string.validateNeedCity, false);
			}

			focusedView = view;
		}
	}

	private TextWatcher cardNumberWatcher = new TextWatcher() {
		public void afterTextChanged(Editable s) {
			View currentView = getCurrentFocus();

			// Text set while no view or another view has focus, such as prefilled or scanned text,
			// is not validated here.
			if(currentView == null)
				return;

			if(currentView != binding.cardNumberText.getEditText())
				return;

			// Validation runs only once the separator-stripped number reaches full length, so a
			// partly typed number shows no error.
			if(CardValidator.isFullLength(CardTextUtils.stripSeparators(binding.cardNumberText.getText().toString())))
				validateCardNumber(false);
		}

		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		public void onTextChanged(CharSequence s, int start, int before, int count) {

			// Runs on every keystroke so the brand icon at the start of the number field follows
			// the typed digits.
			String cardType = getCardType();

			Drawable icon;
			// The icon for an unrecognized brand is tinted green; recognized brands use their own
			// drawable as is.
			if(cardType.equals("Unknown"))
				icon = ActivityUtils.getTintedDrawable(CreditCardType.BRAND_ICONS.get(cardType), R.color.greenWingstop);
			else 
				icon= ContextCompat.getDrawable(CheckoutCreditCardActivity.this, CreditCardType.BRAND_ICONS.get(cardType));

			// setCompoundDrawables draws the drawable using its bounds, so the bounds are set to
			// 32 by 21 dp first.
			icon.setBounds(0, 0, DimenUtils.dpToPx(32), DimenUtils.dpToPx(21));
			binding.cardNumberText.getEditText().setCompoundDrawables(icon, null, null, null);
			binding.cardNumberText.getEditText().setCompoundDrawablePadding(DimenUtils.dpToPx(8));
		}

	};

	// A negative requiredLength only checks that the field is not empty
	private boolean validateField(WingstopAccessibleEditText textView, int msgId, boolean showError, int requiredLength){

		boolean isValid = false;

		// For example, a requiredLength of 5 accepts "12345" and rejects "1234" or "123456"; only
		// the zip check passes a length.
		if(requiredLength >= 0){
			isValid = textOf(textView).length() == requiredLength;
		}
		else{
			isValid = isNotEmpty(textView);
		}
		if(!isValid){

			String errorMessage = getString(msgId);
			textView.setError(errorMessage);

			// With showError false the message is still set on the field, but focus and the
			// accessibility announcement are skipped.
			if(showError){
				textView.requestFocus();
				ActivityUtils.announceForAccessibility(this, errorMessage);
			}
		}
		return isValid;
	}

	private boolean validateRequiredField(WingstopAccessibleEditText textView, int msgId, boolean showError){
		return validateField(textView, msgId, showError, -1);
	}

	private boolean validateAll(){

		binding.cardNumberText.clearFocus();
		binding.expiryText.clearFocus();
		binding.cvvText.clearFocus();
		binding.firstNameText.clearFocus();
		binding.lastNameText.clearFocus();
		binding.zipText.clearFocus();
		binding.stateText.clearFocus();
		binding.addressText.clearFocus();
		binding.cityText.clearFocus();

		boolean isValid = true;

		// Each check receives the running result as its focus or showError flag, so only the first
		// failing field takes focus, while later failing fields still get their error text; the
		// trailing "&& isValid" keeps an earlier failure. Example: if expiry fails, isValid
		// becomes false and a bad cvv is then marked without moving focus.
		if(avsEnabled){

			isValid = validateCardNumber(true);
			isValid = validateExpiry(isValid) && isValid;
			isValid = validateCvv(isValid) && isValid;
			isValid = validateRequiredField(binding.firstNameText, (R.string.error_enter_first_name), isValid) && isValid;
			isValid = validateRequiredField(binding.lastNameText, (R.string.error_enter_last_name), isValid) && isValid;
			isValid = validateField(binding.zipText, R.string.validateNeedZip, isValid, 5) && isValid;
			isValid = validateRequiredField(binding.addressText, (R.string.error_enter_address), isValid) && isValid;
			isValid = validateRequiredField(binding.cityText, R.string.validateNeedCity, isValid) && isValid;
			isValid = validateRequiredField(binding.stateText, R.string.validateNeedState, isValid) && isValid;
		}
		else{
			isValid = validateCardNumber(true);
			isValid = validateExpiry(isValid) && isValid;
			isValid = validateCvv(isValid) && isValid;
			isValid = validateField(binding.zipText, R.string.validateNeedZip, isValid, 5) && isValid;
		}

		return isValid;
	}
	
	private boolean validateCardNumber(boolean focus){

		// A number must pass CardValidator.isValidCardNumber and also resolve to one of the four
		// brands isKnownCardType accepts.
		boolean isValidCardNumber = isCardNumberValid() && isKnownCardType();

		if(!isValidCardNumber){

			binding.cardNumberText.setError(getString(R.string.creditCardInvalid));

			if(focus)
				binding.cardNumberText.requestFocus();
		}

		return isValidCardNumber;
	}

	private boolean validateCvv(boolean focus){

		boolean isValidCvv =  isCvvValid();

		if(!isValidCvv){
			binding.cvvText.setError(getString(R.string.InvalidCVV));

			if(focus)
				binding.cvvText.requestFocus();
		}

		return isValidCvv;
	}
	private boolean validateExpiry(boolean focus){

		boolean isValidExpiry =  isExpiryValid();

		if(!isValidExpiry){
			binding.expiryText.setError(getString(R.string.InvalidExpiry));

			if(focus)
				binding.expiryText.requestFocus();
		}

		return isValidExpiry;
	}

	private boolean isExpiryValid(){

		boolean isValid = false;
		Calendar now = Calendar.getInstance();
		int expiryMonth = getExpiryMonth();
		int expiryYear = getExpiryYear();

		// A month outside 1 to 12 fails here, including the 0 that getExpiryMonth returns on
		// unparsable text; a year of 0 from getExpiryYear fails at the next check because it is
		// before the current year.
		if(expiryMonth < 1 || expiryMonth > 12 || expiryYear < 0 || expiryYear > 9980)
			return isValid;

		if(expiryYear < (now.get(Calendar.YEAR)))
			return isValid;

		if(expiryYear > (now.get(Calendar.YEAR)))
			return true;

		// Calendar.MONTH counts from zero, hence the +1. A card stays valid through its expiry
		// month, so in March of the current year a month of 3 passes and 2 fails.
		if(expiryMonth >= (now.get(Calendar.MONTH) + 1))
			return true;

		return isValid;
	}



	private boolean isKnownCardType(){
		String cardType = getCardType();

		// Matching ignores case, and any other brand string, including "Unknown", fails.
		return cardType.equalsIgnoreCase("American Express") ||
				cardType.equalsIgnoreCase("Discover") ||
				cardType.equalsIgnoreCase("Visa") ||
				cardType.equalsIgnoreCase("MasterCard");
	}

	private String getCardType(){
		return CardValidator.getCardBrand(getCardNumber());
	}

	private String getCardNumber(){
		return CardTextUtils.stripSeparators(binding.cardNumberText.getText().toString());
	}

	private boolean isCardNumberValid(){

		return CardValidator.isValidCardNumber(binding.cardNumberText.getText().toString());
	}


	private boolean isCvvValid(){

		String cvv = binding.cvvText.getText().toString().trim();

		boolean cvvHasValidLength = true;

		String cardType = CardValidator.getCardBrand(binding.cardNumberText.getText().toString());

		// A null brand accepts three or four characters, American Express needs exactly four, and
		// every other brand needs three; the trimmed value must also be digits only.
		if (cardType == null) {
			cvvHasValidLength = cvv.length() <= 4 && cvv.length() >= 3;
		} else if ("American Express".equals(cardType)) {
			cvvHasValidLength = cvv.length() == 4;
		} else {
			cvvHasValidLength = cvv.length() == 3;
		}

		return CardTextUtils.isDigitsOnly(cvv) && cvvHasValidLength;
	}

	private boolean isNotEmpty(WingstopAccessibleEditText editText){
		return !editText.getText().toString().isEmpty();
	}

	private String textOf(WingstopAccessibleEditText editText){
		return editText.getText() != null ? editText.getText().toString() : "";
	}

	private void onSaveClicked(View view){

		// The inline error banner appears when any field fails and is hidden again once all fields
		// pass.
		if(!validateAll()){
			binding.errorMessage.setVisibility(View.VISIBLE);
			return;
		}

		binding.errorMessage.setVisibility(View.GONE);

		CreditCard creditCard = new CreditCard();
		creditCard.setCardnumber(getCardNumber());
		creditCard.setCardType(getCardType());
		creditCard.setCvv(binding.cvvText.getText().toString());
		creditCard.setZip(textOf(binding.zipText));
		creditCard.setSaveOnFile(binding.saveCardCheckBox.isChecked());
		// The suffix is the last four characters of the stripped number, for example "4242" for a
		// sixteen-digit number ending in those digits.
		creditCard.setCardSuffix(creditCard.getCardnumber().substring(creditCard.getCardnumber().length() - 4, creditCard.getCardnumber().length()));
		creditCard.setExpirymonth(getExpiryMonth());
		creditCard.setExpiryyear(getExpiryYear());
		// Year and month are joined with a dash and no padding, so an entry of 03/27 becomes
		// "2027-3".
		creditCard.setExpiration(getExpiryYear() + "-" + getExpiryMonth());

		String creditCardDescPattern = getString(R.string.creditCardDescriptionPattern);
		String desc = String.format(creditCardDescPattern, creditCard.getCardType(), creditCard.getCardSuffix());
		creditCard.setDescription(desc);

		// Name and address values are copied only with AVS; otherwise they stay unset on the new
		// card.
		if(avsEnabled){
			creditCard.setFirstName(textOf(binding.firstNameText));
			creditCard.setLastName(textOf(binding.lastNameText));
			creditCard.setAddress1(textOf(binding.addressText));
			creditCard.setState(textOf(binding.stateText));
			creditCard.setCity(textOf(binding.cityText));
		}

		Intent intent = new Intent();
		Bundle args = new Bundle();
		// The card goes back under "creditcard", together with the cardIndex read at launch.
		args.putParcelable("creditcard", Parcels.wrap(creditCard));
		args.putInt("cardIndex", cardIndex);
		intent.putExtras(args);
		setResult(Activity.RESULT_OK, intent);
		// super.onBackPressed finishes the screen, delivering the result set just above.
		super.onBackPressed();

	}

	/**
	 * Request code whose result onActivityResult handles as a card scan.
	 */
	private static final int REQUEST_CODE_SCAN_CREDIT_CARD = 7171;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		if(requestCode == REQUEST_CODE_SCAN_CREDIT_CARD){

			// A scan-result extra is handled whatever the result code is; without one, only a
			// result that is not cancelled shows the scan error message.
			if (data != null && data.hasExtra("io.card.payment.scanResult")) {

				onCardScanned(data.getParcelableExtra("io.card.payment.scanResult"));
			}
			else if(resultCode != RESULT_CANCELED){

				AlertDialogHelper.showMessage(this, getString(R.string.message_error_while_scanning_cc));
			}

		}
	}

	private void onCardScanned(io.card.payment.CreditCard card){

		if(card == null){
			return;
		}

		String cardNumber = card.getFormattedCardNumber();
		String expiry = null;

		// Expiry is built only when the scan read both month and year, and a four-digit year is
		// cut to two digits, so month 7 with year 2027 passes "7" and "27" to the format.
		if(card.expiryMonth != 0 && card.expiryYear != 0){
			String expYear = Integer.toString(card.expiryYear);
			expiry = String.format(getString(R.string.ccExpDateFormat), Integer.toString(card.expiryMonth), expYear.length() == 4 ? expYear.substring(2) : expYear);
		}

		boolean numberIsNull = TextUtils.isEmpty(cardNumber);
		boolean expiryIsNull = TextUtils.isEmpty(expiry);

		if(!numberIsNull) {
			binding.cardNumberText.setText(cardNumber);
			binding.cardNumberText.getEditText().setSelection(cardNumber.length());
		}

		if(!expiryIsNull){
			binding.expiryText.setText(expiry);
		}

		// Focus goes to the first field still to fill: the number, then the expiry, else the cvv,
		// which is never filled here.
		if(numberIsNull){
			binding.cardNumberText.requestFocus();
		}
		else if(expiryIsNull){
			binding.expiryText.requestFocus();
		}
		else{
			binding.cvvText.requestFocus();
		}

		ActivityUtils.showKeyboard(this); 
		// After a scan, the submit button shows the confirm text instead of the add or edit label.
		binding.submitButton.setText(getString(R.string.creditCardCheckoutConfirm));
	}

	@Override
	protected boolean shouldShowBackButton()
	{
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState){

		super.onCreate(savedInstanceState);

		binding = CheckoutCreditCardBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		// The extras are read before setupViews, setupListeners, setFocusOrder and populateFields
		// because each of them branches on avsEnabled or existingCard.
		avsEnabled = ActivityNavigator.getExtras(this).getBoolean("AVS");
		existingCard = Parcels.unwrap(ActivityNavigator.getExtras(this).getParcelable("creditCard"));
		// Without a card the index extra is absent, so the value falls back to -1.
		cardIndex = ActivityNavigator.getExtras(this).getInt("cardIndex", -1);

		setupViews();
		setupListeners();
		setFocusOrder();
		populateFields();
	}

	private void populateFields()
	{
		if(existingCard != null){

			binding.cardNumberText.setText(existingCard.getCardnumber());
			binding.cardNumberText.getEditText().setSelection(binding.cardNumberText.getText().length());
			binding.cvvText.setText(existingCard.getCvv());
			binding.expiryText.setText(String.format(getString(R.string.ccExpDateFormat), Integer.toString(existingCard.getExpirymonth()), Integer.toString(existingCard.getExpiryyear())));

			String expYear = Integer.toString(existingCard.getExpiryyear());
			// The year is shown as two digits, for example 2027 as "27", so that getExpiryYear's
			// 2000 offset reads it back as 2027.
			binding.expiryText.setText(String.format(getString(R.string.ccExpDateFormat), Integer.toString(existingCard.getExpirymonth()), expYear.length() == 4 ? expYear.substring(2) : expYear));
			binding.zipText.setText(existingCard.getZip());
			binding.saveCardCheckBox.setChecked(existingCard.getSaveOnFile());

			binding.firstNameText.setText(existingCard.getFirstName());
			binding.lastNameText.setText(existingCard.getLastName());
			binding.addressText.setText(existingCard.getAddress1());
			binding.cityText.setText(existingCard.getCity());
			binding.stateText.setText(existingCard.getState());

			setToolbarTitle(getString(R.string.checkoutSheetEditCreditCard));
		}
		else{
			setToolbarTitle(getString(R.string.checkoutSheetAddCreditCard));
		}
	}

	private void setFocusOrder(){

		// The keyboard's next action moves through number, expiry, cvv and zip, then either on
		// through the AVS fields in display order or straight to the submit button.
		binding.cardNumberText.setNextFocusDownId(binding.expiryText.getFocusedViewId());
		binding.expiryText.setNextFocusDownId(binding.cvvText.getFocusedViewId());
		binding.cvvText.setNextFocusDownId(binding.zipText.getFocusedViewId());
		if(avsEnabled){
			binding.zipText.setNextFocusDownId(binding.firstNameText.getId());
			binding.firstNameText.setNextFocusDownId(binding.lastNameText.getFocusedViewId());
			binding.lastNameText.setNextFocusDownId(binding.addressText.getFocusedViewId());
			binding.addressText.setNextFocusDownId(binding.cityText.getFocusedViewId());
			binding.cityText.setNextFocusDownId(binding.stateText.getFocusedViewId());
			binding.stateText.setNextFocusDownId(binding.submitButton.getId());
		}
		else
			binding.zipText.setNextFocusDownId(binding.submitButton.getId());

	}

	private void setupViews(){

		binding.submitButton.setOnClickListener(createSaveListener());

		setButtonLabel(existingCard == null);

		// The save-on-file checkbox is hidden when AddressService reports that no user is logged
		// in.
		if(!AddressService.getInstance().isLoggedIn()){
			binding.saveCardCheckBox.setVisibility(View.GONE);
		}

		updateAvsVisibility();
		setupStatePicker();
	}

	private void updateAvsVisibility() {
		if(avsEnabled){
			binding.avsContainer.setVisibility(View.VISIBLE);
		}
		else{
			binding.avsContainer.setVisibility(View.GONE);
		}
	}

	private void setupListeners(){

		binding.expiryText.addTextWatcher(new ExpiryDateTextWatcher(binding.expiryText.getEditText()));
		binding.cardNumberText.addTextWatcher(new CardNumberTextWatcher(binding.cardNumberText.getEditText()));
		binding.cardNumberText.addTextWatcher(cardNumberWatcher);

		binding.cardNumberText.setOnFocusChangeListener(focusListener);
		binding.expiryText.setOnFocusChangeListener(focusListener);
		binding.cvvText.setOnFocusChangeListener(focusListener);
		binding.zipText.setOnFocusChangeListener(focusListener);

		// AVS fields get the focus listener only when they are shown, so hidden fields are never
		// soft-validated.
		if(avsEnabled){

			binding.firstNameText.setOnFocusChangeListener(focusListener);
			binding.lastNameText.setOnFocusChangeListener(focusListener);
			binding.addressText.setOnFocusChangeListener(focusListener);
			binding.cityText.setOnFocusChangeListener(focusListener);
			binding.stateText.setOnFocusChangeListener(focusListener);
		}

	}

	private void setupStatePicker(){
		String[] states = getResources().getStringArray(R.array.usa_states);

		binding.stateSelector.setOnClickListener(view -> showStatePicker(states, view));
	}


	private void showStatePicker(String[] states, View view){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		int selectedState = -1;
		String selectedStateString = textOf(binding.stateText);

		if(!selectedStateString.isEmpty()){

			// The loop keeps the last exact match; the -1 left by an empty or unmatched value
			// opens the list with nothing checked.
			for(int i = 0; i < states.length; i++){
				if(states[i].contentEquals(selectedStateString))
					selectedState = i;
			}
		}

		builder.setSingleChoiceItems(states, selectedState, (dialog, which) -> onStateSelected(states, dialog, which));

		builder.create().show();
	}

	private void onStateSelected(String[] states, DialogInterface dialog, int which){

		// Tapping a state applies it at once, hides the keyboard, moves focus to the save checkbox
		// and cancels the dialog, so the picker needs no confirm button.
		binding.stateText.setText(states[which]);
		binding.stateText.requestFocus();
		ActivityUtils.hideKeyboard(this);
		binding.saveCardCheckBox.requestFocus();
		dialog.cancel();
	}

	private View.OnClickListener createSaveListener(){
		return view -> onSaveClicked(view);
	}

	private void setButtonLabel(boolean newCard){

		String text = newCard ? getString(R.string.creditCardCheckoutAdd) : getString(R.string.creditCardCheckoutEdit);
		binding.submitButton.setText(text);
	}

	private int getExpiryMonth(){

		try{
			// Text such as "12/27" yields 12; empty or non-numeric text is logged and gives 0.
			return Integer.parseInt(binding.expiryText.getText().toString().split("/")[0]);
		}
		catch(Exception e){

			Logger.e(e);
		}

		return 0;
	}

	// Expiry is entered as MM/YY, so the two-digit year is offset to a full year
	private int getExpiryYear(){

		int twoDigitExpiry = 0;

		try{
			// "12/27" gives 27 here and 2027 below; text without a slash throws on index 1 and
			// returns 0, not 2000.
			twoDigitExpiry = Integer.parseInt(binding.expiryText.getText().toString().split("/")[1]);	
		}
		catch(Exception e){

			Logger.e(e);
			return 0;
		}

		return 2000 + twoDigitExpiry;
	}
}
