/*
 * Shows a vertical list of letters, one row per letter, and reports which row is under the finger
 * while the user drags over it. The constructor reads text size and color from XML attributes,
 * then builds a LetterAdapter and a vertical LinearLayoutManager. setAlphabet swaps in a sorted
 * letter array and rebuilds both. dispatchTouchEvent takes every touch event, hit-tests the
 * attached child views and passes the matching view, its index and its letter to the
 * ScrubListener. The letter color is held in a static field and shared by all instances, while the
 * text size is kept per instance in dp.
 */
package de.zenlevo.bkc.apps;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LabelBinding;

import java.util.Arrays;
import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

/**
 * View for displaying an alphabetized list of letters (A-Z) --
 * incorporates a scrub gesture for scrubbing over each letter of the alphabet.
 */
public final class AlphabetBar extends RecyclerView {
    public static final Companion companion = new Companion(null);

    /**
     * Interface for listeners interested in scrub events on individual
     * letters of the alphabet bar.
     */
    public interface ScrubListener {
        /**
         * @param v        the currently selected view (letter in the alphabet bar)
         * @param position position of the currently selected view
         * @param letter   the currently selected letter
         */
        void onLetterSelected(View v, int position, char letter);
    }

    /**
     * Letters shown, in row order; defaults to A–Z and is indexed both by the adapter and by the
     * touch handler.
     */
    private char[] letters;

    private LetterAdapter adapter;

    private LinearLayoutManager layoutManager;

    private ScrubListener listener;

    /**
     * Static, so a color read or set for one bar applies to every bar; the adapter treats 0 as no
     * color set.
     */
    private static int letterColor;

    /**
     * Text size in dp, which the adapter applies as an sp value.
     */
    private float textSize;

    /**
     * Created lazily by findCachedView; maps view ids to views found under this bar.
     */
    private HashMap viewCache;

