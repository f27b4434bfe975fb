/*
 * Holds the MSAL single-account client and the tokens and web URL derived from it in shared
 * mutable fields, and supplies Intune MAM with tokens when it asks. refreshTokens runs the steps
 * in order: Graph token, API token, web URL, then the image token. The web URL comes from
 * preferences or is resolved with the Graph token. The image token's scope is built from that web
 * URL. msalApp must be assigned before any token getter runs, or each getter returns null.
 */
package app.auth

import android.util.Log
import com.microsoft.identity.client.AcquireTokenSilentParameters
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import com.microsoft.identity.client.exception.MsalUiRequiredException
import com.microsoft.intune.mam.client.app.MAMComponents
import com.microsoft.intune.mam.policy.MAMEnrollmentManager
import com.microsoft.intune.mam.policy.MAMServiceAuthenticationCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object LoginManager {

    private val TAG = LoginManager::class.simpleName

    /**
     * Assigned from outside this object; while it is null, the three suspend token getters leave
     * their field null and return null.
     */
    @JvmField
    var msalApp: ISingleAccountPublicClientApplication? = null
    @JvmField
    var graphToken: String? = null
    @JvmField
    var accessToken: String? = null
    @JvmField
    var imageToken: String? = null
    @JvmField
    var webUrl: String? = null

    val GRAPH_SCOPES = arrayOf("User.Read")

    interface LoginCallback{
        fun onSuccess()
        fun onFailure()
    }

    /**
     * Looked up once, when the object is initialised; if it is null, logout skips MAM
     * unregistration.
     */
    @JvmField
    val enrollmentManager: MAMEnrollmentManager? =
        MAMComponents.get(MAMEnrollmentManager::class.java)

    suspend fun acquireGraphTokenSilent(): String? {
        // The blocking MSAL call runs on the IO dispatcher; the field is written there and read
        // back after the switch returns.
        withContext(Dispatchers.IO) {
            graphToken = msalApp?.acquireTokenSilent(
                GRAPH_SCOPES,
                "https://login.microsoftonline.com/YOUR_TENANT_ID"
            )?.accessToken
        }
        Log.d(TAG, "graphToken acquired: ${graphToken != null}")
        return graphToken
    }

    suspend fun acquireImageTokenSilent(): String? {
        // Depends on webUrl, so acquireWebUrlSilent must run first, as refreshTokens does.
        withContext(Dispatchers.IO) {
            // The image resource is the web URL resolved by acquireWebUrlSilent
            imageToken = msalApp?.acquireTokenSilent(
                arrayOf("${webUrl}/.default"),
                "https://login.microsoftonline.com/YOUR_TENANT_ID"
            )?.accessToken
        }
        Log.d(TAG, "imageToken acquired: ${imageToken != null}")
        return imageToken
    }

    suspend fun acquireTokenSilent(): String? {
        withContext(Dispatchers.IO) {
            accessToken = msalApp?.acquireTokenSilent(
                arrayOf("https://company.example/YOUR_API_CLIENT_ID/user_impersonation"),
                "https://login.microsoftonline.com/YOUR_TENANT_ID"
            )?.accessToken
        }
        Log.d(TAG, "accessToken acquired: ${accessToken != null}")
        return accessToken
    }

    @Throws(MsalException::class, InterruptedException::class)
    fun acquireTokenSilentForAccount(aadId: String, scopes: Array<String>): IAuthenticationResult? {
        val currentAccount = (msalApp as ISingleAccountPublicClientApplication).currentAccount
        // The signed-in account must carry exactly this aadId; if no one is signed in or the ids
        // differ, MsalUiRequiredException is thrown and the MAM callback turns it into null.
        val account = currentAccount?.currentAccount?.takeIf{acc -> acc.id == aadId }
            ?: throw MsalUiRequiredException("no_account_found", "no account found for $aadId")

        // The authority comes from the matched account, not from the fixed authority string used
        // by the suspend getters.
        val params = AcquireTokenSilentParameters.Builder()
            .forAccount(account)
            .fromAuthority(account.authority)
            .withScopes(scopes.asList())
            .build()
        return msalApp?.acquireTokenSilent(params)
    }

    suspend fun acquireWebUrlSilent(): String? {
        // A web URL stored in the preferences takes precedence over resolving it again
        val storedWebUrl = de.zenlevo.bkc.util.Helpers.preferences.getString("WEB_URL_PREFS_KEY_V2", null)
        if (storedWebUrl != null) {
            webUrl = storedWebUrl
            Log.d(TAG, "webUrl: ${webUrl}")
            return webUrl
        }

        // With no Graph token the URL cannot be resolved, so whatever webUrl already holds,
        // possibly null, is returned unchanged.
        if(graphToken == null){
            Log.d(TAG, "webUrl: ${webUrl}")
            return webUrl
        }

        // The resolved URL is persisted so later calls return early at the preferences check
        // without needing a Graph token.
        webUrl = WebUrlHandler.getWebUrl(graphToken!!)
        de.zenlevo.bkc.util.Helpers
            .preferences
            .edit()
            .putString("WEB_URL_PREFS_KEY_V2", webUrl)
            .apply()
        Log.d(TAG, "webUrl: ${webUrl}")
        return webUrl
    }

    suspend fun logout(): Boolean {
        var loggedOut = false
        withContext(Dispatchers.IO) {
            try {
                // MAM unregistration uses the account username and must happen before signOut
                // clears the account.
                msalApp?.currentAccount
                    ?.currentAccount?.username
                    ?.let { enrollmentManager?.unregisterAccountForMAM(it) }

                // Any exception in either step is printed and leaves the result false.
                loggedOut = msalApp?.signOut() ?: false
            } catch (exception: Exception) {
                exception.printStackTrace()
            }

        }
        return loggedOut
    }

    fun isLoggedIn(): Boolean {
        return try {
            // Any failure while reading the account is reported as not logged in.
            msalApp?.currentAccount
                ?.currentAccount != null
        } catch (e: Exception){
            false
        }
    }

    /**
     * The order is required: the web URL needs graphToken, and the image scope needs webUrl.
     */
    suspend fun refreshTokens() {
        acquireGraphTokenSilent()
        acquireTokenSilent()
        acquireWebUrlSilent()
        acquireImageTokenSilent()
    }

    class MamAuthenticationCallback : MAMServiceAuthenticationCallback {
        override fun acquireToken(upn: String, aadId: String, resourceId: String): String? =
            try {
                acquireTokenSilentForAccount(aadId, arrayOf("$resourceId/.default"))
                    ?.accessToken ?: null.also {
                    Log.w(
                        MamAuthenticationCallback::class.simpleName,
                        "Failed to get token for MAM Service - no result from MSAL"
                    )
                }
            } catch (e: MsalException) {
                Log.e(
                    MamAuthenticationCallback::class.simpleName,
                    "Failed to get token for MAM Service",
                    e
                )
                null
            } catch (e: InterruptedException) {
                Log.e(
                    MamAuthenticationCallback::class.simpleName,
                    "Failed to get token for MAM Service",
                    e
                )
                null
            }
    }
}
