package com.dorrafen.http;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the calls that are running, one queue a request type, so that they can be counted or
 * cancelled together and failures can be watched.
 */
public final class RequestManager {

    /** Told of each failure of a queue's calls. */
    public interface FailureListener {
        void onFailure(RequestBuilder<?> request, ApiError error);
    }

    /** The running calls of one request type. */
    public static final class RequestQueue {
        /**
         * Copy-on-write lists, so calls can be added or removed and listeners notified from
         * different threads while another thread iterates.
         */
        private final List<RequestBuilder<?>> running = new CopyOnWriteArrayList<>();
        private final List<FailureListener> listeners = new CopyOnWriteArrayList<>();

        public void add(RequestBuilder<?> request) {
            running.add(request);
        }

        public void remove(RequestBuilder<?> request) {
            // Removing a request that is not in the queue does nothing.
            running.remove(request);
        }

        public int size() {
            return running.size();
        }

        public void addFailureListener(FailureListener listener) {
            listeners.add(listener);
        }

        public void notifyFailure(RequestBuilder<?> request, ApiError error) {
            // Listeners run on the notifying thread in the order they were added. One that throws
            // stops the rest.
            for (FailureListener l : listeners) {
                l.onFailure(request, error);
            }
        }
    }

    private static final RequestManager INSTANCE = new RequestManager();
    private final List<RequestQueue> queues = new ArrayList<>();

    private RequestManager() {
    }

    public static RequestManager getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized because queues are created lazily up to the request's type. E.g. type 2 on an
     * empty list creates three queues, 0 to 2. A negative type fails in get.
     */
    public synchronized RequestQueue getQueue(RequestBuilder<?> request) {
        int type = request.getRequestType();
        while (queues.size() <= type) {
            queues.add(new RequestQueue());
        }
        return queues.get(type);
    }
}
