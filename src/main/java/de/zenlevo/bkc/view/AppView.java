/*
 * Shows an app as a placeholder of initials and an icon until an image is loaded over it. As an
 * image-loading Target it receives the load result through onSuccess or onError, and both only
 * change the alpha of the three children, animated or at once. loadStartTime and app are public
 * fields that are never assigned in this class, so their values come from the caller.
 */
package de.zenlevo.bkc.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.client.model.AppItem;
import app.pageindicator.BorderedCircleLabel;
import app.pageindicator.BorderedCircleView;

import com.bbraun.bkc.R;

import coil.target.Target;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stacks three children in add order (initials, then image, then icon), so later ones draw on top.
 * The image starts hidden; onSuccess and onError crossfade between it and the other two.
 */
public final class AppView extends FrameLayout implements Target {

    /**
     * Added last, so it draws above the image. Its text size is read from iconTextSize once, here
     * in the constructor.
     */
    public final BorderedCircleView iconView;
    public final ImageView imageView;
    public final BorderedCircleLabel initialsView;

    /**
     * Both sizes are read only in the constructor, so changing them later does not resize the text
     * of a view that already exists.
     */
    public float iconTextSize = 26f;
    public float initialsTextSize = 20f;

    /**
     * Wall-clock milliseconds from System.currentTimeMillis, which onSuccess uses to choose
     * between a fade and an instant swap.
     */
    public long loadStartTime;
    public AppItem app;

    public AppView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");

        // A FrameLayout skips its own drawing by default, and this turns that drawing back on.
        setWillNotDraw(false);

        initialsView = new BorderedCircleLabel(context);
        initialsView.setGravity(Gravity.CENTER);
        initialsView.setTextColor(getResources().getColor(R.color.white, null));
        initialsView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, initialsTextSize);
        initialsView.setBackgroundResource(R.drawable.initials_background);
        addView(initialsView);

        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Hidden until a drawable arrives in onSuccess, so initials and icon show meanwhile.
        imageView.setAlpha(0f);
        addView(imageView);

        iconView = new BorderedCircleView(context);
        iconView.setGravity(Gravity.CENTER);
        iconView.setTextColor(getResources().getColor(R.color.black, null));
        iconView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, iconTextSize);
        addView(iconView);
    }

    /**
     * The placeholder drawable is ignored, so the children keep whatever alpha they already have
     * while a load runs.
     */
    @Override
    public void onStart(Drawable drawable) {
    }

    @Override
    public void onSuccess(Drawable drawable) {
        Intrinsics.checkNotNullParameter(drawable, "result");
        imageView.setImageDrawable(drawable);
        // A result within 100 ms of loadStartTime shows at once with no fade. While loadStartTime is
        // still 0 the gap is huge, so it always fades.
        if (System.currentTimeMillis() - loadStartTime > 100) {
            // For example, a result 250 ms after loadStartTime gives 250 > 100, so the image fades
            // up to 1 while the initials and icon fade to 0, each over 500 ms.
            ViewPropertyAnimator animate = imageView.animate().alpha(1f);
            Intrinsics.checkNotNullExpressionValue(animate, "imageView.animate().alpha(1.0f)");
            animate.setDuration(500);
            ViewPropertyAnimator animate2 = initialsView.animate().alpha(0f);
            Intrinsics.checkNotNullExpressionValue(animate2, "firstAppLetterView.animate().alpha(0.0f)");
            animate2.setDuration(500);
            ViewPropertyAnimator animate3 = iconView.animate().alpha(0f);
            Intrinsics.checkNotNullExpressionValue(animate3, "iconView.animate().alpha(0.0f)");
            animate3.setDuration(500);
            return;
        }
        // For example, a result 40 ms after the stamp sets the alphas directly, with no animation.
        imageView.setAlpha(1f);
        initialsView.setAlpha(0f);
        iconView.setAlpha(0f);
    }

    @Override
    public void onError(Drawable drawable) {
        // The error drawable is not used. The crossfade runs in reverse from whatever alpha each
        // child has now, so the initials and icon come back even if a fade in is still running.
        ViewPropertyAnimator animate = imageView.animate().alpha(0f);
        Intrinsics.checkNotNullExpressionValue(animate, "imageView.animate().alpha(0.0f)");
        animate.setDuration(500);
        ViewPropertyAnimator animate2 = initialsView.animate().alpha(1f);
        Intrinsics.checkNotNullExpressionValue(animate2, "firstAppLetterView.animate().alpha(1.0f)");
        animate2.setDuration(500);
        ViewPropertyAnimator animate3 = iconView.animate().alpha(1f);
        Intrinsics.checkNotNullExpressionValue(animate3, "iconView.animate().alpha(1.0f)");
        animate3.setDuration(500);
    }
}
