/*
 * Tracks activities in a static list so they can be finished together. finishAll walks from the
 * most recently added back to the first, finishing each one. Any exception is printed so that one
 * failure does not stop the rest, and the list is then cleared.
 */
package com.dorrafen.stack;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class SessionCleaner {

    /**
     * Activities stay referenced until removeActivity or finishAll drops them. Adding the same
     * activity twice stores it twice, and each remove drops only the first copy.
     */
    private static List<Activity> activities = new ArrayList<Activity>();

    public static void finishAll() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            try {
                Activity activity = activities.get(i);
                if (activity != null) {
                    activity.finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        activities.clear();
    }

    public static void addActivity(Activity activity) {
        if (activity != null) {
            activities.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
        }
    }
}
