/*
 * Stand-in for the app's backend, which can't be had: contracts and the schedule.
 */
package stub;

final class ScheduleApi extends Api {

    ScheduleApi(BackendServer s) {
        super(s);
    }
}
