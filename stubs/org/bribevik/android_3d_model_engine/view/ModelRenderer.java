// Stand-in for the android-3D-model-engine (GL renderer, not served as a jar): the renderer only holds its listeners; it draws nothing.
package org.bribevik.android_3d_model_engine.view;

import org.bribevik.android_3d_model_engine.util.EventSource;

public class ModelRenderer extends EventSource {
}
