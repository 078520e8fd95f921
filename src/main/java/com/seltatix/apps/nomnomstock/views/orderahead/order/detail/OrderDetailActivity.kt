/*
 * Shows a past or in-progress order and lets the user reorder it, modify it, cancel it or toggle
 * it as a favorite. onCreate unwraps the RecentOrder from the launch extras, and each emission of
 * the view model's flyBuyOrder rebuilds mOrderWrapper from it and re-renders the screen through
 * populateOrderDetails. Rendering binds the summary once per emission, then picks tracking by
 * delivery mode: a FlyBuyController for FlyBuy pickup or curbside, or a 30-second polling timer
 * that refreshes either the store distance or the delivery status. Blocking OrderManager calls run
 * on io threads behind a loading dialog, and their subscriptions go into one CompositeSubscription
 * that is cleared in onDestroy. The binding and action methods read mOrderWrapper, which is
 * assigned only inside the flyBuyOrder observer.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.order.detail

import adapters.OrderProductsAdapter
import analytics.Analytics
import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseActivity
import com.mobilaurus.wingstopandroid.R
import com.radiusnetworks.flybuy.sdk.data.room.domain.Order
import com.squareup.picasso.Picasso
import com.seltatix.NomNomCoreSDK.Models.DeliveryStatus
import com.seltatix.NomNomCoreSDK.Models.FavoriteOrder
import com.seltatix.NomNomCoreSDK.Models.OrderProduct
import com.seltatix.NomNomCoreSDK.Models.RecentOrder
import com.seltatix.NomNomCoreSDK.Models.Store
import com.seltatix.NomNomUISDK.Views.NomNomTextView
import com.seltatix.apps.nomnomstock.views.components.WingstopCarryoutFromView
import com.seltatix.apps.nomnomstock.views.orderahead.basket.BasketActivity
import com.seltatix.apps.nomnomstock.views.orderahead.checkout.addfavoriteorder.AddFavoriteOrderActivity
import com.seltatix.apps.nomnomstock.views.orderahead.dialogs.views.BackdropTaxesFeesFragment
import common.LocationHelper
import formatting.MoneyFormatter
import com.mobilaurus.wingstopandroid.databinding.ActivityOrderDetailBinding
import decorations.OrderProductItemDecoration
import enums.DeliveryMode
import flybuy.DeliveryListener
import flybuy.FlyBuyController
import flybuy.FlyBuyListener
import helpers.PhoneHelper
import java.util.concurrent.TimeUnit
import loading.LoadingDialog
import managers.BasketManager
import managers.BasketPromptHelper
import managers.OrderManager
import navigation.ActivityNavigator
import org.parceler.Parcels
import rx.Completable
import rx.CompletableSubscriber
import rx.Observable
import rx.Single
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import services.AddressService
import timber.log.Timber
import utils.AlertDialogHelper
import utils.DateFormatter
import utils.DeliveryAddressUpdater
import utils.PickupState
import utils.ReadyTimeFormatter
import utils.TaxesFeesHelper
import utils.Utils
import viewmodels.OrderDetailViewModel
import wrappers.OrderWrapper

/**
 * Shows recent order detail and provides actions to
 * re-order and add as a favorite order
 */
class OrderDetailActivity : BaseActivity(), WingstopCarryoutFromView.CarryoutFromListener, DeliveryListener {
    /**
     * Inflated in onCreate before anything else touches views; every view is reached through
     * binding.mainInclude.
     */
    private lateinit var binding: ActivityOrderDetailBinding
    /**
     * Unwrapped from the KEY_ORDER extra in onCreate; the view model factory reads it, so it has
     * to be set before viewModel is first accessed.
     */
    private lateinit var recentOrder: RecentOrder

    /**
     * The viewModels delegate is lazy, so this factory runs on the first read of viewModel in
     * onCreate, which comes after recentOrder is assigned; reading viewModel any earlier would hit
     * the uninitialized lateinit recentOrder.
     */
    private val viewModel: OrderDetailViewModel by viewModels {
            OrderDetailViewModelFactory(recentOrder)
    }

    /**
     * Becomes true after Utils.loadStoreLocation succeeds once in calculateMilesToStore, so later
     * polls skip that load; if the load throws, it stays false and the next poll tries again.
     */
    private var distanceLoaded = false
    /**
     * The last distance produced by updateDistance; it is the default argument of
     * refreshDeliveryFee and stays 0.0 until a distance has been computed.
     */
    private var storeMiles = 0.0
    /**
     * Replaced with a new wrapper on every flyBuyOrder emission; between emissions the FlyBuy
     * listener updates it in place through setFlyBuyOrder.
     */
    private lateinit var mOrderWrapper: OrderWrapper
    private var deliveryStatus: DeliveryStatus? = null
    /**
     * A non-null value means the order is saved as a favorite: the menu shows the filled icon and
     * a tap deletes it. It is set from the AddFavoriteOrderActivity result and cleared when a
     * delete succeeds.
     */
    private var favoriteOrder: FavoriteOrder? = null
    /**
     * Handle to the polling timer; startPolling starts a timer only while this is null or
     * unsubscribed, so at most one timer runs at a time.
     */
    private var refreshSubscription: Subscription? = null
    /**
     * Holds the polling timer, the distance and delivery-status Singles and the modify, cancel and
     * delete Completables, so clearing it in onDestroy unsubscribes all of them together.
     */
    private val subscriptions = CompositeSubscription()
    /**
     * Null until onCreateOptionsMenu runs; refreshFavoriteMenu does nothing while it is null, and
     * onCreateOptionsMenu calls it again once the item exists.
     */
    private var menuItem: MenuItem? = null
    /**
     * Created at most once, by refreshDeliveryAndTracker for FlyBuy pickup or curbside orders. It
     * follows onResume and onPause, and is also paused whenever the order is no longer in
     * progress.
     */
    private var deliveryTracker: FlyBuyController? = null

