// Stand-in for the android-3D-model-engine (GL renderer, not served as a jar): events between its parts.
package org.bribevik.android_3d_model_engine.util;

import java.util.EventObject;

public interface EventListener {
    /** true when the event was handled. */
    boolean onEvent(EventObject event);
}