    public AlphabetBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        char[] alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
        this.letters = alphabet;
        // Dragging past either end shows no edge effect.
        this.setOverScrollMode(OVER_SCROLL_NEVER);
        // Attributes are read first, so textSize and letterColor are set before any row is bound.
        this.readAttributes(context, attributeSet);
        this.setupRecycler();
    }

    private final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, com.bbraun.bkc.R.styleable.AlphabetBar);
        // Index 0 is the text size in pixels; when it is absent, the fallback comes from
        // Helpers.dpToPx.
        this.textSize = (float)array.getDimensionPixelSize(0, (int) de.zenlevo.bkc.util.Helpers.dpToPx(12, null, 1));
        // Dividing by the system density turns, for example, 36 px at density 3.0 into 12 dp.
        Resources system = Resources.getSystem();
        DisplayMetrics displayMetrics = system.getDisplayMetrics();
        // pixel size converted to dp
        this.textSize /= displayMetrics.density;
        // Index 1 is a color resource; without it, letterColor keeps its earlier value, which
        // another bar may have set.
        if (array.hasValue(1)) {
            int resourceId = array.getResourceId(1, 0);
            letterColor = context.getColor(resourceId);
        }

        // Releases the TypedArray; none of its values may be read after this.
        array.recycle();
    }

    /**
     * Called from the constructor and from setAlphabet; each call replaces the adapter and layout
     * manager, so the rows are rebuilt from the current letters array.
     */
    private final void setupRecycler() {
        char[] alphabet = this.letters;
        Context context = this.getContext();
        this.adapter = new LetterAdapter(alphabet, context);
        Context layoutContext = this.getContext();
        this.layoutManager = new LinearLayoutManager(layoutContext, VERTICAL, false);
        // Tells RecyclerView that adapter content changes don't alter its own size, so it can skip
        // a relayout.
        this.setHasFixedSize(true);
        this.setAdapter(this.adapter);
        this.setLayoutManager(this.layoutManager);
    }

    /**
     * Looks up a view by id under this bar and keeps found views in viewCache; a null result is
     * stored but reads back as a miss, so it is searched again on the next call.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(i);
        if (view == null) {
            view = this.findViewById(i);
            this.viewCache.put(i, view);
        }

        return view;
    }

    /**
     * Empties the cache so later lookups search the hierarchy again; does nothing if
     * findCachedView was never called.
     */
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Sorts the caller's array in place, e.g. {'C','A','B'} becomes {'A','B','C'}, and keeps that
     * same array, so later changes to it show through.
     */
    public final void setAlphabet(char[] alphabet) {
        Arrays.sort(alphabet);
        this.letters = alphabet;
        this.setupRecycler();
    }

    /**
     * Sets up the {@link ScrubListener} on this object, so that
     * events can be properly interpreted and calculated depending on the scrub location.
     *
     * @param listener the listener to 'plant' on this object
     */
    public final void setScrubListener(ScrubListener listener) {
        this.listener = listener;
    }

    /**
     * Reports the letter under the touch point to the listener; always consumes the event.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Event coordinates and child bounds are both relative to this view, so they can be
        // compared directly.
        float coordinate = ev.getX();
        if (Float.isNaN(coordinate)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Math.round rounds half up, e.g. 10.5 becomes 11.
        int x = Math.round(coordinate);
        coordinate = ev.getY();
        if (Float.isNaN(coordinate)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        int y = Math.round(coordinate);
        int position = 0;

        // Every attached child is tested, and the child's index among the attached children is
        // used as the index into letters.
        for(int childCount = this.getChildCount(); position < childCount; ++position) {
            View child = this.getChildAt(position);
            // The bounds are strict, so a touch exactly on a row edge matches no row.
            if (x > child.getLeft() && x < child.getRight() && y > child.getTop() && y < child.getBottom()) {
                try {
                    char letter = this.letters[position];
                    Log.d(Reflection.getOrCreateKotlinClass(AlphabetBar.class).getSimpleName(), "Position: " + position + ", Letter: " + letter);
                    ScrubListener scrubListener = this.listener;
                    if (scrubListener != null) {
                        scrubListener.onLetterSelected(child, position, letter);
                    }
                    continue;
                } catch (kotlin.UninitializedPropertyAccessException e) {
                    String tag = Reflection.getOrCreateKotlinClass(AlphabetBar.class).getSimpleName();
                    Log.d(tag, "Set up your ScrubBar before using it");
                    continue;
                }
            }
        }

        // Returning true without calling super keeps the event from RecyclerView's own scrolling
        // and from the child views.
        return true;
    }

    /**
     * Static accessor the inner adapter uses to read the enclosing bar's size.
     */
    public static final float getTextSizeDp(AlphabetBar alphabetBar) {
        return alphabetBar.textSize;
    }

    public static final int getLetterColor() {
        return letterColor;
    }

    public static final void setTextSizeDp(AlphabetBar alphabetBar, float textSize) {
        alphabetBar.textSize = textSize;
    }

    public static final void setLetterColor(int color) {
        letterColor = color;
    }

    public final class LetterAdapter extends Adapter {
        public final LayoutInflater inflater;

        public final char[] letters;

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only creates LetterViewHolder instances.
            LetterViewHolder letterHolder = (LetterViewHolder) holder;
            char letter = this.letters[position];
            Typeface typeface = Typeface.defaultFromStyle(Typeface.BOLD);
            TextView labelView = letterHolder.binding.labelView;
            labelView.setText(String.valueOf(letter));
            labelView.setTypeface(typeface);
            // The size is read at bind time, so a call to setTextSizeDp affects rows bound after
            // it.
            labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, AlphabetBar.getTextSizeDp(AlphabetBar.this));
            // A color of 0 is skipped, which leaves the layout's own text color.
            if (AlphabetBar.getLetterColor() != 0) {
                labelView.setTextColor(AlphabetBar.getLetterColor());
            }

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without attaching; RecyclerView adds the row itself.
            View view = this.inflater.inflate(com.bbraun.bkc.R.layout.item_letter, parent, false);
            TextView labelView = (TextView) view.findViewById(com.bbraun.bkc.R.id.tv_letter);
            // A layout that lacks tv_letter fails here, with the resource name in the message.
            if (labelView == null) {
                String message = "Missing required view with ID: "
                        .concat(view.getResources().getResourceName(com.bbraun.bkc.R.id.tv_letter));
                throw new NullPointerException(message);
            }
            // The layout root must be a LinearLayout, because LabelBinding takes one.
            LinearLayout root = (LinearLayout) view;
            LabelBinding binding = new LabelBinding(root, labelView);
            return new LetterViewHolder(binding);
        }

        @Override
        public int getItemCount() {
            return this.letters.length;
        }

        public LetterAdapter(char[] letters, Context context) {
            super();
            this.letters = letters;
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            this.inflater = layoutInflater;
        }

        public final class LetterViewHolder extends ViewHolder {
            public final LabelBinding binding;

            public LetterViewHolder(LabelBinding binding) {
                super(binding.root);
                this.binding = binding;
            }
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