    /**
     * The exit animation slides the screen down, undoing the slide-up enter animation that
     * Launcher.start applies.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(
            R.anim.anim_hold,
            R.anim.anim_slide_from_top_to_bottom
        )
    }

    override fun shouldShowBackButton() = false

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the code addFavoriteOrder passes to
        // AddFavoriteOrderActivity.startForRecentOrder; results for other codes are ignored.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                val bundle = data?.extras
                if (bundle != null) {
                    // The new favorite comes back as a Parceler-wrapped parcelable under
                    // AddFavoriteOrderActivity.KEY_FAVORITE_ORDER.
                    favoriteOrder = Parcels.unwrap(bundle.getParcelable<Parcelable>(AddFavoriteOrderActivity.KEY_FAVORITE_ORDER))
                    if (favoriteOrder != null) {
                        // Log favorite placed
                        Analytics.getInstance().trackFavoriteOrderAdded()
                    }
                    // Runs whether or not a favorite was returned, so the icon always matches the
                    // current favoriteOrder.
                    refreshFavoriteMenu()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This dialog is dismissed later by refreshDeliveryFee or bindDeliveryStatuses, once
        // mode-specific data has been bound.
        showLoading()
        // Launcher.start puts this extra; recentOrder must be set here, before the viewModel
        // access on the next line.
        recentOrder = Parcels.unwrap(ActivityNavigator.getExtras(this).getParcelable<Parcelable>(KEY_ORDER))
        // The only route into rendering. Every emission builds a new wrapper from recentOrder, the
        // deliveryStatus field and the emitted FlyBuy order, then redraws the whole screen.
        viewModel.flyBuyOrder.observe(this) { order ->
            // Re-initialize wrapper
            mOrderWrapper = OrderWrapper(
                recentOrder,
                deliveryStatus,
                order
            )
            // On the first emission the tracker is still null, because populateOrderDetails
            // creates it below, so this pause only matters on later emissions.
            if (!mOrderWrapper.isInProgress()) {
                deliveryTracker?.pause()
            }
            populateOrderDetails()
        }
        Analytics.getInstance().trackOrderDetailViewed()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.favorite, menu)
        Utils.tintMenuIcons(menu, R.color.colorAction)
        // Keeping the item lets refreshFavoriteMenu and the activity result change its icon and
        // visibility later.
        menuItem = menu.findItem(R.id.addFavorite)
        refreshFavoriteMenu()
        return true
    }

    /**
     * Sets the favorite item's visibility and icon from the store's pickup ability and from
     * favoriteOrder; it may run before the wrapper exists because it reads only recentOrder and
     * favoriteOrder.
     */
    private fun refreshFavoriteMenu() {
        val menu = menuItem ?: return
        // A null store leaves the item visible; only a known store that cannot take pickup hides
        // it.
        if (recentOrder.getStore() != null && !recentOrder.getStore().canPickup()) {
            // No favorite for a store that can't take pickup orders.
            menu.isVisible = false
            return
        }

        menu.isVisible = true
        // A saved favorite shows the filled icon, and tapping it removes the favorite through
        // deleteFavoriteOrder; otherwise the tinted outline icon offers to add one.
        if (this.favoriteOrder != null) {
            menu.icon = ContextCompat.getDrawable(this, R.drawable.ic_favorite_red)
        } else {
            val drawable = ContextCompat.getDrawable(this, R.drawable.ic_unfav_green)
            if (drawable != null) {
                // Tinting changes the drawable that ContextCompat returns, and that drawable is
                // then set as the icon.
                DrawableCompat.setTint(drawable, ContextCompat.getColor(this, R.color.greenGoldWingstop))
            }
            menu.icon = drawable
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear() unsubscribes everything in the composite, which stops the polling timer and
        // drops pending io callbacks that would otherwise touch views of a destroyed activity.
        if (!subscriptions.isUnsubscribed) {
            subscriptions.clear()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The one menu item acts as a toggle: with a saved favorite it deletes, otherwise it
        // starts adding one.
        return if (item.itemId == R.id.addFavorite) {
            if (this.favoriteOrder != null) {
                deleteFavoriteOrder()
            } else {
                addFavoriteOrder()
            }
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun addFavoriteOrder() {
        // Guests only get an explanatory message; no favorite screen is opened.
        if (!AddressService.getInstance().isLoggedIn()) {
            // Let's have a popup show up if the user isn't logged in
            AlertDialogHelper.showMessage(
                this,
                getString(R.string.checkoutLogInForFavorite)
            )
            return
        }

        // User is logged in. Let's prompt them about adding
        // the previous order as a favorite order.
        AddFavoriteOrderActivity.startForRecentOrder(this, mOrderWrapper.recentOrder, 1)
    }

    /**
     * Loads the recent order into the basket on an io thread and opens the basket; it is wired to
     * the modify button.
     */
    private fun modifyOrder() {
        showLoading()
        // loadOrderIntoBasket blocks, so it runs on an io thread. Any Throwable is logged and sent
        // to onError, which runs on the main thread, hides the loading dialog and shows the error
        // message.
        Completable.create { emitter ->
            try {
                OrderManager.getInstance()
                    .loadOrderIntoBasket(mOrderWrapper.recentOrder)
                emitter.onCompleted()
            } catch (e: Throwable) {
                Timber.e(e)
                emitter.onError(e)
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : CompletableSubscriber {
                    override fun onError(e: Throwable) {
                        hideLoading()
                        AlertDialogHelper.showMessage(this@OrderDetailActivity, e.message)
                    }

                    override fun onCompleted() {
                        hideLoading()
                        // The basket opens with the reorder flag false and this screen stays open
                        // underneath, unlike the reorder path, which finishes the activity.
                        openBasket(false)
                    }

                    // Adding the subscription lets onDestroy cancel the load before its callbacks
                    // touch the views.
                    override fun onSubscribe(d: Subscription) {
                        subscriptions.add(d)
                    }
                }
            )
    }

    override fun onResume() {
        super.onResume()
        // Null-safe because the tracker exists only for FlyBuy pickup or curbside orders.
        deliveryTracker?.resume()
    }

    override fun onPause() {
        super.onPause()
        deliveryTracker?.pause()
    }

    /**
     * Runs on every flyBuyOrder emission, so each step has to tolerate repeats: click listeners
     * and the adapter are set again, while the tracker and polling guard against being started
     * twice.
     */
    private fun populateOrderDetails() {
        // Returns before any binding or tracking starts, so none of the mode-specific work below
        // runs for a storeless order.
        if (mOrderWrapper.recentOrder.getStore() == null) {
            // Nothing to show without a store
            return
        }

        // Title
        setToolbarTitle(getString(R.string.order_detail))

        // Order Readiness time
        bindReadyTime()

        // Order Number
        bindOloId(mOrderWrapper.recentOrder.getOloId())

        // Tip
        bindTip()

        // Taxes and fees
        bindTaxesAndFees(recentOrder)

        // Donations
        bindDonation()

        // Build list of order products, appending unavailable
        // order products, if any.
        binding.mainInclude.productsRecyclerView.setLayoutManager(LinearLayoutManager(this))
        // A new adapter is set on every re-render; the item decoration is added only once.
        binding.mainInclude.productsRecyclerView.setAdapter(OrderProductsAdapter())
        // Unavailable products are appended after the available ones, so they render last: an
        // order with 3 products and 1 unavailable one gives 4 rows, the unavailable row at the
        // bottom.
        val products = ArrayList<OrderProduct>()
        products.addAll(mOrderWrapper.recentOrder.getOrderProducts())
        if (mOrderWrapper.recentOrder.getUnavailableOrderProducts() != null) {
            products.addAll(mOrderWrapper.recentOrder.getUnavailableOrderProducts())
        }
        (binding.mainInclude.productsRecyclerView.getAdapter() as OrderProductsAdapter).setItems(products)
        // Re-rendering would stack another decoration on each pass, so one is added only while
        // none exist.
        if (binding.mainInclude.productsRecyclerView.itemDecorationCount == 0) binding.mainInclude.productsRecyclerView.addItemDecoration(OrderProductItemDecoration(this))
        binding.mainInclude.productsRecyclerView.getAdapter()?.notifyDataSetChanged()
        // The list sits inside the page's scrolling layout; turning off nested scrolling makes it
        // scroll with the page instead of on its own.
        ViewCompat.setNestedScrollingEnabled(binding.mainInclude.productsRecyclerView, false)

        // Populate the summary
        binding.mainInclude.subtotalTextView.text = getString(R.string.productTotalNumFormat, mOrderWrapper.recentOrder.getSubtotal())
        // Zero or negative discounts hide the discount row, as bindDiscount shows.
        bindDiscount(mOrderWrapper.recentOrder.getDiscount())
        binding.mainInclude.totalTextView.text = getString(R.string.productTotalNumFormat, mOrderWrapper.recentOrder.getTotal())

        // Observe interaction events
        with(binding.mainInclude) {
            // Underline the store call link
            flyBuyInclude.flyBuyArrivingLinkTextView.paintFlags =
                flyBuyInclude.flyBuyArrivingLinkTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG

            // Show the FlyBuy section only for FlyBuy orders in progress
            flyBuyInclude.flyBuyContainer.visibility =
                if (mOrderWrapper.isFlyBuyEnabled() && mOrderWrapper.isInProgress()) View.VISIBLE else View.GONE

            // Reorder
            reorderButton.setOnClickListener {
                startReorder()
            }

            // Cancel order
            cancelOrderButton.setOnClickListener {
                confirmCancelOrder()
            }

            // Load the order into the basket
            modifyOrderButton.setOnClickListener {
                modifyOrder()
            }

            // Call store
            flyBuyInclude.flyBuyArrivingLinkTextView.setOnClickListener {
                onPhoneClick(mOrderWrapper.recentOrder.store?.phone)
            }
        }

        // Initialize tracking
        when (mOrderWrapper.deliveryMode) {
            DeliveryMode.Pickup,
            DeliveryMode.Curbside
                -> {
                refreshDeliveryFee()
                if (mOrderWrapper.isFlyBuyEnabled()) {
                    refreshDeliveryAndTracker()
                    updateDistance()
                } else {
                    // Because of startPolling's guard, later re-renders leave the running timer
                    // alone rather than starting a second one.
                    startPolling(::updateDistance)
                }
            }
            DeliveryMode.Delivery,
            DeliveryMode.Dispatch
                -> startPolling(::loadDeliveryData)
            DeliveryMode.Unknown -> Unit
        }
    }

    /**
     * Returns straight away once a tracker exists, so re-renders keep the same controller and its
     * attached views.
     */
    private fun refreshDeliveryAndTracker() {
        if (deliveryTracker != null) {
            return
        }
        // Start a new tracker
        deliveryTracker = FlyBuyController(
            this,
            mOrderWrapper,
            this
        )
        // The listener puts the new FlyBuy order into the existing wrapper, pauses tracking once
        // the order is no longer in progress, and redraws the carryout views with the last known
        // distance.
        deliveryTracker?.setListener(
            object : FlyBuyListener {
                override fun onOrder(order: Order) {
                    mOrderWrapper.setFlyBuyOrder(order)
                    if (!mOrderWrapper.isInProgress()) {
                        deliveryTracker?.pause()
                    }
                    refreshDeliveryFee()
                }
            }
        )
        // attachViews returns a nullable value; start is called only when it is non-null.
        deliveryTracker?.attachViews(
            false,
            binding.mainInclude.flyBuyInclude.flyBuyInstructionsLinearLayout,
            binding.mainInclude.flyBuyInclude.flyBuyStateInstructionTextView,
            binding.mainInclude.flyBuyInclude.flyBuyArrivingLinkTextView,
            binding.mainInclude.flyBuyInclude.flyBuyActionButton,
            binding.mainInclude.flyBuyStatusLayout
        )?.start()
    }

    /**
     * Only the first donation is shown. Donations of [2.0, 5.0] show 2.0, while a null list, an
     * empty list or a first amount of 0.0 hides the row.
     */
    private fun bindDonation(order: RecentOrder = this.mOrderWrapper.recentOrder) {
        val donations = order.donations
        binding.mainInclude.run {
            if (donations != null && donations.isNotEmpty() && donations.first().amount != 0.0) {
                donationLayout.visibility = View.VISIBLE
                donationTextView.text = getString(R.string.productTotalNumFormat, donations.first().amount)
            } else {
                donationLayout.visibility = View.GONE
            }
        }
    }

    override fun onAddressClick(store: Store) {
        // Callback from the carryout view when its store address is tapped; it opens that store's
        // details.
        Utils.openStoreDetails(this, store)
    }

    override fun onEarlyPickup() {
        // Redraws the carryout views using the stored storeMiles rather than computing a new
        // distance.
        refreshDeliveryFee()
    }

    private fun startReorder() {
        // Stop with an alert if the store can no longer be ordered from.
        if (!Utils.isStoreAvailable(mOrderWrapper.recentOrder.store)) {
            showAlert(
                R.string.orderRecentStoreDisabled,
                R.string.orderRecentStoreDisabledTitle
            )
            return
        }

        // Ask the user whether the existing basket can be discarded
        val isDispatch = mOrderWrapper.deliveryMode == DeliveryMode.Dispatch
        // Dismissed by handleReorderDecision if the user keeps the basket, otherwise by
        // hideLoading at the end of checkBasketAndReorder.
        showLoading()

        // The prompt reports its answer as canCancel; handleReorderDecision goes ahead with the
        // reorder only when it is true.
        BasketPromptHelper.promptClearBasket(
            this,
            mOrderWrapper.recentOrder,
            { canCancel ->
                this.handleReorderDecision(isDispatch, this, canCancel)
            },
            getString(R.string.cancel_existing_order_message),
            getString(R.string.cancel_existing_order),
            getString(R.string.keep),
            getString(R.string.discard)
        )
    }

    /**
     * activity is always this in the call shown; isDispatch was computed from the wrapper before
     * the prompt opened.
     */
    private fun handleReorderDecision(isDispatch: Boolean, activity: OrderDetailActivity, canCancel: Boolean) {
        if (canCancel) {
            if (isDispatch) {
                // Load the address from the order
                DeliveryAddressUpdater().updateAddress(
                    BasketManager.getInstance().getBasket(),
                    activity.mOrderWrapper.recentOrder.getDeliveryAddress(),
                    object : DeliveryAddressUpdater.Callback {
                        override fun onFailure(e: Exception) {
                            activity.checkBasketAndReorder(true)
                        }

                        override fun onSuccess() {
                            activity.checkBasketAndReorder(false)
                        }
                    }
                )
            } else {
                activity.checkBasketAndReorder(false)
            }
        } else {
            // When the user declines, the loading dialog from startReorder is closed and nothing
            // else happens.
            LoadingDialog.dismiss()
        }
    }

    /**
     * Opens the basket and finishes this screen, unless the basket's distinct product count
     * differs from the order's product count; in that case an alert appears first.
     */
    private fun checkBasketAndReorder(isReorder: Boolean) {
        Analytics.getInstance().trackReorder()

        // If the basket's product count differs from the order's,
        // show an alert.
        val basket = BasketManager.getInstance().getBasket()
        if (basket != null) {
            // Only getOrderProducts is counted, not unavailable products. A basket with 3 distinct
            // products against an order of 4 shows the alert, and the basket then opens from the
            // alert's button with the reorder flag false.
            if (basket.totalDifferentProductsCount != mOrderWrapper.recentOrder.getOrderProducts().size) {
                showAlert(
                    R.string.orderRecentProductChange,
                    R.string.orderRecentProductChangeTitle
                )
            } else {
                // Reorder request
                openBasket(isReorder)
                finish()
            }
        } else {
            // Reorder request
            openBasket(isReorder)
            finish()
        }
        // Runs on every path, including after finish() has been requested, so the dialog from
        // startReorder is always dismissed here.
        hideLoading()
    }

    private fun showAlert(
        @StringRes message: Int,
        @StringRes title: Int,
    ) {
        // Both callers use this: a disabled store and a product-count mismatch. Dismissing with
        // the got-it button still opens the basket without the reorder flag and closes this
        // screen.
        AlertDialogHelper.showDialog(
            this@OrderDetailActivity,
            getString(message),
            getString(title),
            getString(R.string.got_it),
            { _, _ ->
                openBasket(false)
                finish()
            },
            false
        )
    }

    private fun openBasket(reorder: Boolean) {
        // Always passes the basket currently held by BasketManager, not one built from this order.
        BasketActivity.launchBasketWithFlags(
            this,
            BasketManager.getInstance().getBasket(),
            reorder,
            true
        )
    }

    /**
     * Deletes the saved favorite on an io thread and then resets the menu icon.
     */
    private fun deleteFavoriteOrder() {
        showLoading()
        // The delete runs on an io thread. On failure favoriteOrder stays set, so the icon is
        // unchanged and the error shows as a toast rather than a dialog.
        Completable.create { emitter ->
            try {
                OrderManager.getInstance()
                    .deleteFavoriteOrder(favoriteOrder)
                emitter.onCompleted()
            } catch (e: Throwable) {
                Timber.e(e)
                emitter.onError(e)
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : CompletableSubscriber {
                    override fun onError(e: Throwable) {
                        hideLoading()
                        Utils.showErrorToast(
                            this@OrderDetailActivity,
                            e.message
                        )
                    }

                    override fun onCompleted() {
                        // We successfully removed from favorites.
                        hideLoading()
                        favoriteOrder = null
                        refreshFavoriteMenu()
                    }

                    override fun onSubscribe(d: Subscription) {
                        subscriptions.add(d)
                    }
                }
            )
    }

    /**
     * Timer with a 0 s initial delay and a 30 s period on the io scheduler: the block runs at once
     * and then every 30 s, always on the main thread. Only one block can be polled; a call made
     * while a timer is running is ignored, even if it passes a different block.
     */
    private fun startPolling(actionBlock: () -> Unit) {
        if (refreshSubscription == null || refreshSubscription?.isUnsubscribed == true) {
            val subscription = Observable.timer(
                0L,
                30L,
                TimeUnit.SECONDS,
                Schedulers.io()
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        actionBlock.invoke()
                    },
                    { e: Throwable ->
                        logError(e)
                    }
                )
            refreshSubscription = subscription
            // Stored in the field for the guard above and added to the composite so that onDestroy
            // stops it.
            subscriptions.add(subscription)
        }
    }

    /**
     * Computes the distance on an io thread and applies it on the main thread by saving it to
     * storeMiles and redrawing the carryout views.
     */
    private fun updateDistance() {
        subscriptions.add(
            Single.create<Double> { subscriber ->
                if (subscriber.isUnsubscribed) {
                    return@create
                }
                subscriber.onSuccess(calculateMilesToStore())
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { milesAway: Double ->
                    storeMiles = milesAway
                    refreshDeliveryFee(milesAway)
                }
        )
    }

    /**
     * Runs on an io thread from updateDistance. It returns 0.0 when the store is null or when any
     * step throws; the throwable is logged, not passed on.
     */
    private fun calculateMilesToStore(): Double {
        try {
            var milesToLocation = 0.0
            if (!distanceLoaded) {
                // Loaded once per activity instance: the flag is set only after this call returns,
                // so a call that throws is tried again on the next poll.
                Utils.loadStoreLocation(mOrderWrapper.recentOrder.getStore())
                distanceLoaded = true
            }

            // Load the location for the user
            val currentLocation = LocationHelper.getLastKnownLocation(this)

            // Load the distance
            if (mOrderWrapper.recentOrder.getStore() != null) {
                // The distance is measured from the store to the device's last known location.
                milesToLocation = mOrderWrapper.recentOrder.getStore()!!.milesToLocation(currentLocation)
            }

            // Return calculated miles away
            return milesToLocation
        } catch (t: Throwable) {
            Timber.e(t)
        }
        return 0.0
    }

    /**
     * Only pickup and curbside change the carryout views here; for other modes this only hides the
     * loading dialog and rebinds the pickup status. milesAway defaults to the last computed distance
     * (0.0 until one is computed).
     */
    private fun refreshDeliveryFee(milesAway: Double = storeMiles) {
        with(binding.mainInclude) {
            when (mOrderWrapper.deliveryMode) {
                DeliveryMode.Curbside, DeliveryMode.Pickup -> {
                    carryoutFromView.bindStore(mOrderWrapper.recentOrder.store, mOrderWrapper.deliveryMode, milesAway, this@OrderDetailActivity)
                    carryoutFromView.visibility = View.VISIBLE
                    deliveryFeeLayout.visibility = View.GONE
                    // For a finished order, a picked-up order shows the completed layout and a
                    // pending one shows the pending layout; every other state also falls back to
                    // the completed layout.
                    if (!mOrderWrapper.isInProgress()) {
                        if (mOrderWrapper.isPickedUp()) {
                            showCompletedLayout()
                        } else {
                            if (mOrderWrapper.isPending()) {
                                showPendingLayout()
                            } else {
                                showCompletedLayout()
                            }
                        }
                    } else {
                        // In-progress branch: shows the ready and status sections, fills
                        // mode-specific instructions, and then sets the ready-time labels.
                        orderDateLabelTextView.visibility = View.GONE
                        // Display "Order READY"
                        orderReadyLayout.visibility = View.VISIBLE
                        orderStatusLayout.visibility = View.VISIBLE
                        readyStatusLayout.visibility = View.VISIBLE
                        val specialInstructions = mOrderWrapper.specialInstructions
                        when (mOrderWrapper.deliveryMode) {
                            // Curbside shows image instructions and pickup shows text
                            // instructions; the else branch cannot run here, because the outer
                            // branch admits only these two modes.
                            DeliveryMode.Curbside -> bindImageInstructions()
                            DeliveryMode.Pickup -> {
                                // An empty instruction string hides both the label and the text,
                                // so no empty heading is left behind.
                                if (specialInstructions.length > 0) {
                                    specialInstructionsTextView.text = specialInstructions
                                    specialInstructionsTextView.visibility = View.VISIBLE
                                    specialInstructionsLabel.visibility = View.VISIBLE
                                } else {
                                    specialInstructionsTextView.visibility = View.GONE
                                    specialInstructionsLabel.visibility = View.GONE
                                }
                            }
                            else -> {
                                // no-op
                            }
                        }
                        bindDeliveryButtons()
                    }
                }
                else -> {
                    // no-op
                }
            }
            // These two lines run for every delivery mode, so this call also closes the dialog
            // opened in onCreate and resets the reorder and pickup-status visibility.
            hideLoading()
            bindPickupStatus()
        }
    }

    private fun cancelOrder() {
        showLoading()
        // The cancellation is tracked only after cancelOrder returns without throwing. Success
        // closes the screen, and failure shows the error message and keeps it open.
        Completable.create { emitter ->
            try {
                OrderManager.getInstance().cancelOrder(mOrderWrapper.recentOrder)
                Analytics.getInstance().trackOrderCanceled()
                emitter.onCompleted()
            } catch (e: Throwable) {
                Timber.e(e)
                emitter.onError(e)
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : CompletableSubscriber {
                    override fun onError(e: Throwable) {
                        hideLoading()
                        AlertDialogHelper.showMessage(this@OrderDetailActivity, e.message)
                    }

                    override fun onCompleted() {
                        hideLoading()
                        finish()
                    }

                    override fun onSubscribe(d: Subscription) {
                        // Registered so that onDestroy cancels the pending callbacks.
                        subscriptions.add(d)
                    }
                }
            )
    }

    private fun bindOloId(oloId: String?) {
        // An empty id leaves the order-number view showing its current text.
        if (!Utils.isEmptyText(oloId)) {
            binding.mainInclude.orderNumberTextView.text = getString(R.string.order_num_format, oloId)
        }
    }

    private fun bindTip() {
        val tip = Utils.getTip(mOrderWrapper.recentOrder)
        with(binding.mainInclude) {
            // Tips at or below 0.01 count as none: a tip of 0.01 hides the row and 0.02 shows it.
            if (tip > 0.01) {
                tipTextView.text = getString(R.string.double_num_format, tip)
                tipLayout.visibility = View.VISIBLE
            } else {
                tipLayout.visibility = View.GONE
            }
        }
    }

    private fun bindTaxesAndFees(order: RecentOrder) {
        with(binding.mainInclude) {
            // The info button is hidden when there are no taxes, or when fees total 0.0 or the fee
            // list is empty. The no-fee case also relabels the row as tax only.
            if (order.taxes.isEmpty()) {
                with(taxesFeesInfoButton) {
                    visibility = View.GONE
                }
            }
            if (order.totalFees == 0.0 || order.fees.isEmpty()) {
                with(taxesFeesInfoButton) {
                    visibility = View.GONE
                }
                taxesFeesLabelTextView.setText(R.string.order_tax)
            }
            // The amount is always total fees plus sales tax; with totalFees 0.0 and sales tax
            // 1.25 the row shows 1.25 under the tax label.
            taxesFeesTextView.text = getString(R.string.productTotalNumFormat, order.getTotalFees() + order.getSalesTax())
            // The listener is set even when the button was hidden above; it can only fire while
            // the button is visible.
            taxesFeesInfoButton.setOnClickListener {
                openTaxesFeesDialog()
            }
        }
    }

    private fun openTaxesFeesDialog() {
        // Log order detail taxes and fees event
        Analytics.getInstance().trackTaxesFeesViewed(Analytics.Screen.ORDER_DETAIL_SCREEN)
        showTaxesFeesDialog()
    }

    private fun showTaxesFeesDialog() {
        // The breakdown is built from the recentOrder field, not from mOrderWrapper.recentOrder.
        val dialog = BackdropTaxesFeesFragment.newInstance(TaxesFeesHelper.build(this, recentOrder))
        dialog.show(supportFragmentManager, dialog.tag)
    }

    private fun bindDiscount(discount: Double) {
        with(binding.mainInclude) {
            if (discount > 0) {
                // The text is the formatted amount with "-$" in front of it; discounts of zero or
                // below hide the row in the else branch.
                discountTextView.text = String.format("-$%s", MoneyFormatter.format(discount, 2))
                discountLayout.visibility = View.VISIBLE
            } else {
                discountLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Fills the FlyBuy instruction container with one inflated row per image placement and makes
     * the curbside sections visible. It does this only when the wrapper reports image instructions
     * and the list is non-null.
     */
    private fun bindImageInstructions() {
        with(binding.mainInclude) {
            // The container is emptied first, so a re-render does not duplicate rows;
            // removeAllViewsInLayout does not request a layout pass, and the later invalidate
            // triggers a redraw.
            flyBuyInclude.flyBuyInstructionsLinearLayout.removeAllViewsInLayout()
            if (mOrderWrapper.hasImageInstructions()) {
                val imageInstructions = mOrderWrapper.imageInstructions
                if (imageInstructions != null) {
                    for (placement in imageInstructions) {
                        // Inflate blank layout
                        val layout = LayoutInflater.from(this@OrderDetailActivity)
                            .inflate(
                                R.layout.item_order_image_instruction,
                                flyBuyInclude.flyBuyInstructionsLinearLayout,
                                false
                            )

                        // Load image
                        val imageView = layout.findViewById<ImageView>(R.id.instructionImageView)
                        // A null placement passes null as the image path and null as the text.
                        Picasso.with(this@OrderDetailActivity)
                            .load(placement?.getImagePath())
                            .into(imageView)

                        // Bind text
                        val textView = layout.findViewById<NomNomTextView>(R.id.instructionTextView)
                        textView.text = placement?.getInstruction()

                        // Add to the parent container
                        flyBuyInclude.flyBuyInstructionsLinearLayout.addView(layout)
                    }
                    flyBuyInclude.flyBuyInstructionsLinearLayout.invalidate()
                    curbsideInstructionsLayout.visibility = View.VISIBLE
                    flyBuyInclude.flyBuyContainer.visibility = View.VISIBLE
                    flyBuyInclude.flyBuyInstructionsLinearLayout.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The button shows only when the wrapper's status is Ready. With a null status it becomes
     * visible again with whatever icon and text it last had.
     */
    private fun bindDeliveryStatusButton(deliveryStatus: DeliveryStatus?) {
        with(binding.mainInclude) {
            // This checks the wrapper's status, not the deliveryStatus argument, so a fetched
            // status does not show the button while the order is not Ready.
            if (mOrderWrapper.status != PickupState.Ready) {
                deliveryStatusButton.visibility = View.GONE
            } else {
                if (deliveryStatus != null) {
                    deliveryStatusButton.setStatus(
                        Utils.getDeliveryStatusIcon(this@OrderDetailActivity),
                        Utils.getDeliveryStatusText(
                            this@OrderDetailActivity,
                            deliveryStatus.status
                        )
                    )
                }
                deliveryStatusButton.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Run by the polling timer for delivery and dispatch orders. It fetches the delivery status on
     * an io thread and binds it on the main thread.
     */
    private fun loadDeliveryData() {
        // Polled periodically to refresh the delivery status.
        subscriptions.add(
            Single.create<DeliveryStatus> { subscriber ->
                if (subscriber.isUnsubscribed) {
                    return@create
                }

                // Reload the delivery details and
                // extract the delivery status
                try {
                    val deliveryStatus = OrderManager.getInstance()
                        .getDeliveryStatus(mOrderWrapper.recentOrder)
                    subscriber.onSuccess(deliveryStatus)
                } catch (e: Throwable) {
                    Timber.e(e)
                    subscriber.onError(e)
                }
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { deliveryStatus: DeliveryStatus? ->
                        bindDeliveryStatuses(deliveryStatus)
                    },
                    { e: Throwable ->
                        bindDeliveryStatuses(null)
                    }
                )
        )
    }

    private fun bindReadyTime() {
        val readyTimeText = mOrderWrapper.recentOrder.getReadyTime()
        // An empty ready time leaves the date view as it is; otherwise the value is parsed with
        // the "yyyyMMdd HH:mm" pattern and shown as weekday, month name and day.
        if (!TextUtils.isEmpty(readyTimeText)) {
            val readyDate = DateFormatter.parse(
                readyTimeText,
                "yyyyMMdd HH:mm"
            )
            binding.mainInclude.orderDateTextView.text = DateFormatter.format(
                readyDate,
                "EEE, MMMM d"
            )
        }
    }

    private fun bindDeliveryButtons() {
        val order = mOrderWrapper.recentOrder
        // Returns without changing the labels when the store is missing or the ready time is
        // empty.
        if (mOrderWrapper.recentOrder.getStore() == null || order.getReadyTime().isNullOrEmpty()) {
            return
        }
        val status = mOrderWrapper.status
        with(binding.mainInclude) {
            // Ready and Preparing get label and value parts from formatReadyTimeParts, and Ready
            // also checks for the arrived state. Any other status shows the delivery mode's `val`
            // as the label and the raw ready-time string as the value.
            if (status == PickupState.Ready) {
                val fragments = formatReadyTimeParts(
                    PickupState.Ready
                )
                // The formatter's array holds the label at index 0 and the value at index 1.
                readyTimeLabelTextView.text = fragments[0]
                readyTimeTextView.text = fragments[1]
                bindDeliveryStatusButtons()
            } else if (status == PickupState.Preparing) {
                val fragments = formatReadyTimeParts(
                    PickupState.Preparing
                )
                readyTimeLabelTextView.text = fragments[0]
                readyTimeTextView.text = fragments[1]
            } else {
                readyTimeLabelTextView.text = mOrderWrapper.deliveryMode.`val`
                readyTimeTextView.text = order.getReadyTime()
            }
        }
    }

    override fun onPhoneClick(phone: String?) {
        // A null or empty phone number shows an invalid-number dialog and does not attempt a call.
        if (!TextUtils.isEmpty(phone)) {
            PhoneHelper.call(
                this,
                phone
            )
        } else {
            AlertDialogHelper.showMessage(
                this,
                getString(R.string.phoneInvalidNumber),
                getString(R.string.phoneUnableToCall)
            )
        }
    }

    private fun formatReadyTimeParts(status: PickupState): Array<String> {
        // Parse the ready time and format it
        val isDispatch = status == PickupState.Ready
        val store = mOrderWrapper.recentOrder.store
        val readyTime = mOrderWrapper.recentOrder.getReadyTime()
        return ReadyTimeFormatter.getSeparatedFormattedRemainingTime(
            this,
            store,
            readyTime,
            "yyyyMMdd HH:mm",
            mOrderWrapper.deliveryMode,
            mOrderWrapper.isPickedUp(),
            isDispatch,
            -1
        )
    }

    /**
     * Sets the reorder button and the pickup-status row from the status. An active, in-progress
     * FlyBuy order hides reorder and shows the row only while Preparing. Otherwise the row is
     * hidden and reorder shows for Preparing, or for Ready once the order is no longer in
     * progress.
     */
    private fun bindPickupStatus() {
        with(binding.mainInclude) {
            if (mOrderWrapper.isFlyBuyActive() && mOrderWrapper.isInProgress()) {
                reorderButton.visibility = View.GONE
                // This when is an expression with no else, so it has to cover every PickupState
                // value; the branches are Preparing, Ready and Closed.
                pickupStatusLayout.visibility = when (mOrderWrapper.status) {
                    PickupState.Preparing -> View.VISIBLE
                    PickupState.Ready -> View.GONE
                    PickupState.Closed -> View.GONE
                }
            } else {
                reorderButton.visibility = when (mOrderWrapper.status) {
                    PickupState.Preparing -> View.VISIBLE
                    PickupState.Ready -> {
                        if (mOrderWrapper.isInProgress()) View.GONE else View.VISIBLE
                    }
                    PickupState.Closed -> View.GONE
                }
                pickupStatusLayout.visibility = View.GONE
            }
            // A closed order hides the pickup-status row whatever the branches above set.
            if (mOrderWrapper.isOrderClosed()) {
                pickupStatusLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Binds the delivery view and fee, then picks a layout. A pending order gets the pending
     * layout; a non-null status that Utils.isDeliveryCompleted does not count as done gets the
     * active layout; anything else, including the null passed after a failed fetch, gets the
     * delivered layout.
     */
    private fun bindDeliveryStatuses(deliveryStatus: DeliveryStatus?) {
        with(binding.mainInclude) {
            // Update the delivery status text
            deliveryToView.bindDelivery(mOrderWrapper.recentOrder.store, mOrderWrapper.recentOrder.deliveryAddress, deliveryStatus) { phone ->
                onPhoneClick(phone)
            }
            deliveryToView.visibility = View.VISIBLE
            // The delivery fee row shows the order's customer hand-off charge.
            deliveryFeeTextView.text = getString(R.string.double_num_format, mOrderWrapper.recentOrder.getCustomerHandOffCharge())

            // Show delivery fee
            deliveryFeeLayout.visibility = View.VISIBLE

            // Show different views based on status
            if (mOrderWrapper.isPending()) {
                showPendingLayout()
            } else if (deliveryStatus != null && !Utils.isDeliveryCompleted(deliveryStatus)) {
                bindDeliveryButtons()
                orderReadyLayout.visibility = View.VISIBLE
                val specialInstructions = mOrderWrapper.specialInstructions
                // Active deliveries also show the divider with the instructions, while the pickup
                // branch in refreshDeliveryFee does not touch it.
                if (specialInstructions.isNotEmpty()) {
                    specialInstructionsTextView.text = specialInstructions
                    specialInstructionsTextView.visibility = View.VISIBLE
                    specialInstructionsLabel.visibility = View.VISIBLE
                    specialInstructionsDivider.visibility = View.VISIBLE
                } else {
                    specialInstructionsLabel.visibility = View.GONE
                    specialInstructionsTextView.visibility = View.GONE
                }

                // Bind the delivery status button
                bindDeliveryStatusButton(deliveryStatus)
            } else {
                showDeliveredLayout()
                bindDeliveryStatusButton(deliveryStatus)
            }

            // Show Order Ready
            orderStatusLayout.visibility = View.VISIBLE
            // Hides the dialog that onCreate opened; polling then calls it again every 30 seconds.
            hideLoading()
        }
        // Runs after the layout choice, so the reorder button and pickup row reflect the same
        // wrapper status.
        bindPickupStatus()
    }

    /**
     * Pending state: hides the ready, arrived, instruction, FlyBuy and status-button views and
     * shows the pending info, status and message views.
     */
    private fun showPendingLayout() {
        binding.mainInclude.run {
            orderReadyLayout.visibility = View.GONE
            readyStatusLayout.visibility = View.GONE
            arrivedStatusLayout.visibility = View.GONE
            orderDateLabelTextView.visibility = View.GONE
            readyStatusLayout.visibility = View.GONE
            pendingInfoLayout.visibility = View.VISIBLE
            pendingStatusLayout.visibility = View.VISIBLE
            specialInstructionsTextView.visibility = View.GONE
            specialInstructionsLabel.visibility = View.GONE
            flyBuyInclude.flyBuyContainer.visibility = View.GONE
            curbsideInstructionsLayout.visibility = View.GONE
            pendingMessageView.visibility = View.VISIBLE
            deliveryStatusButton.visibility = View.GONE
        }
    }

    /**
     * Completed state: relabels the date as completed and shows only the completed status among
     * the status sections.
     */
    private fun showCompletedLayout() {
        binding.mainInclude.run {
            orderReadyLayout.visibility = View.GONE
            pendingStatusLayout.visibility = View.GONE
            readyStatusLayout.visibility = View.GONE
            arrivedStatusLayout.visibility = View.GONE
            orderDateLabelTextView.text = getString(R.string.order_completed_on)
            orderDateLabelTextView.visibility = View.VISIBLE
            specialInstructionsTextView.visibility = View.GONE
            specialInstructionsLabel.visibility = View.GONE
            completedStatusLayout.visibility = View.VISIBLE
            curbsideInstructionsLayout.visibility = View.GONE
            flyBuyInclude.flyBuyContainer.visibility = View.GONE
            pendingMessageView.visibility = View.GONE
        }
    }

    /**
     * Delivered state: sets the delivered status and date texts, shows the delivered section and
     * hides pending info and the completed section.
     */
    private fun showDeliveredLayout() {
        binding.mainInclude.run {
            orderReadyLayout.visibility = View.GONE
            pendingStatusLayout.visibility = View.GONE
            readyStatusLayout.visibility = View.GONE
            arrivedStatusLayout.visibility = View.GONE
            deliveryStatusTextView.text = getString(R.string.delivery_status_delivered)
            orderDateLabelTextView.text = getString(R.string.order_delivered_on)
            orderDateLabelTextView.visibility = View.VISIBLE
            specialInstructionsTextView.visibility = View.GONE
            specialInstructionsLabel.visibility = View.GONE
            completedStatusLayout.visibility = View.GONE
            curbsideInstructionsLayout.visibility = View.GONE
            flyBuyInclude.flyBuyContainer.visibility = View.GONE
            pendingMessageView.visibility = View.GONE
            deliveredStatusLayout.visibility = View.VISIBLE
            pendingInfoLayout.visibility = View.GONE
        }
    }

    private fun confirmCancelOrder() {
        // The confirm button runs cancelOrder, and the nevermind button only dismisses the dialog.
        AlertDialogHelper.showMessage(
            this@OrderDetailActivity,
            getString(R.string.message_confirmation_cancel_order),
            getString(R.string.cancel_order_question),
            getString(R.string.cancel_order),
            { _, _ ->
                cancelOrder()
            },
            getString(R.string.nevermind),
            { dialog, _ -> dialog.dismiss() },
            true
        )
    }

    /**
     * Called only for Ready orders from bindDeliveryButtons. It swaps the ready sections for the
     * arrived section when an in-progress FlyBuy order's customer has arrived, and otherwise
     * leaves the views as they are.
     */
    private fun bindDeliveryStatusButtons() {
        // Show the arrived state for in-progress FlyBuy orders
        // whose customer has arrived.
        if (mOrderWrapper.isFlyBuyEnabled() && mOrderWrapper.isCustomerArrived() && mOrderWrapper.isInProgress()) {
            with(binding.mainInclude) {
                orderReadyLayout.visibility = View.GONE
                readyStatusLayout.visibility = View.GONE
                arrivedStatusLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun showLoading() {
        // Every loading step in this screen goes through LoadingDialog; handleReorderDecision
        // calls LoadingDialog.dismiss directly, which does the same as hideLoading.
        LoadingDialog.show(this, getString(R.string.pleaseWait))
    }

    override fun hideLoading() {
        LoadingDialog.dismiss()
    }

    private fun logError(e: Throwable) {
        // Debug-level log of the localized message, or an empty suffix when the message is null.
        Timber.d("OrderDetailActivity " + if (e.localizedMessage != null) e.localizedMessage else "")
    }

    /**
     * The only entry point shown: start wraps the order with Parceler under KEY_ORDER, which
     * onCreate unwraps, and plays the slide-up animation that finish reverses.
     */
    companion object Launcher {
        private const val KEY_ORDER = "order"

        fun start(
            activity: Activity,
            recentOrder: RecentOrder,
        ) {
            val extras = Bundle()
            extras.putParcelable(KEY_ORDER, Parcels.wrap(recentOrder))
            ActivityNavigator.start(
                activity,
                OrderDetailActivity::class.java,
                extras
            )
            activity.overridePendingTransition(
                R.anim.anim_slide_from_bottom_to_top,
                R.anim.anim_hold
            )
        }
    }
}
