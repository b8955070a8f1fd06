/*
 * Stand-in for the app's backend, which can't be had: the office display board (templates, tiles) and the QR-code customers.
 */
package stub;

final class BoardApi extends Api {

    BoardApi(BackendServer s) {
        super(s);
    }
}
