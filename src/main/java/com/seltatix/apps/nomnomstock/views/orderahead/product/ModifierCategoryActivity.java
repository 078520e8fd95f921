/*
 * Lets the user choose options within one modifier category of a product and hands the chosen
 * category back to the caller as an activity result. A ModifierCategoryPresenter is created in
 * initViews, attached and loaded on every onStart, and then drives the screen through the view
 * callbacks: bindModifiers picks the adapter, showCategoryContent fills it, and updateDoneButton
 * and refreshSummary reflect the current selection. A modifier with its own sub-choices opens
 * either another instance of this screen or ModifierNestedActivity for a result, and
 * onActivityResult feeds that result back into the presenter. The category survives recreation
 * through the saved instance state, and a max-selects broadcast receiver stays registered from
 * onCreate to onDestroy.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.product;

import adapters.FlavorAdapter;
import adapters.ItemListAdapter;
import adapters.ModifierOptionsAdapter;

import analytics.Analytics;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import broadcast.BroadcastHelper;

import com.mobilaurus.wingstopandroid.R;
import com.seltatix.NomNomCoreSDK.Models.ProductMetaData;
import com.seltatix.NomNomCoreSDK.Models.ProductModifier;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.nomnomstock.NomNomApplication;

import com.mobilaurus.wingstopandroid.databinding.ModifierCategoryBinding;

import decorations.SpacingItemDecoration;

import events.BasketEvent;

import helpers.DimenUtils;

import java.util.List;

import metadata.MetaDataHelper;
import metadata.ProductMetaDataConstants;

import navigation.ActivityNavigator;

import recycler.BaseModifierAdapter;

import summary.SelectionSummary;

import utils.AlertDialogHelper;

public class ModifierCategoryActivity extends ModifierBaseActivity implements ModifierCategoryView {

    /**
     * These keys serve as extra names in the start bundle and in the result intent;
     * MODIFIER_CATEGORY also keys the saved instance state.
     */
    public static final String MODIFIER_CATEGORY = "ModifierCategoryActivity.modifier_category";
    public static final String MODIFIER_CATEGORY_PARENT = "ModifierCategoryActivity.modifier_category_parent";
    public static final String MODIFIER_PARENT = "ModifierCategoryActivity.modifier_parent";
    public static final String MODIFIER_IS_ADD_ON = "ModifierCategoryActivity.is_add_on";

    /**
     * Request codes tell onActivityResult which child screen has returned. REQUEST_MODIFIER has
     * the same value as the code ModifierNestedActivity uses for its own children.
     */
    private static final int REQUEST_MODIFIER_ADD_ON = 8070;
    private static final int REQUEST_MODIFIER_CATEGORY = 8072;
    private static final int REQUEST_MODIFIER = 8073;

    /**
     * Passed to presenter.load on each onStart.
     */
    Analytics tracker = Analytics.getInstance();

    private BaseModifierAdapter adapter;
    private ItemListAdapter categoryAdapter;
    private boolean doneEnabled = false;
    /**
     * Comes from the saved state when there is one, otherwise from the launch extras. It is handed
     * to presenter.load on each start.
     */
    private ProductModifierCategory modifierCategory;
    private ModifierCategoryPresenter presenter;
    private SelectionSummary selectionSummary;
    private ModifierCategoryBinding binding;

    /**
     * Acts only when the intent matches the max-selects event and isResumed() holds. The limit is
     * read from the intent extra and defaults to 0 when the extra is absent.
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
     * The presenter is created here, in onCreate, so it exists before onStart attaches and loads
     * it. The done button starts with the category title and a hidden subtitle.
     */
    private void initViews() {
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(DimenUtils.dpToPx(1), DimenUtils.dpToPx(1)));
        presenter = new ModifierCategoryPresenter();

        binding.doneButtonLayout.title.setText(R.string.categoryCTA);
        binding.doneButtonLayout.subtitle.setVisibility(View.INVISIBLE);
        categoryAdapter = new ItemListAdapter(this);
        binding.categoriesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.categoriesRecyclerView.setAdapter(categoryAdapter);
        binding.categoriesRecyclerView.setFocusable(false);

        ViewCompat.setNestedScrollingEnabled(binding.recyclerView, false);
        ViewCompat.setNestedScrollingEnabled(binding.categoriesRecyclerView, false);

        binding.doneButtonLayout.button.setOnClickListener(this::onDoneClick);
    }

    /**
     * Also called with a null view from onActivityResult, so it must not use the view. If
     * validation fails, the presenter's message is shown and the screen stays open. If it passes,
     * the result carries the selected category, plus the parent modifier and parent category when
     * they were supplied at start. The parent's onActivityResult reads exactly these.
     */
    void onDoneClick(View view) {
        if (presenter == null) {
            return;
        }
        if (!presenter.isValid()) {
            AlertDialogHelper.showMessage(this, presenter.getErrorMessage());
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(MODIFIER_CATEGORY, presenter.getSelectedCategory());

        // This is null when the caller started the screen for a top-level category, and in that
        // case neither parent extra is added.
        ProductModifier modifierParent = getModifierParent();
        if (modifierParent != null) {
            intent.putExtra(MODIFIER_PARENT, modifierParent);
            intent.putExtra(MODIFIER_CATEGORY_PARENT, getModifierCategoryParent());
        }
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * parentCategory and parentModifier may be null. isAddOn is stored boxed and read back through
     * getBoolean in isAddOn().
     */
    public static void start(Activity activity, ProductModifierCategory parentCategory, ProductModifier parentModifier, ProductModifierCategory modifierCategory, boolean isAddOn, int requestCode) {
        Bundle parameters = new Bundle();
        parameters.putSerializable(MODIFIER_CATEGORY, modifierCategory);
        parameters.putSerializable(MODIFIER_CATEGORY_PARENT, parentCategory);
        parameters.putSerializable(MODIFIER_PARENT, parentModifier);
        parameters.putSerializable(MODIFIER_IS_ADD_ON, isAddOn);
        ActivityNavigator.startForResult(activity, ModifierCategoryActivity.class, parameters, requestCode);
    }

    private ProductModifierCategory getModifierCategory() {
        return (ProductModifierCategory) ActivityNavigator.getExtras(this).getSerializable(MODIFIER_CATEGORY);
    }

    private ProductModifierCategory getModifierCategoryParent() {
        return (ProductModifierCategory) ActivityNavigator.getExtras(this).getSerializable(MODIFIER_CATEGORY_PARENT);
    }

    /**
     * Defaults to false when the extra is absent.
     */
    public boolean isAddOn() {
        return ActivityNavigator.getExtras(this).getBoolean(MODIFIER_IS_ADD_ON, false);
    }

    private ProductModifier getModifierParent() {
        return (ProductModifier) ActivityNavigator.getExtras(this).getSerializable(MODIFIER_PARENT);
    }

    /**
     * Flavor categories get a FlavorAdapter built without the modifier list, and all other
     * categories get a ModifierOptionsAdapter. showCategoryContent casts according to the same
     * flag, so both calls must agree on it.
     */
    @Override
    public void bindModifiers(boolean isFlavorCategory, ModifierSelectionState selectionState, List modifiers) {
        if (isFlavorCategory) {
            adapter = new FlavorAdapter(this, selectionState);
        } else {
            adapter = new ModifierOptionsAdapter(this, selectionState, modifiers);
        }

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This is the result of a child category screen opened for a modifier with exactly one
        // category. Its parent modifier and category are merged into the presenter, and the
        // selections are reapplied.
        if(requestCode == REQUEST_MODIFIER_CATEGORY) {
            if(resultCode == RESULT_OK) {
                Bundle extras = data.getExtras();
                final ProductModifierCategory category = (ProductModifierCategory) extras.getSerializable(MODIFIER_CATEGORY);
                final ProductModifier parentModifier = (ProductModifier) extras.getSerializable(MODIFIER_PARENT);
                presenter.setModifierAndCategory(parentModifier, category);

                presenter.applySelections();
                // the modifier may ask to go straight back to the product page
                final ProductMetaData productMetaData = MetaDataHelper.findByKey("continue", parentModifier.metaDataList);
                // When the marker is present, onDoneClick(null) validates and closes this screen
                // too, which passes the result up another level. If validation fails, the user
                // stays here and sees the error.
                if(productMetaData!=null && productMetaData.val.equals("back-to-pdp")) {
                    onDoneClick(null);
                }
            }
        } else if(requestCode == REQUEST_MODIFIER) {
            // This result comes from ModifierNestedActivity, which stores the edited modifier
            // under its own MODIFIER key rather than this class's key.
            if(resultCode == RESULT_OK) {
                ProductModifier modifier = (ProductModifier) data.getExtras().getSerializable(ModifierNestedActivity.MODIFIER);
                presenter.setModifier(modifier);
                final ProductMetaData productMetaData = MetaDataHelper.findByKey("continue", modifier.metaDataList);
                if(productMetaData!=null && productMetaData.val.equals("back-to-pdp")) {
                    onDoneClick(null);
                }
            }
        } else if (requestCode == REQUEST_MODIFIER_ADD_ON) {
            // The add-on path merges the result the same way as REQUEST_MODIFIER_CATEGORY but
            // never checks for back-to-pdp.
            if (resultCode == RESULT_OK) {
                Bundle extras = data.getExtras();
                final ProductModifierCategory category = (ProductModifierCategory) extras.getSerializable(MODIFIER_CATEGORY);
                final ProductModifier parentModifier = (ProductModifier) extras.getSerializable(MODIFIER_PARENT);
                presenter.setModifierAndCategory(parentModifier, category);
                presenter.applySelections();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * With no changes, the screen closes at once. Otherwise a confirmation dialog appears, and
     * Proceed closes the screen without setting a result, so the caller receives RESULT_CANCELED
     * and the edits are discarded.
     */
    @Override
    public void onBackPressed() {
        if (!presenter.hasChanges) {
            super.onBackPressed();
        } else {
            AlertDialogHelper.showMessage(this, getString(R.string.you_will_lose_your_changes), "", getString(R.string.proceed), this::onProceedClicked, getString(R.string.cancel), ModifierCategoryActivity::onCancelClicked, true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ModifierCategoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The saved value is the presenter's current selection, so it takes precedence over the
        // launch extra, which still holds the category as first passed in.
        if (savedInstanceState != null && savedInstanceState.containsKey(MODIFIER_CATEGORY)) {
            modifierCategory = (ProductModifierCategory) savedInstanceState.getSerializable(MODIFIER_CATEGORY);
        }
        if (modifierCategory == null) {
            modifierCategory = getModifierCategory();
        }
        initViews();
        registerMaxSelectsReceiver();
        Analytics.getInstance().trackScreenView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadcastHelper.unregister(NomNomApplication.getInstance(), maxSelectsReceiver);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the presenter's selection rather than the field, so in-progress choices survive
        // recreation.
        outState.putSerializable(MODIFIER_CATEGORY, presenter.getSelectedCategory());
    }

    /**
     * Attach and load run on every start and are paired with detachView in onStop. load always
     * receives the modifierCategory field, which only onCreate assigns.
     */
    @Override
    protected void onStart() {
        super.onStart();
        presenter.attachView(this);
        presenter.load(modifierCategory, tracker, isAddOn());
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.detachView();
    }

    /**
     * The green or gray background only signals state; the click handler still validates through
     * the presenter. The count label appears only when the category metadata contains
     * SHOW_ITEM_COUNT. Its text is set only when maximum is non-zero: for example, selectedCount 2
     * and maximum 6 are formatted into categoryCTACount as 2 and 6, while with maximum 0 the label
     * shows with its earlier text.
     */
    @Override
    public void updateDoneButton(boolean enabled, int selectedCount, int maximum) {
        doneEnabled = enabled;
        if (enabled) {
            binding.doneButtonLayout.button.setBackgroundResource(R.drawable.view_green_rounded_button_selector);
        } else {
            binding.doneButtonLayout.button.setBackgroundResource(R.drawable.view_gray_rounded_button_background);
        }
        NomNomTextView numberOfItemsTextView = binding.doneButtonLayout.button.findViewById(R.id.numberOfItems);
        if (modifierCategory.metaDataList != null && modifierCategory.metaDataList.contains(ProductMetaDataConstants.SHOW_ITEM_COUNT)) {
            numberOfItemsTextView.setVisibility(View.VISIBLE);
            if (maximum != 0) {
                final String formattedText = String.format(getString(R.string.categoryCTACount), selectedCount, maximum);
                numberOfItemsTextView.setText(formattedText);
            }
        } else {
            numberOfItemsTextView.setVisibility(View.GONE);
        }
    }

    /**
     * The adapter refresh is posted to the list's message queue, so it runs after this call
     * returns, while the summary updates at once. This relies on showCategoryContent having
     * already created selectionSummary.
     */
    @Override
    public void refreshSummary(ProductModifierCategory category, int level, ModifierSelectionState selectionState) {
        binding.recyclerView.post(() -> {
            refreshAdapter();
        });
        selectionSummary.update(category, level, selectionState);
    }

    /**
     * The casts assume bindModifiers ran earlier with the same flag. The summary panel is shown
     * only for flavor categories, and selectionSummary is rebuilt on each call, but only when an
     * adapter exists.
     */
    @Override
    public void showCategoryContent(boolean isFlavorCategory, ProductModifierCategory category) {
        if (adapter != null) {
            if (isFlavorCategory) {
                ((FlavorAdapter) adapter).showCategory(category, null, null);
                binding.summaryLayout.getRoot().setVisibility(View.VISIBLE);
            } else {
                ((ModifierOptionsAdapter) adapter).showCategory(category, null, null);
                binding.summaryLayout.getRoot().setVisibility(View.GONE);
            }
            selectionSummary = new SelectionSummary(binding.summaryLayout);
        }
    }

    @Override
    public void showFlavorDescription(FlavorDescription flavorDescription) {
        ProductFlavorDescriptionDialog.newInstance(flavorDescription).show(getSupportFragmentManager(), null);
    }

    /**
     * Only the flavor adapter tracks a selected count; for any other adapter the count is ignored.
     */
    @Override
    public void setSelectedCount(int count) {
        if (adapter instanceof FlavorAdapter) {
            ((FlavorAdapter) adapter).setSelectedCount(count);
        }
    }


    /**
     * Calls the base back behaviour directly, which skips this class's change check and so avoids
     * reopening the dialog.
     */
    private void onProceedClicked(DialogInterface dialogInterface, int which) {
        super.onBackPressed();
    }

    private static void onCancelClicked(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    /**
     * Rebinds the whole list, because the presenter's callbacks do not say which rows changed.
     */
    private void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Registered against the application instance, so the matching unregister in onDestroy is what
     * releases it.
     */
    private void registerMaxSelectsReceiver() {
        BroadcastHelper.register(NomNomApplication.getInstance(), maxSelectsReceiver, BasketEvent.ModifierMaxSelectsExceeded);
    }

    private void showMaxSelectsError(int maxSelects) {
        AlertDialogHelper.showMessage(this, String.format(getString(R.string.productSelectAmount), maxSelects));
    }

    /**
     * A modifier with exactly one category opens this screen again, with the modifier as parent,
     * and its result comes back under REQUEST_MODIFIER_CATEGORY. A modifier with zero or several
     * categories goes to ModifierNestedActivity under REQUEST_MODIFIER.
     */
    @Override
    public void openModifier(ProductModifier modifier, ProductModifierCategory parentCategory) {
        if (modifier.modifierCategories.size() == 1) {
            // skip the nested modifier screen and open its only category directly
            ModifierCategoryActivity.start(this, parentCategory, modifier, modifier.modifierCategories.get(0), false, REQUEST_MODIFIER_CATEGORY);
        } else {
            ModifierNestedActivity.start(this, modifier, parentCategory, REQUEST_MODIFIER);
        }
    }

    @Override
    public void openCategoryForModifier(ProductModifier modifier, ProductModifierCategory parentCategory) {
        // The modifier must have at least one category, since get(0) throws on an empty list. The
        // result returns under REQUEST_MODIFIER_ADD_ON.
        ModifierCategoryActivity.start(this, parentCategory, modifier, modifier.modifierCategories.get(0), false, REQUEST_MODIFIER_ADD_ON); // only the first nested category is opened
    }

    /**
     * Only the done button title changes; the count label and the background are left to
     * updateDoneButton.
     */
    @Override
    public void showFlavorsCta() {
        binding.doneButtonLayout.title.setText(R.string.flavorsCTA);
    }

    @Override
    public void showCategoryCta() {
        binding.doneButtonLayout.title.setText(R.string.categoryCTA);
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
     * The loading view stays up until the presenter calls this.
     */
    @Override
    public void hideLoading() {
        binding.loadingView.hide();
    }

    /**
     * The item list is shown in categoriesRecyclerView, separate from the options list in
     * recyclerView.
     */
    @Override
    public void setCategories(List categories) {
        categoryAdapter.setItems(categories);
    }
}
