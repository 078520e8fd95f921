package wrappers;

import com.radiusnetworks.flybuy.sdk.data.room.domain.Order;
import com.radiusnetworks.flybuy.sdk.data.room.domain.OrderKt;
import com.seltatix.NomNomCoreSDK.Models.DeliveryStatus;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.apps.nomnomstock.model.CurbsideOrderInstructionsPlacement;
import com.seltatix.apps.nomnomstock.model.ImageInstructionPlacement;
import com.seltatix.apps.nomnomstock.model.OrderInstructionsPlacement;

import java.util.ArrayList;

import enums.DeliveryMode;
import helpers.OrderType;
import marketing.MarketingPlacementManager;
import utils.PickupState;
import utils.Utils;

/**
 * An order as the confirmation and detail screens show it: the ordering backend's order (status
 * "Scheduled", "In Progress", "Completed" or "Canceled"), its last delivery status and, for a
 * curbside order tracked by FlyBuy, the FlyBuy order. FlyBuy, when it tracks the order, decides
 * when it is handed over; otherwise the backend's status (or the delivery status) does.
 */
public class OrderWrapper {

    /**
     * Backend statuses are always compared ignoring case.
     */
    public static final String STATUS_SCHEDULED = "Scheduled";
    public static final String STATUS_COMPLETED = "Completed";
    public static final String STATUS_CANCELED = "Canceled";
    /**
     * FlyBuy states are compared ignoring case. The customer states below are compared exactly.
     */
    public static final String FLYBUY_READY = "ready";
    public static final String FLYBUY_CANCELLED = "cancelled";
    public static final String CUSTOMER_ARRIVED = "arrived";
    public static final String CUSTOMER_WAITING = "waiting";
    private static final String TIME_MODE_ASAP = "asap";

    private final RecentOrder recentOrder;
    private final DeliveryStatus deliveryStatus;
    /**
     * Can be replaced after construction through setFlyBuyOrder. Null means FlyBuy does not track
     * the order.
     */
    private Order flyBuyOrder;

    public OrderWrapper(RecentOrder recentOrder, DeliveryStatus deliveryStatus, Order flyBuyOrder) {
        this.recentOrder = recentOrder;
        this.deliveryStatus = deliveryStatus;
        this.flyBuyOrder = flyBuyOrder;
    }

    public RecentOrder getRecentOrder() {
        return recentOrder;
    }

    public Order getFlyBuyOrder() {
        return flyBuyOrder;
    }

    public void setFlyBuyOrder(Order order) {
        flyBuyOrder = order;
    }

    public DeliveryMode getDeliveryMode() {
        return DeliveryMode.fromString(recentOrder.getDeliveryMode());
    }

    public OrderType getOrderType() {
        // Dispatch counts as delivery and curbside as carryout. Any other mode is Unknown.
        switch (getDeliveryMode()) {
            case Delivery:
            case Dispatch:
                return OrderType.Delivery;
            case Pickup:
            case Curbside:
                return OrderType.Carryout;
            default:
                return OrderType.Unknown;
        }
    }

    public PickupState getStatus() {
        // Canceled is checked first, so a canceled order is never Ready, even if FlyBuy reported
        // ready.
        if (isCanceled()) return PickupState.Closed;
        // Ready covers handed-over and completed orders, and also FlyBuy's ready state before
        // handoff.
        if (isPickedUp() || STATUS_COMPLETED.equalsIgnoreCase(recentOrder.getStatus())
                || (flyBuyOrder != null && FLYBUY_READY.equalsIgnoreCase(flyBuyOrder.getState()))) {
            return PickupState.Ready;
        }
        return PickupState.Preparing;
    }

    /** The delivery address's instructions for a delivery; the store's message for a carryout. */
    public String getSpecialInstructions() {
        String text = null;
        // An Unknown order type falls through to the store's message, as carryout does.
        if (getOrderType() == OrderType.Delivery) {
            if (recentOrder.getDeliveryAddress() != null) text = recentOrder.getDeliveryAddress().getSpecialInstructions();
        } else if (recentOrder.getStore() != null) {
            text = recentOrder.getStore().getCustomerFacingMessage();
        }
        return text == null ? "" : text;
    }

    /** The curbside pictures to show (FlyBuy's when FlyBuy tracks the order) for an ASAP or a timed order. */
    public ArrayList<ImageInstructionPlacement> getImageInstructions() {
        // Returns null, not an empty list, when the order is not curbside or nothing is
        // configured.
        if (getDeliveryMode() != DeliveryMode.Curbside) return null;
        CurbsideOrderInstructionsPlacement placement = MarketingPlacementManager.getCurbsideInstructions();
        if (placement == null) return null;
        // True picks the ASAP set. Any other time mode, or none, picks the scheduled set.
        OrderInstructionsPlacement instructions =
                placement.getOrderInstructions(TIME_MODE_ASAP.equalsIgnoreCase(recentOrder.getTimeMode()));
        if (instructions == null) return null;
        return isFlyBuyEnabled() ? instructions.getFlyBuyInstructions() : instructions.getInstructions();
    }

    public boolean hasImageInstructions() {
        ArrayList<ImageInstructionPlacement> instructions = getImageInstructions();
        return instructions != null && !instructions.isEmpty();
    }

    /** FlyBuy tracks this order. */
    public boolean isFlyBuyEnabled() {
        return flyBuyOrder != null;
    }

    /** FlyBuy tracks this order and has not closed it yet. */
    public boolean isFlyBuyActive() {
        return flyBuyOrder != null && OrderKt.getOpen(flyBuyOrder);
    }

    public boolean isCanceled() {
        return STATUS_CANCELED.equalsIgnoreCase(recentOrder.getStatus())
                || (flyBuyOrder != null && FLYBUY_CANCELLED.equalsIgnoreCase(flyBuyOrder.getState()));
    }

    /** Not started yet: it can still be changed or canceled. */
    public boolean isPending() {
        // A Scheduled order that FlyBuy canceled counts as canceled, not pending.
        return !isCanceled() && STATUS_SCHEDULED.equalsIgnoreCase(recentOrder.getStatus());
    }

    /** Handed over: FlyBuy closed it, the delivery is done, or the backend completed it. */
    public boolean isPickedUp() {
        if (isCanceled()) return false;
        // When FlyBuy tracks the order, its open flag alone decides, whatever the backend status
        // says.
        if (flyBuyOrder != null) return !OrderKt.getOpen(flyBuyOrder);
        // A delivery counts as handed over only when the delivery status says Delivered; a backend
        // Completed is not enough.
        if (getOrderType() == OrderType.Delivery) return deliveryStatus != null && Utils.isDeliveryCompleted(deliveryStatus);
        return STATUS_COMPLETED.equalsIgnoreCase(recentOrder.getStatus());
    }

    public boolean isOrderReady() {
        return getStatus() == PickupState.Ready;
    }

    public boolean isInProgress() {
        // Covers everything between scheduled and handed over, including a FlyBuy order that is
        // ready but still open.
        return !isCanceled() && !isPending() && !isPickedUp();
    }

    public boolean isOrderClosed() {
        // An order is closed exactly when it is canceled or handed over; being Ready alone does
        // not close it.
        return isCanceled() || isPickedUp();
    }

    public boolean isCustomerArrived() {
        String state = flyBuyOrder == null ? null : flyBuyOrder.getCustomerState();
        // Both arrived and waiting mean the customer is at the store. A missing FlyBuy order or
        // state gives false.
        return CUSTOMER_ARRIVED.equals(state) || CUSTOMER_WAITING.equals(state);
    }
}
