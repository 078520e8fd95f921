/*
 * Shows one ordered product in the checkout list: its name, its options joined by commas, and its
 * total cost. The child views are looked up once inflation finishes, so bindProduct must only be
 * called after onFinishInflate.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.checkout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mobilaurus.wingstopandroid.R;
import com.seltatix.NomNomCoreSDK.Models.OrderProduct;

import utils.ActivityUtils;
import utils.ProductOptionsFormatter;

public class CheckoutProductView extends ConstraintLayout {

  private TextView productNameView;
  private TextView productOptionsView;
  private TextView productCostView;
  private Context context;

  public CheckoutProductView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    productNameView = findViewById(R.id.productName);
    productOptionsView = findViewById(R.id.productOptions);
    productCostView = findViewById(R.id.productCost);
  }

  public void bindProduct(final OrderProduct orderProduct) {
    String productName = ActivityUtils.getProductName(orderProduct);
    productNameView.setText(productName);

    String productOptions = ProductOptionsFormatter.format(getContext(), orderProduct, ", ");
    // An empty options string hides the row entirely, so the layout collapses instead of keeping a
    // blank line.
    if (TextUtils.isEmpty(productOptions)) {
      productOptionsView.setVisibility(GONE);
    } else {
      productOptionsView.setVisibility(VISIBLE);
      productOptionsView.setText(productOptions);
    }

    // totalCost is passed straight to the string resource format, which decides how the price is
    // shown.
    productCostView.setText(context.getString(R.string.productTotalNumFormat, orderProduct.totalCost));
  }

}
