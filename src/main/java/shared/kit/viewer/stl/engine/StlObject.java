/*
 * Parses STL bytes into one flat float array of triangle corners and tracks the mesh's per-axis
 * bounding box. The constructor picks a parser with isAscii, then scans every coordinate, using
 * index mod 3 as the axis, to widen min and max. read only drains a stream into bytes for the
 * constructor. Either parser throws IOException on malformed input, so no half-built object is
 * returned.
 */
package shared.kit.viewer.stl.engine;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A triangle mesh read from an STL file, ASCII ("solid ... facet ... vertex x y z") or binary
 * (80-byte header, triangle count, 50 bytes a triangle).
 */
public class StlObject {
    /** x, y, z of the three corners of each triangle. */
    public final float[] vertices;
    /**
     * Bounds start at the opposite extremes so the first vertex sets both. With no vertices they
     * keep these values, leaving min above max.
     */
    public final float[] min = {Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE};
    public final float[] max = {-Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};

    public StlObject(byte[] data) throws IOException {
        vertices = isAscii(data) ? readAscii(data) : readBinary(data);
        for (int i = 0; i < vertices.length; i++) {
            min[i % 3] = Math.min(min[i % 3], vertices[i]);
            max[i % 3] = Math.max(max[i % 3], vertices[i]);
        }
    }

    public static StlObject read(InputStream in) throws IOException {
        return new StlObject(in.readAllBytes());
    }

    public int getTriangleCount() {
        return vertices.length / 9;
    }

    private static boolean isAscii(byte[] data) {
        // Only the first 512 bytes are sniffed, trimmed and lower-cased, so leading whitespace or
        // an upper-case SOLID still counts.
        String head = new String(data, 0, Math.min(data.length, 512), StandardCharsets.US_ASCII).trim().toLowerCase(Locale.ROOT);
        if (!head.startsWith("solid")) return false;
        // A binary file may also begin with "solid"; its size then matches its triangle count.
        if (data.length >= 84) {
            // The mask reads the triangle count as unsigned, so a high bit cannot make it
            // negative.
            long count = ByteBuffer.wrap(data, 80, 4).order(ByteOrder.LITTLE_ENDIAN).getInt() & 0xFFFFFFFFL;
            // Example: a file that starts with solid and claims 2 triangles is treated as binary
            // when it is exactly 84 + 2 * 50 = 184 bytes long.
            if (84 + count * 50 == data.length) return false;
        }
        return true;
    }

    private static float[] readAscii(byte[] data) throws IOException {
        List<Float> values = new ArrayList<>();
        // Only lines of exactly four tokens led by vertex contribute. Facet, normal, loop and
        // endsolid lines are skipped, so normals are never kept.
        for (String line : new String(data, StandardCharsets.US_ASCII).split("\\r?\\n")) {
            String[] parts = line.trim().split("\\s+");
            if (parts.length == 4 && parts[0].equalsIgnoreCase("vertex")) {
                try {
                    for (int i = 1; i < 4; i++) values.add(Float.parseFloat(parts[i]));
                } catch (NumberFormatException e) {
                    throw new IOException("bad vertex: " + line, e);
                }
            }
        }
        // Nine floats make one triangle, so a total not divisible by nine means some facet has
        // fewer than three vertices.
        if (values.size() % 9 != 0) throw new IOException("incomplete facet");
        float[] out = new float[values.size()];
        for (int i = 0; i < out.length; i++) out[i] = values.get(i);
        return out;
    }

    private static float[] readBinary(byte[] data) throws IOException {
        if (data.length < 84) throw new IOException("not an STL file");
        ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        long count = b.getInt(80) & 0xFFFFFFFFL;
        // Trailing bytes beyond the claimed triangles are allowed; only a file too short for its
        // count is rejected.
        if (84 + count * 50 > data.length) throw new IOException("truncated STL file");
        float[] out = new float[(int) count * 9];
        for (int t = 0; t < count; t++) {
            // Each 50-byte record is a 12-byte normal, skipped here, then nine little-endian
            // floats, then a 2-byte attribute that is ignored. For example, triangle 1 starts
            // reading at 84 + 50 + 12 = 146.
            int at = 84 + t * 50 + 12;
            for (int k = 0; k < 9; k++) out[t * 9 + k] = b.getFloat(at + k * 4);
        }
        return out;
    }
}
