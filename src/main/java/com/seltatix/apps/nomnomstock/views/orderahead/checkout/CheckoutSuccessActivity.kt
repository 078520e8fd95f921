/*
 * Shows the confirmation screen for a placed order. The launch helper packs the order, store,
 * basket, guest user, favorite and car details into one Bundle, and onCreate unwraps the order and
 * the favorite before anything else reads them. Each emission of the checkout view model's order
 * LiveData rebuilds mOrderWrapper and calls updateOrderViews. That method fills in the totals and
 * the product list, then picks a tracking path by delivery mode: pickup and curbside poll the
 * store distance or hand off to a FlyBuyController, while delivery and dispatch poll the delivery
 * status until it completes. All Rx work runs on the io scheduler, reports back on the main thread
 * and goes into one CompositeSubscription, which is cleared when the app goes to the background or
 * the activity is destroyed. Guests are signed up automatically when the launch carried a
 * password, and otherwise through the bottom-sheet form.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.checkout

import adapters.OrderProductsAdapter
import analytics.Analytics
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mobilaurus.wingstopandroid.R
import com.radiusnetworks.flybuy.sdk.data.room.domain.Order
import com.radiusnetworks.flybuy.sdk.pickup.PickupManager
import com.squareup.picasso.Picasso
import com.seltatix.NomNomCoreSDK.Models.Basket
import com.seltatix.NomNomCoreSDK.Models.DeliveryStatus
import com.seltatix.NomNomCoreSDK.Models.FavoriteOrder
import com.seltatix.NomNomCoreSDK.Models.RecentOrder
import com.seltatix.NomNomCoreSDK.Models.Store
import com.seltatix.NomNomCoreSDK.Models.User
import com.seltatix.NomNomUISDK.Views.NomNomTextView
import com.seltatix.apps.nomnomstock.ApplicationLifecycleObserver
import com.seltatix.apps.nomnomstock.NomNomApplication
import com.seltatix.apps.nomnomstock.model.ImageInstructionPlacement
import com.seltatix.apps.nomnomstock.views.components.WingstopCarryoutFromView
import com.seltatix.apps.nomnomstock.views.dashboard.DashboardActivity
import com.seltatix.apps.nomnomstock.views.orderahead.checkout.addfavoriteorder.AddFavoriteOrderActivity
import com.seltatix.apps.nomnomstock.views.orderahead.dialogs.views.BackdropTaxesFeesFragment
import common.InputValidator
import common.LocationHelper
import common.PreferenceStore
import formatting.MoneyFormatter
import confirm.ConfirmViewModel
import com.mobilaurus.wingstopandroid.databinding.ActivityCheckoutSuccessBinding
import com.mobilaurus.wingstopandroid.databinding.FragmentBackdropBinding
import decorations.OrderProductItemDecoration
import dialogs.MarketingPlacementDialog
import disposables.DisposableBag
import flybuy.DeliveryListener
import flybuy.FlyBuyController
import flybuy.FlyBuyListener
import enums.DeliveryMode
import helpers.DaySuffixFormatter
import helpers.OrderType
import helpers.PhoneHelper
import helpers.Result
import helpers.showLink
import utils.PermissionHelper
import loading.LoadingDialog
import logging.Logger
import mappers.toViewData
import managers.OrderManager
import marketing.MarketingPlacementManager
import navigation.ActivityNavigator
import org.parceler.Parcels
import orderstatus.CheckoutViewModel
import permission.DeliveryPermissionDialog
import review.PopupDismissListener
import review.ReviewDialog
import rx.Completable
import rx.CompletableSubscriber
import rx.Observable
import rx.Single
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import services.AddressService
import orderstatus.CheckoutViewModelFactory
import utils.AlertDialogHelper
import utils.NotificationSettings
import utils.OrderUtils
import utils.ReadyTimeFormatter
import utils.TaxesFeesHelper
import utils.Utils
import wrappers.OrderWrapper
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit

/**
 * Serves as the listener for the carryout view it binds, for delivery callbacks and for the
 * location permission dialog. The overrides near the end (phone, early pickup, address, location
 * permission) are those callbacks, and they run on the main thread like every other view update
 * here.
 */
