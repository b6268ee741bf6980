// Stand-in for the GL library's GL11 calls: no GL context exists here, so each call does nothing; translations are kept to be read back.
package org.lwjgl.opengl;

import java.util.ArrayList;
import java.util.List;

public class GL11 {
    public static final List<float[]> translations = new ArrayList<>();
    public static final int GL_ZERO = 0;
    public static final int GL_ONE = 1;
    public static final int GL_SRC_ALPHA = 770;
    public static final int GL_ONE_MINUS_SRC_ALPHA = 771;
    public static final int GL_LIGHTING = 2896;
    public static final int GL_DEPTH_TEST = 2929;
    public static final int GL_ALPHA_TEST = 3008;
    public static final int GL_BLEND = 3042;
    public static final int GL_SCISSOR_TEST = 3089;
    public static final int GL_TEXTURE_2D = 3553;

    public static void glPushMatrix() {
    }

    public static void glPopMatrix() {
    }

    /**
     * LWJGL applies the translation to the current GL matrix; here it is only appended to
     * translations, which glPushMatrix and glPopMatrix leave untouched.
     */
    public static void glTranslatef(float x, float y, float z) {
        translations.add(new float[]{x, y, z});
    }

    public static void glScalef(float x, float y, float z) {
    }

    public static void glRotatef(float angle, float x, float y, float z) {
    }

    public static void glNormal3f(float x, float y, float z) {
    }

    public static void glColor4f(float r, float g, float b, float a) {
    }

    public static void glEnable(int cap) {
    }

    public static void glDisable(int cap) {
    }

    public static void glDepthMask(boolean flag) {
    }

    public static void glBlendFunc(int src, int dst) {
    }

    public static void glScissor(int x, int y, int width, int height) {
    }
}
