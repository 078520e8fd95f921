/*
 * Started through startForBasketProduct with a Serializable product and, for a basket line, the
 * wrapped line. On first creation each category's selections come from the line's choices or from
 * the defaults. After recreation, the saved product keeps its selections and the quantity is
 * restored. Tapping a category opens ModifierCategoryActivity for a result, and onActivityResult
 * swaps the returned category into the product's array. render rebuilds rows and total after each
 * change, and addToBasket checks every category before replacing or adding the line on a
 * background task.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobilaurus.wingstopandroid.R;
import com.seltatix.NomNomCoreSDK.Models.BasketProduct;
import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory;
import com.seltatix.apps.nomnomstock.views.orderahead.basket.BasketActivity;

import org.parceler.Parcels;

import base.BaseActivity;
import common.BackgroundExecutor;
import managers.BasketManager;
import navigation.ActivityNavigator;

/**
 * A menu product: its modifier categories (each opens its choice screen), the quantity and "add to
 * basket". Opened for a basket line, it shows that line's choices and replaces the line.
 */
public class ProductDetailsActivity extends BaseActivity {

    public static final String PRODUCT = "ProductDetailsActivity.product";
    public static final String BASKET_PRODUCT = "ProductDetailsActivity.basket_product";
    private static final String QUANTITY = "ProductDetailsActivity.quantity";
    /**
     * Matched in onActivityResult to pick up the category screen's result.
     */
    private static final int REQUEST_MODIFIER_CATEGORY = 8071;

    private Product product;
    private BasketProduct basketProduct;
    /**
     * Kept at 1 or more by changeQuantity.
     */
    private int quantity = 1;
    private LinearLayout categoriesContainer;

    public static void startForBasketProduct(Activity activity, Product product, BasketProduct basketProduct, int enterAnim, int exitAnim) {
        Bundle extras = new Bundle();
        extras.putSerializable(PRODUCT, product);
        // Without a basket line the key stays out of the extras, and the screen treats the product
        // as new: quantity 1, default selections, "add to basket".
        if (basketProduct != null) extras.putParcelable(BASKET_PRODUCT, Parcels.wrap(basketProduct));
        ActivityNavigator.start(activity, ProductDetailsActivity.class, extras);
        // Both anims 0 leaves the default transition.
        if (enterAnim != 0 || exitAnim != 0) activity.overridePendingTransition(enterAnim, exitAnim);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        Bundle extras = ActivityNavigator.getExtras(this);
        // The basket line is read from the extras even after recreation, so only product and
        // quantity need saving.
        basketProduct = Parcels.unwrap(extras.getParcelable(BASKET_PRODUCT));
        if (savedInstanceState != null) {
            // The saved product already holds the user's selections; reapplying defaults or basket
            // choices here would overwrite them.
            product = (Product) savedInstanceState.getSerializable(PRODUCT);
            quantity = savedInstanceState.getInt(QUANTITY, 1);
        } else {
            product = (Product) extras.getSerializable(PRODUCT);
            if (basketProduct != null) quantity = basketProduct.quantity;
            for (ProductModifierCategory category : categories()) {
                // A basket line with null choices falls back to the defaults.
                if (basketProduct != null && basketProduct.choices != null) {
                    category.selectBasketModifiers(basketProduct.choices);
                } else {
                    category.selectDefaultModifiersTopDown();
                }
            }
        }
        setToolbarTitle(product.getFullName());
        ((TextView) findViewById(R.id.productName)).setText(product.getFullName());
        ((TextView) findViewById(R.id.productDescription)).setText(product.description);
        categoriesContainer = findViewById(R.id.categoriesContainer);
        findViewById(R.id.decreaseButton).setOnClickListener(v -> changeQuantity(-1));
        findViewById(R.id.increaseButton).setOnClickListener(v -> changeQuantity(1));
        ((TextView) findViewById(R.id.addToBasketButton)).setText(basketProduct != null ? R.string.updateBasket : R.string.addToBasket);
        findViewById(R.id.addToBasketButton).setOnClickListener(v -> addToBasket());
        render();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved with its current selections so a recreated screen shows the same choices.
        outState.putSerializable(PRODUCT, product);
        outState.putInt(QUANTITY, quantity);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_MODIFIER_CATEGORY && resultCode == RESULT_OK && data != null) {
            ProductModifierCategory chosen = (ProductModifierCategory) data.getSerializableExtra(ModifierCategoryActivity.MODIFIER_CATEGORY);
            for (int i = 0; i < product.modifierCategories.length; i++) {
                // The returned category is a new object read from the Intent, so equals finds its
                // slot; the loop replaces every equal entry.
                if (product.modifierCategories[i].equals(chosen)) product.modifierCategories[i] = chosen;
            }
            render();
        }
    }

    private ProductModifierCategory[] categories() {
        // A null array counts as empty: no rows, nothing to validate, and the total is the base
        // cost times quantity.
        return product.modifierCategories != null ? product.modifierCategories : new ProductModifierCategory[0];
    }

    private void changeQuantity(int delta) {
        // Never below 1: at quantity 1, pressing minus gives max(1, 0) = 1.
        quantity = Math.max(1, quantity + delta);
        render();
    }

    private void render() {
        // Base cost plus each category's selected cost, times quantity: 5.00 + 1.50 = 6.50, at
        // quantity 2 shows 13.00.
        double cost = product.cost;
        categoriesContainer.removeAllViews();
        for (ProductModifierCategory category : categories()) {
            cost += category.getSelectedCost();
            View row = LayoutInflater.from(this).inflate(R.layout.item_product_category, categoriesContainer, false);
            ((TextView) row.findViewById(R.id.categoryName)).setText(category.name);
            String chosen = TextUtils.join(", ", category.getAllSelectedModifierStrings());
            ((TextView) row.findViewById(R.id.categoryChoices)).setText(chosen.isEmpty() ? getString(R.string.productChoose) : chosen);
            // Opened with null for the first two arguments and false for the add-on flag.
            row.setOnClickListener(v -> ModifierCategoryActivity.start(this, null, null, category, false, REQUEST_MODIFIER_CATEGORY));
            categoriesContainer.addView(row);
        }
        ((TextView) findViewById(R.id.quantityText)).setText(String.valueOf(quantity));
        ((TextView) findViewById(R.id.productCost)).setText(getString(R.string.total_num_format, cost * quantity));
    }

    private void addToBasket() {
        // Categories are checked in order; the first incomplete one found is reported and nothing
        // is sent.
        for (ProductModifierCategory category : categories()) {
            ProductModifierCategory incomplete = ModifierCategoryPresenter.firstIncomplete(category);
            if (incomplete != null) {
                showErrorMessage(ModifierCategoryPresenter.errorMessage(this, incomplete));
                return;
            }
        }
        BasketManager baskets = BasketManager.getInstance();
        // With no basket, nothing is sent and the user is asked to pick a store.
        if (baskets.getBasket() == null) {
            showErrorMessage(getString(R.string.chooseStoreFirst));
            return;
        }
        showLoading();
        BackgroundExecutor.execute(() -> {
            // The edited line is removed, then added again with the new choices and quantity,
            // keeping its special instructions.
            if (basketProduct != null) baskets.removeProduct(basketProduct);
            baskets.addProduct(product, quantity, basketProduct != null ? basketProduct.specialInstructions : "");
        }, e -> {
            hideLoading();
            if (e != null) {
                showErrorMessage(e.getMessage());
            } else {
                // The basket screen opens with the updated basket before this screen closes.
                BasketActivity.launchBasket(this, baskets.getBasket());
                finish();
            }
        });
    }
}
