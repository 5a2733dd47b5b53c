package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/** Sends component events to the delegates that registered the component names for them. */
public class EventDispatcher {
    // delegate -> event name -> registered component names
    private static final Map<HandlesEventDispatching, Map<String, Set<String>>> registry = new WeakHashMap<>();

    public static void registerEventForDelegation(HandlesEventDispatching delegate, String componentName, String eventName) {
        registry.computeIfAbsent(delegate, d -> new HashMap<>())
                .computeIfAbsent(eventName, e -> new LinkedHashSet<>()).add(componentName);
    }

    public static void unregisterEventForDelegation(HandlesEventDispatching delegate, String componentName, String eventName) {
        Map<String, Set<String>> events = registry.get(delegate);
        if (events != null && events.containsKey(eventName)) {
            events.get(eventName).remove(componentName);
        }
    }

    public static String makeFullEventName(String componentName, String eventName) {
        return componentName + "$" + eventName;
    }

    /**
     * Hands the event to the delegate once per name registered for it; the delegate decides
     * whether the name stands for this component. True when any handler ran.
     */
    public static boolean dispatchEvent(Component component, String eventName, Object... args) {
        HandlesEventDispatching delegate = component.getDispatchDelegate();
        Map<String, Set<String>> events = registry.get(delegate);
        if (events == null || !events.containsKey(eventName) || !delegate.canDispatchEvent(component, eventName)) {
            return false;
        }
        boolean handled = false;
        // A copy, as the delegate may unregister names while it runs.
        for (String name : new ArrayList<>(events.get(eventName))) {
            handled |= delegate.dispatchEvent(component, name, eventName, args);
        }
        return handled;
    }
}
