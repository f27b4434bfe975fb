/*
 * Hosts the sections. On creation it sets the layout, gives MenuManager itself, the menu bar and
 * one instance of each section fragment, builds the menu and shows news, switching to ZALDATIX
 * when launched from a quick-news push. showFragment then swaps sections, keeping earlier ones
 * added but hidden.
 */
package de.zenlevo.bkc

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.apps.AppsFragment
import app.contacts.ContactsFragment
import app.graph.MenuOrderStore
import app.landing.LandingPagesFragment
import app.menu.MenuManager
import app.news.NewsFragment
import app.settings.SettingsFragment
import app.zaldatix.ZaldaTixFragment
import com.bbraun.bkc.R
import com.microsoft.intune.mam.client.support.v7.app.MAMAppCompatActivity
import de.zenlevo.bkc.menuDialog.MenuDialogFragment
import de.zenlevo.bkc.menuDialog.MenuEntry
import de.zenlevo.bkc.push.MessagingService

/**
 * The main screen: one section fragment at a time above the menu bar that MenuManager fills.
 */
class MainActivity : MAMAppCompatActivity() {

    /**
     * instance is lateinit, so reading it before the first onMAMCreate throws
     * UninitializedPropertyAccessException. preferenceStore stays null until then, and each new
     * activity overwrites both.
     */
    companion object {
        @JvmStatic
        lateinit var instance: MainActivity

        @JvmStatic
        var preferenceStore: MenuOrderStore? = null
    }

    private var shownFragment: Fragment? = null

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        instance = this
        preferenceStore = MenuOrderStore(this)

        MenuManager.activity = this
        MenuManager.parentView = findViewById(R.id.menu_bar)
        MenuManager.newsFragment = NewsFragment()
        MenuManager.contactsFragment = ContactsFragment()
        MenuManager.appsFragment = AppsFragment()
        MenuManager.settingsFragment = SettingsFragment()
        MenuManager.zaldaTixFragment = ZaldaTixFragment()
        MenuManager.mobileLandingPagesFragment = LandingPagesFragment()
        MenuManager.activeEntry = MenuEntry.HOME
        MenuManager.instance.refreshMenu()
        showFragment(MenuManager.newsFragment)

        // getStringExtra gives null when the extra is absent and Kotlin's == is null-safe, so an
        // ordinary launch stays on news.
        if (intent.getStringExtra(MessagingService.PUSH_ARG_KEY) == MessagingService.OPEN_QUICK_NEWS_ACTION) {
            MenuManager.instance.navigateTo(MenuEntry.ZALDATIX)
        }
    }

    /**
     * Shows [fragment] in the container; the section shown before is hidden, not destroyed. Quick news
     * shown again load anew (added, they load when their view is created).
     */
    fun showFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        shownFragment?.let { transaction.hide(it) }
        // Read before the commit, because afterwards every fragment passed here is added, and a
        // return to quick news could not be told apart from its first show.
        val shownAgain = fragment.isAdded
        if (shownAgain) transaction.show(fragment) else transaction.add(R.id.fragment_container, fragment)
        // commitNow applies the transaction synchronously, so the fragment is already shown when
        // shownFragment is updated and loadNews is called.
        transaction.commitNow()
        shownFragment = fragment
        if (shownAgain && fragment is ZaldaTixFragment) fragment.loadNews()
    }

    fun showMenuDialog() {
        MenuDialogFragment().show(supportFragmentManager, "MenuDialogFragment")
    }
}
