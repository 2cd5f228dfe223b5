/*
 * Delivers notifications by int id to registered observers. addObserver and removeObserver edit a
 * map from id to observer list under the instance lock. postNotificationName queues delivery on
 * the main looper, so a post from any thread reaches its observers on the main thread, and only
 * after the posting call has returned.
 */
package com.ixnenor.boags.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * In-process notifications by numeric id: observers registered for an id receive every
 * postNotificationName for it, on the main thread.
 */
public class NotificationCenter {

	public interface NotificationCenterDelegate {
		void didReceivedNotification(int id, Object... args);
	}

	private static final NotificationCenter INSTANCE = new NotificationCenter();
	private final HashMap<Integer, List<NotificationCenterDelegate>> observers = new HashMap<>();
	private final Handler handler = new Handler(Looper.getMainLooper());

	public static NotificationCenter getInstance() {
		return INSTANCE;
	}

	public synchronized void addObserver(NotificationCenterDelegate observer, int id) {
		List<NotificationCenterDelegate> list = observers.get(id);
		if (list == null) {
			list = new ArrayList<>();
			observers.put(id, list);
		}
		// Adding the same observer twice for one id keeps one entry, so it is told once per post.
		if (!list.contains(observer)) {
			list.add(observer);
		}
	}

	public synchronized void removeObserver(NotificationCenterDelegate observer, int id) {
		List<NotificationCenterDelegate> list = observers.get(id);
		if (list != null) {
			list.remove(observer);
		}
	}

	public void postNotificationName(final int id, final Object... args) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				List<NotificationCenterDelegate> list;
				synchronized (NotificationCenter.this) {
					// The list is read when the runnable runs, not when the post is made, and it
					// is copied so observers can add or remove themselves inside
					// didReceivedNotification without disturbing the loop.
					List<NotificationCenterDelegate> current = observers.get(id);
					list = current == null ? new ArrayList<NotificationCenterDelegate>() : new ArrayList<>(current);
				}
				for (NotificationCenterDelegate d : list) {
					d.didReceivedNotification(id, args);
				}
			}
		});
	}
}
