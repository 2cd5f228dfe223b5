package app.codec;

/**
 * Holds the advertising ID and its limit-ad-tracking flag.
 */
final class AdInfo {
    final String id;
    private final boolean limitAdTracking;

    AdInfo(String str, boolean z) {
        this.id = str;
        this.limitAdTracking = z;
    }
}
