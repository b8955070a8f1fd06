/*
 * Stand-in for the app's backend, which can't be had: the preferences: basic options, list order, hidden agencies, agency profile, reminders.
 */
package stub;

final class PrefApi extends Api {

    PrefApi(BackendServer s) {
        super(s);
    }
}
