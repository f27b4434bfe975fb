/*
 * Caches a fragment's binding per view. Each read takes the current view, which requireView throws
 * for when there is none, and returns the cached binding if its root is that very view; otherwise
 * the factory builds and caches a new one.
 */
package de.zenlevo.bkc

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** Binds the fragment's view once per view: a new view (after the old one was destroyed) is bound anew. */
class FragmentViewBindingDelegate<T : ViewBinding>(
    private val viewBindingFactory: (View) -> T
) : ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val view = thisRef.requireView()
        // Reuse needs the factory to return a binding whose root is the exact view it was given,
        // or every read builds anew.
        binding?.let { if (it.root === view) return it }
        return viewBindingFactory(view).also { binding = it }
    }
}
