/*
 * Handles sign-in for the app. onMAMCreate builds a single-account MSAL client and registers an
 * Intune enrollment receiver. When the client reports success, enrollment succeeds or interactive
 * sign-in succeeds, checkTokens tries a chain of silent token fetches. If that leaves the user
 * logged in or holding the needed values, the view model decides between location selection and
 * the main screen; otherwise the login screen appears. All coroutines hang off one Job, which
 * onMAMDestroy cancels before it unregisters the receiver.
 */
package de.zenlevo.bkc.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.microsoft.intune.mam.client.support.v7.app.MAMAppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.LoginViewModel
import app.auth.AuthCallbackWrapper
import app.auth.LoginManager
import app.auth.SingleAccountCreatedListener
import app.databinding.ActivityLoginBinding
import com.bbraun.bkc.R
import com.microsoft.appcenter.crashes.Crashes
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.Logger
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.SignInParameters
import com.microsoft.identity.client.exception.MsalException
import com.microsoft.intune.mam.client.notification.MAMNotificationReceiver
import com.microsoft.intune.mam.client.notification.MAMNotificationReceiverRegistry
import com.microsoft.intune.mam.client.app.MAMComponents
import com.microsoft.intune.mam.policy.MAMEnrollmentManager
import com.microsoft.intune.mam.policy.notification.MAMEnrollmentNotification
import com.microsoft.intune.mam.policy.notification.MAMNotification
import com.microsoft.intune.mam.policy.notification.MAMNotificationType
import de.zenlevo.bkc.MainActivity
import de.zenlevo.bkc.onboarding.OnboardingActivity
import de.zenlevo.bkc.push.MessagingService
import de.zenlevo.bkc.settings.locationSelect.LocationSelectActivity
import de.zenlevo.bkc.util.Helpers
import de.zenlevo.bkc.webview.WebViewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Extends the Intune MAM activity base, so lifecycle work goes in the onMAM-prefixed overrides
 * instead of onCreate, onActivityResult and onDestroy.
 */
class LoginActivity : MAMAppCompatActivity() {

    private lateinit var viewModel: LoginViewModel

    private var enrollmentReceiver: MAMNotificationReceiver? = null

    /**
     * Built without synchronization on first access; showLoginScreen uses its root for
     * setContentView.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityLoginBinding.inflate(layoutInflater)
    }

    /**
     * Makes showLoginScreen set the content view and listeners once; later calls only hide the
     * loading overlay.
     */
    private var contentInitialized = false

    /**
     * Parent of every coroutine launched here, and combined with Dispatchers.Main, so launched
     * bodies start on the main thread.
     */
    private val job = Job()
    private val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    /**
     * Observes the boolean provided by the view model to either navigate to the location
     * selection screen or finish the login routine and navigate to the main screen.
     */
    private fun observeLoginResult() {
        // A value of true opens location selection; false or null both go to the main screen.
        viewModel.openLocationSelectOrHome().observe(this, Observer { openLocationSelect ->
            if (openLocationSelect == true) {
                this@LoginActivity.openLocationSelect()
            } else {
                navigateToMain()
            }
        })
    }

    /**
     * Present the onboarding screen, if it was not previously displayed.
     */
    private fun showOnboardingIfNeeded() {
        val prefs = Helpers.preferences
        // With the false default, onboarding opens whenever this flag was never written; this
        // class only reads it.
        val displayed = prefs.getBoolean("ONBOARDING_SHOWN_ONCE_KEY", false)

        if (!displayed) {
            startActivity(Intent(this, OnboardingActivity::class.java))
        }
    }

