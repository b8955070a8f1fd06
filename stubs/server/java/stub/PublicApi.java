/*
 * Stand-in for the app's backend, which can't be had: the offers other agencies share, the notifier and the questions on them.
 */
package stub;

final class PublicApi extends Api {

    PublicApi(BackendServer s) {
        super(s);
    }
}
