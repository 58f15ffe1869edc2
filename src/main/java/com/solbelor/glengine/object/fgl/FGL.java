/*
 * Wraps an OpenGL ES 1.x GL10 context as a 2D canvas that batches textured quads through
 * TextureAtlasManager. translatef, scale, rotate and clipRect only store values and queue a
 * transform id in the live options. Each draw replays that queue with applyTransform inside a
 * pushed matrix. drawTexture appends to the current bitmap's atlas and flushes it when the bitmap
 * changes or the atlas is full. save and restore also flush first, then push or pop both the GL
 * matrix and an options snapshot, so they must be called in balanced pairs.
 */
package com.solbelor.glengine.object.fgl;

import android.graphics.Rect;

import com.solbelor.glengine.object.fbitmap.Texture2D;
import com.solbelor.glengine.object.fbitmap.TextureAtlas;
import com.solbelor.glengine.object.fbitmap.TextureAtlasManager;
import com.solbelor.glengine.object.rectangle.GLRect;
import com.solbelor.glengine.object.rectangle.GLRectF;
import com.solbelor.glengine.object.shape.Line;
import com.solbelor.glengine.object.shape.Rectangle;
import com.solbelor.glengine.object.spritetext.FFont;
import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.glengine.utils.GLHelper;

import java.util.ArrayList;
import java.util.Stack;

import javax.microedition.khronos.opengles.GL10;

public class FGL {
    private GL10 _gl;
    /**
     * A stack of option snapshots that mirrors the GL matrix stack.
     */
    private OpitionPool _pool;
    private float _blue;

    private float _red;
    private float _green;
    /**
     * Nothing here clears it, so once set, every applyBackgroundColor call issues glClearColor.
     */
    private boolean _needUpdateBgColor;
    /**
     * Tracks the scale rate and translation in force, so doTranslatef can convert offsets into
     * screen units for the clip rect.
     */
    private TransformRecoder _recoder;

    private FGLOpitions _opition;

    private Line _line;

    private FGL(final GL10 gl) {
        this._gl = gl;

        _recoder = new TransformRecoder();
        _opition = new FGLOpitions();
        _recoder.setOpition(_opition);
        _line = new Line();
        _pool = new OpitionPool(20);

        _line.setColor(256, 256, 256);

        setBackgroundColor(1, 1, 1);
    }

    /**
     * Drains the queue in the order the ids were added. The order matters because GL matrix
     * operations compose. Consuming the queue is harmless because every caller has already pushed
     * a snapshot that dorestore copies back, which is why the same transforms replay on each draw.
     */
    private void applyTransform(final FGLOpitions opition) {
        while (opition.getTransformSize() > 0) {
            final int id = opition.popTransformId();
            switch (id) {
                case FGLOpitions.TRANSLATE:
                    doTranslatef(opition.translateX, opition.translateY);
                    break;

                case FGLOpitions.SCALE:
                    doScalef(opition.scaleRate, opition.scalePointX, opition.scalePointY);
                    break;

                case FGLOpitions.CLIP:
                    doClip(opition.clipRect);
                    break;

                case FGLOpitions.ROTATE:
                    doRotate(opition.rotateAngle);
                    break;

                default:
                    break;
            }
        }
    }

    public static FGL creatFGL(final GL10 gl) {
        return new FGL(gl);
    }

    /**
     * glScissor takes a lower-left corner plus a size in window pixels, so bottom is passed as the
     * y coordinate.
     */
    private void doClip(final GLRectF rect) {
        _gl.glEnable(GL10.GL_SCISSOR_TEST);
        _gl.glScissor((int) rect.left(), (int) rect.bottom(), (int) rect.width(),
                (int) rect.height());
    }

    private void doRotate(final float angle) {
        _gl.glRotatef(angle, 0, 0, 1);
    }

    /**
     * After glScalef(s), translating by (p - p*s)/s keeps point p fixed. For s=2 and p=100 the
     * offset is -50, and 2*(100-50)=100. The recorder rate is set before the translate, so the
     * clip rect moves by 2*-50=-100 screen units.
     */
    private void doScalef(final float scalef, final float scalePointX, final float scalePointY) {
        _gl.glScalef(scalef, scalef, 1);

        // translate to set center point
        _recoder.setScaleRate(scalef);
        _opition.clipRect.scale(scalef);
        doTranslatef((scalePointX - scalePointX * scalef) / scalef, (scalePointY - scalePointY
                * scalef)
                / scalef);
    }

