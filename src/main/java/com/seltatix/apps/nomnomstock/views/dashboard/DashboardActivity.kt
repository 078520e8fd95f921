/*
 * Runs the main dashboard screen: it shows the order fragment in the dashboard container, builds a
 * side navigation drawer whose entries depend on whether the user is logged in, and opens other
 * screens from drawer clicks. The mutable positions in DashboardTab are shared state, since they
 * serve both as the order fragment's tag and as drawer item identifiers, so onCreate sets them
 * before building the drawer and showing the fragment. Broadcasts, login changes and the
 * force-logout stream rebuild the drawer, restart the activity or log the user out. Activity
 * results feed delivery mode and time into the basket and mark the order fragment for a refresh
 * when fragments resume.
 */
package com.seltatix.apps.nomnomstock.views.dashboard

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.Menu
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import analytics.Analytics
import base.BaseActivity
import broadcast.BroadcastHelper
import common.BackgroundExecutor
import com.mobilaurus.wingstopandroid.R
import com.seltatix.NomNomCoreSDK.Models.BasketTimeWanted
import com.seltatix.apps.nomnomstock.NomNomApplication
import com.seltatix.apps.nomnomstock.managers.AppStateManager
import com.seltatix.apps.nomnomstock.views.debugpanel.DebugPanelActivity
import com.seltatix.apps.nomnomstock.views.giftcards.managecards.ManagePaymentMethodActivity
import com.seltatix.apps.nomnomstock.views.more.LegalInfoActivity
import com.seltatix.apps.nomnomstock.views.more.NutritionalsAllergensActivity
import com.seltatix.apps.nomnomstock.views.profile.AccountSettingsActivity
import com.seltatix.apps.nomnomstock.views.profile.GeneralPreferencesActivity
import com.seltatix.apps.nomnomstock.views.profile.ManageAddressesActivity
import com.seltatix.apps.nomnomstock.views.store.StoresActivity
import dagger.hilt.android.AndroidEntryPoint
import enums.DeliveryMode
import events.BasketEvent
import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.DrawerBuilder
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import java.lang.ref.WeakReference
import javax.inject.Inject
import utils.PermissionHelper
import utils.InfoLinks
import loading.LoadingDialog
import logging.Logger
import managers.BasketManager
import navigation.ActivityNavigator
import org.parceler.Parcels
import drawer.DrawerItemCloseHeader
import drawer.DrawerItemDividerItem
import drawer.DrawerItemFooter
import drawer.DrawerItemFooterInfo
import drawer.DrawerItemPrimary
import drawer.DrawerItemProfileLoggedOutHeader
import drawer.DrawerItemSectionHeader
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import services.AddressService
import order.OrderTabFragment
import utils.AlertDialogHelper
import com.mobilaurus.wingstopandroid.databinding.ActivityDashboardBinding
import managers.FirstLaunchStoreSelection
import managers.ForceLogoutManager

