/*
 * Shows one basket line. Once inflation finishes, the view caches its text views. bind then fills
 * them from a BasketProduct, but only after checking that the product id resolves in the menu
 * repository. The resolved Product and the bound BasketProduct stay in fields that the getters and
 * setters expose.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.basket;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mobilaurus.wingstopandroid.R;
import com.seltatix.NomNomCoreSDK.Models.BasketProduct;
import com.seltatix.NomNomCoreSDK.Models.Product;

public class BasketProductView extends ConstraintLayout {
    TextView productNameView;
    TextView productCostView;
    TextView productOptionsView;
    TextView productQuantityView;
    BasketProduct basketProduct;
    Product product;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only after inflation, so the lookups happen here; calling bind before
        // this point would find these fields still null.
        productNameView = findViewById(R.id.productName);
        productOptionsView = findViewById(R.id.productOptions);
        productCostView = findViewById(R.id.productCost);
        productQuantityView = findViewById(R.id.productQunatity);
    }

    public void bind(BasketProduct basketProduct, boolean showFullPrice) {
        this.basketProduct = basketProduct;
        // Look the product up in the main map first, then in the fallback map
        product = menu.MenuRepository.getInstance().getProductMap().get(basketProduct.productId);
        if (product == null)
            product = menu.MenuRepository.getInstance().getFallbackProductMap().get(basketProduct.productId);
        // With no match in either map nothing is written, and the views keep whatever text they
        // showed before.
        if (product == null)
            return;

        // With showFullPrice true the name text carries the quantity; otherwise it is the plain
        // name.
        String productNameText = showFullPrice ? basketProduct.getProductNameWithQuantity() : basketProduct.getName();

        productNameView.setText(productNameText);

        String optionsText = basketProduct.commaSeparatedChoicesInstructionName();
        // An empty or null options string collapses the row with GONE so it takes no space, and
        // the else branch makes it visible again on a later bind.
        if (optionsText == null || optionsText.isEmpty()) {
            productOptionsView.setVisibility(View.GONE);
        } else {
            productOptionsView.setVisibility(View.VISIBLE);
            productOptionsView.setText(optionsText);
        }

        // A layout without this id yields null, and the quantity is then simply not shown.
        if (productQuantityView != null) {
            productQuantityView.setText(Integer.toString(basketProduct.quantity));
        }

        // The cost shown is totalCost from the basket line, formatted through the total_num_format
        // resource, not a price taken from the Product found above.
        productCostView.setText(getContext().getString(R.string.total_num_format, basketProduct.totalCost));
    }

    public BasketProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BasketProduct getBasketProduct() {
        return basketProduct;
    }

    public void setBasketProduct(BasketProduct basketProduct) {
        this.basketProduct = basketProduct;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }
}
