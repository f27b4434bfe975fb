/*
 * Scrolls the apps list to the section of a tapped letter. It finds the target row in the
 * adapter's apps and drops a quick repeat on the same row. It then runs the smooth scroll and a
 * short vibration on the main thread, and records the row and time for the next tap only
 * afterwards.
 */
package app.apps

import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AppsListFragment.onAlphabetSectionClicked(letter: Char) {
    val apps = adapter.apps
    var char = letter
    var stepBack = true
    // If no title begins with the letter, later letters are tried, and the scroll stops one row before the
    // first later match. For example, with no 'C' and the first 'D' at 5, it scrolls to 4.
    // Reaching 'Z' targets the last row, and an empty list returns.
    val index = apps.indexOfFirst { it.title.startsWith(letter) }
    // When no title matches, look at the following letters and stop just before the next match
    val target = index.takeIf { it >= 0 }
        ?: run {
            var pos = -1
            while (pos == -1) {
                if (char == 'Z') {
                    stepBack = false
                    pos = apps.size - 1
                    break
                }
                val next = char + 1
                // The tapped letter is checked again first, then each following one; 'Z' itself is
                // never checked. A tap on 'C' with no 'C' or 'D' titles and the first 'E' at 7
                // ends at 6.
                pos = apps.indexOfFirst { it.title.startsWith(char) }
                char = next
            }
            if (stepBack && pos > 0) pos--
            pos
        }.takeIf { it != -1 } ?: return
    val now = System.currentTimeMillis()
    // A repeat of the same index within 800 ms is ignored.
    val repeatedTooSoon: Boolean = lastScrollTime + 800 > now && lastScrolledIndex == target
    if (repeatedTooSoon) return

    smoothScroller.targetPosition = target
    try {
        // The scroll and vibration touch views, so they run on the main thread.
        withContext(Dispatchers.Main) {
            (binding.recyclerView.layoutManager as? LinearLayoutManager)
                ?.startSmoothScroll(smoothScroller)
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                val type = android.os.VibrationEffect.createOneShot(50, 30)
                vibrator?.vibrate(type)
            } else {
                @Suppress("DEPRECATION")
                vibrator?.vibrate(50)
            }
        }
    } catch (e: Exception) {
        // A failed scroll records nothing, so the next tap on the same row is not dropped.
        return
    }
    try {
        lastScrolledIndex = target
        lastScrollTime = System.currentTimeMillis()
    } catch (e: Exception) {
        // ignored
    }
}
