// Stand-in for Glide: rounds the image's corners by a radius in pixels.
package com.bumptech.glide.load.resource.bitmap;

public final class RoundedCorners {
    private final int roundingRadius;

    public RoundedCorners(int roundingRadius) {
        this.roundingRadius = roundingRadius;
    }

    public int getRoundingRadius() {
        return roundingRadius;
    }
}
