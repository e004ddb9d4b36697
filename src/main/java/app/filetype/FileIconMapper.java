/*
 * Maps a file name or extension to a drawable icon. It lower-cases the input and tests its suffix
 * against a fixed list of 3D and CAD formats in order; the first match wins, and anything
 * unmatched falls back to the .3ds icon.
 */
package app.filetype;

import java.util.Locale;

import org.bribevik.android_3d_model_engine.R;

public class FileIconMapper {

    public static int getFileIcon(String type) {
        // Locale.ROOT keeps the lower-casing independent of the device language; a null type
        // throws here.
        String lower = type.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".obj")) {
            return R.drawable.sy_bobj;
        }
        if (lower.endsWith(".glb")) {
            return R.drawable.sy_bglb;
        }
        if (lower.endsWith(".gltf")) {
            return R.drawable.sy_bgltf;
        }
        if (lower.endsWith(".dae")) {
            return R.drawable.sy_bdae;
        }
        if (lower.endsWith(".dwg")) {
            return R.drawable.sy_bdwg;
        }
        if (lower.endsWith(".dxf")) {
            return R.drawable.sy_bdxf;
        }
        if (lower.endsWith(".dwt")) {
            return R.drawable.sy_bdwt;
        }
        if (lower.endsWith(".3ds")) {
            return R.drawable.sy_b3ds;
        }
        if (lower.endsWith(".max")) {
            return R.drawable.sy_bmax;
        }
        if (lower.endsWith(".fbx")) {
            return R.drawable.sy_bfbx;
        }
        if (lower.endsWith(".stl")) {
            return R.drawable.sy_bstl;
        }
        if (lower.endsWith(".skp")) {
            return R.drawable.sy_bskp;
        }
        if (lower.endsWith(".ifc")) {
            return R.drawable.sy_bifc;
        }
        if (lower.endsWith(".sat")) {
            return R.drawable.sy_bsat;
        }
        // Each suffix test includes the dot, so for example "part.asat" does not match .sat above
        // and is caught by this check.
        if (lower.endsWith(".asat")) {
            return R.drawable.sy_basat;
        }
        // Unknown or empty input, e.g. "model.ply", gets the same icon as .3ds.
        return R.drawable.sy_b3ds;
    }
}
