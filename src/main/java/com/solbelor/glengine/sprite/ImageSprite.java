/*
 * Draws one texture at the sprite's left-bottom corner, sized to that texture, with the same
 * optional rotation scheme as the animated sprite. draw does nothing while no texture is set or
 * the sprite is hidden.
 */
package com.solbelor.glengine.sprite;

import com.solbelor.glengine.object.fbitmap.Texture2D;
import com.solbelor.glengine.object.fgl.FGL;

/**
 * Tag Comments:
 * 1.ImageSprite是一张图片渲染在屏幕上
 * Tag Over
 */
public class ImageSprite extends BaseSprite {
    private float _rotateAngle;
    private Texture2D _texture;

    /**
     * Leaves the texture unset and the size 0 until setImage is called.
     */
    public ImageSprite() {
        _rotateAngle = 0;
    }

    public ImageSprite(Texture2D texture) {
        super(0, 0, texture.getWidth(), texture.getHeight());
        _texture = texture;
        _rotateAngle = 0;
    }

    public void draw(FGL fgl) {
        if (_texture == null || _isVisiable == false || _texture == null)
            return;

        // An angle of 0 skips the save, rotate and translate steps.
        if (_rotateAngle == 0)
            fgl.drawTexture(_texture, left(), bottom());
        else {
            fgl.save();
            float centerX = getCenterX();
            float centerY = getCenterY();

            double alpha = Math.atan2(centerY, centerX);
            double r = Math.hypot(centerX, centerY);

            float bottomUpX = (float) (r * Math.cos(alpha
                    + Math.PI * _rotateAngle / 180));
            float bottomUpY = (float) (r * Math.sin(alpha
                    + Math.PI * _rotateAngle / 180));

            fgl.rotate(-_rotateAngle);
            fgl.translatef(bottomUpX - centerX, bottomUpY - centerY);
            fgl.drawTexture(_texture, left(), bottom());
            fgl.restore();
        }
    }

    public void setImage(Texture2D texture) {
        _texture = texture;
        // The box is resized to the new texture with its left-bottom corner kept; a null texture
        // throws here.
        setSize(_texture.getWidth(), _texture.getHeight());
    }

    public void setRotate(float angle) {
        _rotateAngle = angle;
    }

}
