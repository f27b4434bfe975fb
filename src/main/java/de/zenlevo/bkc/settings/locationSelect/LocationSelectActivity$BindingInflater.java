package de.zenlevo.bkc.settings.locationSelect;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.FrameProgressBinding;

import com.bbraun.bkc.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds FrameProgressBinding from R.layout.activity_location_select, inflated with no parent.
 */
public final class LocationSelectActivity$BindingInflater extends Lambda<FrameProgressBinding> implements Function0<FrameProgressBinding> {
    public final AppCompatActivity activity;

    public LocationSelectActivity$BindingInflater(AppCompatActivity eVar) {
        super(0);
        this.activity = eVar;
    }

    @Override
    public FrameProgressBinding invoke() {
        LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        View inflate = layoutInflater.inflate(R.layout.activity_location_select, null, false);
        // i2 holds the id being checked, so the exception names the first missing view: container,
        // then progress.
        int i2 = R.id.container;
        FrameLayout frameLayout = (FrameLayout) inflate.findViewById(R.id.container);
        if (frameLayout != null) {
            i2 = R.id.progress;
            ProgressBar progressBar = (ProgressBar) inflate.findViewById(R.id.progress);
            if (progressBar != null) {
                // The layout root must be a ConstraintLayout, or this cast throws.
                return new FrameProgressBinding((ConstraintLayout) inflate, frameLayout, progressBar);
            }
        }
        String str = "Missing required view with ID: ";
        throw new NullPointerException(str.concat(inflate.getResources().getResourceName(i2)));
    }
}
