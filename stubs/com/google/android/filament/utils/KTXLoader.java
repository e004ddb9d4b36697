// Stand-in for Filament (native renderer, an AAR): takes the model and the viewer calls; draws nothing.
package com.google.android.filament.utils;

import com.google.android.filament.Engine;
import com.google.android.filament.IndirectLight;
import com.google.android.filament.Skybox;

import java.nio.ByteBuffer;

/**
 * Ignores the KTX buffer and options and returns blank objects, where Filament decodes the data
 * into them.
 */
public final class KTXLoader {
    public static final KTXLoader INSTANCE = new KTXLoader();

    public static class Options {
    }

    private KTXLoader() {
    }

    public Skybox createSkybox(Engine engine, ByteBuffer buffer, Options options) {
        return new Skybox();
    }

    public IndirectLight createIndirectLight(Engine engine, ByteBuffer buffer, Options options) {
        return new IndirectLight();
    }
}
