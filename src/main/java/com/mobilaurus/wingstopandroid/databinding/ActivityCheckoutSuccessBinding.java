/*
 * Gives typed access to every view of the checkout success layout, with all of them looked up by
 * id once in the constructor. The views cover the order heading and status, the carryout or
 * delivery details, the product list, the price breakdown, the account-creation form, and the
 * included FlyBuy section, which gets its own ViewFlyBuyBinding. Both inflate methods go through
 * one path: they inflate unattached, add the root to the parent when asked, and then call bind.
 * bind is the only way to reach the private constructor.
 */
package com.mobilaurus.wingstopandroid.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.seltatix.apps.nomnomstock.views.components.WingstopAccessibleEditText;
import com.seltatix.apps.nomnomstock.views.components.WingstopCarryoutFromView;
import com.seltatix.apps.nomnomstock.views.components.WingstopDeliveryToView;
import com.seltatix.apps.nomnomstock.views.components.ordertracker.WingstopHorizontalOrderTracker;
import com.seltatix.apps.nomnomstock.views.marketingplacement.FlavorMarketingPlacementBanner;
import com.mobilaurus.wingstopandroid.R;

/** View binding of layout/activity_checkout_success.xml, written by hand in the form the binding generator gives. */
public final class ActivityCheckoutSuccessBinding {

    /**
     * Kept private, with getRoot as its only reader. The constructor casts it, so a root of any
     * other type fails as soon as bind is called.
     */
    private final CoordinatorLayout rootView;
    public final NestedScrollView scrollView;
    public final TextView thanksTextView;
    public final FrameLayout favoriteButton;
    public final ImageView favoriteImageView;
    /**
     * The order number and order date come first, then the ready time, which has a separate label
     * view next to its value.
     */
    public final TextView orderNumberTextView;
    public final TextView orderDateTextView;
    public final TextView readyTimeLabelTextView;
    public final TextView readyTimeTextView;
    /**
     * The order status text and the horizontal order tracker are separate fields, each bound by
     * its own id.
     */
    public final LinearLayout orderStatusLayout;
    public final TextView orderStatusTextView;
    public final WingstopHorizontalOrderTracker deliveryStatusView;
    /**
     * The delivered, canceled and pickup states each have a LinearLayout field next to their
     * TextView. This lets callers set a group's visibility apart from its text.
     */
    public final LinearLayout deliveredLayout;
    public final TextView deliveredTextView;
    public final LinearLayout canceledLayout;
    public final TextView canceledTextView;
    public final LinearLayout pickupLayout;
    public final TextView pickupTextView;
    /**
     * The carryout-from and delivery-to views are both bound, and a caller can fill whichever one
     * fits the order.
     */
    public final WingstopCarryoutFromView carryoutFromView;
    public final WingstopDeliveryToView deliveryToView;
    public final LinearLayout instructionsLayout;
    public final TextView specialInstructionsTextView;
    public final FlavorMarketingPlacementBanner marketingBanner;
    /**
     * The binding only finds the product list; the caller still has to give it an adapter and a
     * layout manager.
     */
    public final RecyclerView productsRecyclerView;
    /**
     * In the price breakdown, subtotal and total are plain text views. Discount, tip, donation and
     * delivery fee each also have a LinearLayout for the whole line. Taxes have a label, a value
     * and an info button image.
     */
    public final TextView subtotalTextView;
    public final LinearLayout discountLayout;
    public final TextView discountTextView;
    public final LinearLayout tipLayout;
    public final TextView tipTextView;
    public final LinearLayout donationLayout;
    public final TextView donationTextView;
    public final TextView taxesLabelTextView;
    public final ImageView taxesInfoButton;
    public final TextView taxesTextView;
    public final LinearLayout deliveryFeeLayout;
    public final TextView deliveryFeeTextView;
    public final TextView totalTextView;
    /**
     * The account-creation form has a password field, a confirmation field, a button, and an error
     * group that has both its own layout and its own text.
     */
    public final LinearLayout createAccountLayout;
    public final WingstopAccessibleEditText passwordInput;
    public final WingstopAccessibleEditText confirmPasswordInput;
    public final Button createAccountButton;
    public final LinearLayout createUserErrorLayout;
    public final TextView createUserErrorTextView;
    /**
     * The included view is bound rather than only found: it is handed to ViewFlyBuyBinding.bind,
     * which gives typed access to the views inside it.
     */
    public final ViewFlyBuyBinding flyBuyInclude;

