/*
 * Stand-in for the app's backend, which can't be had: photo uploads and push counts of the photo, push and widget jobs.
 */
package stub;

final class PhotoApi extends Api {

    PhotoApi(BackendServer s) {
        super(s);
    }
}
