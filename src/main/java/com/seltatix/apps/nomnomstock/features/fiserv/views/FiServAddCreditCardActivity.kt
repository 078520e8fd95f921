/*
 * Shows a card-entry web page in a WebView and returns the outcome as an activity result. Callers
 * launch it with createIntent, which carries a PaymentConfig that onCreate reads back. After each
 * page load, the client injects a script built from that config. Navigation to a URL containing
 * the finish scheme is intercepted and its response parameter is parsed. The activity then closes
 * with a success or failure AddCardResult, which getResult reads.
 */
package com.seltatix.apps.nomnomstock.features.fiserv.views

import loading.LoadingDialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.mobilaurus.wingstopandroid.R

import addcard.AddCardResult
import addcard.AddCardResponse

import sslerror.SslErrorCallback
import sslerror.SslErrorDialogFragment

import json.JsonHelper

import payment.PaymentConfig

import com.mobilaurus.wingstopandroid.databinding.ActivityAddCardBinding

class FiServAddCreditCardActivity : FiServBaseActivity() {
    lateinit var binding: ActivityAddCardBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is a static switch, so it turns off content debugging for every WebView in the
        // process.
        WebView.setWebContentsDebuggingEnabled(false)
        binding = ActivityAddCardBinding.inflate(layoutInflater)

        this.setContentView(binding.root)
        setupViews()

        binding.webView.settings.javaScriptEnabled = true
        // The dialog stays up until the first onPageFinished or a back press.
        LoadingDialog.show(this, getString(R.string.pleaseWait))

        loadWebView(getPaymentConfig())
    }

    private fun getPaymentConfig(): PaymentConfig {
        // The cast throws if the extra is missing or of another type, so the activity must be
        // started through createIntent.
        return intent.getSerializableExtra(KEY_EXTRA) as PaymentConfig
    }

    override fun onBackPressed() {
        super.onBackPressed()
        LoadingDialog.dismiss()
    }

    private fun loadWebView(paymentConfig: PaymentConfig) {
        Log.d(TAG, "loadWebView($paymentConfig)")
        val url = getString(R.string.fiserv_card_page_url)

        // The client keeps the config so each finished page can receive it and the finish URL can
        // be handled.
        binding.webView.webViewClient = PaymentWebViewClient(paymentConfig, this)
        binding.webView.loadUrl(url)
    }

    private fun handleResponseAndExit(paymentConfig: PaymentConfig, url: String) {
        val uri = Uri.parse(url)
        // Decode HTML entities in the response before parsing it.
        val responseJson = Html.fromHtml(uri.getQueryParameter("response")).toString()
        try {
            Log.d(TAG,"handleResponseAndExit .. response = $responseJson")
            // Parse errors become a failure result, so both outcomes return RESULT_OK and callers
            // must inspect the result extra.
            val response = JsonHelper.getInstance().fromJson(responseJson, AddCardResponse::class.java) as AddCardResponse
            finishWithResult(AddCardResult.success(response))
            }  catch (t: Throwable) {
                finishWithResult(AddCardResult.failure(IllegalStateException("Failed to parse result.", t)))
            }

    }


    private fun finishWithResult(result: AddCardResult) {
        Intent().let {
            putResultExtra(result, it)
            this.setResult(RESULT_OK, it)
        }
        // This calls the superclass back handling directly, bypassing this class's override, so
        // LoadingDialog.dismiss is not called on this path.
        super.onBackPressed()
    }

    private class PaymentWebViewClient(
        private val paymentConfig: PaymentConfig,
        private val activity: FiServAddCreditCardActivity
    ) : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            Log.d(TAG, "onPageFinished(url = $url)")
            super.onPageFinished(view, url)
            // This runs on every finished page, so start(configs) is called once per page load.
            view.evaluateJavascript(buildConfigScript(paymentConfig), null)
            LoadingDialog.dismiss()
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?,
        ) {
            super.onReceivedError(view, request, error)
            Log.d(TAG, error?.toString() ?: "")
        }

        // Intercepts the finish URL and hands its response to the activity.
        override fun shouldOverrideUrlLoading(view: WebView, url: String) = url
            .takeIf { it.contains("ucom://finish", false) }
            ?.also { activity.handleResponseAndExit(paymentConfig, url) }
            .let { it != null }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {

            // Only the first error creates the dialog and its callback. Later errors re-show the
            // same dialog when it is hidden and leave its callback unchanged.
            val dialog = activity.sslErrorDialog
            if (dialog != null) {
                if (!dialog.isVisible) {
                    dialog.show(activity.supportFragmentManager, null)
                }
            } else {
                activity.sslErrorDialog = SslErrorDialogFragment()
                activity.sslErrorDialog?. let {
                    it.setCallback(SslProceedCallback(handler))
                    it.show(activity.supportFragmentManager, null)
                }

            }

        }

        /**
         * Maps the dialog's cancel to cancelling the pending request.
         */
        private class SslProceedCallback(private val handler: SslErrorHandler) :
            SslErrorCallback {

            override fun onCancel() {
                handler.cancel()
            }
        }
    }

    companion object {
        fun createIntent(context: Context, paymentConfig: PaymentConfig): Intent =
            Intent(context, FiServAddCreditCardActivity::class.java)
                .putExtra(KEY_EXTRA, paymentConfig)

        /**
         * Returns null when the intent has no KEY_RESULT extra, otherwise the AddCardResult stored
         * by finishWithResult.
         */
        fun getResult(intent: Intent): AddCardResult? =
            intent.getSerializableExtra(KEY_RESULT) as AddCardResult?

        private fun putResultExtra(result: AddCardResult, intent: Intent) {
            intent.putExtra(KEY_RESULT, result)
        }

        private val TAG = FiServAddCreditCardActivity::class.java.simpleName
        private const val KEY_EXTRA = "extra_payment_config"
        private const val KEY_RESULT = "add_result_key"

        /**
         * For accessToken "a", apiKey "k" and fdCustomerId "c", this yields var configs =
         * {"accessToken": "a", "apiKey": "k", "fdCustomerId": "c"}; start(configs); with newlines
         * and tabs between entries.
         */
        fun buildConfigScript(hostedPaymentConfig: PaymentConfig): String {
            return "var configs = {\n\t\"accessToken\": \"" + hostedPaymentConfig.accessToken +
                "\",\n\t\"apiKey\": \"" + hostedPaymentConfig.apiKey +
                "\",\n\t\"fdCustomerId\": \"" + hostedPaymentConfig.fdCustomerId +
                "\"\n};\nstart(configs);"
        }
    }

    /**
     * This is created on the first SSL error and kept for the activity's lifetime, so repeated
     * errors reuse one dialog.
     */
    private var sslErrorDialog: SslErrorDialogFragment? = null
}