    private ActivityCheckoutSuccessBinding(View rootView) {
        this.rootView = (CoordinatorLayout) rootView;
        this.scrollView = rootView.findViewById(R.id.scrollView);
        this.thanksTextView = rootView.findViewById(R.id.thanksTextView);
        this.favoriteButton = rootView.findViewById(R.id.favoriteButton);
        this.favoriteImageView = rootView.findViewById(R.id.favoriteImageView);
        this.orderNumberTextView = rootView.findViewById(R.id.orderNumberTextView);
        this.orderDateTextView = rootView.findViewById(R.id.orderDateTextView);
        this.readyTimeLabelTextView = rootView.findViewById(R.id.readyTimeLabelTextView);
        this.readyTimeTextView = rootView.findViewById(R.id.readyTimeTextView);
        this.orderStatusLayout = rootView.findViewById(R.id.orderStatusLayout);
        this.orderStatusTextView = rootView.findViewById(R.id.orderStatusTextView);
        this.deliveryStatusView = rootView.findViewById(R.id.deliveryStatusView);
        this.deliveredLayout = rootView.findViewById(R.id.deliveredLayout);
        this.deliveredTextView = rootView.findViewById(R.id.deliveredTextView);
        this.canceledLayout = rootView.findViewById(R.id.canceledLayout);
        this.canceledTextView = rootView.findViewById(R.id.canceledTextView);
        this.pickupLayout = rootView.findViewById(R.id.pickupLayout);
        this.pickupTextView = rootView.findViewById(R.id.pickupTextView);
        this.carryoutFromView = rootView.findViewById(R.id.carryoutFromView);
        this.deliveryToView = rootView.findViewById(R.id.deliveryToView);
        this.instructionsLayout = rootView.findViewById(R.id.instructionsLayout);
        this.specialInstructionsTextView = rootView.findViewById(R.id.specialInstructionsTextView);
        this.marketingBanner = rootView.findViewById(R.id.marketingBanner);
        this.productsRecyclerView = rootView.findViewById(R.id.productsRecyclerView);
        this.subtotalTextView = rootView.findViewById(R.id.subtotalTextView);
        this.discountLayout = rootView.findViewById(R.id.discountLayout);
        this.discountTextView = rootView.findViewById(R.id.discountTextView);
        this.tipLayout = rootView.findViewById(R.id.tipLayout);
        this.tipTextView = rootView.findViewById(R.id.tipTextView);
        this.donationLayout = rootView.findViewById(R.id.donationLayout);
        this.donationTextView = rootView.findViewById(R.id.donationTextView);
        this.taxesLabelTextView = rootView.findViewById(R.id.taxesLabelTextView);
        this.taxesInfoButton = rootView.findViewById(R.id.taxesInfoButton);
        this.taxesTextView = rootView.findViewById(R.id.taxesTextView);
        this.deliveryFeeLayout = rootView.findViewById(R.id.deliveryFeeLayout);
        this.deliveryFeeTextView = rootView.findViewById(R.id.deliveryFeeTextView);
        this.totalTextView = rootView.findViewById(R.id.totalTextView);
        this.createAccountLayout = rootView.findViewById(R.id.createAccountLayout);
        this.passwordInput = rootView.findViewById(R.id.passwordInput);
        this.confirmPasswordInput = rootView.findViewById(R.id.confirmPasswordInput);
        this.createAccountButton = rootView.findViewById(R.id.createAccountButton);
        this.createUserErrorLayout = rootView.findViewById(R.id.createUserErrorLayout);
        this.createUserErrorTextView = rootView.findViewById(R.id.createUserErrorTextView);
        // This lookup is by the id of the include itself, and it runs after all the other fields
        // are set.
        this.flyBuyInclude = ViewFlyBuyBinding.bind(rootView.findViewById(R.id.flyBuyInclude));
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityCheckoutSuccessBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attaching, the same as for a screen's whole content view.
        return inflate(inflater, null, false);
    }

    public static ActivityCheckoutSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Never attached during inflation, so the returned root is always the layout's
        // CoordinatorLayout and not the parent. It is added to the parent afterwards, and only
        // when asked.
        View root = inflater.inflate(R.layout.activity_checkout_success, parent, false);
        if (attachToParent) {
            // parent may be null only when attachToParent is false.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCheckoutSuccessBinding bind(View rootView) {
        return new ActivityCheckoutSuccessBinding(rootView);
    }
}
