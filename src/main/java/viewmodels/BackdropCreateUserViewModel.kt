package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.seltatix.NomNomCoreSDK.Models.User
import common.BackgroundExecutor
import helpers.Result
import logging.Logger
import services.AddressService

/** Creates the account of a guest who ordered, off the main thread, and reports loading and errors. */
class BackdropCreateUserViewModel : ViewModel() {

    private val errors = MutableLiveData<Result<*>>()
    private val loading = MutableLiveData<Boolean?>()

    fun errorEvents(): LiveData<Result<*>> = errors

    fun loading(): LiveData<Boolean?> = loading

    /** The source names where the account was made, for the logs. */
    fun createAccount(user: User, source: String) {
        // Set before the work starts so the screen shows loading at once. setValue needs the main
        // thread.
        loading.value = true
        BackgroundExecutor.execute({ AddressService.getInstance().createAccount(user) }) { error ->
            loading.value = false
            // Loading is cleared on success and failure alike, before the result is read.
            if (error != null) {
                // The error's message, which may be null, is posted wrapped in a Result.
                errors.value = Result(error.message)
            } else {
                Logger.info("account created from $source")
            }
        }
    }
}
