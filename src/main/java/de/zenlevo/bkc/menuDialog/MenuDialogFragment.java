/*
 * Shows the menu as a full-width dialog pinned to the bottom of the screen. onViewCreated fills a
 * non-scrolling horizontal row with the first two entries of the saved menu order, and a
 * non-scrolling three-column grid with the remaining entries, leaving out HOME and MENU, which the
 * layout shows as separate frames. Both list adapters report selections back to this fragment,
 * which closes the dialog through closeMenu (refresh, then dismiss) and then navigates to the
 * entry; the close button calls closeMenu alone. Views found by id are kept in viewCache until the
 * view is destroyed.
 */
package de.zenlevo.bkc.menuDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewKt;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.graph.MenuOrderStore;
import app.menu.MenuManager;

import com.bbraun.bkc.R;

import de.zenlevo.bkc.MainActivity;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MenuDialogFragment extends DialogFragment implements MenuEntryListener {
    /**
     * Created on first lookup and cleared, not dropped, in onDestroyView, so views of a destroyed
     * layout are not returned after the view is recreated.
     */
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle bundle) {
        // dialog style and theme
        setStyle(STYLE_NO_TITLE, R.style.MenuDialogTheme);
        // setStyle runs before super.onCreate, so the style and theme are set before the dialog is
        // built.
        super.onCreate(bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Full width and a height that wraps the content.
                // The dialog and its window can both be absent, so each is checked.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Keeps the dialog on the bottom edge.
                window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            }
        }
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.bottomRecyclerview);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "bottomRecyclerview");
        recyclerView.setLayoutManager(new FixedLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        Objects.requireNonNull(MainActivity.Companion);
        MenuOrderStore instance = MainActivity.getPreferenceStore();
        List entries;
        // With no store or no saved order, the bottom row falls back to the first two MenuEntry
        // constants in declaration order; otherwise it takes the first two saved entries, or fewer
        // if fewer were saved.
        if (instance == null || (entries = instance.loadMenuOrder()) == null) {
            entries = ArraysKt.take(MenuEntry.values(), 2);
        } else {
            entries = CollectionsKt.take(entries, 2);
        }
        // The bottom row uses a margin of 0 dp; the grid below uses 2 dp.
        MenuEntryAdapter adapter = new MenuEntryAdapter(entries, getContext(), 0, this);
        RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.bottomRecyclerview);
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "bottomRecyclerview");
        recyclerView2.setAdapter(adapter);
        View view2 = getView();
        // The grid is looked up without the cache and may be null, so each later use is guarded.
        RecyclerView recyclerView3 = view2 != null ? (RecyclerView) view2.findViewById(R.id.topRecyclerview) : null;
        if (recyclerView3 != null) {
            recyclerView3.setLayoutManager(new FixedGridLayoutManager(getContext(), 3));
        }
        MenuOrderStore instance2 = MainActivity.getPreferenceStore();
        // The order is loaded again for the grid; this time the fallback is every MenuEntry
        // constant, in a mutable list because entries are removed from it below.
        if (instance2 == null || (entries = instance2.loadMenuOrder()) == null) {
            entries = ArraysKt.toMutableList(MenuEntry.values());
        }
        // A saved order whose size differs from the number of constants is merged with all
        // constants: saved entries keep their order, missing ones follow in declaration order, and
        // duplicates are dropped. Example: saved [C, A] with constants A, B, C, D gives [C, A, B,
        // D].
        if (entries.size() != MenuEntry.values().length) {
            List allEntries = ArraysKt.toList(MenuEntry.values());
            Intrinsics.checkNotNullParameter(entries, "$this$union");
            Intrinsics.checkNotNullParameter(allEntries, "other");
            Intrinsics.checkNotNullParameter(entries, "$this$toMutableSet");
            LinkedHashSet linkedHashSet = new LinkedHashSet(entries);
            CollectionsKt.addAll(linkedHashSet, allEntries);
            entries = CollectionsKt.toMutableList(linkedHashSet);
        }
        // HOME and MENU are taken out of the grid list; the menu_item_home and menu_item_menu
        // frames are set up for them below.
        entries.remove(MenuEntry.HOME);
        entries.remove(MenuEntry.MENU);
        // Skips the first two entries left after that removal. Example: [HOME, A, B, C, MENU, D]
        // becomes [A, B, C, D], and the grid shows [C, D].
        List topEntries = CollectionsKt.drop(entries, 2);
        MenuEntryAdapter menuEntryAdapter = new MenuEntryAdapter(topEntries, getContext(), 2, this);
        if (recyclerView3 != null) {
            recyclerView3.setAdapter(menuEntryAdapter);
        }
        View view3 = getView();
        FrameLayout frameLayout = view3 != null ? (FrameLayout) view3.findViewById(R.id.menu_item_home) : null;
        ViewGroup.LayoutParams layoutParams = frameLayout != null ? frameLayout.getLayoutParams() : null;
        if (layoutParams != null) {
            Resources resources = getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "resources");
            // Each fixed frame is a quarter of the screen width, the same width MenuEntryAdapter
            // gives its rows; on a display 1080 px wide that is 270 px.
            layoutParams.width = resources.getDisplayMetrics().widthPixels / 4;
        }
        View view4 = getView();
        TextView textView = view4 != null ? (TextView) view4.findViewById(R.id.menu_item_home_text) : null;
        if (textView != null) {
            textView.setText(getString(R.string.menu_home));
        }
        View view5 = getView();
        FrameLayout frameLayout2 = view5 != null ? (FrameLayout) view5.findViewById(R.id.menu_item_home) : null;
        if (frameLayout2 != null) {
            // Each MenuHintListener receives this fragment and an index, 0 to 3 across the four
            // targets below.
            frameLayout2.setOnClickListener(new MenuHintListener(0, this));
        }
        View view6 = getView();
        FrameLayout frameLayout3 = view6 != null ? (FrameLayout) view6.findViewById(R.id.menu_item_menu) : null;
        ViewGroup.LayoutParams layoutParams2 = frameLayout3 != null ? frameLayout3.getLayoutParams() : null;
        if (layoutParams2 != null) {
            Resources resources2 = getResources();
            Intrinsics.checkNotNullExpressionValue(resources2, "resources");
            layoutParams2.width = resources2.getDisplayMetrics().widthPixels / 4;
        }
        View view7 = getView();
        TextView textView2 = view7 != null ? (TextView) view7.findViewById(R.id.menu_item_menu_text) : null;
        if (textView2 != null) {
            textView2.setText(getString(R.string.menu_menu));
        }
        View view8 = getView();
        FrameLayout frameLayout4 = view8 != null ? (FrameLayout) view8.findViewById(R.id.menu_item_menu) : null;
        if (frameLayout4 != null) {
            frameLayout4.setOnClickListener(new MenuHintListener(1, this));
        }
        View view9 = getView();
        ImageView imageView = view9 != null ? (ImageView) view9.findViewById(R.id.menu_info) : null;
        if (imageView != null) {
            // The info icon is hidden, though it still gets a click listener next.
            ViewKt.setVisible(imageView, false);
        }
        View view10 = getView();
        ImageView imageView2 = view10 != null ? (ImageView) view10.findViewById(R.id.menu_info) : null;
        if (imageView2 != null) {
            imageView2.setOnClickListener(new MenuHintListener(2, this));
        }
        View view11 = getView();
        RelativeLayout relativeLayout = view11 != null ? (RelativeLayout) view11.findViewById(R.id.menuHint) : null;
        if (relativeLayout != null) {
            relativeLayout.setOnClickListener(new MenuHintListener(3, this));
        }
        ((ImageView) view.findViewById(R.id.menu_close)).setOnClickListener(new CloseClickListener(this));
    }

    /**
     * Used by the close button and by entry selection; the menu is refreshed before the dialog is
     * dismissed.
     */
    public void closeMenu() {
        MenuManager.instance.refreshMenu();
        dismiss();
    }

    @Override
    public void onEntrySelected(MenuEntry menuEntry) {
        Intrinsics.checkNotNullParameter(menuEntry, "entry");
        Log.d("MenuDialogFragment: ", menuEntry + " clicked");
        // The dialog is closed before navigation starts.
        closeMenu();
        MenuManager.instance.navigateTo(menuEntry);
    }

    // looks up views once and keeps them until the view is destroyed
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A cached null counts as a miss, so an id absent from the layout is searched again on
        // every call.
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                // Without a view, null is returned and nothing is cached.
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        return layoutInflater.inflate(R.layout.fragment_menu, viewGroup, false);
    }

    /**
     * Lays out the bottom row of entries, which never scrolls.
     * Both overrides always return false.
     */
    private static final class FixedLinearLayoutManager extends LinearLayoutManager {
        @Override
        public boolean canScrollVertically() {
            return false;
        }

        @Override
        public boolean canScrollHorizontally() {
            return false;
        }

        /**
         * The context, the orientation and the reverse flag reach LinearLayoutManager.
         */
        FixedLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }
    }

    /**
     * Lays out the grid of the other entries, which never scrolls.
     * Both overrides always return false.
     */
    private static final class FixedGridLayoutManager extends GridLayoutManager {
        @Override
        public boolean canScrollVertically() {
            return false;
        }

        @Override
        public boolean canScrollHorizontally() {
            return false;
        }

        /**
         * gridCount becomes the number of spans in each row.
         */
        FixedGridLayoutManager(Context context, int gridCount) {
            super(context, gridCount);
        }
    }
}
