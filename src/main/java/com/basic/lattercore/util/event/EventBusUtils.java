/*
 * Routes every call through EventBus.getDefault(), so all callers share one bus.
 */
package com.basic.lattercore.util.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Thin wrapper over the default EventBus.
 */
public final class EventBusUtils {

    private EventBusUtils() {
    }

    public static void register(Object subscriber) {
        // The check makes a repeat registration a no-op; EventBus itself throws when an object
        // registers twice.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(EventMessage event) {
        EventBus.getDefault().post(event);
    }

    public static void postSticky(EventMessage event) {
        // The bus keeps the event for later sticky subscribers until removeSticky clears it.
        EventBus.getDefault().postSticky(event);
    }

    public static void removeSticky(EventMessage event) {
        EventBus.getDefault().removeStickyEvent(event);
    }
}
