/*
 * Drains every pending OpenGL ES error flag through glGetError, then throws GlException with the
 * label and the last code read if any error was pending.
 */
package ar.calnovan;

import android.opengl.GLES20;

import androidx.annotation.NonNull;

public class GlErrorChecks {
    private GlErrorChecks() {}

    public static void checkGlError(@NonNull String tag, @NonNull String label) {
        int lastError = GLES20.GL_NO_ERROR;
        // Drain the queue of all errors.
        int error;
        // glGetError returns one flag per call, hence the loop.
        while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
            new StringBuilder().append(label).append(": glError ").append(error);
            lastError = error;
        }
        if (lastError != GLES20.GL_NO_ERROR) {
            throw new GlException(label + ": glError " + lastError);
        }
    }
}
