/*
 * Opens one fixed address in WebViewActivity when clicked, using the context of the
 * RequirementsFragment the listener was built with.
 */
package app.ui.onboarding;

import android.view.View;

import de.zenlevo.bkc.webview.WebViewActivity;

/**
 * Opens the additional information on the requirements: the intro pages, as the login screen's help
 * does.
 */
public final class AdditionalInfoClickListener implements View.OnClickListener {
    public final RequirementsFragment fragment;

    public AdditionalInfoClickListener(RequirementsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // requireContext throws IllegalStateException while the fragment is not attached, so this
        // listener expects clicks only while it is attached.
        WebViewActivity.start(fragment.requireContext(), "https://intro.example", true);
    }
}
