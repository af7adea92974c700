package com.taltalix.youtime.record.other;

import android.hardware.Camera;

/**
 * The camera's colour filters, in the order a sideways swipe steps through them; each is one of
 * the camera's own colour effects.
 */
public enum MagicFilterType {
    NONE(Camera.Parameters.EFFECT_NONE),
    MONO(Camera.Parameters.EFFECT_MONO),
    SEPIA(Camera.Parameters.EFFECT_SEPIA),
    NEGATIVE(Camera.Parameters.EFFECT_NEGATIVE),
    AQUA(Camera.Parameters.EFFECT_AQUA),
    POSTERIZE(Camera.Parameters.EFFECT_POSTERIZE);

    public final String cameraEffect;

    MagicFilterType(String cameraEffect) {
        this.cameraEffect = cameraEffect;
    }
}
