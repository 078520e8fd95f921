/*
 * Gives typed references to every view of the order detail screen, resolved once from one inflated
 * tree. Both inflate overloads build the layout and end in bind, which calls the private
 * constructor. The constructor casts the root to LinearLayout and looks up each field by the id of
 * the same name. It then wraps the included fly-buy block in its own ViewFlyBuyBinding. Callers
 * keep the returned instance and reach views through its fields instead of searching the tree
 * again.
 */
package com.mobilaurus.wingstopandroid.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.seltatix.apps.nomnomstock.views.components.IconableButton;
import com.seltatix.apps.nomnomstock.views.components.WingstopCarryoutFromView;
import com.seltatix.apps.nomnomstock.views.components.WingstopDeliveryToView;
import com.mobilaurus.wingstopandroid.R;

/** View binding of layout/order_detail_content.xml, written by hand in the form the binding generator gives. */
public final class OrderDetailContentBinding {

    /**
     * Set from the constructor's cast; getRoot returns it so the caller can attach or display the
     * whole screen.
     */
    private final LinearLayout rootView;
    /**
     * Each public field below is final and assigned once in the constructor from the id with the
     * same name; flyBuyInclude holds a nested binding rather than a view.
     */
    public final TextView orderNumberTextView;
    public final TextView orderDateLabelTextView;
    public final TextView orderDateTextView;
    public final LinearLayout orderStatusLayout;
    public final LinearLayout orderReadyLayout;
    public final TextView readyTimeLabelTextView;
    public final TextView readyTimeTextView;
    public final LinearLayout readyStatusLayout;
    public final TextView readyStatusTextView;
    public final LinearLayout arrivedStatusLayout;
    public final TextView arrivedStatusTextView;
    public final LinearLayout pendingStatusLayout;
    public final TextView pendingStatusTextView;
    public final LinearLayout completedStatusLayout;
    public final TextView completedStatusTextView;
    public final LinearLayout deliveredStatusLayout;
    public final TextView deliveredStatusTextView;
    public final LinearLayout pendingInfoLayout;
    public final TextView pendingInfoTextView;
    public final TextView pendingMessageView;
    public final LinearLayout pickupStatusLayout;
    public final TextView pickupStatusTextView;
    public final TextView deliveryStatusTextView;
    public final IconableButton deliveryStatusButton;
    /**
     * These two fields use custom component classes from another package, so the layout must
     * declare those exact classes at these ids or the assignment throws ClassCastException.
     */
    public final WingstopCarryoutFromView carryoutFromView;
    public final WingstopDeliveryToView deliveryToView;
    /**
     * Typed as plain View, so the layout may use any view class for the divider.
     */
    public final View specialInstructionsDivider;
    public final TextView specialInstructionsLabel;
    public final TextView specialInstructionsTextView;
    public final LinearLayout curbsideInstructionsLayout;
    public final TextView curbsideInstructionsTextView;
    public final LinearLayout flyBuyStatusLayout;
    public final TextView flyBuyStatusTextView;
    /**
     * Only the list view itself is bound here; the product rows come from whatever adapter the
     * caller attaches.
     */
    public final RecyclerView productsRecyclerView;
    public final TextView subtotalTextView;
    public final LinearLayout discountLayout;
    public final TextView discountTextView;
    public final LinearLayout tipLayout;
    public final TextView tipTextView;
    public final LinearLayout donationLayout;
    public final TextView donationTextView;
    public final TextView taxesFeesLabelTextView;
    /**
     * The taxes-and-fees info control is an ImageView, not a button; this class sets no click
     * handling on it.
     */
    public final ImageView taxesFeesInfoButton;
    public final TextView taxesFeesTextView;
    public final LinearLayout deliveryFeeLayout;
    public final TextView deliveryFeeTextView;
    public final TextView totalTextView;
    /**
     * The three action buttons get no listeners from this binding; the screen code decides what
     * each one does.
     */
    public final Button reorderButton;
    public final Button modifyOrderButton;
    public final Button cancelOrderButton;
    /**
     * A nested binding, not a view: its fields reach the fly-buy controls inside the included
     * block.
     */
    public final ViewFlyBuyBinding flyBuyInclude;

