/*
 * Base activity that wires Google Play billing, in-app updates and in-app reviews into a screen's
 * lifecycle. onCreate applies the theme, advances a stored review timer, connects the billing
 * client and checks for an immediate update. A successful billing connection loads product details
 * into skuDetailsMap and consumes purchases already on the account. startBillingFlow later uses
 * that map to open a purchase, and completed purchases go to a remote server through
 * handlePurchase. Static handlers in the companion object and QueryPurchasesCoroutine take the
 * activity or a shared holder as arguments, so they keep no state of their own.
 */
package app.billing

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.lornetro.vinty.R
import com.lornetro.vinty.ThemeApp
import com.lornetro.vinty.data.DatabaseObserver
import com.lornetro.vinty.data.RemoteRepository
import utils.ThemeHelper
import utils.Preferences
import crash.CrashReporter
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * The class is open so other screens can inherit billing, update and review handling. It serves as
 * its own SkuDetailsResponseListener, BillingClientStateListener and PurchasesUpdatedListener, so
 * every billing callback below lands on the same instance.
 */
open class BillingActivity : AppCompatActivity(), SkuDetailsResponseListener, BillingClientStateListener, PurchasesUpdatedListener {
    /**
     * Built in onCreate. It stays null until then, so the !! uses elsewhere assume onCreate has
     * already run.
     */
    private var billingClient: BillingClient? = null
    private var appUpdateManager: AppUpdateManager? = null
    /**
     * Assigned in onCreate before any read. onStop and onBillingSetupFinished depend on that
     * order.
     */
    lateinit var prefs: Preferences
    private val tag = "BaseActivity"
    /**
     * Passed to both startUpdateFlowForResult calls. onActivityResult does not branch on it.
     */
    private val updateRequestCode = 3005
    /**
     * Keyed by product id and filled only by onSkuDetailsResponse. A later response with the same
     * id overwrites the earlier entry.
     */
    private val skuDetailsMap:HashMap<String, SkuDetails> = HashMap()
    /**
     * Holds the server purchase-push subscriptions so onDestroy can drop any that are still
     * pending.
     */
    private val disposables = CompositeDisposable()

    /**
     * Android lifecycle callback
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        // A themetype of 0 stays 0 and any other value becomes 1. The theme is set before
        // super.onCreate so it is in place before the window and views are created.
        ThemeHelper.setThemeType(this, if (resources.getInteger(R.integer.themetype) == 0) 0 else 1)
        //Setup Preferences
        prefs = ThemeApp.getInstance().prefs

        //Setup Theme
        ThemeHelper.applyTheme(this)

        super.onCreate(savedInstanceState)

        // reviewTimer accumulates foreground time across sessions. Once it reaches the configured
        // threshold, every onCreate requests a review. Until then, the session start is stamped so
        // onStop can add the elapsed time.
        val reviewTime = prefs.reviewTimer
        if (reviewTime >= this.resources.getInteger(R.integer.review_timer_milliseconds)) {
            requestReviewFlow()
        } else {
            // onStop measures against this stamp. Only onCreate sets it.
            prefs.reviewTimerTrack = System.currentTimeMillis()
        }

        /*
         * Billing client set up
         */
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build()
        // The connection outcome arrives in onBillingSetupFinished or
        // onBillingServiceDisconnected.
        billingClient!!.startConnection(this)

        //Listen for app updates
        appUpdateManager = AppUpdateManagerFactory.create(this)

        val appUpdateInfoTask = appUpdateManager!!.appUpdateInfo

