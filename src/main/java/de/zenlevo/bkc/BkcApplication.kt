/*
 * Sets up process-wide state when the app starts, and clears user data on logout. onMAMCreate
 * registers the MAM authentication callback. It then runs the init steps in a fixed order: shared
 * preferences into the Helpers holder, App Center analytics and crash reporting, the dependency
 * graph exposed through the companion, then Couchbase Lite. logout works on a background
 * coroutine. It signs out, deletes local databases and cookies, resets the menu count on the main
 * thread and restarts at LoginActivity with a cleared task, and the loggingOut flag makes repeat
 * calls return while one is running.
 */
package de.zenlevo.bkc

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.webkit.CookieManager
import app.auth.LoginManager
import app.auth.LoginManager.MamAuthenticationCallback
import app.news.database.NewsDatabase
import app.di.ApiModule
import app.di.ServiceLocator
import app.di.ServiceLocatorModule
import app.di.DependencyGraph
import app.menu.MenuManager
import com.couchbase.lite.CouchbaseLite
import com.couchbase.lite.Database
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import com.microsoft.appcenter.utils.AppCenterLog
import com.microsoft.intune.mam.client.app.MAMApplication
import com.microsoft.intune.mam.client.app.MAMComponents
import com.microsoft.intune.mam.policy.MAMEnrollmentManager
import de.zenlevo.bkc.login.LoginActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Objects

class BkcApplication : MAMApplication() {

    companion object {
        /**
         * Assigned in initDependencyGraph, so reading it before onMAMCreate has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var dependencyGraph: DependencyGraph
        private set

        @JvmStatic
        var instance: BkcApplication? = null
        private set
    }

    /**
     * Set when logout starts and cleared only after the login screen is launched, so calls in
     * between return at once.
     */
    private var loggingOut = false

    override fun onMAMCreate() {
        super.onMAMCreate()

        instance = this

        // register the MAM authentication callback
        val api = MAMComponents.get(MAMEnrollmentManager::class.java)
        api!!.registerAuthenticationCallback(MamAuthenticationCallback())

        // Runs before initCouchbase, which writes the database version through the same Helpers holder
        // that this step assigns.
        initPreferences()
        initAppCenter()
        initDependencyGraph()
        initCouchbase()
    }

    private fun initPreferences() {
        val packageName = this.packageName
        // The name is the package name followed by "_preferences"; both branches of the check
        // below yield this same name.
        val sharedPrefsBaseName = packageName + "_preferences"
        de.zenlevo.bkc.util.Helpers.preferences = getSharedPreferences(
            if (TextUtils.isEmpty(packageName)) this.packageName + "_preferences" else sharedPrefsBaseName,
            Context.MODE_PRIVATE
        )
    }

    private fun initAppCenter() {
        // build variant of this app
        val variant = "store"
        var appSecret = "YOUR_APP_CENTER_SECRET"
        // variant is fixed to "store", so this condition holds and the store secret is the one
        // passed to start.
        if (variant == "release" || variant == "store") {
            appSecret = "YOUR_APP_CENTER_STORE_SECRET"
        }
        val startClasses = arrayOf(Analytics::class.java, Crashes::class.java)
        val appCenter = AppCenter.getInstance()
        synchronized(appCenter) {
            if (appSecret.isEmpty()) {
                AppCenterLog.error("AppCenter", "appSecret may not be null or empty.")
            } else {
                AppCenter.start(this, appSecret, *startClasses)
            }
        }
    }

    private fun initDependencyGraph() {

        dependencyGraph = ServiceLocator(ApiModule(this), ServiceLocatorModule())
        Objects.requireNonNull(dependencyGraph)
    }

    private fun initCouchbase() {

        val databaseVersion = 1
        val dbVersionKey = "DATABASE_VERSION_KEY"

        // Couchbase Lite has to be initialised before any Database is opened, including those that
        // logout deletes.
        CouchbaseLite.init(this)

        de.zenlevo.bkc.util.Helpers.preferences.edit().putInt(dbVersionKey, databaseVersion).apply()
    }

    fun logout() {

        if (loggingOut) {
            return
        }
        loggingOut = true
        GlobalScope.launch {

            LoginManager.logout()

            // Each deletion is tried on its own, so one that fails leaves the others to run; cookie
            // removal and the login screen still follow.
            for (delete in listOf({ NewsDatabase.deleteOldDatabases() }, { Database("contactsDb").delete() }, { Database("zaldatix").delete() })) {
                try {
                    delete()
                } catch(ex: Exception) {
                    ex.printStackTrace()
                }
            }

            CookieManager.getInstance().removeAllCookies(null)

            // Only the menu update switches to the main thread; the deletions and cookie removal
            // stay on the background dispatcher.
            withContext(Dispatchers.Main) {
                // logout finished
                // reset zaldatix menu item
                MenuManager.instance.updateZaldaTixCount(0)
            }

            val loginIntent = Intent(this@BkcApplication, LoginActivity::class.java)
            // NEW_TASK is needed to start an activity from the application context, and CLEAR_TASK
            // drops every existing activity so the login screen is the only one left.
            loginIntent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(loginIntent)
            loggingOut = false
        }
    }
}
