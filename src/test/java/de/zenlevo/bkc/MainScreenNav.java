/*
 * Drives the main screen the way a user would. Labels are matched against shown TextViews, the
 * click goes to the nearest ancestor that has a click listener, and the main looper is drained so
 * the caller sees the outcome of the tap.
 */
package de.zenlevo.bkc;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bbraun.bkc.R;

/** Test helper: reaches a main-screen section as a user would, by its label. */
public final class MainScreenNav {

    /** Taps the menu bar button labelled so; else opens the menu dialog (Menu) and taps its entry. */
    public static void open(MainActivity main, String label) {
        if (tap(main.findViewById(R.id.menu_bar), label)) return;
        // Falls back to the Menu dialog only when the bar has no such label, and the entry is
        // searched only after the Menu tap succeeded.
        if (!tap(main.findViewById(R.id.menu_bar), "Menu") || !tap(menuDialog(main).getView(), label)) {
            throw new AssertionError("no menu entry " + label);
        }
    }

    /** The open menu dialog (de.zenlevo.bkc.menuDialog.MenuDialogFragment), or null. */
    public static Fragment menuDialog(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("MenuDialogFragment");
    }

    /** Clicks the nearest clickable ancestor of the TextView showing this text. */
    public static boolean tap(View root, String text) {
        View v = find(root, text);
        while (v != null && !v.hasOnClickListeners()) v = (View) v.getParent();
        if (v == null) return false;
        v.performClick();
        // Runs the work the click posted, such as fragment transactions or showing the dialog,
        // before returning.
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    /** The shown TextView with this text in the tree, or null. */
    public static View find(View v, String text) {
        // Hidden views never match; the search is depth first, so the first match in child order
        // wins.
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return v;
        if (!(v instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
