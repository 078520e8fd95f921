/*
 * Hosts the wing calculator screen, which shows a list of suggested products. Its data comes from
 * WingstopCalculatorViewModel through LiveData. The activity sets up the view model once and
 * observes its error, navigation, selection and state streams. It turns each CalculatorState into
 * a list of SuggestedListItems for the adapter, and compares each new state with the one rendered
 * before it, so that animations and the loading dialog fire only when a value changes. A basket
 * broadcast receiver closes the screen when the basket is submitted or deleted. The receiver is
 * registered in onCreate and unregistered in onDestroy.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.wingcalculator

import analytics.Analytics
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import broadcast.BroadcastHelper
import calculator.CalculatorState
import calculator.SuggestedListItem
import calculator.SuggestedProductsAdapter
import calculator.WingstopCalculatorViewModel
import com.mobilaurus.wingstopandroid.R
import com.seltatix.NomNomCoreSDK.Models.Product
import com.seltatix.apps.nomnomstock.NomNomApplication
import com.seltatix.apps.nomnomstock.views.orderahead.product.ProductDetailsActivity
import com.seltatix.apps.nomnomstock.views.store.StoresActivity
import enums.DeliveryMode
import events.BasketEvent
import loading.LoadingDialog
import logging.Logger
import navigation.ActivityNavigator
import order.OrderFlow
import com.mobilaurus.wingstopandroid.R.id as ViewIds
import utils.AlertDialogHelper
import utils.Result

class WingstopCalculatorActivity : BaseActivity() {

    companion object {
        /**
         * The extra key is built from the class's simple name, so it has a fixed prefix and will
         * not clash with other activities' keys.
         */
        private val storeIdKey: String = WingstopCalculatorActivity::class.java.simpleName + ".Store_id"
        private val defaultFlowType: OrderFlow.OrderFlowType = OrderFlow.OrderFlowType.HUNGRY

        @JvmStatic
        fun launch(
            activity: Activity?,
            storeId: Long,
            enterAnim: Int,
            exitAnim: Int,
        ) {
            // A null activity makes the launch a silent no-op.
            if (activity == null) {
                return
            }

            val bundle = Bundle()
            bundle.putLong(storeIdKey, storeId)
            ActivityNavigator.start(activity, WingstopCalculatorActivity::class.java, bundle)
            // Passing 0 for both animations keeps the default transition.
            if (enterAnim != 0 || exitAnim != 0) {
                activity.overridePendingTransition(enterAnim, exitAnim)
            }
        }

        /**
         * Launches without a store. It passes store id 0, the same value storedStoreId returns
         * when the extra is missing.
         */
        fun launch(activity: Activity?, enterAnim: Int, exitAnim: Int) =
            launch(activity, 0, enterAnim, exitAnim)
    }

    private lateinit var viewModel: WingstopCalculatorViewModel
    private lateinit var suggestedProductsAdapter: SuggestedProductsAdapter
    /**
     * Holds the state that was rendered last. renderState compares each new state against it to
     * detect changes, starting from a default CalculatorState.
     */
    private var state = CalculatorState()

    private val basketReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Both a deleted and a submitted basket end this screen, and any other broadcast is
            // ignored.
            if (BroadcastHelper.matches(intent, BasketEvent.BasketDeleted.`val`) ||
                BroadcastHelper.matches(intent, BasketEvent.BasketSubmitted.`val`)) {
                finish()
            }
        }
    }

    /**
     * Each of these handlers unwraps the observed value and does nothing when it is null or when
     * content() yields null.
     */
    private fun onError(result: Result<Throwable>?) {
        result?.content()?.let(::showError)
    }

    private fun onProductNavigate(result: Result<Product>?) {
        result?.content()?.let(::openProductDetails)
    }

    /**
     * Unlike the other handlers, this one passes the content on even when it is null, so the store
     * picker can open without a product.
     */
    private fun onProductSelected(result: Result<Product>?) {
        selectStoreForProduct(result?.content())
    }

    private fun onStateChanged(state: CalculatorState?) {
        state?.let { renderState(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wingstop_calculator)
        Analytics.getInstance().trackWingCalculatorScreen()

        viewModel = ViewModelProviders.of(this).get(WingstopCalculatorViewModel::class.java)

        // only initialize on new creation
        if (savedInstanceState == null) {
            // The view model outlives configuration changes. Calling init again on recreation
            // would reset it, so it is called only on a fresh start, with count 1 and the HUNGRY
            // flow.
            viewModel.init(storedStoreId(), 1, defaultFlowType)
        }

        viewModel.error.observe(this, ::onError)
        viewModel.productNavigate.observe(this, ::onProductNavigate)
        viewModel.productSelected.observe(this, ::onProductSelected)
        viewModel.state.observe(this, ::onStateChanged)

        setToolbarTitle(getString(R.string.wingstop_calculator_tm))

        val rvSuggestedProducts = findViewById<RecyclerView>(ViewIds.productsRecyclerView)
        // Shows a header and a prompt straight away, before the view model sends its first state.
        suggestedProductsAdapter = SuggestedProductsAdapter(rvSuggestedProducts, viewModel).apply {
            update(
                listOf(
                    SuggestedListItem.HeaderItem,
                    SuggestedListItem.PromptItem,
                )
            )
        }

        rvSuggestedProducts.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rvSuggestedProducts.adapter = suggestedProductsAdapter
        registerBasketReceiver()
    }

    override fun onDestroy() {
        super.onDestroy()

        Analytics.getInstance().trackWingCalculatorExit()

        BroadcastHelper.unregister(NomNomApplication.getInstance(), basketReceiver)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the intent, so that later getIntent calls see the newest launch rather than the
        // first one.
        setIntent(intent)
    }

    override fun shouldShowBackButton(): Boolean {
        return true
    }

    private fun registerBasketReceiver() {
        BroadcastHelper.register(NomNomApplication.getInstance(), basketReceiver, BasketEvent.BasketSubmitted)
        BroadcastHelper.register(NomNomApplication.getInstance(), basketReceiver, BasketEvent.BasketDeleted)
    }

    private fun renderState(state: CalculatorState) {
        // Runs only when the prompt goes from shown to hidden. For example, when the old
        // showPrompt is true and the new one is false, the list background fades from gold to the
        // main background over 300 ms.
        if (this.state.showPrompt && !state.showPrompt) {
            ObjectAnimator
                .ofObject(
                    findViewById<RecyclerView>(ViewIds.productsRecyclerView),
                    "backgroundColor",
                    ArgbEvaluator(),
                    ContextCompat.getColor(this, R.color.goldWingstop50),
                    getColor(R.color.mainBackground),
                )
                .apply { duration = 300 }
                .start()
        }

        // The loading dialog is shown or dismissed only when isLoading changes. A repeated true
        // value therefore opens no second dialog.
        if (state.isLoading && !this.state.isLoading) {
            showLoading()
        } else if (!state.isLoading && this.state.isLoading) {
            hideLoading()
        }

        val list = mutableListOf<SuggestedListItem>(SuggestedListItem.HeaderItem)

        // With no products, the list is the header plus either the prompt or the empty state. With
        // three products, the list is the header followed by three ProductItems.
        if (state.products.isEmpty()) {
            if (state.showPrompt) {
                list.add(SuggestedListItem.PromptItem)
            } else {
                list.add(SuggestedListItem.EmptyStateItem)
            }
        } else {
            list += state.products.map(SuggestedListItem::ProductItem)
        }

        suggestedProductsAdapter.update(list)

        // The stored state is replaced only after the comparisons above, because they need the
        // previous value.
        this.state = state
    }

    fun showError(throwable: Throwable) {
        Logger.e(throwable)
        AlertDialogHelper.showMessage(this, throwable.message)
    }

    fun openProductDetails(product: Product) {
        ProductDetailsActivity.startForBasketProduct(
            this,
            product,
            null,
            R.anim.anim_slide_from_right_to_left,
            R.anim.anim_hold,
        )
    }

    fun selectStoreForProduct(product: Product?) {
        StoresActivity.startForProduct(
            this,
            true,
            DeliveryMode.Pickup,
            true,
            product,
        )
    }

    override fun showLoading() {
        LoadingDialog.show(this, getString(R.string.pleaseWait))
    }

    override fun hideLoading() {
        LoadingDialog.dismiss()
    }

    /**
     * Returns 0 when the launch extras hold no store id.
     */
    private fun storedStoreId() = ActivityNavigator.getExtras(this).getLong(storeIdKey, 0L)
}