@SuppressLint("NonConstantResourceId")
class CheckoutSuccessActivity : BaseActivity(), WingstopCarryoutFromView.CarryoutFromListener,
    DeliveryListener, DeliveryPermissionDialog.Listener {

    /**
     * Success recent order.
     */
    private lateinit var recentOrder: RecentOrder

    /**
     * Favorite recent order.
     */
    private var favoriteOrder: FavoriteOrder? = null

    /**
     * Deliver has been received.
     */
    private var isDelivered = false

    /**
     * Current store we are viewing.
     */
    private lateinit var mStore: Store

    /**
     * Reads the store straight from the launching intent's extras, while the other extras go
     * through ActivityNavigator.getExtras. Returns null when the intent has no extras. Only
     * updateFavoriteIcon uses it; the rest of the screen works from mStore, which comes from the
     * order itself.
     */
    private fun getStoreExtra(): Store? {
        val extras = intent.extras
        return extras?.let { Parcels.unwrap<Store>(it.getParcelable<Parcelable>(KEY_STORE)) }
    }

    /**
     * Activity-scoped view model whose user result LiveData only drives updateGuestView, which
     * hides the sign-up views once someone is logged in.
     */
    private val confirmViewModel: ConfirmViewModel by viewModels()

    /**
     * Model that loads the view.
     */
    private val checkoutViewModel: CheckoutViewModel by viewModels {
        // The factory captures recentOrder, so checkoutViewModel must not be touched before
        // onCreate assigns that lateinit field. Its first access, the observe call in onCreate,
        // comes after the assignment; reading it earlier would throw.
        CheckoutViewModelFactory(recentOrder)
    }

    private var orderLiveData: LiveData<*>? = null

    /**
     * Makes the review prompt or the marketing placement start only on the first order update.
     * updateOrderViews runs on every LiveData emission, and without this flag the dialogs would
     * repeat.
     */
    private var appReviewShown = false
    /**
     * Set once the store location has loaded in computeStoreDistance, so later polls skip that
     * load. It is written and read on the io thread.
     */
    private var storeLoaded = false

    /**
     * Rebuilt on each checkout view model emission from recentOrder, the latest delivery status
     * and the latest FlyBuy order. Because it is lateinit, any view update that reads it must not
     * run before the first emission.
     */
    private lateinit var mOrderWrapper: OrderWrapper
    /**
     * Last status from the delivery poll. It is null until the first poll returns, and null again
     * after a failed poll, and it is passed into each new OrderWrapper.
     */
    private var mDeliveryStatus: DeliveryStatus? = null
    /**
     * Set from recentOrder's mode at the start of every updateOrderViews. updateCarryout passes it
     * to the carryout view, so updateOrderViews must run before any updateCarryout call.
     */
    private lateinit var deliveryMode: DeliveryMode

    /**
     * Holds the Bundle keys used by launch and the extra getters, plus the request codes that
     * onActivityResult and onRequestPermissionsResult match on.
     */
    companion object {
        private const val KEY_BASKET = "KEY_BASKET"
        private const val KEY_STORE = "KEY_STORE"
        private const val KEY_ORDER = "KEY_ORDER"
        private const val KEY_GUEST_USER = "KEY_GUEST_USER"
        private const val KEY_FAVORITE_ORDER = "KEY_FAVORITE_ORDER"
        private const val KEY_USER_PHONE = "KEY_USER_PHONE"
        private const val KEY_CAR_MODEL = "KEY_CAR_MODEL"
        private const val KEY_CAR_COLOR = "KEY_CAR_COLOR"
        private const val KEY_IS_REORDER = "KEY_IS_REORDER"
        private const val KEY_PROMO_CODE = "KEY_PROMO_CODE"
        /**
         * The key under which onActivityResult reads the favorite returned by the add-favorite
         * screen.
         */
        private const val KEY_RESULT_FAVORITE_ORDER = "AddFavoriteOrderActivity.FavoriteOrder"
        /**
         * The request code passed to AddFavoriteOrderActivity and checked again in
         * onActivityResult.
         */
        private const val REQUEST_FAVORITE_ORDER = 1
        /**
         * The request code passed to requestPermissions and checked in onRequestPermissionsResult;
         * the two values must stay the same.
         */
        private const val LOCATION_PERMISSION_REQUEST = 99

        /**
         * Wraps each object argument with Parcels, puts each string and the flag under the keys
         * above, and starts this activity through ActivityNavigator. The getters below read the
         * values back from that same Bundle.
         */
        @JvmStatic
        fun launch(
            activity: Activity?, basket: Basket?, selectedStore: Store,
            orderSuccess: RecentOrder, guestUser: User?, favoriteOrder: FavoriteOrder?,
            phoneNumber: String?, carModel: String?, carColor: String?,
            isReorder: Boolean, promoCode: String?
        ) {
            val bundle = Bundle()
            bundle.putParcelable(
                KEY_BASKET, Parcels.wrap(
                    basket
                )
            )
            bundle.putParcelable(
                KEY_STORE, Parcels.wrap(
                    selectedStore
                )
            )
            bundle.putParcelable(
                KEY_ORDER, Parcels.wrap(
                    orderSuccess
                )
            )
            bundle.putParcelable(
                KEY_GUEST_USER, Parcels.wrap(
                    guestUser
                )
            )
            bundle.putParcelable(
                KEY_FAVORITE_ORDER, Parcels.wrap(
                    favoriteOrder
                )
            )
            // The phone and car details are read back only in setupFlyBuy, where a missing value
            // becomes an empty string before it reaches the controller.
            bundle.putString(KEY_USER_PHONE, phoneNumber)
            bundle.putString(KEY_CAR_MODEL, carModel)
            bundle.putString(KEY_CAR_COLOR, carColor)
            bundle.putBoolean(KEY_IS_REORDER, isReorder)
            bundle.putString(KEY_PROMO_CODE, promoCode)
            ActivityNavigator.start(
                activity,
                CheckoutSuccessActivity::class.java,
                bundle
            )
        }
    }

    /**
     * Unwraps the guest user from the extras on every access instead of caching it. Returns null
     * when ActivityNavigator returns no extras.
     */
    private val guestUser: User?
        get() {
            val bundle = ActivityNavigator.getExtras(this)
            return if (bundle != null) {
                Parcels.unwrap(bundle.getParcelable<Parcelable>(KEY_GUEST_USER))
            } else {
                null
            }
        }

    /**
     * Gets the favorite order from the extras if present.
     *
     * @return Favorite order.
     */
    private fun getFavoriteOrderExtra(): FavoriteOrder? {
        // Called once, from onCreate. After that, favoriteOrder changes only through
        // deleteFavorite and onActivityResult.
        val bundle = ActivityNavigator.getExtras(this)
        return if (bundle != null) {
            Parcels.unwrap(bundle.getParcelable<Parcelable>(KEY_FAVORITE_ORDER))
        } else {
            null
        }
    }

    /**
     * Get the telephone for the user that placed the order.
     *
     * @return Phone number for this user.
     */
    private val userPhone: String?
        get() {
            val bundle = ActivityNavigator.getExtras(this)
            // A missing bundle gives an empty string, while a bundle without the key gives null.
            // The car model and color getters below follow the same rule, and setupFlyBuy turns
            // both cases into an empty string.
            return if (bundle != null) bundle.getString(KEY_USER_PHONE) else ""
        }

    /**
     * Get the car model.
     *
     * @return The car model.
     */
    private val carModel: String?
        get() {
            val bundle = ActivityNavigator.getExtras(this)
            return if (bundle != null) bundle.getString(KEY_CAR_MODEL) else ""
        }

    /**
     * Get the car color.
     *
     * @return Car color.
     */
    private val carColor: String?
        get() {
            val bundle = ActivityNavigator.getExtras(this)
            return if (bundle != null) bundle.getString(KEY_CAR_COLOR) else ""
        }

    /**
     * Checks the guest extra first, then the logged-in user, and otherwise returns an empty
     * string. An empty name still fills the greeting format, just with a blank name.
     */
    private fun getGreetingFirstName(): String {
        val guest = guestUser
        return when {
            guest != null -> guest.getFirstName()
            AddressService.getInstance().isLoggedIn() -> AddressService.getInstance().getUser().getFirstName()
            else -> ""
        }
    }

    private fun getCurrentUser(): User? {
        // Uses the opposite order to getGreetingFirstName: a logged-in user wins over the guest
        // extra. Returns null when no one is logged in and there is no guest extra.
        return if (!AddressService.getInstance().isLoggedIn()) guestUser else AddressService.getInstance().getUser()
    }

    /**
     * Handle of the 30-second distance timer started by scheduleAction. It is checked so that
     * repeated order updates do not start a second timer.
     */
    private var requestSubscription: Subscription? = null
    /**
     * Handle of the delivery status poll. It is kept so subscribeDeliveryStatus can skip starting
     * a second poll while one is alive.
     */
    private var deliverySubscription: Subscription? = null
    /**
     * Collects every Rx subscription on this screen. clear() in unsubscribeAll unsubscribes them
     * all but leaves the composite usable, which lets polls be added again after the app returns
     * to the foreground.
     */
    private var subscriptions = CompositeSubscription()
    private val disposables = DisposableBag()
    private lateinit var binding: ActivityCheckoutSuccessBinding
    /**
     * Bound in setupBottomSheet to the sheet around the backdrop fragment's view. showGuestSignUp
     * and updateGuestView use it, so setupBottomSheet must have found that view first.
     */
    private lateinit var fragmentBinding: FragmentBackdropBinding
    /**
     * Null until setupBottomSheet finds the fragment. The scroll listener treats null as not
     * expanded and keeps pinning the sheet.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Main-thread handler for the delayed review prompt and the delayed location prompt. onDestroy
     * removes its pending posts.
     */
    private var delayedHandler: Handler? = null
    /**
     * Main-thread handler used only to debounce tracking of the bottom sheet's state changes.
     */
    private var handler: Handler? = null
    /**
     * Created once in setupFlyBuy. It is paused and resumed with the activity, and also paused
     * whenever the wrapper reports that FlyBuy is no longer active.
     */
    private var flyBuyController: FlyBuyController? = null

    /**
     * Registered in onCreate and removed in onDestroy. Returning to the foreground restarts only
     * the delivery status poll, while going to the background drops every subscription, including
     * the pickup distance timer.
     */
    private val foregroundListener =
        ApplicationLifecycleObserver.ForegroundListener { checkDeliveryTracking() }
    private val backgroundListener =
        ApplicationLifecycleObserver.BackgroundListener { unsubscribeAll() }
    /**
     * Shows the confirmation marketing placement once the review dialog is dismissed, so the two
     * dialogs appear one after the other instead of together.
     */
    private val dismissListener = object : PopupDismissListener {
        override fun onDismiss() {
            showConfirmationPlacement()
        }
    }

    /**
     * Both buttons of the notification dialog share this listener. Only the positive button opens
     * the notification settings; the negative one just closes the dialog.
     */
    private val permissionDialogListener =
        DialogInterface.OnClickListener { _, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                NotificationSettings.open(this)
            }
        }

    /**
     * Once a user is logged in, hides the create-account form, its sheet and the sign-up error.
     * The result itself is never inspected, and while logged out nothing changes.
     */
    private fun updateGuestView(result: Result<*>) {
        if (AddressService.getInstance().isLoggedIn()) {
            binding.createAccountLayout.visibility = View.GONE
            fragmentBinding.bottomSheetContainer.visibility = View.GONE
            binding.createUserErrorLayout.visibility = View.GONE
        }
    }

    /**
     * Keeps the backdrop sheet pinned to the scroll position while it is not expanded.
     */
    private fun setupScrollListener() {
        // The sheet's resting Y, captured from the first scroll event that happens while the sheet
        // is not expanded. Zero means it has not been captured yet.
        var startPositionY = 0f
        binding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            val sheet = fragmentBinding.bottomSheetContainer
            if (bottomSheetBehavior?.state != BottomSheetBehavior.STATE_EXPANDED) {
                if (startPositionY == 0f) {
                    startPositionY = sheet.y
                }
                // Scrolling down: the sheet follows the new scroll top once that top passes its
                // resting position. For example, with a rest of 800 and scrollY 900 the sheet
                // moves to 900, while scrollY 500 leaves it at 800.
                if (oldScrollY < scrollY) {
                    val top = scrollY.toFloat()
                    if (sheet.y < top && top >= startPositionY) {
                        sheet.y = top
                    }
                } else {
                    // Scrolling up: the sheet follows the top while the top is still past the
                    // rest, and otherwise snaps back. For example, a sheet at 900 moves to 850 at
                    // scrollY 850, and returns to 800 when scrollY drops to 700.
                    val top = scrollY.toFloat()
                    if (sheet.y > top && top >= startPositionY) {
                        sheet.y = top
                    } else {
                        sheet.y = startPositionY
                    }
                }
            }
        })
    }

    /**
     * Update the favorite order icon based on options.
     */
    private fun updateFavoriteIcon() {
        // The store from the extras decides visibility: a store that cannot do pickup hides the
        // button. When there is no store extra, the button is shown.
        val store: Store? = getStoreExtra()

        if (store != null) {
            if (!store.canPickup()) {
                binding.favoriteButton.visibility = View.GONE
                return
            }
        }

        binding.favoriteButton.visibility = View.VISIBLE

        // The red drawable marks an existing favorite and the green unfavorite drawable marks an
        // order that is not one. Tapping the button toggles between the two through
        // onFavoriteClick.
        if (favoriteOrder != null) {
            binding.favoriteImageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_favorite_red))
        } else {
            binding.favoriteImageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_unfav_green))
        }
    }

    /**
     * Update image instructions from the view model.
     */
    @SuppressLint("InflateParams")
    private fun populateImageInstructions() {
        val parentView: LinearLayout = binding.flyBuyInclude.flyBuyInstructionsLinearLayout

        // The list is rebuilt from scratch on every call, because updateCarryout runs this on each
        // distance result and each FlyBuy order. removeAllViewsInLayout does not request a layout,
        // which is why invalidate follows the loop.
        parentView.removeAllViewsInLayout()
        // With no instructions nothing is added, and the containers keep whatever visibility they
        // had before.
        if (mOrderWrapper.hasImageInstructions()) {
            val instructions: ArrayList<ImageInstructionPlacement?>? = mOrderWrapper.getImageInstructions()
            if (instructions != null) {
                // Loop image instructions populating view
                for (item in instructions) {
                    val view: View = LayoutInflater.from(this).inflate(
                        R.layout.item_order_image_instruction, parentView, false
                    )
                    val image: ImageView = view.findViewById(R.id.instructionImageView)
                    // A null item is not skipped: it still inflates a row, and the row gets a null
                    // image path and null text.
                    Picasso.with(this).load(item?.getImagePath()).into(image)
                    val text: NomNomTextView = view.findViewById(R.id.instructionTextView)
                    text.setText(item?.getInstruction())
                    parentView.addView(view)
                }

                // Invalidate the view
                parentView.invalidate()

                binding.instructionsLayout.visibility = View.VISIBLE
                binding.flyBuyInclude.flyBuyContainer.visibility = View.VISIBLE
                binding.flyBuyInclude.flyBuyInstructionsLinearLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Update the ready time for this order.
     */
    private fun updateReadyTime() {
        // Does nothing unless the order has a store and a non-empty ready time. Delivery and
        // carryout split the formatted remaining time into a label and a value; any other type
        // shows the delivery mode's text with the raw ready time.
        val order = mOrderWrapper.getRecentOrder()
        if (mOrderWrapper.getRecentOrder().getStore() != null) {
            val readyTime: CharSequence? = order.getReadyTime()
            if (!readyTime.isNullOrEmpty()) {
                when (mOrderWrapper.getOrderType()) {
                    OrderType.Delivery -> {
                        val times = getSeparatedReadyTimes(OrderType.Delivery)
                        binding.readyTimeLabelTextView.text = times[0]
                        binding.readyTimeTextView.text = times[1]
                        // Only delivery also refreshes the order-ready banner, which additionally
                        // needs FlyBuy to be active and enabled.
                        updateOrderReadyState()
                    }

                    OrderType.Carryout -> {
                        val times = getSeparatedReadyTimes(OrderType.Carryout)
                        binding.readyTimeLabelTextView.text = times[0]
                        binding.readyTimeTextView.text = times[1]
                    }

                    else -> {
                        binding.readyTimeLabelTextView.text = mOrderWrapper.getDeliveryMode().`val`
                        binding.readyTimeTextView.text = order.getReadyTime()
                    }
                }
            }
        }
    }

    /**
     * Polls the delivery status until the order is delivered.
     */
    private fun subscribeDeliveryStatus() {
        // One poll at a time: a live one already repeats itself.
        if (deliverySubscription?.isUnsubscribed == false) return
        // Each subscription makes one blocking status fetch on the io thread and then completes.
        // repeatWhen subscribes again 30 seconds after each completion, and takeUntil stops after
        // passing on the first completed status. A failed fetch ends the whole chain with onError,
        // which draws a null status and leaves the handle unsubscribed so a later call can start
        // over.
        val subscription = Observable.create(Observable.OnSubscribe<DeliveryStatus> { subscriber ->
            if (!subscriber.isUnsubscribed) {
                try {
                    subscriber.onNext(OrderManager.getInstance().getDeliveryStatus(recentOrder))
                } catch (e: Throwable) {
                    Logger.e(e)
                    subscriber.onError(e)
                }
                subscriber.onCompleted()
            }
        })
            .subscribeOn(Schedulers.io())
            .repeatWhen { observable -> observable.delay(30, TimeUnit.SECONDS) }
            .takeUntil { status -> Utils.isDeliveryCompleted(status) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { status -> updateDeliveryStatus(status) },
                { updateDeliveryStatus(null) }
            )
        // Kept outside the composite as well, so the guard at the top still sees this poll. After
        // the composite is cleared, this handle reads as unsubscribed.
        deliverySubscription = subscription
        subscriptions.add(subscription)
    }

    /**
     * Calling this while a poll is alive does nothing, because of the guard in
     * subscribeDeliveryStatus.
     */
    internal fun loadDeliveryData() = subscribeDeliveryStatus()

    /**
     * Each call starts a new one-shot distance computation. Unlike the delivery poll, nothing
     * prevents two from running at once.
     */
    internal fun loadPickUpData() = computeStoreDistance()

    /**
     * Computes the distance to this currently configured store.
     */
    private fun computeStoreDistance() {
        // Runs on the io thread. It loads the store location the first time, then measures miles
        // to the device's last known location. A failed measurement becomes 0.0, so only a failed
        // store load reaches the error branch, which draws the carryout view with the default
        // distance.
        val subscription = Single.create(Single.OnSubscribe<Double> { singleSubscriber ->
            if (!singleSubscriber.isUnsubscribed) {
                try {
                    // storeLoaded is set only after a load succeeds, so a failed load is tried
                    // again on the next poll.
                    if (!storeLoaded) {
                        Utils.loadStoreLocation(mStore)
                        storeLoaded = true
                    }
                    val milesToLocation: Double = try {
                        val location = LocationHelper.getLastKnownLocation(this)
                        mStore.milesToLocation(location)
                    } catch (e: Throwable) {
                        0.0
                    }
                    singleSubscriber.onSuccess(milesToLocation)
                } catch (e: Throwable) {
                    Logger.e(e)
                    singleSubscriber.onError(e)
                }
            }
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { miles -> updateCarryout(miles) },
                { updateCarryout() }
            )
        subscriptions.add(subscription)
    }

    /**
     * Check and update tracking if enabled.
     */
    private fun checkDeliveryTracking() {
        // Runs when the app returns to the foreground. It restarts the status poll only for
        // delivery or dispatch orders, and only until a delivered status has been seen.
        val mode = DeliveryMode.fromString(
            recentOrder.deliveryMode
        )

        if ((mode === DeliveryMode.Delivery || mode === DeliveryMode.Dispatch) && !isDelivered) {
            subscribeDeliveryStatus()
        }
    }

    /**
     * Handle order updates.
     *
     * @param order Order instance.
     */
    private fun onOrderUpdated(order: Order?) {
        // Called for every FlyBuy order emission, null included. The wrapper is rebuilt with the
        // latest polled delivery status so that state carries over, and every order view is then
        // redrawn.
        mOrderWrapper = OrderWrapper(recentOrder, mDeliveryStatus, order)

        if (!mOrderWrapper.isFlyBuyActive()) flyBuyController?.pause()
        updateOrderViews()
    }

    /**
     * Handle the favorite order clicked.
     *
     * @param view View responsible.
     */
    private fun onFavoriteClick(view: View) {
        // An existing favorite is deleted in place. Otherwise the add-favorite screen opens, but
        // only for logged-in users.
        if (favoriteOrder != null) {
            deleteFavorite()
        } else {
            requestFavorite()
        }
    }

    /**
     * Will prompt to request user re-enable permissions.
     */
    private fun promptLocationPermission() {
        // The notification check runs first, whatever the location state. The location dialog
        // appears only when permission is missing and the system says a rationale should be shown,
        // so a first request or a request marked never to ask again shows nothing here.
        showNotificationPermissionDialog()

        // Check permission
        if (!Utils.hasPermissions(
                this,
                *PermissionHelper.LOCATION_PERMISSIONS)
        ) {
            // If not granted, explain to the user
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this, Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                DeliveryPermissionDialog.show(
                    supportFragmentManager, this
                )
            }
        }
    }

    /**
     * Handle permission requests.
     *
     * @param requestCode  Code that was requested.
     * @param permissions  Given permissions.
     * @param grantResults Permission results.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(
            requestCode, permissions, grantResults
        )

        // Only the first grant result is read, and fine location is checked again before the
        // pickup manager is told. A denial stores a preference flag recording that the user was
        // already asked.
        if (requestCode == LOCATION_PERMISSION_REQUEST) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                ) {
                    PickupManager.getInstance(Unit).onLocationPermissionChanged()
                }
            } else {
                PreferenceStore.putBoolean(
                    "SharedPreferences.Has_already_asked_about_location_permissions", true)
            }
        }
    }

    /**
     * Handler to apply guest password and submit registration details to continue checkout.
     *
     * @param order Recent order instance.
     */
    private fun validateGuestPassword(order: RecentOrder) {
        // The checks run in order and stop at the first failure: password present, password
        // accepted by InputValidator with the value 8, confirmation present, then both equal. Each
        // failure sets an error on the matching input and submits nothing.
        if (TextUtils.isEmpty(binding.passwordInput.inputText)) {
            showPasswordRequiredError()
            return
        }

        if (!InputValidator.isValidPassword(binding.passwordInput.inputText, 8)) {
            showNonValidPasswordError()
            return
        }

        if (TextUtils.isEmpty(binding.confirmPasswordInput.inputText)) {
            showConfirmRequiredError()
            return
        }

        if (binding.confirmPasswordInput.inputText != binding.passwordInput.inputText) {
            showPasswordsMismatchError()
            return
        }

        // Submit registration
        showLoading()

        // Signs up the guest for this order on the io thread with the typed password. The User
        // that comes back is not used here; success is judged only by whether AddressService now
        // reports a login.
        val subscription = Single.create(Single.OnSubscribe<User> { singleSubscriber ->
            if (!singleSubscriber.isUnsubscribed) {
                try {
                    val service = AddressService.getInstance()
                    singleSubscriber.onSuccess(
                        service.guestSignUp(
                            order.getOrderId(),
                            binding.passwordInput.inputText,
                            true.toString()
                        )
                    )
                } catch (e: Throwable) {
                    Logger.e(e)
                    singleSubscriber.onError(e)
                }
            }
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    if (AddressService.getInstance().isLoggedIn()) {
                        Analytics.getInstance().trackSignUp(
                            "guest_order_confirmation", "email", Analytics.Provider.OLO
                        )
                    }
                    hideLoading()
                }
            ) { throwable ->
                hideLoading()
                // A failure shows the throwable's message, which may be null, in an alert. The
                // form keeps its contents so the user can try again.
                AlertDialogHelper.showMessage(this, throwable.message)
            }
        subscriptions.add(subscription)
    }

    /**
     * Registers the guest user with the password given at checkout.
     *
     * @param guestUser   Guest user.
     * @param recentOrder Recent order instance.
     */
    private fun submitGuestCheckout(guestUser: User, recentOrder: RecentOrder) {
        // Runs from onCreate when the guest extra carries a password. Sign-up and storing the
        // contact number happen in the same io call, so a failure in either one shows the
        // create-user error layout instead of an alert.
        showLoading()
        val subscription = Single.create(Single.OnSubscribe<User> { singleSubscriber ->
            if (!singleSubscriber.isUnsubscribed) {
                try {
                    val user = AddressService.getInstance()
                        .guestSignUp(recentOrder.getOrderId(), guestUser.getPassword(), "true")
                    AddressService.getInstance().setContactNumber(guestUser.getContactNumber())
                    singleSubscriber.onSuccess(user)
                } catch (e: Throwable) {
                    Logger.e(e)
                    singleSubscriber.onError(e)
                }
            }
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    if (AddressService.getInstance().isLoggedIn()) {
                        Analytics.getInstance().trackSignUp(
                            "guest_checkout", "email", Analytics.Provider.OLO
                        )
                    }
                    hideLoading()
                }
            ) {
                hideLoading()
                binding.createUserErrorLayout.visibility = View.VISIBLE
            }
        subscriptions.add(subscription)
    }

    /**
     * Show the guest account creation form.
     *
     * @param order Recent order instance.
     */
    private fun showGuestSignUp(order: RecentOrder) {
        // Each call replaces the button's click listener, so the order passed most recently is the
        // one submitted.
        binding.createAccountLayout.visibility = View.VISIBLE
        fragmentBinding.bottomSheetContainer.visibility = View.VISIBLE
        binding.createAccountButton.isEnabled = true
        binding.createAccountButton.setOnClickListener { validateGuestPassword(order) }
    }

    /**
     * Post an action to the queue with respond to a timespan.
     *
     * @param action   Action to invoke.
     */
    private fun scheduleAction(action: () -> Unit) {
        // Ignores the call while an earlier timer is alive, so only the first action passed after
        // a start or restart runs. interval(0, 30s) fires at once and then every 30 seconds, and
        // the action runs on the main thread. Clearing the composite stops the timer and lets the
        // next call start a new one.
        val current = requestSubscription
        if (current != null && !current.isUnsubscribed) {
            return
        }
        requestSubscription = Observable
            .interval(0, 30, TimeUnit.SECONDS, Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { action.invoke() },
            ) { throwable: Throwable ->
                logError(throwable)
            }
        subscriptions.add(requestSubscription)
    }

    /**
     * Removes the current favorite order.
     */
    private fun deleteFavorite() {
        // The Completable hands its Subscription to onSubscribe, which adds it to the composite so
        // leaving the screen cancels it. On success the local favorite is cleared and the icon
        // redrawn; on failure a toast shows the error and favoriteOrder stays as it was.
        showLoading()
        Completable.create(Completable.OnSubscribe { completableSubscriber ->
            deleteFavoriteCompletable(completableSubscriber)
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CompletableSubscriber {
                override fun onCompleted() {
                    hideLoading()

                    favoriteOrder = null
                    updateFavoriteIcon()
                }

                override fun onSubscribe(d: Subscription) {
                    subscriptions.add(d)
                }

                override fun onError(e: Throwable) {
                    hideLoading()

                    Utils.showErrorToast(
                        this@CheckoutSuccessActivity,
                        e.message
                    )
                }
            })
    }

    /**
     * Delete favorite completable.
     *
     * @param completableSubscriber Subscriber completed
     */
    private fun deleteFavoriteCompletable(completableSubscriber: CompletableSubscriber) {
        try {
            // Called on the io thread. Any throwable from the delete is logged and sent to onError
            // instead of propagating.
            OrderManager.getInstance().deleteFavoriteOrder(favoriteOrder)
            completableSubscriber.onCompleted()
        } catch (e: Throwable) {
            Logger.e(e)
            completableSubscriber.onError(e)
        }
    }

    /**
     * Takes recent and updates the order number element.
     */
    private fun updateOrderNumber() {
        // Shows the order's id through the order_num_format string and makes the view visible,
        // since it may start out hidden.
        binding.orderNumberTextView.text = getString(R.string.order_num_format, recentOrder.getOloId())
        binding.orderNumberTextView.visibility = View.VISIBLE
    }

    /**
     * Update order details.
     */
    private fun updateOrderDate() {
        try {
            // "Thursday, Sep 10th"
            val simpleDateFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("EEEE, MMM d")
            // The ready time is parsed with the pattern yyyyMMdd HH:mm and only the date part is
            // kept. The weekday and short month are then formatted, and DaySuffixFormatter appends
            // the ending for the day number. A ready time in any other shape throws; the exception
            // is logged and the date view keeps its previous state.
            val dateFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMdd HH:mm")
            val date: LocalDate =
                LocalDate.parse(recentOrder.readyTime, dateFormat)
            val strDate: String = date.format(simpleDateFormat) + DaySuffixFormatter.getSuffix(
                date.dayOfMonth
            )

            binding.orderDateTextView.text = strDate
            binding.orderDateTextView.visibility = View.VISIBLE
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    /**
     * Update interface based on the donation of the order.
     *
     * @param recentOrder Recent order response.
     */
    private fun updateDonation(recentOrder: RecentOrder) {
        val donations = recentOrder.donations
        // Only the first donation is shown, and only when its amount is not zero. A null or empty
        // list hides the row.
        if (donations != null && donations.isNotEmpty() && donations.first().getAmount() != 0.0) {
            binding.donationLayout.visibility = View.VISIBLE
            binding.donationTextView.text =
                getString(R.string.productTotalNumFormat, recentOrder.donations.first().getAmount())
            return
        }
        binding.donationLayout.visibility = View.GONE
    }

    /**
     * Update interface based on the discount provided.
     *
     * @param discount Total discount.
     */
    private fun updateDiscount(discount: Double) {
        // Only a positive discount is shown, with a leading minus and dollar sign and
        // MoneyFormatter's two-decimal text. Zero or negative discounts hide the row.
        if (discount > 0) {
            binding.discountTextView.text = String.format("-\$%s", MoneyFormatter.format(discount, 2))
            binding.discountLayout.visibility = View.VISIBLE
        } else {
            binding.discountLayout.visibility = View.GONE
        }
    }

    /**
     * Updates the recycler with the provided product list.
     *
     * @param products List of products.
     */
    private fun updateProductList(products: List<*>?) {
        // A layout manager and adapter are set on each call; the decoration is added only once.
        if (products != null) {
            binding.productsRecyclerView.layoutManager = LinearLayoutManager(this)
            binding.productsRecyclerView.adapter = OrderProductsAdapter(products)
            if (binding.productsRecyclerView.itemDecorationCount == 0) binding.productsRecyclerView.addItemDecoration(OrderProductItemDecoration(this))
            // Nested scrolling is turned off so the list moves with the outer scroll view rather
            // than scrolling on its own.
            ViewCompat.setNestedScrollingEnabled(binding.productsRecyclerView, false)
        }
    }

    /**
     * Update tip based on order.
     *
     * @param recentOrder Recent order response.
     */
    private fun updateTip(recentOrder: RecentOrder) {
        val tip = Utils.getTip(recentOrder)
        // Tips of 0.01 or less count as none. This method never hides the row, so in that case the
        // row keeps the visibility it already had.
        if (tip > 0.01) {
            binding.tipTextView.text = getString(R.string.double_num_format, tip)
            binding.tipLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Invokes the tax fees backdrop screen.
     */
    private fun showTaxesFees() {
        // The breakdown is built from recentOrder by TaxesFeesHelper at click time and shown as a
        // dialog fragment.
        val backdrop: BackdropTaxesFeesFragment = BackdropTaxesFeesFragment.newInstance(
            TaxesFeesHelper.build(this, recentOrder)
        )
        backdrop.show(supportFragmentManager, backdrop.tag)
    }

    /**
     * Update displayed taxes based on order.
     *
     * @param recentOrder Recent order response.
     */
    private fun updateTaxes(recentOrder: RecentOrder) {
        // The row shows sales tax plus total fees; for example, 1.20 tax and 0.80 fees show as
        // 2.00. The info button is hidden when there is no tax breakdown. When there are no fees,
        // the label also falls back to plain tax.
        binding.taxesTextView.text =
            getString(R.string.productTotalNumFormat, recentOrder.salesTax + recentOrder.totalFees)

        if (recentOrder.taxes.isEmpty()) {
            binding.taxesInfoButton.visibility = View.GONE
        }

        if (recentOrder.totalFees == 0.0 || recentOrder.fees.isEmpty()) {
            binding.taxesInfoButton.visibility = View.GONE
            binding.taxesLabelTextView.setText(R.string.order_tax)
        }

        binding.taxesInfoButton.setOnClickListener { this.onTaxesClick( it) }
    }

    /**
     * Click handler to show taxes.
     *
     * @param view View reference.
     */
    private fun onTaxesClick(view: View) {
        Analytics.getInstance().trackTaxesFeesViewed(Analytics.Screen.ORDER_CONFIRMATION_SCREEN)
        showTaxesFees()
    }

    /**
     * Greets the user by first name.
     */
    private fun updateGreeting() {
        val firstName = getGreetingFirstName()
        // Fills the greeting format with the name from getGreetingFirstName, which can be empty.
        binding.thanksTextView.text = getString(R.string.thanks_username_format, firstName)
    }

    /**
     * Populate every order view and start the tracking for the delivery mode.
     */
    private fun updateOrderViews() {
        // Runs on every checkout view model emission, so each step must tolerate repeats: views
        // are overwritten and listeners replaced, while the distance timer and the delivery poll
        // ignore a second start.
        binding.createUserErrorTextView.showLink(getString(R.string.crete_user_error))
        // mStore and deliveryMode are refreshed from recentOrder before any branch below reads
        // them.
        mStore = recentOrder.getStore()
        deliveryMode = getDeliveryMode()

        // The review prompt shows at most once per activity and is skipped when the user opted
        // out; the marketing placement shows once, after the review dialog is dismissed or, for a
        // user who opted out, with the first update.
        if (!PreferenceStore.getBoolean(ReviewDialog.KEY_NOT_ASKING_AGAIN, false) && !appReviewShown) {
            appReviewShown = true
            // The review dialog is posted 3 seconds later. delayedHandler is created in onCreate
            // before the LiveData observer is attached, so it is always set here.
            delayedHandler!!.postDelayed({ showAppReviewPrompt() }, 3000)
        } else if (!appReviewShown) {
            appReviewShown = true
            showConfirmationPlacement()
        }

        setToolbarTitle(getString(R.string.order_confirmation))
        updateGreeting()
        updateProductList(recentOrder.getOrderProducts())
        binding.subtotalTextView.text = getString(R.string.productTotalNumFormat, recentOrder.getSubtotal())
        updateDiscount(recentOrder.getDiscount())
        updateTip(recentOrder)
        updateDonation(recentOrder)
        updateTaxes(recentOrder)
        binding.totalTextView.text = getString(R.string.productTotalNumFormat, recentOrder.getTotal())
        updateFavoriteIcon()

        // FlyBuy views are shown only when the wrapper says FlyBuy is enabled. They are
        // re-evaluated on each update, because the wrapper is rebuilt each time.
        binding.flyBuyInclude.flyBuyContainer.visibility =
            if (mOrderWrapper.isFlyBuyEnabled()) View.VISIBLE else View.GONE
        binding.flyBuyInclude.flyBuyArrivingLinkTextView.setOnClickListener { onCallStoreClick(it) }
        binding.favoriteButton.setOnClickListener { onFavoriteClick(it) }

        // Logged-out users with no password in the guest extra get the manual sign-up form. Those
        // who had one were already submitted from onCreate.
        if (!AddressService.getInstance().isLoggedIn()) {
            val password: CharSequence? = guestUser?.getPassword()
            if ((password ?: "").isEmpty()) {
                showGuestSignUp(recentOrder)
            }
        }

        // Pickup polls distance every 30 seconds. Curbside with FlyBuy enabled starts the
        // controller and computes distance once, and otherwise polls like pickup. Delivery and
        // dispatch poll the delivery status. Any other mode gets only the common views above.
        when (deliveryMode) {
            DeliveryMode.Pickup -> {
                updateMarketingBanner()
                // Drawn right away with a distance of 0, so the carryout view appears before the
                // first distance result replaces it.
                updateCarryout()
                scheduleAction { computeStoreDistance() }
            }

            DeliveryMode.Curbside -> {
                updateCarryout()
                if (mOrderWrapper.isFlyBuyEnabled()) {
                    setupFlyBuy()
                    computeStoreDistance()
                } else {
                    scheduleAction { computeStoreDistance() }
                }
            }

            DeliveryMode.Delivery -> {
                updateMarketingBanner()
                subscribeDeliveryStatus()
            }

            DeliveryMode.Dispatch -> {
                updateMarketingBanner()
                subscribeDeliveryStatus()
            }

            else -> {}
        }
    }

    /**
     * Shows the order ready message once the flybuy order is ready.
     */
    private fun updateOrderReadyState() {
        // All three wrapper checks must hold. This method only ever turns the banner on; the
        // cancel and delivered paths are what hide it.
        if (mOrderWrapper.isOrderReady() && mOrderWrapper.isFlyBuyActive() && mOrderWrapper.isFlyBuyEnabled()) {
            binding.orderStatusLayout.visibility = View.VISIBLE
            binding.orderStatusTextView.text = getString(R.string.delivery_status_order_ready)
        }
    }

    /**
     * Calls the store of the order.
     *
     * @param view View reference.
     */
    private fun onCallStoreClick(view: View) {
        // A missing store or phone number reaches onPhoneClick as null, which shows the
        // invalid-number alert instead of dialing.
        val store = mOrderWrapper.getRecentOrder().store
        onPhoneClick(store?.phone)
    }

    /**
     * Show the provided password mismatch error.
     */
    private fun showPasswordsMismatchError() {
        // Each of these four helpers sets one localized error on one input. validateGuestPassword
        // calls at most one of them per attempt.
        binding.confirmPasswordInput.setError(getString(R.string.message_error_password_not_match))
    }

    /**
     * Non-valid password error.
     */
    private fun showNonValidPasswordError() {
        binding.passwordInput.setError(getString(R.string.message_error_non_valid_password))
    }

    /**
     * Rapid validation on the confirm password review.
     */
    private fun showConfirmRequiredError() {
        binding.confirmPasswordInput.setError(getString(R.string.message_error_confirm_password_required))
    }

    /**
     * Rapid validation on the password review.
     */
    private fun showPasswordRequiredError() {
        binding.passwordInput.setError(getString(R.string.message_error_password_required))
    }

    /**
     * Searches and returns active user fragment instance.
     *
     * @return Active user fragment.
     */
    private fun findBackdropFragment(): BackdropCreateUserFragment? {
        // Returns null when the layout's backdrop slot holds no fragment, or holds a fragment of a
        // different type.
        val fragment = supportFragmentManager.findFragmentById(
            R.id.fragment_backdrop
        )
        return if (fragment is BackdropCreateUserFragment) fragment else null
    }

    /**
     * Show user creation request backdrop screen.
     */
    private fun setupBottomSheet() {
        // When the fragment or its view is missing, nothing happens, and fragmentBinding and
        // bottomSheetBehavior stay unset.
        val fragment: Fragment? = findBackdropFragment()
        if (fragment != null) {
            // Arguments are set on a fragment that is already placed in the layout, and the
            // binding uses the sheet that holds its existing view.
            fragment.arguments = BackdropCreateUserFragment.createArguments(guestUser)
            val view = fragment.view
            if (view != null) {
                fragmentBinding = FragmentBackdropBinding.bind(view.parent as View)
                // A logged-out user without a guest password gets the container made visible, but
                // the behavior is then set to hidden, so the sheet starts hidden in every case.
                if (!AddressService.getInstance().isLoggedIn()) {
                    val password: CharSequence? = guestUser?.getPassword()
                    if ((password ?: "").isEmpty()) {
                        fragmentBinding.bottomSheetContainer.visibility = View.VISIBLE
                    }
                }
                val behavior = BottomSheetBehavior.from<View>(fragmentBinding.bottomSheetContainer)
                behavior.state = BottomSheetBehavior.STATE_HIDDEN
                bottomSheetBehavior = behavior
                behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    // Dragging or expanded counts as opened and collapsed counts as closed.
                    // Settling and hidden states are not tracked.
                    private fun trackSheetState(newState: Int) {
                        if (newState != BottomSheetBehavior.STATE_DRAGGING && newState != BottomSheetBehavior.STATE_EXPANDED) {
                            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                                Analytics.getInstance().trackCreateAccountSheet(false)
                            }
                        } else {
                            Analytics.getInstance().trackCreateAccountSheet(true)
                        }
                    }

                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // Each state change cancels the pending one and waits 500 ms, so only the
                        // state the sheet settles in is tracked. A drag that ends expanded within
                        // half a second records just the expanded state.
                        handler?.removeCallbacksAndMessages(null)
                        handler?.postDelayed({ trackSheetState(newState) }, 500)
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    }
                })
            }
        }
    }

    /**
     * Show general logging error.
     *
     * @param throwable Throwable exception type.
     */
    private fun logError(throwable: Throwable) {
        // Writes a debug log with the class name and the localized message, or just the class name
        // when the message is null.
        val message = throwable.localizedMessage
        Logger.d("CheckoutSuccessActivity " + (if (message != null) message else ""))
    }

    /**
     * Show the progress to the current user.
     */
    override fun showLoading() {
        LoadingDialog.show(this, getString(R.string.pleaseWait))
    }

    /**
     * Hide the progress dialog.
     */
    override fun hideLoading() {
        LoadingDialog.dismiss()
    }

    /**
     * Unsubscribe from all subscriptions.
     */
    private fun unsubscribeAll() {
        // clear() keeps the composite open, unlike unsubscribe(), so polls started after returning
        // to the foreground are still collected and cancelled later.
        if (!subscriptions.isUnsubscribed) subscriptions.clear()
        disposables.clear()
    }

    /**
     * Maps the proper ready time for the order type based on mode.
     *
     * @param orderType Order type.
     * @return Computed text.
     */
    private fun getSeparatedReadyTimes(orderType: OrderType): Array<String?> {
        // The ready time is passed with the same yyyyMMdd HH:mm pattern that updateOrderDate
        // parses. updateReadyTime reads the returned label at index 0 and the value at index 1.
        return ReadyTimeFormatter.getSeparatedFormattedRemainingTime(
            this, mOrderWrapper.getRecentOrder().store, mOrderWrapper.getRecentOrder().getReadyTime(),
            "yyyyMMdd HH:mm", mOrderWrapper.getDeliveryMode(), mOrderWrapper.isPickedUp(),
            orderType == OrderType.Delivery, -1
        )
    }

    /**
     * Update the delivery status view for delivery orders.
     *
     * @param status Delivery status.
     */
    private fun updateStatusBanner(status: DeliveryStatus?) {
        // Only delivery orders show the step view. A null status keeps the steps drawn before but
        // still shows the view.
        if (mOrderWrapper.getOrderType() != OrderType.Delivery) {
            binding.deliveryStatusView.visibility = View.GONE
        } else {
            if (status != null) {
                binding.deliveryStatusView.setSteps(
                    Utils.getDeliverySteps(this),
                    Utils.getDeliveryStatusText(this, status.status)
                )
            }
            binding.deliveryStatusView.visibility = View.VISIBLE
        }
    }

    /**
     * Show the marketing banner for the delivery mode.
     */
    private fun updateMarketingBanner() {
        // With no banner configured, the view keeps its current visibility. Otherwise the image is
        // chosen for this order's delivery mode.
        val placement = MarketingPlacementManager.getConfirmationBanner()
        if (placement != null) {
            val image = placement.imageForDeliveryMode(getDeliveryMode())
            binding.marketingBanner.bindBanner(
                this,
                MarketingPlacementManager.Links.getImageUrl(image),
                placement.resolveUrl(image),
                MarketingPlacementManager.Links.getDeepLink(placement.linkType)
            )
            binding.marketingBanner.visibility = View.VISIBLE
        }
    }

    /**
     * Update flybuy viewData.
     */
    private fun setupFlyBuy() {
        // The instructions layout is shown on every call, but the controller is built only once;
        // later calls, which come from later order updates, return here.
        binding.instructionsLayout.visibility = View.VISIBLE

        // Setup flybuy flow
        if (flyBuyController != null) return

        val user = getCurrentUser()

        // The user may be null when no one is logged in and there is no guest extra. Phone, model
        // and color fall back to empty strings.
        val phone = userPhone ?: ""
        val model = carModel ?: ""

        val color = carColor ?: ""

        val flyController = FlyBuyController(
            this, mOrderWrapper, this, user, phone, model, color
        )
        flyBuyController = flyController

        flyController.setListener(object : FlyBuyListener {

            /**
             * API response.
             *
             * @param order Order instance.
             */
            override fun onOrder(order: Order) {
                // Each FlyBuy order is stored on the current wrapper. The controller is paused
                // once FlyBuy is no longer active, and the carryout section is redrawn with the
                // default distance.
                mOrderWrapper.setFlyBuyOrder(order)

                if (!mOrderWrapper.isFlyBuyActive()) flyBuyController?.pause()
                updateCarryout()
            }
        })

        // start() runs only when attachViews returns a non-null result, because of the safe call.
        flyBuyController?.attachViews(
            true,
            binding.flyBuyInclude.flyBuyInstructionsLinearLayout,
            binding.flyBuyInclude.flyBuyStateInstructionTextView,
            binding.flyBuyInclude.flyBuyArrivingLinkTextView,
            binding.flyBuyInclude.flyBuyActionButton
        )?.start()
    }

    /**
     * Update carryout container with new mapping.
     */
    private fun updateCarryout(distance: Double = 0.0) {
        // Takes the distance in miles, defaulting to 0.0 before any distance is known or after a
        // failure. Every call, including each 30-second poll, redraws the ready time, order
        // number, date and carryout view, dismisses loading and gives haptic feedback.
        updateReadyTime()
        updateOrderNumber()
        updateOrderDate()

        binding.carryoutFromView.bindStore(
            mStore, deliveryMode, distance, this
        )

        binding.carryoutFromView.visibility = View.VISIBLE
        binding.scrollView.visibility = View.VISIBLE
        hideLoading()

        // Vibrate screen.
        binding.favoriteButton.performHapticFeedback(
            HapticFeedbackConstants.VIRTUAL_KEY
        )

        // Picked up takes precedence over canceled. Neither state shows pickup details or
        // instructions.
        if (mOrderWrapper.isPickedUp()) {
            binding.pickupLayout.visibility = View.GONE
            binding.canceledLayout.visibility = View.GONE
            binding.instructionsLayout.visibility  = View.GONE
            binding.specialInstructionsTextView.visibility    = View.GONE
        } else if (mOrderWrapper.isCanceled()) {
            binding.pickupLayout.visibility = View.GONE
            binding.canceledLayout.visibility = View.VISIBLE
            binding.orderStatusLayout.visibility = View.GONE
            binding.instructionsLayout.visibility  = View.GONE
            binding.specialInstructionsTextView.visibility    = View.GONE
        } else {
            binding.pickupLayout.visibility = View.VISIBLE
            binding.canceledLayout.visibility = View.GONE

            val instructions = mOrderWrapper.getSpecialInstructions()

            // Pickup shows the free-text special instructions and curbside shows the image
            // instructions. Other modes leave the instructions views as they are.
            when (mOrderWrapper.getDeliveryMode()) {
                DeliveryMode.Pickup -> {
                    if (instructions.isNotEmpty()) {
                        binding.instructionsLayout.visibility = View.VISIBLE
                        binding.specialInstructionsTextView.text = instructions
                        binding.specialInstructionsTextView.visibility = View.VISIBLE
                    } else {
                        binding.instructionsLayout.visibility = View.GONE
                        binding.specialInstructionsTextView.visibility = View.GONE
                    }
                }

                DeliveryMode.Curbside -> populateImageInstructions()
                else -> {}
            }
        }
    }

    /**
     * Delivery status response.
     *
     * @param deliveryStatus
     */
    private fun updateDeliveryStatus(deliveryStatus: DeliveryStatus?) {
        // The status is stored before the store check, so the next OrderWrapper gets it even when
        // this view update is skipped.
        mDeliveryStatus = deliveryStatus

        if (recentOrder.getStore() == null) return
        binding.deliveryToView.bindDelivery(
            recentOrder.store, recentOrder.deliveryAddress, deliveryStatus
        ) { phoneNumber -> onPhoneClick(phoneNumber) }

        binding.deliveryToView.visibility = View.VISIBLE

        binding.deliveryFeeTextView.text =
            getString(R.string.double_num_format, recentOrder.getCustomerHandOffCharge())
        binding.deliveryFeeLayout.visibility = View.VISIBLE

        // Canceled wins over any status. Otherwise, any status that is not complete, null
        // included, refreshes the ready time, the banner and the instructions.
        if (mOrderWrapper.isCanceled()) {
            binding.orderStatusLayout.visibility = View.GONE
            binding.deliveryStatusView.visibility = View.GONE
            binding.canceledLayout.visibility = View.VISIBLE
            binding.instructionsLayout.visibility = View.GONE
            binding.specialInstructionsTextView.visibility = View.GONE
        } else if (!Utils.isDeliveryCompleted(
                deliveryStatus
            )
        ) {
            updateReadyTime()
            binding.canceledLayout.visibility = View.GONE
            binding.orderStatusLayout.visibility = View.VISIBLE

            updateStatusBanner(deliveryStatus)

            val instructions = mOrderWrapper.getSpecialInstructions()

            if (instructions.isNotEmpty()) {
                binding.instructionsLayout.visibility = View.VISIBLE
                binding.specialInstructionsTextView.text = instructions
                binding.specialInstructionsTextView.visibility = View.VISIBLE
            } else {
                binding.instructionsLayout.visibility = View.GONE
                binding.specialInstructionsTextView.visibility = View.GONE
            }
        } else {
            // Only a delivered status gets here; a null status from a failed poll takes the branch
            // above, so tracking starts again with the next order update or foreground.
            isDelivered = true

            binding.canceledLayout.visibility = View.GONE
            binding.orderStatusLayout.visibility = View.GONE
            binding.deliveredLayout.visibility = View.VISIBLE
            binding.deliveredTextView.text = getString(R.string.delivery_status_delivered)
            binding.readyTimeTextView.visibility = View.GONE
            binding.instructionsLayout.visibility = View.GONE
            binding.specialInstructionsTextView.visibility = View.GONE

            updateStatusBanner(deliveryStatus)
        }

        // The order number, the date and the scroll view are refreshed in every branch, and
        // loading is dismissed, because this may be the first result after onCreate showed the
        // loading dialog.
        updateOrderNumber()

        updateOrderDate()

        binding.scrollView.visibility = View.VISIBLE

        hideLoading()
    }

    /**
     * Request to favorite an order with backdrop form screen.
     */
    private fun requestFavorite() {
        // Guests only see a message asking them to log in. Logged-in users open the add-favorite
        // screen, whose result comes back through onActivityResult under REQUEST_FAVORITE_ORDER.
        if (!AddressService.getInstance().isLoggedIn()) {
            AlertDialogHelper.showMessage(
                this,
                getString(R.string.checkoutLogInForFavorite)
            )
            return
        }
        AddFavoriteOrderActivity.startForRecentOrder(
            this, recentOrder, REQUEST_FAVORITE_ORDER
        )
    }

    /**
     * Show the app review prompt element.
     */
    private fun showAppReviewPrompt() {
        // Added through a transaction. An IllegalStateException, such as committing after the
        // activity's state was saved when the 3-second post arrives late, is logged instead of
        // thrown.
        try {
            val dialog = ReviewDialog()
            dialog.setListener(dismissListener)
            supportFragmentManager.beginTransaction().add(dialog, null).commit()
        } catch (e: IllegalStateException) {
            Logger.e(e)
        }
    }

    /**
     * Show the confirmation marketing placement if one is configured.
     */
    private fun showConfirmationPlacement() {
        // Nothing is shown when no placement is configured. It is reached once, either from
        // updateOrderViews or from the review dialog's dismissal.
        val placement = MarketingPlacementManager.getConfirmationPlacement()
        if (placement != null) {
            MarketingPlacementDialog.newInstance(toViewData(placement), false)
                .show(supportFragmentManager, null)
        }
    }

    /**
     * Parses the order's mode string again on each call; updateOrderViews stores the result in
     * deliveryMode.
     */
    private fun getDeliveryMode() = DeliveryMode.fromString(
        recentOrder.deliveryMode
    )

    /**
     * Request the location permissions.
     */
    override fun onRequestLocationPermission() {
        // The results come back to onRequestPermissionsResult under LOCATION_PERMISSION_REQUEST.
        ActivityCompat.requestPermissions(
            this,
            PermissionHelper.LOCATION_PERMISSIONS,
            LOCATION_PERMISSION_REQUEST
        )
    }

    override fun onLocationPermissionDeclined() {}

    /**
     * Request to open the system's dialer interface.
     *
     * @param phoneNumber The phone number to call.
     */
    override fun onPhoneClick(phoneNumber: String?) {

        // An empty or null number shows an alert instead of opening the dialer.
        if (!TextUtils.isEmpty(phoneNumber)) {
            PhoneHelper.call(this, phoneNumber)
        } else {
            AlertDialogHelper.showMessage(
                this, getString(R.string.phoneInvalidNumber),
                getString(R.string.phoneUnableToCall)
            )
        }
    }

    /**
     * Handle early pickup.
     */
    override fun onEarlyPickup() {
        // The ready time is redrawn before the view model is told about the early pickup.
        updateReadyTime()
        checkoutViewModel.onEarlyPickup()
    }

    /**
     * Open the maps interface for the provided store.
     *
     * @param store The selected store.
     */
    override fun onAddressClick(store: Store) {
        Utils.openStoreDetails(this, store)
    }

    /**
     * Current activity created.
     *
     * @param savedInstanceState Saved state of the activity.
     */
    @SuppressLint("ResourceAsColor")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCheckoutSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)

        handler = Handler(Looper.getMainLooper())
        delayedHandler = Handler(Looper.getMainLooper())

        // The bottom sheet is set up before anything can show the guest form, because that form
        // relies on fragmentBinding.
        setupBottomSheet()
        setupScrollListener()

        Analytics.getInstance().onCheckoutSuccess()

        NomNomApplication.getInstance().addForegroundListener(
            foregroundListener
        )
        NomNomApplication.getInstance().addBackgroundListener(
            backgroundListener
        )

        // Loading stays up until the first carryout or delivery update hides it.
        showLoading()

        // Initialize activity.
        recentOrder = Parcels.unwrap(
            ActivityNavigator.getExtras(this).getParcelable<Parcelable>(KEY_ORDER)
        )

        // Fetch favorite order.
        favoriteOrder = getFavoriteOrderExtra()

        // The view model is created by this first access and needs the recentOrder assigned above.
        // Every emission rebuilds the wrapper and redraws the screen.
        checkoutViewModel.getFlyBuyOrder().observe(this) { order ->
            onOrderUpdated(order)
        }

        // Prompt to switch if needed.
        if (OrderUtils.needsLocationPermission(recentOrder)) delayedHandler!!.postDelayed({ this.promptLocationPermission() }, 1500)

        // Register for a guest user.
        val user = guestUser
        // A guest who chose a password during checkout is signed up automatically. A guest without
        // one gets the form from updateOrderViews.
        if (user != null && !user.getPassword().isNullOrEmpty()) submitGuestCheckout(user, recentOrder)

        // Update guest view.
        confirmViewModel.getUserResult().observe(this) { result: Result<*> ->
            updateGuestView(result)
        }
    }

    /**
     * Catch resumed life cycle interface.
     */
    override fun onResume() {
        super.onResume()
        // FlyBuy updates run only while the screen is in the foreground, matching the pause in
        // onPause.
        flyBuyController?.resume()
    }

    /**
     * Clean up light cycle for the current activity.
     */
    override fun onPause() {
        super.onPause()
        flyBuyController?.pause()
    }

    /**
     * Clean up light cycle for the current activity.
     */
    override fun onDestroy() {
        // Subscriptions, the delayed posts and the app-level listeners are released before super,
        // so no poll result or foreground callback reaches the destroyed activity.
        unsubscribeAll()
        delayedHandler?.removeCallbacksAndMessages(null)
        NomNomApplication.getInstance().removeForegroundListener(
            foregroundListener
        )
        NomNomApplication.getInstance().removeBackgroundListener(
            backgroundListener
        )
        orderLiveData?.removeObservers(this)
        super.onDestroy()
    }

    /**
     * Current activity created.
     *
     * @param requestCode Code that was picked.
     * @param resultCode  Resulting code.
     * @param data        Intent that was responded.
     */
    @Deprecated("Deprecated in Java")
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Only an OK result that carries extras updates the favorite. A cancelled add keeps
            // the previous value and icon.
            REQUEST_FAVORITE_ORDER -> if (Activity.RESULT_OK == resultCode) {
                if (data != null && data.extras != null) {
                    // Update the state of the favorite order.
                    val extras = data.extras!!
                    favoriteOrder = Parcels.unwrap(
                        extras.getParcelable<Parcelable>(KEY_RESULT_FAVORITE_ORDER)
                    )

                    updateFavoriteIcon()
                    Analytics.getInstance().trackFavoriteOrderAdded()
                }
            }
            else -> {}
        }
    }

    /**
     * Capture the back pressed stack event.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Does not call super; it starts the dashboard through ActivityNavigator instead of
        // returning to the checkout screens.
        ActivityNavigator.start(
            this,
            DashboardActivity::class.java,
            null
        )
    }

    /**
     * Determine if the actionbar should display the back action.
     *
     * @return True if back should be displayed; false otherwise.
     */
    override fun shouldShowBackButton(): Boolean {
        return true
    }


    /**
     * Notification permission dialog request.
     */
    private fun showNotificationPermissionDialog() {
        // The dialog is shown only when notifications are disabled, and both of its buttons use
        // permissionDialogListener.
        if (!NotificationSettings.isEnabled(
                this
            )
        ) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(getString(R.string.permissions))
            builder.setMessage(getString(R.string.notification_permission_dialog_message))
                .setPositiveButton(
                    getString(R.string.go_to_settings), permissionDialogListener
                )
                .setNegativeButton(
                    getString(R.string.dismiss), permissionDialogListener
                )
                .show()
        }
    }
}