        // An update starts only when one is available and the IMMEDIATE type is allowed. A failure
        // to send the update intent is reported and swallowed, so the activity keeps running.
        appUpdateInfoTask.addOnSuccessListener(SuccessForwarder { appUpdateInfo: AppUpdateInfo ->
            //Check whether an update is available or not
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {

                //Check if app update type is supported or not
                if (appUpdateInfo.isUpdateTypeAllowed(IMMEDIATE)) {
                    //Request the update
                    try {
                        appUpdateManager!!.startUpdateFlowForResult(appUpdateInfo, IMMEDIATE, this, updateRequestCode)
                    }
                    catch (error: IntentSender.SendIntentException) {
                        CrashReporter.getInstance().recordException(error)
                        error.printStackTrace()
                    }

                }
            }
        })
    }



    /**
     * Android lifecycle callback
     */
    override fun onDestroy() {
        // endConnection runs only when the client is ready.
        if (billingClient!!.isReady) {
            billingClient!!.endConnection()
        }
        // clear disposes of pending server pushes, so a result that arrives after destruction
        // never reaches handlePurchase's consume step.
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Android lifecycle callback
     */
    override fun onResume() {
        super.onResume()
        //Tier these checks to avoid Null Pointer exceptions
        appUpdateManager?.appUpdateInfo?.addOnSuccessListener(SecondarySuccessForwarder { appUpdateInfo: AppUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                try {
                    appUpdateManager!!.startUpdateFlowForResult(appUpdateInfo, IMMEDIATE, this, updateRequestCode)
                } catch (error: IntentSender.SendIntentException) {
                    CrashReporter.getInstance().recordException(error)
                    error.printStackTrace()
                }
            }
        })
    }

    /**
     * Android lifecycle callback
     */
    override fun onStop() {
        val reviewTime = prefs.reviewTimer
        if (reviewTime < this.resources.getInteger(R.integer.review_timer_milliseconds)) {
            // This adds the time since the last onCreate stamp. For example, with reviewTimer at
            // 100000 ms and a stamp taken 30000 ms before this call, reviewTimer becomes 130000.
            // The timer stops growing once it reaches the threshold.
            prefs.reviewTimer = prefs.reviewTimer + (System.currentTimeMillis() - prefs.reviewTimerTrack)
        }
        super.onStop()
    }

    /**
     * Receives the answer to queryProductDetails.
     */
    override fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: List<SkuDetails>?) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // A null list on OK leaves the map unchanged.
                if (skuDetailsList == null) {return}
                else {
                    for (skuDetails in skuDetailsList)
                        skuDetailsMap[skuDetails.sku] = skuDetails
                }
            }
            // Some codes are logged at wtf level and others are ignored without a log. Either way
            // the map keeps its earlier contents.
            BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> Log.wtf(tag, "onSkuDetailsResponse: $responseCode $debugMessage")
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> Log.wtf(tag, "onSkuDetailsResponse: $responseCode $debugMessage")
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> return
            BillingClient.BillingResponseCode.USER_CANCELED -> return
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> return
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> return
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> return
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> return
            BillingClient.BillingResponseCode.ERROR -> return
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> Log.wtf(tag, "onSkuDetailsResponse: $responseCode $debugMessage")
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> Log.wtf(tag, "onSkuDetailsResponse: $responseCode $debugMessage")
            else -> Log.wtf(tag, "onSkuDetailsResponse: $responseCode $debugMessage")
        }
    }

    fun showSnackbar(view: View?, text: String?){
        // Both arguments are required to be non-null. The "dismiss" action is handled through the
        // companion's onSnackbarClick, which dismisses the snackbar.
        val snackbar = Snackbar.make(view!!, text!!, Snackbar.LENGTH_LONG)
        snackbar
                .setAction("dismiss", SnackbarClickListener(snackbar))
        snackbar.show()
    }

    fun startBillingFlow(sku: String){
        // When the client is not ready, this only reconnects and returns without opening the
        // purchase screen. The caller must invoke startBillingFlow again after setup finishes.
        if (!billingClient!!.isReady) {
            billingClient!!.startConnection(this)
            return
        }
        //display the billing flow

        //Grab the details of the product
        val skuDetails = skuDetailsMap[sku]
        // The sku must already be in skuDetailsMap, which is filled only after a successful
        // connection and product query.
        val billingFlowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails!!)
                .build()

        /*
         * Billing result captured by Overridden onPurchasesUpdated(BillingResult, Purchases)
         */
        billingClient!!.launchBillingFlow(this, billingFlowParams)
    }

    /**
     * Callback when Billing Client finishes setting up a connection
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Only OK sets isBillingReady and loads products and purchases. Every other code returns
        // without changing state.
        val responseCode = billingResult.responseCode
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                prefs.isBillingReady = true
                queryProductDetails()
                // Runs in the background so querying and consuming existing purchases doesn't
                // block the callback. Consuming each owned in-app purchase makes that product
                // purchasable again.
                GlobalScope.launch {
                    val purchasesList = queryPurchases()

                    for(purchase in purchasesList) {
                        consumePurchase(purchase)
                    }
                }
            }
            BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> return
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> return
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> return
            BillingClient.BillingResponseCode.USER_CANCELED -> return
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> return
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> return
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> return
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> return
            BillingClient.BillingResponseCode.ERROR -> return
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> return
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> return
        }
    }

    /**
     * Callback when Billing Client exits a connection
     */
    override fun onBillingServiceDisconnected() {
    }

    /**
     * Receives results of launchBillingFlow through the listener set on the builder in onCreate.
     * Only OK is acted on, and each purchase in the list is passed to handlePurchase in order.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, list: List<Purchase>?) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                if (list == null ){
                    handlePurchase(null)
                }
                else {
                    for(purchase in list){
                        handlePurchase(purchase)
                    }
                }
            }
            BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> return
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> return
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> return
            BillingClient.BillingResponseCode.USER_CANCELED -> return
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> return
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> return
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> return
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> return
            BillingClient.BillingResponseCode.ERROR -> return
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> return
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> return

        }
    }

    /**
     * Pushes a completed purchase to the server; consumes it when the server does not accept it
     */
    private fun handlePurchase(purchase: Purchase?) {
        //if purchase is complete, push it to the server
        if(purchase!!.purchaseState == Purchase.PurchaseState.PURCHASED) {
            // The tier comes from the first product id, compared case-insensitively. "VINTY_2"
            // gives "2", and any id other than vinty_1 through vinty_4, vinty_5 included, gives
            // "5". Only purchases in the PURCHASED state are sent, so pending ones are skipped
            // here.
            val type =
                if(purchase.skus[0].equals("vinty_1", true))
                    "1"
                else if (purchase.skus[0].equals("vinty_2", true))
                    "2"
                else if(purchase.skus[0].equals("vinty_3", true))
                    "3"
                else if(purchase.skus[0].equals("vinty_4", true))
                    "4"
                else
                    "5"

            // Sends the order id, user id, app name and tier to the server. Errors go to the
            // shared error subscriber.
            disposables.add(RemoteRepository.addPurchase(purchase.orderId, prefs.userId, getString(R.string.app_name), type)
                    .subscribe(AcceptForwarder { s: RemoteRepository.PurchaseResponse ->
                        if (s.result.equals("0", true)) {
                            // purchase pushed to server
                        } else {
                            // Any server result other than "0" consumes the purchase, so the
                            // product can be bought again.
                            consumePurchase(purchase)
                        }
                    }, DatabaseObserver.getErrorSubscriber()))
        }
    }

    /**
     * The query runs on the IO dispatcher. Only in-app products are requested, not subscriptions.
     */
    private suspend fun queryPurchases(): List<Purchase> {
        return withContext(Dispatchers.IO){
            val queryPurchaseParams: QueryPurchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build()

            // A mutable holder lets the callback handler in QueryPurchasesCoroutine swap in a new
            // list. It starts empty, so a failed query yields no purchases.
            val purchases = Ref.ObjectRef<ArrayList<Purchase>>().apply { element = arrayListOf() }

            // replaced by the callback's list when the query succeeds
            billingClient?.queryPurchasesAsync(queryPurchaseParams, ListForwarder(purchases))
            purchases.element
        }
    }

    /**
     * Requests details for the five product ids that handlePurchase maps to tiers 1 through 5.
     */
    private fun queryProductDetails() {
        val products: MutableList<String> = ArrayList()
        products.add("vinty_1")
        products.add("vinty_2")
        products.add("vinty_3")
        products.add("vinty_4")
        products.add("vinty_5")
        val queryProductDetailsParams =
            SkuDetailsParams.newBuilder()
                .setType(BillingClient.SkuType.INAPP)
                .setSkusList(products)
                .build()

        // Passing this sends the answer to onSkuDetailsResponse.
        billingClient!!.querySkuDetailsAsync(queryProductDetailsParams, this)

    }

    fun sendFeedbackEmail(email: String, subject: String?) {
        try {
            val emailIntent = Intent(Intent.ACTION_SEND)
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
            emailIntent.type = "plain/text"
            // The catch handles RuntimeException, which also covers ActivityNotFoundException when
            // no app can send the message.
            startActivity(emailIntent)
        } catch (e: RuntimeException) {
            // The toast is the only feedback on failure. The exception is not logged.
            Toast.makeText(this, getString(R.string.snackbar_email_error), Toast.LENGTH_SHORT).show()
        }
    }

    fun openUrl(url: String?) {
        try {
            val openURL = Intent(Intent.ACTION_VIEW)
            openURL.data = Uri.parse(url)
            startActivity(openURL)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, getString(R.string.snackbar_browser_error), Toast.LENGTH_SHORT).show()
        }
    }

    /*****
     * Requests google's in-app review flow from Play Store
     */
    private fun requestReviewFlow() {
        // Create Play in-app review manager instance
        val manager: ReviewManager = ReviewManagerFactory.create(this)
        // initiate request to Google Play
        val request = manager.requestReviewFlow()
        // The wrapper receives the manager and this activity so the static onReviewRequested can
        // launch the flow with them.
        request.addOnCompleteListener(ReviewRequestForwarder(manager, this))
    }

    companion object {
        /**
         * Review request completion: launches the review flow when the request succeeded
         */
        @JvmStatic
        fun onReviewRequested(manager: ReviewManager, owner: BillingActivity, task: Task<ReviewInfo>) {
            // When the request fails, no review flow is shown and nothing is logged.
            if (task.isSuccessful) {
                // We got the ReviewInfo object
                val reviewInfo = task.result

                // launch review flow (non-blocking BUT completion does not give any info, about user action)
                val flow = manager.launchReviewFlow(owner, reviewInfo)
                // Completion of the review flow ends in onReviewFlowDone, which does nothing.
                flow.addOnCompleteListener(ReviewFlowCallback())
            }
        }

        @JvmStatic
        fun onReviewFlowDone(task: Task<Void>?) {
            // can't determine, if user actually reviewed the app
        }

        @JvmStatic
        fun onPurchaseConsumed(owner: BillingActivity, result: BillingResult?, token: String?) {
            // Shows the same snackbar on the content root after each consumption, whatever the
            // result or token is.
            owner.showSnackbar(owner.findViewById(android.R.id.content), owner.getString(R.string.icon_premium_request_purchase_snackbar))
        }

        @JvmStatic
        fun onSnackbarClick(snackbar: Snackbar, view: View?) {
            snackbar.dismiss()
        }

        /**
         * These three forwarders pass their argument to the target unchanged.
         */
        @JvmStatic
        fun forwardSuccess(target: (Any?) -> Unit, result: Any?) {
            target(result)
        }

        @JvmStatic
        fun forwardSecondarySuccess(target: (Any?) -> Unit, result: Any?) {
            target(result)
        }

        @JvmStatic
        fun forwardAccepted(target: (Any?) -> Unit, value: Any?) {
            target(value)
        }
    }

    /**
     * Holds the purchases-query handler as a static function that writes into the holder created
     * by queryPurchases.
     */
    object QueryPurchasesCoroutine {
        /**
         * Purchases query answer: stores the list in source when the query succeeded
         */
        @JvmStatic
        fun forwardList(source: Ref.ObjectRef<ArrayList<Purchase>>, billingResult: BillingResult, list: List<Purchase>) {
            // A non-OK response leaves source.element as it was, which is the empty list set in
            // queryPurchases.
            if(billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                source.element = list as ArrayList<Purchase>;
            }
        }
    }

    /**
     * Only passes the result to the superclass. The update flow's outcome is not inspected.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }


    @Suppress("DEPRECATION")
    private fun consumePurchase(purchase: Purchase?){
        // The purchase must be non-null. Its token identifies what is consumed.
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase!!.purchaseToken)
            .build()

        // Completion goes through ConsumeForwarder with this activity.
        billingClient!!.consumeAsync(consumeParams, ConsumeForwarder(this))
    }
}
