/*
 * Lets a guest user set a password so an account can be created for them. createArguments wraps
 * the guest User with Parceler into the fragment's arguments, and parseArguments unwraps it on
 * first use. Tapping save reads the two password fields and checks them in order; if they pass, it
 * sets the password on the User and calls the view model's createAccount. The view model's error
 * and loading LiveData then drive an alert dialog and a loading dialog. The login text instead
 * starts LogInActivity for a result.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.checkout

import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.mobilaurus.wingstopandroid.R
import com.seltatix.NomNomCoreSDK.Models.User
import com.mobilaurus.wingstopandroid.databinding.FragmentBackdropCreateUserBinding
import com.seltatix.apps.nomnomstock.views.login.LogInActivity

import common.InputValidator

import navigation.ActivityNavigator

import helpers.Result
import helpers.viewBinding

import org.parceler.Parcel

import org.parceler.Parcels

import loading.LoadingDialog

import utils.AlertDialogHelper

import viewmodels.BackdropCreateUserViewModel

class BackdropCreateUserFragment : Fragment(R.layout.fragment_backdrop_create_user) {

    @Parcel
    data class Arguments(
        val guestUser: User? = null
    )

    private val binding by viewBinding(FragmentBackdropCreateUserBinding::bind)

    private val viewModel: BackdropCreateUserViewModel by viewModels()
    /**
     * Lazy, so the arguments are read on the first save tap rather than at construction.
     * requireArguments throws if the fragment was created without a bundle.
     */
    private val guestArguments by lazy { parseArguments() }

    companion object ArgumentsFactory {
        /**
         * The same key is used for writing in createArguments and for reading in parseArguments.
         */
        private const val KEY_GUEST_USER = "KEY_GUEST_USER"
        private const val MIN_PASSWORD_LENGTH = 8
        /**
         * The request code goes to the navigator together with the hosting activity, not with this
         * fragment.
         */
        private const val LOGIN_REQUEST_CODE = 7077

        /**
         * A null user is allowed here; saving then does nothing.
         */
        fun createArguments(user: User?) = bundleOf(
            KEY_GUEST_USER to Parcels.wrap(Arguments(guestUser = user))
        )
    }

    fun parseArguments(): BackdropCreateUserFragment.Arguments {
        // The non-null assertion throws if the bundle holds nothing under the key.
        return Parcels.unwrap<Arguments>(requireArguments().getParcelable<Parcelable>(KEY_GUEST_USER))!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.savePasswordTextView.setOnClickListener(::onSaveClick)
        binding.loginText.setOnClickListener(::onLoginClick)

        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // even if the fragment lives on.
        viewModel.errorEvents().observe(viewLifecycleOwner) {
            onErrorEvent(it)
        }

        viewModel.loading().observe(viewLifecycleOwner) {
            onLoadingChanged(it)
        }
    }

    private fun onLoginClick(view: View) {
        ActivityNavigator.startForResult(requireActivity(), LogInActivity::class.java, null, LOGIN_REQUEST_CODE)
    }

    private fun onErrorEvent(result: Result<*>) {
        // A null consumed value shows no dialog.
        val errorMessage = result.consume() as String?
        errorMessage?.let { AlertDialogHelper.showMessage(requireActivity(),  it) }
    }

    /**
     * A null loading value leaves the dialog as it is.
     */
    private fun onLoadingChanged(value: Boolean?) {
        when (value) {
            true -> {
                LoadingDialog.show(requireActivity(), getString(R.string.pleaseWait))
            }

            false -> {
                LoadingDialog.dismiss()
            }

            null -> Unit
        }
    }

    private fun onSaveClick(view: View) {
        // Without a guest user in the arguments, the tap returns silently.
        val user = guestArguments.guestUser ?: return
        saveUserWithPassword(user)
    }

    private fun saveUserWithPassword(user: User) {
        val password = binding.passwordEditText.inputText
        val confirmPassword = binding.repeatPasswordEditText.inputText

        if (!validatePasswords(password, confirmPassword)) return

        // The password is set on the same User instance held by the parsed arguments, and that
        // instance is then passed to the view model.
        user.setPassword(password)
        viewModel.createAccount(user, "mobile_app_drawer")
    }

    private fun validatePasswords(
        password: String,
        confirmPassword: String
    ): Boolean {
        // Checks run in order and stop at the first failure, so only one error is shown per
        // attempt. Once the password passes, its stale error is cleared.
        when {
            // Only the main password field's error is ever cleared here. Errors shown on the
            // repeat field stay until that field's error is set again.
            TextUtils.isEmpty(password) -> {
                clearPasswordError()
                showPasswordRequiredError()
                return false
            }

            !InputValidator.isValidPassword(password, MIN_PASSWORD_LENGTH) -> {
                clearPasswordError()
                showInvalidPasswordError()
                return false
            }

            TextUtils.isEmpty(confirmPassword) -> {
                clearPasswordError()
                showConfirmRequiredError()
                return false
            }

            // Plain string inequality, so the comparison is exact and case-sensitive.
            confirmPassword != password -> {
                clearPasswordError()
                showPasswordMismatchError()
                return false
            }
        }
        return true
    }

    // ------- UI Errors -------
    private fun showPasswordMismatchError() {
        binding.repeatPasswordEditText.setError(
            resources.getString(R.string.message_error_password_not_match))
    }

    private fun showInvalidPasswordError() {
        binding.passwordEditText.setError(
            resources.getString(R.string.message_error_non_valid_password))
    }

    private fun clearPasswordError() {
        binding.passwordEditText.setError(null)
    }


    private fun showPasswordRequiredError() {
        binding.passwordEditText.setError(
            resources.getString(R.string.message_error_password_required))
    }

    private fun showConfirmRequiredError() {
        binding.repeatPasswordEditText.setError(
            resources.getString(R.string.message_error_confirm_password_required))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
