/*
 * Runs a settings row's action when the row is tapped; the action is read from the SettingsButton
 * at click time.
 */
package app.settings;

import android.view.View;

public final class SettingsRowClickListener implements View.OnClickListener {
    public final SettingsAdapter.SettingsButton host;

    public SettingsRowClickListener(SettingsAdapter.SettingsButton host) {
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.host.getAction().invoke();
    }
}
