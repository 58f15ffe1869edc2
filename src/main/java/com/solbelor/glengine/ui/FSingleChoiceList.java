/*
 * Lays out choice images in one horizontal row inside a background container and moves a tag image
 * onto the selected one. Each item is placed when it is added, and its offset is saved in
 * _positions. endAddItem then attaches the tag at the first slot, and setSelected moves the tag to
 * another saved slot. Spacing must be set before items are added, because offsets are fixed when
 * they are computed.
 */
package com.solbelor.glengine.ui;

import com.solbelor.glengine.object.fbitmap.Texture2D;
import com.solbelor.glengine.screendata.ScreenData;

import java.util.ArrayList;

public class FSingleChoiceList extends FImageContainer
{
    public int currentIndex = 0;

    private ArrayList<RelativePosition> _positions = new ArrayList<RelativePosition>();

    private int _itemSpacing = 9;
    private int _bottomSpacing = 8;

    private int _itemCount = 0;

    private FImage _choiceTag;

    public FSingleChoiceList(int w, int h, Texture2D tagTexture, int tagWidth,
            int tagHeight)
    {
        super(w, h);

        _choiceTag = new FImage(tagTexture, tagWidth, tagHeight);
    }

    public FSingleChoiceList(Texture2D background, Texture2D tagTexture,
            int tagWidth, int tagHeight)
    {
        if (background != null)
        {
            this._background = background;
            setWidth(background.getWidth());
            setHeight(background.getHeight());
        }

        _choiceTag = new FImage(tagTexture, tagWidth, tagHeight);
    }

    /**
     * Add all the items should be add before call endAddItem function.
     * 
     * @param img
     *            the choice item.
     */
    public void addItem(FImage img)
    {
        // Each item sits one spacing plus count times (width + spacing) from the left: with
        // spacing 9 and width 40, the third item (count 2) lands at 9 + 80 + 18 = 107.
        int x = (int) (_itemSpacing + img.getWidth() * _itemCount + _itemSpacing
                * _itemCount);
        int y = _bottomSpacing;

        _positions.add(new RelativePosition(x, y));

        this.addChild(img, x, y);

        _itemCount++;
    }

    public void endAddItem()
    {
        if (_positions.size() > 0)
        {
            // add tag and put it to the firt item
            this.addChild(_choiceTag, _positions.get(0).x, _positions.get(0).y);
        }
    }

    public void setSelected(int index)
    {
        this.currentIndex = index;

        // An index at or past the item count is still stored in currentIndex but leaves the tag
        // where it was; a negative index passes this check and makes get throw.
        if (this.currentIndex < _positions.size())
        {
            _choiceTag.setRelativePosition(_positions.get(this.currentIndex).x,
                    _positions.get(this.currentIndex).y);
        }
    }

    /**
     * 
     * @param bottom
     *            height between bottom to choice item.
     * @param space
     *            space between 2 choice items.
     */
    public void setSpacing(int bottom, int space)
    {
        // Both values are scaled by the screen ratios and truncated to whole pixels.
        _bottomSpacing = (int) (bottom * ScreenData.rateY);
        _itemSpacing = (int) (space * ScreenData.rateX);
    }

    class RelativePosition
    {
        float x;
        float y;

        public RelativePosition(float x, float y)
        {
            this.x = x;
            this.y = y;
        }
    }
}