@AndroidEntryPoint(BaseActivity::class)
class DashboardActivity : Hilt_DashboardActivity(), Drawer.OnDrawerItemClickListener,
    Drawer.OnDrawerNavigationListener {

    /**
     * Picks which set of positions setTabPositions writes into DashboardTab.
     */
    private var hasAlternateLayout = false
    /**
     * Set by the delivery-mode result in onActivityResult and cleared in onResumeFragments, which
     * then refreshes the order fragment once.
     */
    private var needsRefresh = false
    /**
     * Stops refreshOrderFragment from starting a second refresh while orderFragment.refresh() is
     * still running.
     */
    private var isRefreshing = false
    private lateinit var binding: ActivityDashboardBinding
    /**
     * Null until setupDrawer runs and replaced each time the drawer is rebuilt, so openDrawer and
     * closeDrawer check it before use.
     */
    private var drawer: Drawer? = null
    /**
     * Raised by one on each tap of tapCounterView.
     */
    private var tapCount = 0
    private var forceLogoutSubscription: Subscription? = null
    /**
     * Login state taken in onCreate before ensureAuthenticated runs; restartIfAuthChanged compares
     * the current state with it.
     */
    private var wasAuthenticated: Boolean = false

    /**
     * Injected by Hilt, so it can be used once super.onCreate has run; onCreate subscribes to it
     * and onForceLogout calls logout on it.
     */
    @Inject
    lateinit var forceLogoutManager: ForceLogoutManager

    /**
     * Adds the header, account, app and footer items to the drawer.
     * The account section is only shown to authenticated users.
     */
    private fun addDrawerItems(drawerBuilder: DrawerBuilder) {
        // One divider instance is placed between several entries rather than building a new
        // divider each time.
        val togglePosition = DrawerItemDividerItem()
        // The close header calls closeDrawer when used.
        val closeHeader = DrawerItemCloseHeader(this) { closeDrawer() }
        val profileLoggedOutHeader = DrawerItemProfileLoggedOutHeader(this)
        val reward1 = createDrawerItem(getString(R.string.promotions_and_offers),
            DashboardTab.PromotionsAndOffers)
        val support = createDrawerItem(getString(R.string.contactUsTitle),
            DashboardTab.ContactUs)
        val legal = createDrawerItem(getString(R.string.legal),
            DashboardTab.Legal)
        val nutritionals = createDrawerItem(getString(R.string.nutritionals),
            DashboardTab.NutritionalsAndAllergens)
        val accessibility = createDrawerItem(getString(R.string.accessibility),
            DashboardTab.Accessibility)
        val profile = createDrawerItem(getString(R.string.profileAccountTitle),
            DashboardTab.EditProfile)
        val generalSettings = createDrawerItem(getString(R.string.general_settings),
            DashboardTab.GeneralSettings)
        val managePaymentMethod = createDrawerItem(getString(R.string.payment_methods),
            DashboardTab.ManageCards)
        val manageAddresses = createDrawerItem(getString(R.string.manageAddresses),
            DashboardTab.ManageAddresses)
        val footerItem1 = DrawerItemFooter(this)
        val footerItem2 = DrawerItemFooterInfo(this)

        // Each section header gets a visible title plus an accessibility message built from the
        // same title.
        val accountSection =
            DrawerItemSectionHeader(getString(R.string.account_settings),
                getString(R.string.message_info_accessibility_section,
                    getString(R.string.account_settings)))

        val sectionHeaderApp =
            DrawerItemSectionHeader(getString(R.string.wingstop_label),
                getString(R.string.message_info_accessibility_section,
                    getString(R.string.wingstop_label)))

        //NAV DRAWER
        drawerBuilder.addDrawerItems(closeHeader)
        // Logged-in users get the account section (profile, general settings, payment methods,
        // addresses) followed by an app section header. Logged-out users get the logged-out
        // profile header and general settings, then the same app entries without that header.
        if (AddressService.getInstance().isLoggedIn()) {
            drawerBuilder.addDrawerItems(
                accountSection,
                profile,
                togglePosition,
                generalSettings,
                togglePosition,
                managePaymentMethod,
                togglePosition,
                manageAddresses,
                sectionHeaderApp,
                reward1,
                togglePosition,
                support,
                togglePosition,
                legal,
                togglePosition,
                nutritionals,
                togglePosition,
                accessibility)
        } else {
            drawerBuilder.addDrawerItems(
                profileLoggedOutHeader,
                generalSettings,
                togglePosition,
                reward1,
                togglePosition,
                support,
                togglePosition,
                legal,
                togglePosition,
                nutritionals,
                togglePosition,
                accessibility)
        }
        // Both footers go after either branch, so they always end the list.
        drawerBuilder.addDrawerItems(footerItem1, footerItem2)
    }

    /**
     * Restarts only on a change from logged out to logged in since onCreate. The new instance
     * reads the login state again and builds the drawer with the account section. When
     * authenticate() succeeds inside onCreate, the first onResume therefore restarts the activity.
     */
    private fun restartIfAuthChanged() {
        if (!wasAuthenticated && AddressService.getInstance().isLoggedIn()) {
            finish()
            // The same intent is reused, so the restarted dashboard gets the same extras.
            startActivity(intent)
        }
    }

    /**
     * The tab is stored on the item so onItemClick can map a click back to a DashboardTab.
     */
    private fun createDrawerItem(title: String, tab: DashboardTab): DrawerItemPrimary {
        val drawerItem = DrawerItemPrimary()
        drawerItem.withName(title)
        drawerItem.withTag(tab)
        // The identifier comes from the tab's position, so ManageAddresses becomes identifier 22;
        // showOrderFragment also selects by a position value.
        drawerItem.withIdentifier(tab.position.toLong())
        return drawerItem
    }

    private fun deleteInstabugChannels() {
        // Notification channels exist only from API 26, so older devices skip this.
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                val notificationManager = getSystemService(
                    Context.NOTIFICATION_SERVICE) as NotificationManager
                val notificationChannels = notificationManager.notificationChannels
                val channels = notificationChannels.iterator()
                while (channels.hasNext()) {
                    val channel = channels.next()
                    val instabugChannelName = getString(R.string.instabugChannelName)
                    // Deletes each channel whose visible name contains the channel-name string
                    // resource. A failure while listing or deleting is logged and does not stop
                    // onCreate.
                    if (channel.name.contains(instabugChannelName)) {
                        notificationManager.deleteNotificationChannel(channel.id)
                    }
                }
            } catch (ex: Exception) {
                Logger.e(ex)
            }
        }
    }

    private fun setupDrawer(savedInstanceState: Bundle?) {
        // The drawer attaches to the toolbar from the base activity, so the toolbar must exist
        // before this runs.
        val drawerBuilder = DrawerBuilder()
            .withActivity(this)
            .withToolbar(toolbar)
        //Items
        addDrawerItems(drawerBuilder)
        //Configuration
        drawerBuilder.withOnDrawerItemClickListener(this)
        drawerBuilder.withCloseOnClick(true)
        drawerBuilder.withOnDrawerNavigationListener(this)
        // With close-on-click set, a drawer click closes the drawer, and the listener opens the
        // destination.
        drawerBuilder.withDisplayBelowStatusBar(true)
        //Run
        drawer = drawerBuilder.build()
        val view = drawer?.slider
        // The slider gets focus, is shown to accessibility services and gets a description of the
        // expanded state so screen readers announce it.
        if (view != null) {
            view.isFocusable = true
            view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            view.contentDescription = (getString(R.string.message_info_accessibility_navigation_drawer_expanded_state))
        }
    }

    fun openDrawer() {
        // The drawer is opened only when it is built, currently closed and the activity is not
        // finishing.
        if (drawer != null && !drawer!!.isDrawerOpen && !isFinishing) {
            drawer!!.openDrawer()
        }
    }

    fun closeDrawer() {
        if (drawer != null && drawer!!.isDrawerOpen && !isFinishing) {
            drawer!!.closeDrawer()
        }
    }

    // Refreshes the order fragment after an order mode was picked
    private fun refreshOrderFragment() {
        try {
            // The order fragment's tag is its position as a string, "1" with the default layout.
            // It has to match the tag used in showOrderFragment.
            val tab = "" + DashboardTab.Order.position
            val orderFragment = supportFragmentManager.findFragmentByTag(
                tab) as OrderTabFragment?
            if (orderFragment != null && !isFinishing && !isRefreshing) {
                isRefreshing = true
                orderFragment.refresh()
                isRefreshing = false
            }
        } catch (e: Exception) {
            // An error during lookup or refresh is logged rather than thrown, so resuming
            // fragments goes on.
            Logger.e(e)
        }
    }

    protected fun setDeliveryMode(deliveryMode: DeliveryMode, timeWanted: BasketTimeWanted?) {
        // The loading dialog stays up until the completion callback dismisses it, whether the
        // basket work succeeds or fails.
        LoadingDialog.show(this, getString(R.string.pleaseWait))
        BackgroundExecutor.execute({
            // Pickup and Unknown leave the basket's delivery mode unchanged; every other mode is
            // written to the basket.
            if (deliveryMode != DeliveryMode.Pickup && deliveryMode != DeliveryMode.Unknown) {
                BasketManager.getInstance()
                    .setDeliveryMode(deliveryMode)
            }
            // A null time leaves the basket's wanted time as it was.
            if (timeWanted != null) {
                BasketManager.getInstance()
                    .setTimeWanted(timeWanted)
            }
        }) { e: Exception? ->
            LoadingDialog.dismiss()
            // On failure the exception message is shown to the user and the error is logged.
            if (e != null) {
                AlertDialogHelper.showMessage(this, e.message)
                Logger.e(e)
            }
        }
    }

    private fun onStoresClicked(v: View) {
        Analytics.getInstance().trackStoresClick()
        // Opens store selection in pickup mode.
        StoresActivity.startStoreSelection(this, false, DeliveryMode.Pickup)
    }

    private fun onMenuClicked(v: View) {
        Analytics.getInstance().trackMenuClick()
        openDrawer()
    }

    private fun onTapCounted(v: View) {
        tapCount++
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 921 is the one the EditProfile drawer item starts with. Only a result
        // carrying a true logout extra rebuilds the drawer, which drops the account section.
        if (data != null && requestCode == 921 && resultCode == Activity.RESULT_OK) {
            // A log-out from the account screen takes the account section out of the drawer.
            if (data.getBooleanExtra(getString(R.string.resultLogout),
                false)) setupDrawer(null)
        } else if (resultCode == Activity.RESULT_OK && requestCode == 7075) {
            // The refresh is left to onResumeFragments so that it runs once fragments have
            // resumed.
            needsRefresh = true
            if (data != null) {
                val extras = data.extras
                if (extras != null) {
                    // The order type is parsed from the "orderType" string extra, and the time is
                    // unwrapped with Parceler from the "timeWanted" extra, before both go to
                    // setDeliveryMode.
                    val orderType = DeliveryMode.fromString(extras.getString("orderType"))
                    val timeWanted = Parcels.unwrap<BasketTimeWanted>(
                        extras.getParcelable<Parcelable>("timeWanted"))
                    setDeliveryMode(orderType, timeWanted)
                }
            }
        }
    }

    /**
     * Back closes an open drawer first. Otherwise the order fragment may handle it, and only if
     * that returns false does the default back handling run.
     */
    override fun onBackPressed() {
        if (drawer != null && drawer!!.isDrawerOpen) {
            drawer!!.closeDrawer()
        } else {
            val tab = "" + DashboardTab.Order.position
            val orderFragment = supportFragmentManager.findFragmentByTag(
                tab) as OrderTabFragment?
            val orderFragmentIsHandledBackPress = orderFragment?.handleBackPressed() == true
            if (!orderFragmentIsHandledBackPress) {
                super.onBackPressed()
            }
        }
    }

    /**
     * Position is a var, and each enum constant exists once per process, so setTabPositions
     * changes the values for all users of DashboardTab. Each onCreate resets Rewards, Order, Pay
     * and Store; the other positions never change here.
     */
    enum class DashboardTab(var position: Int) {
        Rewards(0),
        Pay(2),
        Store(3),
        Order(1),
        Facebook(11),
        Twitter(12),
        Instagram(13),
        EditProfile(14),
        ManageCards(15),
        Notification(16),
        ResetPassword(17),
        TransactionHistory(18),
        LogOut(19),
        GiftCard(20),
        ManageAddresses(22),
        ContactUs(23),
        Legal(24),
        NutritionalsAndAllergens(25),
        GeneralSettings(27),
        Accessibility(28),
        PromotionsAndOffers(29)
    }

    fun showOrderFragment() {
        if (isFinishing) return
        // The drawer must already be built. Passing false to setSelection highlights the item
        // without firing onItemClick.
        drawer!!.setSelection(DashboardTab.Order.position.toLong(), false)
        // Replacing the container with a new OrderTabFragment under the Order position tag is what
        // lets refreshOrderFragment and onBackPressed find it later.
        supportFragmentManager.beginTransaction()
            .replace(R.id.dashboardContainer, OrderTabFragment(), "" + DashboardTab.Order.position)
            .commit()
    }

    private fun ensureAuthenticated() {
        // Returns at once when no service instance exists or the user is already logged in.
        val addressService = AddressService.getInstance() ?: return
        if (addressService.isLoggedIn()) {
            return
        }
        try {
            // A failed authentication is only logged, so the dashboard still opens for a
            // logged-out user.
            addressService.authenticate()
        } catch (e: Exception) {
            Logger.log("User Not Authenticated")
        }
    }

    override fun onResume() {
        super.onResume()
        // Run on every resume so that a login made on another screen restarts the dashboard.
        restartIfAuthChanged()
    }

    private fun onForceLogout(shouldForceLogout: Boolean) {
        if (shouldForceLogout) {
            // The session-expired message is shown first, then the manager logs the user out.
            AlertDialogHelper.showMessage(this,
                getString(R.string.message_session_expired),
                getString(R.string.heads_up))
            forceLogoutManager.logout()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Taken before ensureAuthenticated so that a login made just below still counts as a
        // change in restartIfAuthChanged.
        wasAuthenticated = AddressService.getInstance()?.isLoggedIn() == true
        ensureAuthenticated()
        // Has to run before setupDrawer and showOrderTab, because both use the tab positions.
        setTabPositions()
        setupDrawer(savedInstanceState)
        setBackEnabled(true)
        showOrderTab()
        // Registered on the application context, so onDestroy must unregister the same receiver.
        registerReceivers()
        binding.storesButton.setOnClickListener { view: View -> onStoresClicked(view) }
        binding.menuButton.setOnClickListener { view: View -> onMenuClicked(view) }
        AppStateManager.setDashboardStarted(true)
        // Keeps only a weak reference, so the static holder does not keep a destroyed activity
        // alive.
        activityReference = WeakReference(this)
        if (isDebugPanelEnabled) {
            createDebugChannel()
            showDebugNotification()
        }
        deleteInstabugChannels()
        binding.tapCounterView.setOnClickListener { view: View -> onTapCounted(view) }
        // The pending flag is cleared before store selection starts, so the selection is launched
        // only once.
        if (FirstLaunchStoreSelection.isPending()) {
            FirstLaunchStoreSelection.setPending(false)
            StoresActivity.startStoreSelectionWithSupport(this, true, DeliveryMode.Pickup, true)
        }

        Analytics.getInstance().trackDashboardView()

        // From API 33 the notification permission is asked for at runtime, and only when
        // notifications are currently disabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !NotificationManagerCompat.from(this)
                .areNotificationsEnabled()
        ) {
            ActivityCompat.requestPermissions(this,
                PermissionHelper.NOTIFICATION_PERMISSIONS,
                10001)
        }

        // Force-logout values are delivered on the main thread because onForceLogout shows a
        // dialog.
        forceLogoutSubscription = forceLogoutManager.observeForceLogout().observeOn(AndroidSchedulers.mainThread())
            .subscribe { shouldForceLogout: Boolean -> onForceLogout(shouldForceLogout) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerReceivers; the force-logout subscription is also ended so it stops
        // calling this activity.
        BroadcastHelper.unregister(NomNomApplication.getInstance(), receiver)
        forceLogoutSubscription?.unsubscribe()
    }

    private fun setTabPositions() {
        DashboardTab.Rewards.position = 0
        // With the alternate layout, Pay takes position 1 and Store position 2, and Order moves to
        // 2000, so its fragment tag becomes "2000". Otherwise Order is 1, Pay 2 and Store 3.
        if (hasAlternateLayout) {
            DashboardTab.Order.position = 2000
            DashboardTab.Pay.position = 1
            DashboardTab.Store.position = 2
        } else {
            DashboardTab.Order.position = 1
            DashboardTab.Pay.position = 2
            DashboardTab.Store.position = 3
        }
    }

    /**
     * Three actions are registered by string resource and six by basket event, all with the one
     * receiver below.
     */
    private fun registerReceivers() {
        BroadcastHelper.registerAction(NomNomApplication.getInstance(),
            receiver,
            getString(R.string.BrBadgeUpdate))
        BroadcastHelper.registerAction(NomNomApplication.getInstance(),
            receiver,
            getString(R.string.BRSessionCreated))
        BroadcastHelper.registerAction(NomNomApplication.getInstance(),
            receiver,
            getString(R.string.broadcastAccountUpdated))
        BroadcastHelper.register(NomNomApplication.getInstance(),
            receiver,
            BasketEvent.BasketCreated)
        BroadcastHelper.register(NomNomApplication.getInstance(),
            receiver,
            BasketEvent.BasketUpdated)
        BroadcastHelper.register(NomNomApplication.getInstance(),
            receiver,
            BasketEvent.BasketDeleted)
        BroadcastHelper.register(NomNomApplication.getInstance(),
            receiver,
            BasketEvent.BasketSubmitted)
        BroadcastHelper.register(NomNomApplication.getInstance(),
            receiver,
            BasketEvent.UserAuthenticated)
        BroadcastHelper.register(NomNomApplication.getInstance(),
            receiver,
            BasketEvent.UserLoggedOut)
    }

    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The branches are checked in order and only the first match runs.
            if (BroadcastHelper.matches(intent,
                    BasketEvent.UserAuthenticated.`val`)
            ) {
                // A login rebuilds the drawer so the account section appears.
                setupDrawer(null)
            } else if (BroadcastHelper.matches(intent, getString(R.string.BRSessionCreated))) {
                // a new session needs no drawer update
            } else if (BroadcastHelper.matches(intent,
                    getString(R.string.broadcastAccountUpdated))
            ) {
                // An account update redraws the drawer item with identifier 1 if one exists.
                drawer!!.getDrawerItem(1L)?.let { drawer!!.updateItem(it) }
            } else if (BroadcastHelper.matches(intent,
                    BasketEvent.BasketCreated.`val`)
                || BroadcastHelper.matches(intent, BasketEvent.BasketSubmitted.`val`)
                || BroadcastHelper.matches(intent, BasketEvent.BasketDeleted.`val`)
            ) {
                // basket changes need no drawer update
            } else if (BasketManager.getInstance()
                    .getBasket() != null && BroadcastHelper.matches(intent, BasketEvent.UserLoggedOut.`val`)
            ) {
                // A logout rebuilds the drawer only while a basket exists. Badge-update and
                // basket-updated broadcasts match no branch, so they change nothing here.
                setupDrawer(null)
            }
        }
    }

    override fun onItemClick(view: View?, position: Int, drawerItem: IDrawerItem<*>): Boolean {
        // Headers, dividers and footers carry no DashboardTab tag, so a click on them does
        // nothing.
        val tab = drawerItem.tag as? DashboardTab
        if (tab != null) {
            when (tab) {
                // Started for a result with request code 921 so that onActivityResult can see a
                // logout.
                DashboardTab.EditProfile -> ActivityNavigator.startForResult(this,
                    AccountSettingsActivity::class.java,
                    null,
                    921)

                DashboardTab.ManageCards -> ActivityNavigator.start(this,
                    ManagePaymentMethodActivity::class.java)

                DashboardTab.ManageAddresses -> ActivityNavigator.start(this,
                    ManageAddressesActivity::class.java)

                DashboardTab.ContactUs -> InfoLinks.openContactUs(this)
                DashboardTab.PromotionsAndOffers -> InfoLinks.openPromotions(this)
                DashboardTab.Legal -> ActivityNavigator.start(this, LegalInfoActivity::class.java)
                DashboardTab.NutritionalsAndAllergens -> ActivityNavigator.start(this,
                    NutritionalsAllergensActivity::class.java)

                DashboardTab.GeneralSettings -> ActivityNavigator.start(this,
                    GeneralPreferencesActivity::class.java)

                DashboardTab.Accessibility -> InfoLinks.openAccessibility(this)
                else -> {
                }
            }
        }
        // Returns true for every click, whether or not a tab was handled.
        return true
    }

    private fun createDebugChannel() {
        // Notification channels exist only on Android O and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = R.string.debugChannelId.toString()
            val channelName = getString(R.string.debugChannelName)
            val description = getString(R.string.debugChannelDescription)

            // Create the channel for the notification
            val notificationChannel = NotificationChannel(channelId,
                channelName,
                NotificationManager.IMPORTANCE_DEFAULT)
            // The channel is created with default importance, and its description comes from a
            // string resource.
            notificationChannel.description = description

            // Set the created channel to our NotificationManager.
            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    /**
     * The notification body opens the app through its launch intent, and its action opens the
     * debug panel in a cleared task.
     */
    private fun showDebugNotification() {
        // The notification opens the app, its action opens the debug panel.
        val debugIntent = Intent(this, DebugPanelActivity::class.java)
        val launchIntent = packageManager.getLaunchIntentForPackage(packageName)!!
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)

        val pendingIntent = PendingIntent
            .getActivity(this,
                0,
                debugIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        // Both pending intents use request code 0 but target different activities, so they stay
        // separate. FLAG_IMMUTABLE is required on newer Android versions.
        val openIntent =
            PendingIntent.getActivity(this, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        // Build a notification to display the debug info
        val notificationBuilder =
            NotificationCompat.Builder(this,
                R.string.debugChannelId.toString())
                .setContentTitle(String.format(getString(R.string.notification_build),
                    "production",
                    "release")).setPriority(2).setContentIntent(openIntent)
                .setAutoCancel(false)
                .setStyle(
                    NotificationCompat.BigTextStyle()
                        .bigText(getString(R.string.notification_version,
                            "9.2.5",
                            3556))
                )
                .setColor(ContextCompat.getColor(this, R.color.notificationColor))
                .addAction(R.drawable.notification_icon, getString(R.string.debug_panel), pendingIntent)
        // Devices above API 23 get the normal small icon; older ones get the separate older icon.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            notificationBuilder.setSmallIcon(R.drawable.notification_icon)
        } else {
            notificationBuilder.setSmallIcon(R.drawable.older_notification_icon)
        }
        val notificationManagerCompat =
            NotificationManagerCompat.from(
                this)
        // Notification id 1 is fixed, so showing it again replaces the earlier one.
        notificationManagerCompat.notify(1, notificationBuilder.build())
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returns true without adding any items.
        return true
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // The delete key closes the drawer, and the key event is still passed to the base class.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            closeDrawer()
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * Handles a navigation click in the drawer: the navigate-up button goes back.
     *
     * @return true if the navigate-up button was clicked
     */
    override fun onNavigationClickListener(view: View): Boolean {
        // Goes back only when the clicked view's content description matches the navigate-up
        // string.
        if (view.contentDescription == getString(R.string.navigateUp)) {
            onBackPressed()
            return true
        }
        return false
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // The flag is cleared before the refresh, so each result causes at most one refresh.
        if (needsRefresh) {
            needsRefresh = false
            refreshOrderFragment()
        }
    }

    private fun showOrderTab() {
        showOrderFragment()
    }

    /**
     * Reads the binding, so using it before onCreate inflates the layout throws.
     */
    val storesButtonView: View
        get() = binding.storesButton

    val menuButtonView: View
        get() = binding.menuButton

    /**
     * Returns a constant false, so onCreate never creates the debug channel or shows the debug
     * notification.
     */
    val isDebugPanelEnabled: Boolean
        get() = false

    /**
     * Overridden with an empty body, so the call in onCreate does nothing.
     */
    override fun setBackEnabled(enabled: Boolean) {}

    companion object {
        /**
         * Set in onCreate to the newest dashboard; only this class can change it.
         */
        var activityReference: WeakReference<DashboardActivity>? = null
            private set

        @JvmStatic
        fun finishDashboard() {
            // Finishes that dashboard if it is still in memory, and does nothing otherwise.
            activityReference?.get()?.finish()
        }
    }
}
