/*
 * Edits a modifier that has nested choices and returns the edited modifier, together with the
 * category it was opened for, as an activity result. A ModifierNestedPresenter is created in
 * initViews, attached and loaded with the launch extras on each onStart, and calls back to set the
 * done button, bind the NestedModifierAdapter and refresh it. Choosing a deeper modifier opens
 * another instance of this screen for a result, and onActivityResult passes that result to
 * presenter.setModifier. The screen reuses the category screen's layout binding and listens for
 * max-selects broadcasts between onCreate and onDestroy.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.product;

import adapters.ItemListAdapter;
import adapters.NestedModifierAdapter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import base.BaseActivity;

import broadcast.BroadcastHelper;

import com.mobilaurus.wingstopandroid.R;
import com.seltatix.NomNomCoreSDK.Models.ProductModifier;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory;
import com.seltatix.apps.nomnomstock.NomNomApplication;

import com.mobilaurus.wingstopandroid.databinding.ModifierCategoryBinding;

import decorations.SpacingItemDecoration;

import events.BasketEvent;

import helpers.DimenUtils;

import java.util.List;

import utils.AlertDialogHelper;

import navigation.ActivityNavigator;

import recycler.BaseModifierAdapter;

public class ModifierNestedActivity extends BaseActivity implements ModifierNestedView {

    private boolean buttonEnabled = false;

    /**
     * These keys name the extras both in the start bundle and in the result intent;
     * ModifierCategoryActivity reads MODIFIER from the result.
     */
    public static final String MODIFIER = "ModifierNestedActivity.modifier";
    public static final String MODIFIER_CATEGORY = "ModifierNestedActivity.modifier_category";

    /**
     * Only identifies results from the nested screens this one opens.
     */
    private static final int REQUEST_MODIFIER = 8073;

    private BaseModifierAdapter adapter;
    private ItemListAdapter modifiersAdapter;

    private ModifierNestedPresenter presenter;
    private ModifierCategoryBinding binding;

    /**
     * Reacts only to the max-selects event while isResumed() holds. The limit defaults to 0 when
     * the extra is missing.
     */
    BroadcastReceiver maxSelectsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BroadcastHelper.matches(intent, BasketEvent.ModifierMaxSelectsExceeded.val) && isResumed()) {
                showMaxSelectsError(intent.getIntExtra(ProductModifierCategory.ErrorModifierMaxSelects, 0));
            }
        }
    };

    /**
     * The same layout binding as the category screen is reused; the summary of the nested choices
     * goes into categoriesRecyclerView, and bindModifiers puts the options into recyclerView.
     */
    private void initViews() {
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(DimenUtils.dpToPx(2), DimenUtils.dpToPx(2)));
        presenter = new ModifierNestedPresenter();

        binding.doneButtonLayout.title.setText(R.string.productModifiersSave);
        binding.doneButtonLayout.subtitle.setVisibility(View.INVISIBLE);
        modifiersAdapter = new ItemListAdapter(this);
        binding.categoriesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.categoriesRecyclerView.setAdapter(modifiersAdapter);
        binding.categoriesRecyclerView.setFocusable(false);
        // Hidden straight away, unlike the category screen, which waits for its presenter to call
        // hideLoading.
        binding.loadingView.hide();

        binding.doneButtonLayout.button.setOnClickListener(view -> onDoneClick(view));
    }

    /**
     * Validation failure shows the presenter's message and keeps the screen open. On success, the
     * presenter's modifier is returned together with the category exactly as received at launch.
     */
    private void onDoneClick(View view) {
        if (presenter == null) {
            return;
        }
        if (!presenter.isValid()) {
            AlertDialogHelper.showMessage(this, presenter.getErrorMessage());
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(MODIFIER, presenter.getModifier());
        intent.putExtra(MODIFIER_CATEGORY, getModifierCategory());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * The modifier and its category are both required, because onStart loads from them and
     * onDoneClick returns the category.
     */
    public static void start(Activity activity, ProductModifier modifier, ProductModifierCategory modifierCategory, int requestCode) {
        Bundle parameters = new Bundle();
        parameters.putSerializable(MODIFIER, modifier);
        parameters.putSerializable(MODIFIER_CATEGORY, modifierCategory);
        ActivityNavigator.startForResult(activity, ModifierNestedActivity.class, parameters, requestCode);
    }

    private ProductModifier getModifier() {
        return (ProductModifier) ActivityNavigator.getExtras(this).getSerializable(MODIFIER);
    }

    private ProductModifierCategory getModifierCategory() {
        return (ProductModifierCategory) ActivityNavigator.getExtras(this).getSerializable(MODIFIER_CATEGORY);
    }


    @Override
    public void showFlavorDescription(FlavorDescription flavorDescription) {
        ProductFlavorDescriptionDialog.newInstance(flavorDescription).show(getSupportFragmentManager(), null);
    }

    /**
     * Only the background changes; a tap on the button is still handled by onDoneClick, which
     * validates through the presenter.
     */
    @Override
    public void setDoneEnabled(boolean enabled) {
        buttonEnabled = enabled;
        if (buttonEnabled) {
            binding.doneButtonLayout.button.setBackgroundResource(R.drawable.view_green_rounded_button_selector);
        } else {
            binding.doneButtonLayout.button.setBackgroundResource(R.drawable.view_gray_rounded_button_background);

        }
    }

    /**
     * The flavor flag is ignored, and every category gets a NestedModifierAdapter;
     * updateModifier's cast depends on this.
     */
    @Override
    public void bindModifiers(boolean isFlavorCategory, ModifierSelectionState selectionState, List modifiers) {
        adapter = new NestedModifierAdapter(this, selectionState, modifiers);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the child's modifier is read; the category it also returns is not used here.
        if(requestCode == REQUEST_MODIFIER) {
            if(resultCode == RESULT_OK) {
                ProductModifier modifier = (ProductModifier) data.getExtras().getSerializable(ModifierNestedActivity.MODIFIER);
                presenter.setModifier(modifier);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * With unsaved changes, confirmation is required. Proceed closes the screen without a result,
     * so the caller gets RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        if(!presenter.hasChanges) {
            super.onBackPressed();
        } else {
            AlertDialogHelper.showMessage(this, getString(R.string.you_will_lose_your_changes), "", getString(R.string.proceed), this::onProceedClicked, getString(R.string.cancel), ModifierNestedActivity::onCancelClicked, true);
        }
    }

    /**
     * Nothing is restored from saved state, so each start reloads from the launch extras.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ModifierCategoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initViews();
        registerMaxSelectsReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadcastHelper.unregister(NomNomApplication.getInstance(), maxSelectsReceiver);
    }

    /**
     * On each start, the presenter is attached and then loaded from the launch extras; onStop
     * detaches it.
     */
    @Override
    protected void onStart() {
        super.onStart();
        presenter.attachView(this);
        presenter.load(getModifier(), getModifierCategory());
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.detachView();
    }

    /**
     * Invalidates the list and rebinds every row.
     */
    @Override
    public void refresh() {
        binding.recyclerView.invalidate();
        adapter.notifyDataSetChanged();
    }

    /**
     * Ignored until bindModifiers has created the adapter. After that, the adapter receives the
     * new modifier and every row is rebound.
     */
    @Override
    public void updateModifier(boolean isFlavorCategory, ProductModifier modifier, ProductModifierCategory modifierCategory) {
        if (adapter != null) {
            ((NestedModifierAdapter) adapter).updateModifier(modifier);
            adapter.notifyDataSetChanged();
        }
    }

    private void showMaxSelectsError(int maxSelects) {
        AlertDialogHelper.showMessage(this, String.format(getString(R.string.productSelectAmount), maxSelects));
    }

    private void onProceedClicked(DialogInterface dialogInterface, int which) {
        super.onBackPressed();
    }

    private static void onCancelClicked(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    private void registerMaxSelectsReceiver() {
        BroadcastHelper.register(NomNomApplication.getInstance(), maxSelectsReceiver, BasketEvent.ModifierMaxSelectsExceeded);
    }

    /**
     * Always opens another nested screen, whatever the modifier's category count, and expects the
     * result under REQUEST_MODIFIER.
     */
    @Override
    public void openModifier(ProductModifier modifier, ProductModifierCategory modifierCategory) {
        ModifierNestedActivity.start(this, modifier, modifierCategory, REQUEST_MODIFIER);
    }

    @Override
    public void showMessage(String message) {
        super.showErrorMessage(message);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Fills the summary list in categoriesRecyclerView.
     */
    @Override
    public void setCategories(List modifiers) {
        modifiersAdapter.setItems(modifiers);
    }
}
