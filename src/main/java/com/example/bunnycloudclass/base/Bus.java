/*
 * Publish/subscribe by string key within the process. Subscribers register against a key, and
 * postArrayList hands a list of strings to every subscriber registered under that key when the
 * post is made. Registration and that snapshot are guarded by the instance lock, while delivery
 * always happens later on the main thread through a Handler.
 */
package com.example.bunnycloudclass.base;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Event bus by key: the WeChat entry activities publish, the screens that started WeChat subscribe.
 */
public class Bus {
    private static final Bus INSTANCE = new Bus();
    private final Map<String, List<ISubscriberArrayList>> subscribers = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface ISubscriberArrayList {
        void onSubscribeArrayList(ArrayList<String> values);
    }

    public static Bus getInstance() {
        return INSTANCE;
    }

    public synchronized void registerArrayList(String key, ISubscriberArrayList subscriber) {
        List<ISubscriberArrayList> list = subscribers.get(key);
        if (list == null) {
            list = new ArrayList<>();
            subscribers.put(key, list);
        }
        // Registering the same subscriber twice for one key keeps a single entry, so it is called
        // once per post.
        if (!list.contains(subscriber)) {
            list.add(subscriber);
        }
    }

    public synchronized void unregisterArrayList(String key, ISubscriberArrayList subscriber) {
        List<ISubscriberArrayList> list = subscribers.get(key);
        if (list != null) {
            // An unknown key or a subscriber that was never registered is a no-op.
            list.remove(subscriber);
        }
    }

    /**
     * Delivers values to every subscriber of key on the main thread.
     */
    public void postArrayList(String key, final ArrayList<String> values) {
        final List<ISubscriberArrayList> list;
        synchronized (this) {
            // Copies the list under the lock, so register or unregister calls made afterwards
            // cannot change this delivery; an unknown key yields an empty list.
            list = subscribers.containsKey(key) ? new ArrayList<>(subscribers.get(key)) : new ArrayList<ISubscriberArrayList>();
        }
        // Delivery is queued even when posting from the main thread, so subscribers run after
        // postArrayList returns.
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (ISubscriberArrayList subscriber : list) {
                    subscriber.onSubscribeArrayList(values);
                }
            }
        });
    }
}
