/*
 * Stand-in for the app's backend, which can't be had: echo, the wanted-property requests sent to agencies in chosen areas, and their replies.
 */
package stub;

final class EchoApi extends Api {

    EchoApi(BackendServer s) {
        super(s);
    }
}
