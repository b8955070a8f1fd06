/*
 * Stand-in for the app's backend, which can't be had: the agency's offers as they are registered, viewed, edited, concluded, deleted and sent to notifier areas (issue: register, view, edit).
 */
package stub;

final class OfferFormApi extends Api {

    OfferFormApi(BackendServer s) {
        super(s);
    }
}
