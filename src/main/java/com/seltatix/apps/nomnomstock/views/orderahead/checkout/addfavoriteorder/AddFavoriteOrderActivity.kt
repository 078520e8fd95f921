/*
 * Reads a recent order from the launch extras. On save it calls the order manager in the
 * background with that order and the typed name. On success it returns the result, wrapped with
 * Parcels, as RESULT_OK data and closes; on error it shows the message and stays open. Callers
 * start it through startForRecentOrder with their own request code.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.checkout.addfavoriteorder

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.Button
import android.widget.EditText
import base.BaseActivity
import com.mobilaurus.wingstopandroid.R
import com.seltatix.NomNomCoreSDK.Models.RecentOrder
import common.BackgroundExecutor
import managers.OrderManager
import navigation.ActivityNavigator
import org.parceler.Parcels
import utils.AlertDialogHelper

/**
 * Names a past order and saves it as a favourite through the order service; the favourite goes
 * back to the caller under [KEY_FAVORITE_ORDER].
 */
class AddFavoriteOrderActivity : BaseActivity() {

    private lateinit var recentOrder: RecentOrder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_favorite_order)
        setToolbarTitle(getString(R.string.add_favorite_title))
        recentOrder = Parcels.unwrap(ActivityNavigator.getExtras(this).getParcelable<Parcelable>(KEY_ORDER))
        val name = findViewById<EditText>(R.id.nameEditText)
        // The name is passed exactly as typed, whether empty or untrimmed.
        findViewById<Button>(R.id.saveButton).setOnClickListener { save(name.text.toString()) }
    }

    private fun save(name: String) {
        showLoading()
        // A captured var lets the background block hand its result to the completion callback.
        var favorite: Any? = null
        BackgroundExecutor.execute({ favorite = OrderManager.getInstance().addFavoriteOrder(recentOrder, name) }) { error ->
            hideLoading()
            if (error != null) {
                AlertDialogHelper.showMessage(this, error.message)
            } else {
                // The untyped result is wrapped here, and the caller unwraps it from the
                // KEY_FAVORITE_ORDER extra.
                setResult(RESULT_OK, Intent().putExtra(KEY_FAVORITE_ORDER, Parcels.wrap(favorite)))
                finish()
            }
        }
    }

    companion object {
        const val KEY_FAVORITE_ORDER = "AddFavoriteOrderActivity.FavoriteOrder"
        private const val KEY_ORDER = "AddFavoriteOrderActivity.RecentOrder"

        @JvmStatic
        fun startForRecentOrder(activity: Activity, recentOrder: RecentOrder, requestCode: Int) {
            // The order is wrapped under the private key that onCreate reads back.
            ActivityNavigator.startForResult(activity, AddFavoriteOrderActivity::class.java,
                Bundle().apply { putParcelable(KEY_ORDER, Parcels.wrap(recentOrder)) }, requestCode)
        }
    }
}