    private void doSetting() {
        _gl.glColor4f(1, 1, 1, _opition.alpha);
    }

    /**
     * The clip rect lives in screen units, so the model-space offset is multiplied by the current
     * scale rate. The recorder stores this translation, replacing the previous one.
     */
    private void doTranslatef(final float x, final float y) {
        _gl.glTranslatef(x, y, 0);
        _recoder.setTranslate(x, y);
        _opition.clipRect.move(_recoder.getScaleRate() * x, _recoder.getScaleRate() * y);
    }

    /**
     * pop hands the snapshot back to the free list, so it is copied into _opition immediately,
     * before any push can reuse that object.
     */
    private void dorestore() {
        _gl.glPopMatrix();
        setOpition(_pool.pop());
    }

    /**
     * Pushes a copy, so _opition stays the live object that setters keep changing.
     */
    private void dosave() {
        _gl.glPushMatrix();
        _pool.push(_opition);
    }

    private void setOpition(final FGLOpitions option) {
        _opition.set(option);
        _recoder.setOpition(_opition);
    }

    public void applyBackgroundColor(final GL10 gl) {
        if (_needUpdateBgColor) {
            gl.glClearColor(_red, _green, _blue, 1.0f);
        }
    }

    /**
     * An intersection in which bottom < top. For a current clip of (0,0)-(480,800) and a request
     * of left 100, bottom -50, right 600, top 300, the result is (100,0)-(480,300). Each call
     * queues another CLIP id.
     */
    public void clipRect(final float left, final float bottom, final float right, final float top) {
        // intersect with the old clip rect
        final float newLeft = Math.max(left, _opition.clipRect.left());
        final float newRight = Math.min(right, _opition.clipRect.right());
        final float newBottom = Math.max(bottom, _opition.clipRect.bottom());
        final float newTop = Math.min(top, _opition.clipRect.top());

        _opition.setClipRect(newLeft, newBottom, newRight, newTop);
    }

    public void drawRectangle(final Rectangle rectangle, final float x, final float y,
                              final GLPaint paint) {
        // save flushes any pending atlas first, so earlier batched textures are drawn before this
        // rectangle, not after it.
        save();
        GLHelper.disableTexture2D(_gl);
        GLHelper.enableVertexArray(_gl);
        GLHelper.disableTextureArray(_gl);

        doSetting();

        // do the transform to map to place
        applyTransform(_opition);
        // Applied after the queued transforms, so x and y are positions in the transformed space.
        doTranslatef(x, y);

        // draw the rectangle
        _gl.glColor4f(paint.getRed(), paint.getGreen(), paint.getBlue(), paint.getAlpha());

        _gl.glVertexPointer(3, GL10.GL_FLOAT, 0, rectangle.getVertexBuffer());
        // Four vertices as a triangle strip make one quad.
        _gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);

