package confirm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import broadcast.BroadcastHelper
import events.BasketEvent
import helpers.ContextHolder
import helpers.Result
import services.AddressService

/** Tells the confirmation screen once each time a user signs in (e.g. the guest made an account), with the user. */
class ConfirmViewModel : ViewModel() {
    private val userResult = MutableLiveData<Result<*>>()

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Each broadcast sets a new Result, so observers hear of every sign-in.
            userResult.value = Result(AddressService.getInstance().getUser())
        }
    }

    init {
        // Stays registered for the view model's whole life; onCleared must unregister it, or the
        // receiver outlives the view model.
        BroadcastHelper.register(ContextHolder.context, receiver, BasketEvent.UserAuthenticated)
    }

    fun getUserResult(): LiveData<Result<*>> = userResult

    override fun onCleared() {
        BroadcastHelper.unregister(ContextHolder.context, receiver)
    }
}
