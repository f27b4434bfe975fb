/*
 * Callbacks that the settings screen invokes, one for each of its actions.
 */
package app.settings;

public interface SettingsActions {

    void openFaq();

    void openImprint();

    void openLocationSelect();

    void openNotificationSettings();

    void openPrivacyPolicy();

    void openTermsOfUse();

    void resetApp();
}
