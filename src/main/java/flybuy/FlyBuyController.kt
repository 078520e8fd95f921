package flybuy

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import com.mobilaurus.wingstopandroid.R
import com.radiusnetworks.flybuy.sdk.FlyBuyCore
import com.radiusnetworks.flybuy.sdk.data.room.SdkDatabase
import com.radiusnetworks.flybuy.sdk.data.room.domain.Order
import com.seltatix.NomNomCoreSDK.Models.RecentOrder
import com.seltatix.NomNomCoreSDK.Models.User
import formatting.MoneyFormatter
import logging.Logger
import marketing.MarketingPlacementManager
import org.threeten.bp.Instant
import utils.OrderUtils
import wrappers.OrderWrapper

/**
 * Runs the curbside (FlyBuy) part of an order on a screen: follows the order's FlyBuy order in the
 * local curbside store, shows the state's instructions and the "I'm here" button (active from a
 * set time before the order is ready), tells the FlyBuy cloud the customer's car and their arrival,
 * and hands each change of the FlyBuy order to its listener. It works from [start] until [pause],
 * and again after [resume].
 */
class FlyBuyController @JvmOverloads constructor(
    private val activity: Activity,
    private val orderWrapper: OrderWrapper,
    private val deliveryListener: DeliveryListener?,
    private val user: User? = null,
    private val phone: String = "",
    private val carModel: String = "",
    private val carColor: String = ""
) {
    private var listener: FlyBuyListener? = null
    private var showInstructions = false
    private var instructionsLayout: LinearLayout? = null
    private var stateText: TextView? = null
    private var arrivingLink: TextView? = null
    private var actionButton: View? = null
    private var statusLayout: View? = null
    private var started = false
    private var paused = false
    private var customerSent = false
    /**
     * Built once at construction from the recentOrder known then; nothing is observed until
     * start().
     */
    private val orderStream: LiveData<Order?> = orderStream(activity, orderWrapper.recentOrder)
    /**
     * A single observer instance, so pause removes exactly the one that start added.
     */
    private val observer = Observer<Order?> { order -> onOrder(order) }

    fun setListener(listener: FlyBuyListener) {
        this.listener = listener
    }

    /** The views it drives; the instructions layout is shown and hidden with FlyBuy when showInstructions. */
    @JvmOverloads
    fun attachViews(
        showInstructions: Boolean, instructionsLayout: LinearLayout, stateText: TextView,
        arrivingLink: TextView, actionButton: View, statusLayout: View? = null
    ): FlyBuyController {
        this.showInstructions = showInstructions
        this.instructionsLayout = instructionsLayout
        this.stateText = stateText
        this.arrivingLink = arrivingLink
        this.actionButton = actionButton
        this.statusLayout = statusLayout
        actionButton.setOnClickListener { sendArrival() }
        return this
    }

    /**
     * Rendering first shows the current state before any order arrives. The activity must be a
     * LifecycleOwner, or the cast fails.
     */
    fun start() {
        started = true
        paused = false
        render()
        // LiveData hands the latest value to a newly added observer, so each start, including one
        // after resume, re-delivers the current order.
        orderStream.observe(activity as LifecycleOwner, observer)
    }

    fun pause() {
        paused = true
        orderStream.removeObserver(observer)
    }

    fun resume() {
        // Runs only after start and pause; a resume before start does nothing, and a second resume
        // in a row does nothing.
        if (started && paused) start()
    }

    private fun onOrder(order: Order?) {
        // While no stored FlyBuy order matches, nothing on screen changes.
        if (order == null) return
        // Stored first, so sendArrival can read it back. Until an order has arrived, the button
        // does nothing.
        orderWrapper.setFlyBuyOrder(order)
        sendCustomer(order)
        render()
        listener?.onOrder(order)
    }

    /** Gives the FlyBuy order the customer and car once, when any of them is known. */
    private fun sendCustomer(order: Order) {
        // Phone and car are fixed at construction, so if all three are empty nothing is ever sent.
        // Otherwise only the first order sends them, whatever the update's result.
        if (customerSent || (phone.isEmpty() && carModel.isEmpty() && carColor.isEmpty())) return
        customerSent = true
        // A missing first or last name is left out rather than shown as "null"; a first name alone
        // stays as it is.
        val name = listOfNotNull(user?.getFirstName(), user?.getLastName()).joinToString(" ")
        update(order.id, mapOf("customer_name" to name, "customer_phone" to phone,
            "customer_carType" to carModel, "customer_carColor" to carColor))
    }

    /** "I'm here": the customer has arrived; before the ready time it is an early pickup. */
    private fun sendArrival() {
        val order = orderWrapper.getFlyBuyOrder() ?: return
        // Disabled before the update so repeated taps do not send it again; the next render sets
        // it from the time window.
        actionButton?.isEnabled = false
        update(order.id, mapOf("customerState" to OrderWrapper.CUSTOMER_ARRIVED, "arrivedAt" to Instant.now().toString()))
        // An unreadable ready time gives 0, so no early pickup is reported then.
        if (System.currentTimeMillis() < readyAt()) deliveryListener?.onEarlyPickup()
    }

    private fun update(orderId: Int, fields: Map<String, String>) {
        // Runs off the main thread, where taps and LiveData changes arrive. A failure is only
        // logged and is not retried.
        Thread {
            FlyBuyCore.updateOrder(orderId, fields) { error -> if (error != null) Logger.warn("FlyBuy update failed: $error") }
        }.start()
    }

    /** The ready time as an instant; 0 when the order has none that reads. */
    private fun readyAt(): Long {
        val order = orderWrapper.recentOrder
        return try {
            // Any failure, a null or badly formed readyTime included, gives 0.
            OrderUtils.toStoreTime(MoneyFormatter.createDateFormat(READY_TIME_PATTERN).parse(order.readyTime), order.store).time
        } catch (e: Exception) {
            0L
        }
    }

    private fun render() {
        // While FlyBuy is inactive, every FlyBuy view is hidden; the instructions layout is hidden
        // only when showInstructions is set.
        val active = orderWrapper.isFlyBuyActive()
        statusLayout?.visibility = if (active) View.VISIBLE else View.GONE
        if (showInstructions) instructionsLayout?.visibility = if (active) View.VISIBLE else View.GONE
        // Before attachViews there is nothing more to update.
        val text = stateText ?: return
        if (!active) {
            text.visibility = View.GONE
            actionButton?.visibility = View.GONE
            arrivingLink?.visibility = View.GONE
            return
        }
        val placement = MarketingPlacementManager.getCurbsideStateInstructions()
        // The instructions depend on whether the order's time mode is "asap", compared ignoring
        // case. Each text falls back to an app string when the placement or the text is missing.
        val texts = placement?.getOrderStateInstructions(ASAP.equals(orderWrapper.recentOrder.timeMode, true))
        val activation = placement?.getActivationMillis() ?: 0L
        val arrived = orderWrapper.isCustomerArrived()
        // A ready time of 17:30 with a 15-minute activation allows arrival from 17:15. A ready
        // time of 0 always allows it.
        val canArrive = System.currentTimeMillis() >= readyAt() - activation
        text.text = when {
            // Having arrived takes precedence over the time window.
            arrived -> texts?.arrivedStateInstructions ?: activity.getString(R.string.flybuy_arrived)
            canArrive -> texts?.activeStateInstructions ?: activity.getString(R.string.flybuy_head_over)
            else -> texts?.inactiveStateInstructions ?: activity.getString(R.string.flybuy_wait)
        }
        text.visibility = View.VISIBLE
        actionButton?.visibility = if (arrived) View.GONE else View.VISIBLE
        actionButton?.isEnabled = canArrive
        arrivingLink?.visibility = if (arrived) View.VISIBLE else View.GONE
    }

    companion object {
        private const val READY_TIME_PATTERN = "yyyyMMdd HH:mm"
        private const val ASAP = "asap"

        /** The FlyBuy order kept on the device for the order (its partner identifier is the order number), or null. */
        @JvmStatic
        fun orderStream(context: Context, recentOrder: RecentOrder): LiveData<Order?> =
            SdkDatabase.getInstance(context.applicationContext).beaconRegionDao().getOrderAndBeaconRegions().map { rows ->
                rows.mapNotNull { it.order }.firstOrNull { it.partnerIdentifier == recentOrder.oloId }
            }
    }
}
