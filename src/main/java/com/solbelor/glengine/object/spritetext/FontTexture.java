/*
 * Creates one 256 by 256 OpenGL texture, sets its parameters and fills it with a blank bitmap, so
 * glyphs can later be written in with sub-image uploads.
 */
package com.solbelor.glengine.object.spritetext;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import com.solbelor.glengine.object.fgl.FGL;
import com.solbelor.glengine.utils.GLHelper;

import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public class FontTexture
{
    public final int textureWidth  = 256;
    public final int textureHeight = 256;

    private IntBuffer _textureBuffer;

    public FontTexture(FGL fgl)
    {
        _textureBuffer = IntBuffer.allocate(1);

        GLHelper.genTextures(fgl.getGL(), _textureBuffer);
        GLHelper.bindTexture(fgl.getGL(), _textureBuffer.get(0));
        GLHelper.setParameters(fgl.getGL());

        Bitmap bitmap = Bitmap.createBitmap(textureWidth, textureHeight,
                Bitmap.Config.ARGB_4444);

        // Uploads to the texture bound just above. The bitmap is only needed for this copy, so it
        // is recycled afterwards.
        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);

        bitmap.recycle();
    }

    public int getTextureId()
    {
        return _textureBuffer.get(0);
    }

}
