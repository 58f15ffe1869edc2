/*
 * Draws single characters on demand with an Android Paint and packs them into one shared font
 * texture. Each character comes back as a Letter quad with normalized texture coordinates. Glyphs
 * are placed left to right in rows one line high, starting a new row when the next glyph would run
 * past the texture width. The write position carries over between calls. getLetter caches by
 * character, so each glyph is drawn once; calling creatLetter directly draws the glyph again and
 * moves the position on.
 */
package com.solbelor.glengine.object.spritetext;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.opengl.GLUtils;
import android.util.FloatMath;

import com.solbelor.glengine.object.fgl.FGL;

import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

public class Font
{
    private static final int STANDARD_TEXT_SIZE = 20;
    private static final int TEXT_OFFSET_Y      = 20;
    private HashMap<String, Letter> _letterMap;

    private Paint                   _paint;
    private FontTexture             _fontTexture;
    private int                     _currentX;
    private int                     _currentY;
    private int                     _lineHeight;

    public Font(FGL fgl, Typeface typeface, int color)
    {
        _fontTexture = new FontTexture(fgl);
        _letterMap = new HashMap<String, Letter>();
        _paint = new Paint();
        
        _paint.setTextSize(STANDARD_TEXT_SIZE);
        _paint.setAntiAlias(true);
        _paint.setColor(color);
        if (typeface != null)
        {
            _paint.setTypeface(typeface);
        }

        // The line height is ascent plus descent at text size 20, rounded up to whole pixels.
        _lineHeight = (int) FloatMath.ceil(Math.abs(_paint.getFontMetrics().ascent)
                + Math.abs(_paint.getFontMetrics().descent));

        _currentX = 0;
        _currentY = 0;
    }

    private void drawLetterToTexture(String letter, FGL fgl, int wordWidth)
    {
        Bitmap bitmap = Bitmap.createBitmap(wordWidth, _lineHeight,
                Bitmap.Config.ARGB_4444);

        Canvas canvas = new Canvas(bitmap);

        // The baseline sits a fixed 20 pixels below the bitmap's top row.
        canvas.drawText(letter, 0, TEXT_OFFSET_Y, _paint);

        // The sub-image upload writes into whichever texture is bound, so the font texture has to
        // be bound first.
        fgl.getGL().glBindTexture(GL10.GL_TEXTURE_2D, _fontTexture.getTextureId());

        GLUtils.texSubImage2D(GL10.GL_TEXTURE_2D, 0, _currentX, _currentY, bitmap);

        bitmap.recycle();
    }

    public Letter creatLetter(char c, FGL fgl)
    {
        String text = String.valueOf(c);
        Float wordWidthFloat = _paint.measureText(text);
        int wordWidth = wordWidthFloat.intValue();
        // Wrap to the next row when the letter does not fit on the current one
        if (_currentX + wordWidthFloat > _fontTexture.textureWidth)
        {
            _currentX = 0;
            _currentY += _lineHeight;
        }
        // Coordinates are fractions of the 256-pixel texture, taken before the write position
        // moves; for example, _currentX 128 gives u 0.5.
        Letter letter = new Letter(fgl, _fontTexture, (_currentX * 1.0f)
                / _fontTexture.textureWidth, (_currentY * 1.0f) / _fontTexture.textureHeight,
                wordWidthFloat / _fontTexture.textureWidth, (_lineHeight * 1.0f)
                        / _fontTexture.textureHeight, wordWidthFloat, _lineHeight);

        drawLetterToTexture(text, fgl, wordWidth);

        // The advance is truncated to match the integer bitmap width.
        _currentX = (int) (_currentX + wordWidthFloat);

        return letter;
    }

    public Letter getLetter(char c, FGL fgl)
    {
        String text = String.valueOf(c);
        Letter letter;
        if (_letterMap.containsKey(text))
        {
            letter = _letterMap.get(text);
        }
        else
        {
            letter = creatLetter(c, fgl);
            _letterMap.put(text, letter);
        }
        return letter;
    }

}
