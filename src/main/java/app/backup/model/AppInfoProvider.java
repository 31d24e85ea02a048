package app.backup.model;

/**
 * Shared constants of the app's screens.
 */
public interface AppInfoProvider {
    /** Languages the app offers, indexed by the "selected_language" setting; 0 is the language of the app's strings. */
    String[] languageCodes = {"en"};
}
