/*
 * Base for every map object: it keeps a position relative to its group, absolute bounds that are
 * recomputed on each draw, and an optional texture and animated sprite. draw turns the relative
 * position into map coordinates, lifted by MapConstant.bottomLine, and stores them through
 * setMapPosition. The collision methods compare those bounds with the dino's
 * cLeft/cRight/cTop/cBottom box, so they see this frame's place only when called after draw. Each
 * test runs the subclass's effect on overlap and returns whether it did.
 */
package com.solbelor.xrushpaid.map;

import com.solbelor.glengine.object.fbitmap.Texture2D;
import com.solbelor.glengine.object.fgl.FGL;
import com.solbelor.glengine.sprite.AnimatedSprite;
import com.solbelor.glengine.sprite.BaseSprite;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.dino.Dino;

public abstract class MapItem {
    /**
     * left and bottom are offsets inside the group; mapLeft through mapTop are the absolute bounds
     * in map coordinates.
     */
    public float left;
    public float bottom;
    public float width;
    public float height;

    public float mapLeft;
    public float mapRight;
    public float mapTop;
    public float mapBottom;

    /**
     * A horizontal shift applied only to the sprite when drawn, not to the texture or the map
     * bounds.
     */
    public float incrementalX;

    public Texture2D texture;
    public AnimatedSprite sprite;

    public boolean isVisible = true;
    public int type;

    public MapItem() {

    }

    /**
     * Sizes the item from the texture and puts its bounds at the origin; a null texture leaves
     * width and height at zero.
     */
    public MapItem(Texture2D texture) {
        if (texture != null) {
            this.texture = texture;

            width = this.texture.getWidth();
            height = this.texture.getHeight();

            mapLeft = 0;
            mapRight = width;
            mapTop = height;
            mapBottom = 0;
        }
    }

    public abstract void effect();

    /**
     * Right and top follow from the stored size, e.g. width 40 and height 20 placed at (100, 50)
     * give right 140 and top 70.
     */
    public void setMapPosition(float mapLeft, float mapBottom) {
        this.mapLeft = mapLeft;
        mapRight = width + mapLeft;
        mapTop = height + mapBottom;
        this.mapBottom = mapBottom;
    }

    /**
     * A sprite replaces the texture's size and resets the bounds and incrementalX; a null sprite
     * changes nothing.
     */
    public void setSprite(AnimatedSprite sprite) {
        if (sprite != null) {
            this.sprite = sprite;
            width = this.sprite.width();
            height = this.sprite.height();
            mapLeft = 0;
            mapRight = width;
            mapTop = height;
            mapBottom = 0;

            incrementalX = 0;
        }
    }

    /**
     * Each empty branch finds the dino wholly on one side, meaning no overlap. The comparisons are
     * strict, so edges that only touch count as a hit, e.g. cRight equal to mapLeft. When a sprite
     * is set, its own box is used instead of the map bounds.
     */
    public boolean collisionWithDino(Dino dino) {
        boolean isCollision = false;

        if (isVisible && dino != null) {
            if (sprite != null) {
                if (dino.cRight < sprite.left()) {
                } else if (dino.cLeft > sprite.right()) {
                } else if (dino.cBottom > sprite.top()) {
                } else if (dino.cTop < sprite.bottom()) {
                } else {
                    effect();
                    isCollision = true;
                }
            } else {
                if (dino.cRight < mapLeft) {
                } else if (dino.cLeft > mapRight) {
                } else if (dino.cBottom > mapTop) {
                } else if (dino.cTop < mapBottom) {
                } else {
                    effect();
                    isCollision = true;
                }
            }
        }

        return isCollision;
    }

    /**
     * Reads the sprite's box, so it needs a sprite. CAT_OFFSET_W pulls in both sides of the dino
     * box and CAT_OFFSET_H lowers its top, so only a deeper overlap triggers the effect.
     */
    public boolean collisionWithDinoEnemyLand(Dino dino) {
        boolean isCollision = false;
        if (isVisible && dino != null) {
            if (dino.cRight - MapConstant.CAT_OFFSET_W < sprite.left()) {
            } else if (dino.cLeft + MapConstant.CAT_OFFSET_W > sprite.right()) {
            } else if (dino.cBottom > sprite.top()) {
            } else if (dino.cTop - MapConstant.CAT_OFFSET_H < sprite.bottom()) {
            } else {
                effect();
                isCollision = true;
            }
        }

        return isCollision;
    }

    /**
     * The same test on map bounds, with the dino box narrowed by OBSTACLE_OFFSET_W on each side
     * and both the obstacle's top and the dino's top lowered by OBSTACLE_OFFSET_H.
     */
    public boolean collisionWithDinoObstacle(Dino dino) {
        boolean isCollision = false;
        if (isVisible && dino != null) {
            if (dino.cRight - MapConstant.OBSTACLE_OFFSET_W < mapLeft) {
            } else if (dino.cLeft + MapConstant.OBSTACLE_OFFSET_W > mapRight) {
            } else if (dino.cBottom > mapTop - MapConstant.OBSTACLE_OFFSET_H) {
            } else if (dino.cTop - MapConstant.OBSTACLE_OFFSET_H < mapBottom) {
            } else {
                effect();
                isCollision = true;
            }
        }
        return isCollision;
    }

    /**
     * Tests any sprite's box against this item's map bounds, ignoring this item's own sprite.
     */
    public boolean collisionWithDinoRoad(BaseSprite sprite) {
        boolean isCollision = false;

        if (isVisible && sprite != null) {
            if (sprite.right() < mapLeft) {
            } else if (sprite.left() > mapRight) {
            } else if (sprite.bottom() > mapTop) {
            } else if (sprite.top() < mapBottom) {
            } else {
                effect();
                isCollision = true;
            }
        }

        return isCollision;
    }

    /**
     * The texture is drawn at the absolute spot, and any sprite is advanced a frame and moved
     * there plus incrementalX. Hidden items neither draw nor update their bounds.
     */
    public void draw(FGL fgl, float groupLeft, float groupBottom) {
        if (isVisible) {
            float left = groupLeft + this.left;
            float bottom = groupBottom + this.bottom + MapConstant.bottomLine;

            setMapPosition(left, bottom);

            fgl.drawTexture(texture, left, bottom);

            if (sprite != null) {
                sprite.update();

                sprite.moveTo(left + incrementalX, bottom);

                sprite.draw(fgl);
            }
        }
    }
}