        // As in drawTextureAtlas, scissoring from a queued clip is switched off.
        _gl.glDisable(GL10.GL_SCISSOR_TEST);
        restore();
    }

    /**
     * Stops at the first character with no glyph and drops the rest. Each glyph advances x by its
     * own width on the same y.
     */
    public void drawText(final String text, final float x, final float y, final FFont spriteFont) {
        float offsetX = 0;
        for (final char item : text.toCharArray()) {
            final Texture2D letterSprite = spriteFont.getLetter(item);
            if (letterSprite == null) {
                return;
            }

            drawTexture(letterSprite, x + offsetX, y);

            offsetX += letterSprite.getWidth();
        }
    }

    /**
     * Quads are only queued here, and the transforms in force when the atlas is flushed apply to
     * the whole batch. A translatef between two same-bitmap draws, with no save or restore,
     * therefore also moves the earlier quad.
     */
    public void drawTexture(final Texture2D texture, final float x, final float y) {
        if (texture == null) {
            return;
        }

        final int id = texture.getBitmapId();
        if (id == -1) {
            return;
        }

        final int currentId = TextureAtlasManager.getInstance().getCurrentId();

        // -1 means nothing is pending since begin, so the quad can go straight into its atlas.
        if (currentId == -1) {
            TextureAtlasManager.getInstance().insert(texture, x, y);
        } else {
            // if we should draw another texture
            if (id != currentId || TextureAtlasManager.getInstance().getById(currentId).isFull()) {
                // draw the current texture atlas
                drawTextureAtlas(TextureAtlasManager.getInstance().getById(currentId));
                TextureAtlasManager.getInstance().reset(currentId);

                // and insert the new one
                TextureAtlasManager.getInstance().insert(texture, x, y);

            } else {
                TextureAtlasManager.getInstance().insert(texture, x, y);
            }
        }
    }

    /**
     * Same batching rules as the position-based overload, but with a source region and a target
     * rectangle.
     */
    public void drawTexture(final Texture2D texture, final Rect source, final GLRect target) {
        if (texture == null) {
            return;
        }

        final int id = texture.getBitmapId();
        if (id == -1) {
            return;
        }

        final int currentId = TextureAtlasManager.getInstance().getCurrentId();

        if (currentId == -1) {
            TextureAtlasManager.getInstance().insert(texture, source, target);
        } else {
            // if we should draw another texture
            if (id != currentId || TextureAtlasManager.getInstance().getById(currentId).isFull()) {
                // draw the current texture atlas
                drawTextureAtlas(TextureAtlasManager.getInstance().getById(currentId));
                TextureAtlasManager.getInstance().reset(currentId);

                // and insert the new one
                TextureAtlasManager.getInstance().insert(texture, source, target);
            } else {
                TextureAtlasManager.getInstance().insert(texture, source, target);
            }
        }
    }

    /**
     * Uses dosave/dorestore rather than save/restore, because save itself flushes the current
     * atlas and would call back into this method.
     */
    public void drawTextureAtlas(final TextureAtlas atlas) {
        if (atlas == null || atlas.getCount() == 0) {
            return;
        }

        dosave();

        GLHelper.enableTexture2D(_gl);
        GLHelper.enableVertexArray(_gl);
        GLHelper.enableTextureArray(_gl);

        // The alpha in glColor4f modulates the texture colour.
        doSetting();

        // do the transform to map to place
        applyTransform(_opition);

        // draw the texture
        GLHelper.bindTexture(_gl, atlas.getBitmapId());
        _gl.glVertexPointer(3, GL10.GL_FLOAT, 0, atlas.getVertexBuffer());
        _gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, atlas.getTextureBuffer());
        _gl.glDrawElements(GL10.GL_TRIANGLES, atlas.getCount(), GL10.GL_UNSIGNED_SHORT,
                atlas.getIndiceBuffer());

        // Switches scissoring off so a clip replayed for this batch does not linger into later
        // draws. Replaying a CLIP id turns it on again.
        _gl.glDisable(GL10.GL_SCISSOR_TEST);
        dorestore();
    }

    public GL10 getGL() {
        return _gl;
    }

    /**
     * Flushes the pending batch while the state being left is still in force, then pops it.
     */
    public void restore() {
        final int currentId = TextureAtlasManager.getInstance().getCurrentId();
        if (currentId != -1) {
            drawTextureAtlas(TextureAtlasManager.getInstance().getById(currentId));
            TextureAtlasManager.getInstance().reset(currentId);
        }

        dorestore();
    }

    public void rotate(final float angle) {
        _opition.setRotate(angle);
    }

    /**
     * Flushes the pending batch so its quads use the state from before any changes made after this
     * save.
     */
    public void save() {
        final int currentId = TextureAtlasManager.getInstance().getCurrentId();
        if (currentId != -1) {
            drawTextureAtlas(TextureAtlasManager.getInstance().getById(currentId));
            TextureAtlasManager.getInstance().reset(currentId);
        }

        dosave();
    }

    public void scale(final float scaleRate, final float centerX, final float cetnerY) {
        _opition.setScaleOpition(scaleRate, centerX, cetnerY);
    }

    /**
     * Queues no transform id; doSetting reads the value at draw time.
     */
    public void setAlpha(final float alpha) {
        _opition.alpha = alpha;
    }

    public void setBackgroundColor(final float red, final float green, final float blue) {
        _red = red;
        _green = green;
        _blue = blue;
        _needUpdateBgColor = true;
    }

    public void translatef(final float x, final float y) {
        _opition.setTranslate(x, y);
    }

    /**
     * Holds 20 preallocated snapshots. push takes from the front of the free list, and pop returns
     * the top snapshot to it. More than 20 nested saves would remove from an empty list and throw
     * IndexOutOfBoundsException. A restore without a matching save throws EmptyStackException.
     */
    private class OpitionPool {
        private Stack<FGLOpitions> _usingPool;
        private ArrayList<FGLOpitions> _freePool;

        public OpitionPool(final int size) {
            _freePool = new ArrayList<FGLOpitions>(size);
            _usingPool = new Stack<FGLOpitions>();

            for (int i = 0; i < size; i++) {
                _freePool.add(new FGLOpitions());
            }
        }

        public FGLOpitions pop() {
            final FGLOpitions option = _usingPool.pop();
            _freePool.add(option);
            return option;
        }

        public void push(final FGLOpitions option) {
            // take an opition from the free pool, copy the given one into it
            // and push it to the using pool
            final FGLOpitions free = _freePool.remove(0);
            free.set(option);
            _usingPool.push(free);
        }
    }

    private class TransformRecoder {
        private float _translateX = 0;
        private float _translateY = 0;
        private float _scaleRate = 1;

        public TransformRecoder() {

        }

        public float getScaleRate() {
            return _scaleRate;
        }

        public float getTranslateX() {
            return _translateX;
        }

        public float getTranslateY() {
            return _translateY;
        }

        /**
         * Brings the recorder back in line with restored options after a pop.
         */
        public void setOpition(final FGLOpitions option) {
            _scaleRate = option.scaleRate;
            _translateX = option.translateX;
            _translateY = option.translateY;
        }

        public void setScaleRate(final float scaleRate) {
            _scaleRate = scaleRate;
        }

        public void setTranslate(final float tranlateX, final float translateY) {
            _translateX = tranlateX;
            _translateY = translateY;
        }
    }

    /**
     * Holds the drawing state for one save level plus a FIFO queue of transform ids. Each setter
     * stores its values and appends an id. translatef(10,0) then translatef(5,0) queues two
     * TRANSLATE ids, and both replay (5,0), for 10 in total along x.
     */
    private class FGLOpitions {
        public float alpha = 1;
        public float scaleRate = 1;

        public float translateX = 0;
        public float translateY = 0;

        public float scalePointX = 0;
        public float scalePointY = 0;

        private ArrayList<Integer> transformIdArray;

        public GLRectF clipRect;

        public float rotateAngle = 0;

        public static final int TRANSLATE = 1;
        public static final int SCALE = 2;
        public static final int CLIP = 3;
        public static final int ROTATE = 4;

        public FGLOpitions() {
            transformIdArray = new ArrayList<Integer>();

            // The initial clip is the full screen, as ScreenData reports it when this object is
            // built.
            clipRect = new GLRectF(0, 0, ScreenData.screenWidth, ScreenData.screenHeight);
        }

        public int getTransformSize() {
            return transformIdArray.size();
        }

        /**
         * Returns -1 when empty, which applyTransform's default branch ignores.
         */
        public int popTransformId() {
            if (transformIdArray.size() > 0) {
                return transformIdArray.remove(0);
            } else {
                return -1;
            }
        }

        /**
         * Copies the id list element by element into this object's own list, so a snapshot and the
         * live options never share one queue.
         */
        public void set(final FGLOpitions option) {
            alpha = option.alpha;
            scaleRate = option.scaleRate;
            scalePointX = option.scalePointX;
            scalePointY = option.scalePointY;
            translateX = option.translateX;
            translateY = option.translateY;
            transformIdArray.clear();
            for (int i = 0; i < option.transformIdArray.size(); i++) {
                transformIdArray.add(option.transformIdArray.get(i));
            }
            clipRect.set(option.clipRect);
            rotateAngle = option.rotateAngle;
        }

        public void setClipRect(final float left, final float bottom, final float right,
                                final float top) {
            clipRect.set(left, bottom, right, top);
            transformIdArray.add(CLIP);
        }

        public void setRotate(final float angle) {
            rotateAngle = angle;
            transformIdArray.add(ROTATE);
        }

        public void setScaleOpition(final float scaleRate, final float centerX, final float centerY) {
            this.scaleRate = scaleRate;
            this.scalePointX = centerX;
            this.scalePointY = centerY;
            transformIdArray.add(SCALE);
        }

        public void setTranslate(final float translateX, final float translateY) {
            this.translateX = translateX;
            this.translateY = translateY;
            transformIdArray.add(TRANSLATE);
        }
    }
}
