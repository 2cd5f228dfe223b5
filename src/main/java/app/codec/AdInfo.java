/*
 * Holds an ID string and a limit-ad-tracking flag, fixed at construction.
 */
package app.codec;

final class AdInfo {
    final String id;
    private final boolean limitAdTracking;

    AdInfo(String id, boolean limitAdTracking) {
        this.id = id;
        this.limitAdTracking = limitAdTracking;
    }
}