    private fun showLoginScreen() {
        if (contentInitialized) {
            binding.loadingView.visibility = View.GONE
            return
        } else {
            contentInitialized = true
        }

        setContentView(binding.root)

        binding.loginButton.setOnClickListener {
            startLogin()
        }

        binding.onboardingButton.setOnClickListener {
            startActivity(Intent(this, OnboardingActivity::class.java))
        }

        binding.helpButton.setOnClickListener {
            WebViewActivity.start(this, "https://intro.example", true)
        }

        // The login button is usable only while the terms checkbox is ticked; the next call syncs
        // the button with the checkbox's current state.
        binding.termsOfUseCheckBox.setOnCheckedChangeListener { _, isChecked -> updateLoginButton(isChecked) }
        updateLoginButton(binding.termsOfUseCheckBox.isChecked)

        binding.termsOfUseText.setOnClickListener { view ->
            AlertDialog.Builder(view.context)
                .setItems(
                    arrayOf(
                        getString(R.string.login_dialog_terms_of_use),
                        getString(R.string.login_dialog_data_protection)
                    )
                ) { _, item ->
                    when (item) {
                        // Item indices follow the array order: 0 is terms of use, 1 is data
                        // protection.
                        0 -> {
                            WebViewActivity.start(
                                this,
                                "https://intro.example/terms-of-use"
                            )
                        }
                        1 -> {
                            WebViewActivity.start(
                                this,
                                "https://intro.example/privacy-policy"
                            )
                        }
                    }
                }
                .setNegativeButton(R.string.abort, null)
                .create()
                .show()
        }
    }

    private fun startLogin() {
        val callback = object : AuthenticationCallback {
            override fun onSuccess(result: IAuthenticationResult?) {
                // The overlay stays visible until showLoginScreen hides it or the activity
                // navigates away.
                binding.loadingView.visibility = View.VISIBLE
                // The result object is not read; checkTokens fetches everything again through
                // LoginManager.
                CoroutineScope(coroutineContext).launch {
                    checkTokens()
                }
            }

            override fun onError(e: MsalException?) {
                // Errors go to App Center crash tracking, and the user stays on the login screen.
                e?.let { Crashes.trackError(e) }
                e?.printStackTrace()
            }

            override fun onCancel() {
                // intentionally empty
            }
        }

        val wrapper = AuthCallbackWrapper(callback)
        val params =
            SignInParameters.builder().withScopes(LoginManager.GRAPH_SCOPES.toList()).withCallback(wrapper)
                .withActivity(this).build()

        // If msalApp is still null, the click has no effect.
        LoginManager.msalApp?.signIn(params)
    }

    private fun openLocationSelect() {
        val intent = Intent(this, LocationSelectActivity::class.java).apply {
            // The back button is hidden so the screen can only be left by choosing a location.
            putExtra("INTENT_EXTRA_SHOW_BACK_BUTTON", false)
        }
        // The outcome arrives in onMAMActivityResult under the same request code.
        startActivityForResult(intent, LOCATION_REQUEST_CODE)
    }

