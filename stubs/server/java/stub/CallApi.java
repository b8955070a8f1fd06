/*
 * Stand-in for the app's backend, which can't be had: the call log, the after-call SMS and the SMS settings.
 */
package stub;

final class CallApi extends Api {

    CallApi(BackendServer s) {
        super(s);
    }
}