    /**
     * Takes a plain View and casts it here, so bind and both inflate overloads share one cast;
     * findViewById returns null for an id absent from the tree, so the layout must contain every
     * id for the fields to be set.
     */
    private OrderDetailContentBinding(View rootView) {
        this.rootView = (LinearLayout) rootView;
        this.orderNumberTextView = rootView.findViewById(R.id.orderNumberTextView);
        this.orderDateLabelTextView = rootView.findViewById(R.id.orderDateLabelTextView);
        this.orderDateTextView = rootView.findViewById(R.id.orderDateTextView);
        this.orderStatusLayout = rootView.findViewById(R.id.orderStatusLayout);
        this.orderReadyLayout = rootView.findViewById(R.id.orderReadyLayout);
        this.readyTimeLabelTextView = rootView.findViewById(R.id.readyTimeLabelTextView);
        this.readyTimeTextView = rootView.findViewById(R.id.readyTimeTextView);
        this.readyStatusLayout = rootView.findViewById(R.id.readyStatusLayout);
        this.readyStatusTextView = rootView.findViewById(R.id.readyStatusTextView);
        this.arrivedStatusLayout = rootView.findViewById(R.id.arrivedStatusLayout);
        this.arrivedStatusTextView = rootView.findViewById(R.id.arrivedStatusTextView);
        this.pendingStatusLayout = rootView.findViewById(R.id.pendingStatusLayout);
        this.pendingStatusTextView = rootView.findViewById(R.id.pendingStatusTextView);
        this.completedStatusLayout = rootView.findViewById(R.id.completedStatusLayout);
        this.completedStatusTextView = rootView.findViewById(R.id.completedStatusTextView);
        this.deliveredStatusLayout = rootView.findViewById(R.id.deliveredStatusLayout);
        this.deliveredStatusTextView = rootView.findViewById(R.id.deliveredStatusTextView);
        this.pendingInfoLayout = rootView.findViewById(R.id.pendingInfoLayout);
        this.pendingInfoTextView = rootView.findViewById(R.id.pendingInfoTextView);
        this.pendingMessageView = rootView.findViewById(R.id.pendingMessageView);
        this.pickupStatusLayout = rootView.findViewById(R.id.pickupStatusLayout);
        this.pickupStatusTextView = rootView.findViewById(R.id.pickupStatusTextView);
        this.deliveryStatusTextView = rootView.findViewById(R.id.deliveryStatusTextView);
        this.deliveryStatusButton = rootView.findViewById(R.id.deliveryStatusButton);
        this.carryoutFromView = rootView.findViewById(R.id.carryoutFromView);
        this.deliveryToView = rootView.findViewById(R.id.deliveryToView);
        this.specialInstructionsDivider = rootView.findViewById(R.id.specialInstructionsDivider);
        this.specialInstructionsLabel = rootView.findViewById(R.id.specialInstructionsLabel);
        this.specialInstructionsTextView = rootView.findViewById(R.id.specialInstructionsTextView);
        this.curbsideInstructionsLayout = rootView.findViewById(R.id.curbsideInstructionsLayout);
        this.curbsideInstructionsTextView = rootView.findViewById(R.id.curbsideInstructionsTextView);
        this.flyBuyStatusLayout = rootView.findViewById(R.id.flyBuyStatusLayout);
        this.flyBuyStatusTextView = rootView.findViewById(R.id.flyBuyStatusTextView);
        this.productsRecyclerView = rootView.findViewById(R.id.productsRecyclerView);
        this.subtotalTextView = rootView.findViewById(R.id.subtotalTextView);
        this.discountLayout = rootView.findViewById(R.id.discountLayout);
        this.discountTextView = rootView.findViewById(R.id.discountTextView);
        this.tipLayout = rootView.findViewById(R.id.tipLayout);
        this.tipTextView = rootView.findViewById(R.id.tipTextView);
        this.donationLayout = rootView.findViewById(R.id.donationLayout);
        this.donationTextView = rootView.findViewById(R.id.donationTextView);
        this.taxesFeesLabelTextView = rootView.findViewById(R.id.taxesFeesLabelTextView);
        this.taxesFeesInfoButton = rootView.findViewById(R.id.taxesFeesInfoButton);
        this.taxesFeesTextView = rootView.findViewById(R.id.taxesFeesTextView);
        this.deliveryFeeLayout = rootView.findViewById(R.id.deliveryFeeLayout);
        this.deliveryFeeTextView = rootView.findViewById(R.id.deliveryFeeTextView);
        this.totalTextView = rootView.findViewById(R.id.totalTextView);
        this.reorderButton = rootView.findViewById(R.id.reorderButton);
        this.modifyOrderButton = rootView.findViewById(R.id.modifyOrderButton);
        this.cancelOrderButton = rootView.findViewById(R.id.cancelOrderButton);
        // The include is found by its own id and passed to ViewFlyBuyBinding.bind, which casts
        // that view to LinearLayout and looks for the fly-buy controls only inside it.
        this.flyBuyInclude = ViewFlyBuyBinding.bind(rootView.findViewById(R.id.flyBuyInclude));
    }

    /**
     * Returns the same LinearLayout the constructor stored.
     */
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root's layout_ attributes are not turned into layout params until
     * the caller adds it to a container.
     */
    public static OrderDetailContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OrderDetailContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A non-null parent with attachToRoot false lets the inflater build layout params for the
        // root from its layout_ attributes without attaching it yet.
        View root = inflater.inflate(R.layout.order_detail_content, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it;
        // adding here keeps root as the layout's own top view, whereas inflating with attachToRoot
        // true would return parent instead.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a view that already holds this layout, such as one found inside a larger tree, without
     * inflating anything.
     */
    public static OrderDetailContentBinding bind(View rootView) {
        return new OrderDetailContentBinding(rootView);
    }
}
