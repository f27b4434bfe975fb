package de.zenlevo.bkc.onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ImageFrameBinding;

import com.bbraun.bkc.R;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds ImageFrameBinding from R.layout.activity_onboarding, inflated with no parent.
 */
public final class OnboardingActivity$BindingInflater extends Lambda<ImageFrameBinding> implements Function0<ImageFrameBinding> {
    public final AppCompatActivity activity;

    public OnboardingActivity$BindingInflater(AppCompatActivity eVar) {
        super(0);
        this.activity = eVar;
    }

    @Override
    public ImageFrameBinding invoke() {
        LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        View inflate = layoutInflater.inflate(R.layout.activity_onboarding, null, false);
        // i2 holds the id being checked, so the exception names the first missing view:
        // close_icon, then fragment_container.
        int i2 = R.id.close_icon;
        ImageView imageView = (ImageView) inflate.findViewById(R.id.close_icon);
        if (imageView != null) {
            i2 = R.id.fragment_container;
            FrameLayout frameLayout = (FrameLayout) inflate.findViewById(R.id.fragment_container);
            if (frameLayout != null) {
                // The layout root must be a ConstraintLayout, or this cast throws.
                return new ImageFrameBinding((ConstraintLayout) inflate, imageView, frameLayout);
            }
        }
        String str = "Missing required view with ID: ";
        throw new NullPointerException(str.concat(inflate.getResources().getResourceName(i2)));
    }
}