    /**
     * Do a silent token refresh. If the user is logged in or all tokens are available afterwards,
     * login directly.
     */
    suspend fun checkTokens() {
        // The calls run in sequence, and the first exception skips the rest, so a failed graph
        // fetch means the web URL and image token are not attempted.
        try {
            LoginManager.acquireTokenSilent()

            LoginManager.acquireGraphTokenSilent()

            LoginManager.acquireWebUrlSilent()

            LoginManager.acquireImageTokenSilent()
        } catch (e: Exception) {
            Log.d(LoginActivity::class.simpleName, "token refresh failed")
        } finally {
            // This runs after success or failure. It proceeds if isLoggedIn is true, or if
            // accessToken, imageToken and webUrl are all non-null; the graph token is not checked.
            if (LoginManager.isLoggedIn() ||
                (LoginManager.accessToken != null && LoginManager.imageToken != null && LoginManager.webUrl != null)
            ) {
                // Switches to Main explicitly because checkTokens may be called from the IO block
                // in onMAMCreate.
                withContext(Dispatchers.Main) {
                    observeLoginResult()
                }
            } else {
                withContext(Dispatchers.Main) { showLoginScreen() }
            }
        }
    }

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        // The view model is scoped to this activity.
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)

        val accountCallback = object : LoginManager.LoginCallback {

            override fun onFailure() {
                // intentionally empty
            }

            // The isLoggedIn check and a possible checkTokens both run on the IO dispatcher.
            override fun onSuccess() {
                CoroutineScope(coroutineContext).launch {
                    withContext(Dispatchers.IO) {
                        if (LoginManager.isLoggedIn()) {
                            checkTokens()
                        } else {
                            withContext(Dispatchers.Main) {
                                showLoginScreen()
                                // Onboarding opens only on the not-logged-in path, after the login
                                // content is in place.
                                showOnboardingIfNeeded()
                            }
                        }
                    }
                }
            }
        }

        val logger = Logger.getInstance()
        // Turns on verbose MSAL logging to logcat with personal data kept out of it.
        logger.setEnableLogcatLog(true)
        logger.setLogLevel(Logger.LogLevel.VERBOSE)
        logger.setEnablePII(false)

        // Creates the client without blocking; accountCallback is passed only here, wrapped in
        // SingleAccountCreatedListener.
        PublicClientApplication.createSingleAccountPublicClientApplication(
            applicationContext,
            R.raw.auth_config_single_account,
            SingleAccountCreatedListener(accountCallback)
        )

        val enrollmentReceiver = object : MAMNotificationReceiver {
            override fun onReceive(notification: MAMNotification): Boolean {
                if (notification is MAMEnrollmentNotification) {
                    val result = notification.enrollmentResult
                    Log.d("Enrollment Receiver", result!!.name)
                    // Other enrollment results are logged and nothing else happens.
                    if (notification.enrollmentResult == MAMEnrollmentManager.Result.ENROLLMENT_SUCCEEDED) {
                        onEnrollmentSucceeded()
                    }

                } else {
                    Log.d("Enrollment Receiver", "Unexpected notification type received")
                }
                // Returns true for every notification, whatever its type.
                return true
            }
        }

        // Kept in the field so onMAMDestroy can unregister the same instance.
        this.enrollmentReceiver = enrollmentReceiver

        MAMComponents.get(MAMNotificationReceiverRegistry::class.java)?.registerReceiver(
            enrollmentReceiver,
            MAMNotificationType.MAM_ENROLLMENT_RESULT
        )
    }

    private fun onEnrollmentSucceeded() {
        // Runs apart from the account callback, so checkTokens can run more than once per launch.
        CoroutineScope(coroutineContext).launch {
            checkTokens()
        }
    }

    private fun navigateToMain() {
        val mainIntent = Intent(this@LoginActivity, MainActivity::class.java)
        // custom check if it's an URL extra that is loaded in the quick news, if so: open quick news when starting app
        if (intent.hasExtra("SharePointUrl")) {
            mainIntent.putExtra(MessagingService.PUSH_ARG_KEY, MessagingService.OPEN_QUICK_NEWS_ACTION)
            intent.removeExtra("SharePointUrl")
        }

        startActivity(mainIntent)
        // Finishing takes the login screen off the back stack.
        finish()
    }

    private fun updateLoginButton(checked: Boolean) {
        binding.loginButton.isEnabled = checked
        // A disabled button is drawn at half opacity.
        binding.loginButton.alpha = if (checked) 1.0f else 0.5f
    }

    override fun onMAMActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == LOCATION_REQUEST_CODE) {
            // make sure there actually is a selection

            if (resultCode == Activity.RESULT_OK && data?.getStringExtra("LOCATION_SELECTED_ARGUMENT") != null) {
                navigateToMain()
            } else {
                // no location selected or back button pressed: reopen selection screen
                openLocationSelect()
            }
            return
        }
        super.onMAMActivityResult(requestCode, resultCode, data)
    }

    override fun onMAMDestroy() {
        // Cancelling first stops pending launched work from touching the activity during teardown.
        job.cancel()

        enrollmentReceiver?.let { receiver ->
            MAMComponents.get(MAMNotificationReceiverRegistry::class.java)?.unregisterReceiver(
                receiver,
                MAMNotificationType.MAM_ENROLLMENT_RESULT
            )
        }

        super.onMAMDestroy()
    }

    companion object {
        /**
         * Links the startActivityForResult call in openLocationSelect to its handling in
         * onMAMActivityResult.
         */
        private const val LOCATION_REQUEST_CODE = 1001
    }

}
