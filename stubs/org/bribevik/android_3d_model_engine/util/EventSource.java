// Stand-in for the android-3D-model-engine (GL renderer, not served as a jar): a part that has listeners.
package org.bribevik.android_3d_model_engine.util;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

public class EventSource {
    private final List<EventListener> listeners = new ArrayList<>();

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void fire(EventObject event) {
        for (EventListener listener : new ArrayList<>(listeners)) {
            if (listener.onEvent(event)) break;
        }
    }
}
