package com.solbelor.glengine.object.spritetext;

import com.solbelor.glengine.object.fbitmap.FBitmap;
import com.solbelor.glengine.object.fbitmap.Texture2D;
import com.solbelor.glengine.object.fbitmap.TextureFactory;
import com.solbelor.glengine.screendata.ScreenData;

import java.util.HashMap;

public class FFont
{
    private HashMap<Character, Texture2D> _letterMap           = new HashMap<Character, Texture2D>();
    private float                         _currentLetterWidth;
    private float                         _currentLetterHeight;

    /**
     * Each texture is keyed by the character at the same index in letters, which must be at
     * least as long as the texture array. Sizes come from the first texture, so there must be at
     * least one.
     */
    public FFont(FBitmap bitmap, String letters, float[] letterRects)
    {
        Texture2D[] textures = TextureFactory
                .createTexture(bitmap, letterRects);
        for (int i = 0; i < textures.length; i++)
        {
            _letterMap.put(letters.charAt(i), textures[i]);
        }
        _currentLetterWidth = textures[0].getWidth();
        _currentLetterHeight = textures[0].getHeight();
    }

    public Texture2D getLetter(char c)
    {
        // Returns null for characters this font has no texture for.
        if (!_letterMap.containsKey(c))
        {
            return null;
        }
        else
        {
            return _letterMap.get(c);
        }
    }

    public float getTextHeight(String text)
    {
        if (_letterMap == null || _letterMap.size() == 0)
        {
            return 0;
        }

        // Every text gives the same height. It is 0 only when there are no letters.
        return _currentLetterHeight;
    }

    public float getTextWidth(String text)
    {
        if (_letterMap == null || _letterMap.size() == 0)
        {
            return 0;
        }

        // Fixed-width sum, e.g. letter width 10 times "hello" gives 50.
        return _currentLetterWidth * text.length();
    }

    /**
     * Replaces the stored textures for good. A repeated character is scaled once, and one the
     * font lacks is skipped. The stored letter size is not updated.
     */
    public void scaleText(String text, float scaleWidth, float scaleHeight)
    {
        for (int i = 0; i < text.length(); i++)
        {
            Texture2D letter = _letterMap.get(text.charAt(i));
            if (letter == null || text.indexOf(text.charAt(i)) < i)
            {
                continue;
            }
            Texture2D tmpTexture = TextureFactory.createScaleTexture(letter,
                    letter.getWidth() * scaleWidth, letter.getHeight()
                            * scaleHeight);
            _letterMap.remove(text.charAt(i));
            _letterMap.put(text.charAt(i), tmpTexture);
        }
    }

    public void settextsize(float size)
    {
        // Maps the current width to size times rateX, e.g. width 20, size 10, rateX 1.5 gives
        // scale 0.75.
        float scale = size * ScreenData.rateX / _currentLetterWidth;
        for (char key : _letterMap.keySet())
        {
            Texture2D tmpTexture2D = _letterMap.get(key);
            tmpTexture2D = TextureFactory.createScaleTexture(tmpTexture2D,
                    scale);
            // Only replaces the value of an existing key, so the map keeps its structure while
            // keySet is iterated.
            _letterMap.put(key, tmpTexture2D);
        }
        _currentLetterWidth *= scale;
        _currentLetterHeight *= scale;
    }

}
