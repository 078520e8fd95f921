/*
 * Lets the user rename a gift card and pick its design, then saves both through
 * StoreValueCardService. The card comes from the navigator extras under "card". bindCard() sets
 * the CardPresenter's name to the card's name or the default label and looks up its cached design.
 * bindEditors() shows those values and sends each edit back, followed by notifyDataSetChanged().
 * setSaveEnabled(), the CardContract.View callback, keeps the save button off while hasChanges()
 * finds the presenter matching the card. onClick() sends the current name and design to
 * updateCard() in a background task and closes the screen on success.
 */
package com.seltatix.apps.nomnomstock.views.giftcards.editcard;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioButton;

import com.mobilaurus.wingstopandroid.R;
import com.seltatix.NomNomCoreSDK.Errors.NotImplementedException;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCardDesign;

import org.parceler.Parcels;

import datasource.ScheduleDataSource;

import utils.ActivityUtils;

import managers.StoreValueCardService;

import navigation.ActivityNavigator;

import com.mobilaurus.wingstopandroid.databinding.EditCardBinding;

import loading.LoadingDialog;

import logging.Logger;

import common.BackgroundExecutor;

import giftcards.CardContract;
import giftcards.MvpActivity;

import giftcards.CardPresenter;

public class EditCardActivity extends MvpActivity implements CardContract.View {

    EditCardBinding binding;

    /**
     * Unwraps the parcel on every call instead of keeping a field.
     */
    private StoreValueCard getCard() {
        Bundle extras = ActivityNavigator.getExtras(this);
        return Parcels.unwrap(extras.getParcelable("card"));
    }

    /**
     * A name counts as changed when the presenter's name differs from the one bindCard() set: the
     * card's own name, or the default gift card label for an unnamed card.
     */
    private boolean hasChanges() {
        // Examples: an unnamed card whose presenter name is the default label counts as unchanged.
        // A null presenter name, or a null selected design, counts as no change for that part. A
        // card with design 3 and a selected design 5 counts as changed.
        StoreValueCard card = getCard();
        boolean nameChanged;
        String boundName = !(card.getCardName()==null || card.getCardName().isEmpty()) ? card.getCardName() : getString(R.string.giftCardDefault);
        if (getPresenter().getCardName() != null && !boundName.equals(getPresenter().getCardName())) {
            nameChanged = true;
        } else {
            nameChanged = false;
        }

        boolean designChanged;
        if ( (presenter.getSelectedDesign() != null && card.getDesignId()!=presenter.getSelectedDesign().getDesignId()) ) {
            designChanged = true;
        } else {
            designChanged = false;
        }

        return nameChanged || designChanged;
    }

    private void bindCard() {

        StoreValueCard card = getCard();
        // finish() only schedules closing, so onCreate still goes on to call bindEditors() after
        // this return.
        if (card == null) {
            finish();
            return;
        }
        // Uses the same fallback as hasChanges(), so an untouched unnamed card compares as
        // unchanged.
        String cardName = !(card.getCardName()==null || card.getCardName().isEmpty()) ? card.getCardName() : getString(R.string.giftCardDefault);
        getPresenter().setCardName(cardName);

        long designId = card.getDesignId();

        try {
            // The design is looked up in cached data. If the lookup throws, the error is logged
            // and setSelectedDesign() is skipped.
            StoreValueCardDesign design = StoreValueCardService.getInstance().getDesign(designId, ScheduleDataSource.CachedData);
            presenter.setSelectedDesign(design);
        } catch (Exception e) {
            Logger.e(e);
        }

        presenter.notifyDataSetChanged();

    }

    /**
     * isEnabled true with nothing edited still ends up false. Setting both clickable and enabled
     * stops clicks and also shows the disabled look.
     */
    @Override
    public void setSaveEnabled(boolean isEnabled) {

        boolean hasChanges = hasChanges();

        if( !hasChanges ) {
            isEnabled = false;
        }

        binding.saveButton.setClickable(isEnabled);
        binding.saveButton.setEnabled(isEnabled);

    }

    public void onClick(View view) {
        // The card is captured here, while the name and design are read from the presenter only
        // when the task runs, so the latest edits are the ones sent. The preferred flag is passed
        // on unchanged.
        final StoreValueCard card = getCard();

        LoadingDialog.show(this, getString(R.string.pleaseWait));
        BackgroundExecutor.execute(new BackgroundExecutor.Task() {
            @Override
            public void run() throws NotImplementedException {
                StoreValueCardDesign design = presenter.getSelectedDesign();
                StoreValueCardService.getInstance().updateCard(card, design, getPresenter().getCardName(), card.isPreferred());
            }
        }, new BackgroundExecutor.TaskCallback() {
            @Override
            public void onComplete(Exception e) {
                // The dialog is dismissed on both paths; an error keeps this screen open, and
                // success goes back.
                LoadingDialog.dismiss();
                if(e != null) {
                    ActivityUtils.showError(EditCardActivity.this, e);
                } else {
                    onBackPressed();
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EditCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setToolbarTitle(getString(R.string.giftCardEditTitle) );
        setupToolbar();

        binding.saveButton.setActivated(true);
        binding.saveButton.setOnClickListener(this::onClick);

        // bindCard() must run first, because bindEditors() reads the name and the selected design
        // from the presenter to fill the field and check the matching option.
        bindCard();
        bindEditors();

    }

    /** The name field and the designs to pick from, showing the presenter's values; each change goes to it. */
    private void bindEditors() {
        // The text is set before the watcher is added, so the initial fill does not call
        // setCardName() again.
        binding.cardNameText.setText(getPresenter().getCardName());
        binding.cardNameText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                getPresenter().setCardName(s.toString());
                presenter.notifyDataSetChanged();
            }
        });
        for (StoreValueCardDesign design : StoreValueCardService.getInstance().getDesigns(ScheduleDataSource.CachedData)) {
            RadioButton option = new RadioButton(this);
            option.setText(design.getName());
            binding.designGroup.addView(option);
            // The option is checked before its listener is attached, so the initial state never
            // reaches the presenter. Designs are matched by id, and only checking an option, not
            // unchecking it, updates the presenter.
            option.setChecked(presenter.getSelectedDesign() != null && presenter.getSelectedDesign().getDesignId() == design.getDesignId());
            option.setOnCheckedChangeListener((button, checked) -> {
                if (checked) {
                    presenter.setSelectedDesign(design);
                    presenter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Builds the presenter with presenterKey and attaches this view; getPresenter() relies on it
     * being a CardPresenter, and presenter and getPresenter() refer to the same object.
     */
    @Override
    protected void createPresenter() {
        presenter = new CardPresenter(this, presenterKey);
        getPresenter().attachView(this);
    }

    private CardPresenter getPresenter() {
        return (CardPresenter )presenter;
    }
}
