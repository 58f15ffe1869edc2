/*
 * Scrolls and draws a layered scene: a full-screen backdrop that cross-fades through four images,
 * two far layers of two side-by-side tiles each, moving at half and a quarter of the dino's speed,
 * a two-tile ground moving at full speed, and a chain of top maps. update moves everything once
 * per frame, and draw paints it back to front. changeCurrentBg only raises flags; updateBg and
 * updateGround do the swaps as tiles leave the screen. All state is static, and the layer1 list is
 * the lock shared by drawing, updating and reset.
 */
package com.solbelor.xrushpaid.map.background;

import com.solbelor.glengine.object.fbitmap.Texture2D;
import com.solbelor.glengine.object.fgl.FGL;
import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.achivement.AchievementManager;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.dino.Dino;
import com.solbelor.xrushpaid.map.TopMap;
import com.solbelor.xrushpaid.map.TopMapConfigs;
import com.solbelor.xrushpaid.map.TopMapManager;
import com.solbelor.xrushpaid.resources.XRushResources;
import com.solbelor.xrushpaid.util.CpuInfo;

import java.util.ArrayList;
import java.util.LinkedList;

public class Background {

    /**
     * Ground texture chosen by changeCurrentBg; updateGround copies it into _ground one tile per
     * wrap.
     */
    private static Texture2D _currentGround;
    /**
     * Template that new layer1 tiles are built from; changeCurrentBg points it at the chosen
     * theme.
     */
    private static NodeGroup _currentLayer1;
    private static NodeGroup _currentLayer2;
    /*** x position of the ground. *****/
    private static float _groundX;
    /*** indicates which ground is succeed. *****/
    private static int _indexGround;
    /*** x position of the layer1. *****/
    private static float _layer1X;
    /*** x position of the layer2. *****/
    private static float _layer2X;
    /*** background image of layer3. *****/
    private static Texture2D[] _layer3;
    /*** width of the layer. *****/
    private static float _layerW;
    /*** scroll Y. *****/
    public static float sy = 0.0f;
    /**
     * Eight template groups, filled once in initBg; on-screen tiles are new NodeGroups built from
     * them.
     */
    private static NodeGroup _node1_1 = new NodeGroup();
    private static NodeGroup _node1_2 = new NodeGroup();
    private static NodeGroup _node2_1 = new NodeGroup();
    private static NodeGroup _node2_2 = new NodeGroup();
    private static NodeGroup _node3_1 = new NodeGroup();
    private static NodeGroup _node3_2 = new NodeGroup();
    private static NodeGroup _node4_1 = new NodeGroup();
    private static NodeGroup _node4_2 = new NodeGroup();

    /**
     * Holds two tiles, with index 0 on the left; drawBg reads both indexes, so the list must never
     * have fewer than two entries outside the lock.
     */
    private static LinkedList<NodeGroup> layer1 = new LinkedList<NodeGroup>();
    private static LinkedList<NodeGroup> layer2 = new LinkedList<NodeGroup>();
    /*** change flag to layer1. *****/
    private static boolean _changeStartL1 = false;
    /*** change flag to layer2. *****/
    private static boolean _changeStartL2 = false;
    /*** change flag to ground. *****/
    private static boolean _changeStartGround = false;
    /*** Alpha value of the previous background img. *****/
    private static float _alphaPre = 1.0f;
    /*** Alpha value of the background img to display. *****/
    private static float _alphaBack = 0.0f;
    /*** Start alpha flag. *****/
    private static boolean _startAlpha = false;
    /*** Index of the layer3 image. *****/
    private static int _layer3Index = 0;
    /*** Two ground image. *****/
    private static Texture2D[] _ground = new Texture2D[2];
    /**
     * Top maps in play, ordered left to right; updateTopMap replaces the head once it leaves the
     * screen.
     */
    private static ArrayList<TopMap> _topMaps = new ArrayList<TopMap>();

    /**
     * Each call moves 0.02 of alpha from the old image to the next one. After about fifty calls
     * _alphaPre is no longer positive, so the fade ends, the alphas reset and the index advances,
     * wrapping from 3 back to 0.
     */
    private static void changLayer3() {
        if (_alphaPre > 0.0f) {
            _alphaPre -= 0.02f;
            _alphaBack += 0.02f;
        } else {
            _startAlpha = false;
            _alphaPre = 1.0f;
            _alphaBack = 0.0f;
            _layer3Index++;
            if (_layer3Index == 4) {
                _layer3Index = 0;
            }
        }
    }

    /**
     * The theme is chosen by level % 4, so a remainder of 0 selects set 4. A negative level gives
     * a negative remainder, and no case matches. The flags only mark that a change is pending.
     * updateBg and updateGround swap the layers in while they are off screen.
     */
    public static void changeCurrentBg(int level) {
        int index = level % 4;
        // Restarting at 0 makes updateGround replace both ground tiles again, second tile first.
        _indexGround = 0;
        _changeStartL1 = true;
        _changeStartL2 = true;
        _changeStartGround = true;
        switch (index) {
            case 0:
                _currentLayer1 = _node4_1;
                _currentLayer2 = _node4_2;
                _currentGround = XRushResources.ground4;
                break;
            case 1:
                _currentLayer1 = _node1_1;
                _currentLayer2 = _node1_2;
                _currentGround = XRushResources.ground1;
                break;
            case 2:
                _currentLayer1 = _node2_1;
                _currentLayer2 = _node2_2;
                _currentGround = XRushResources.ground2;
                break;
            case 3:
                _currentLayer1 = _node3_1;
                _currentLayer2 = _node3_2;
                _currentGround = XRushResources.ground3;
                break;
        }
    }

    /**
     * Each part is painted over the one before it, so the call order sets depth: backdrop, then
     * ground, then top maps.
     */
    public static void draw(FGL fgl) {
        drawBg(fgl);
        drawGround(fgl);
        drawTopMap(fgl);
    }

    private static void drawBg(FGL fgl) {
        // During a fade the next image is drawn first with rising alpha, then the current one over
        // it with falling alpha; (index + 1) % 4 wraps image 3 to image 0.
        if (_startAlpha) {
            // draw layer3 with alpha
            fgl.save();
            fgl.setAlpha(_alphaBack);
            fgl.drawTexture(_layer3[(_layer3Index + 1) % 4], 0, 0);
            fgl.restore();
            fgl.save();
            fgl.setAlpha(_alphaPre);
            fgl.drawTexture(_layer3[_layer3Index], 0, 0);
            fgl.restore();
            changLayer3();
        } else {
            // draw layer3
            fgl.drawTexture(_layer3[_layer3Index], 0, 0);
        }

        // draw layer1
        synchronized (layer1) {
            // Which layers appear depends on CpuInfo.cpuSpeed: below 550000 neither is drawn, from
            // 550000 up to 700000 only layer1, and above 700000 both, with layer2 first so that
            // layer1 covers it.
            if (CpuInfo.cpuSpeed >= 550000) {
                if (CpuInfo.cpuSpeed > 700000) {
                    // draw layer2
                    layer2.get(0).draw(fgl);
                    layer2.get(1).draw(fgl);
                }
                layer1.get(0).draw(fgl);
                layer1.get(1).draw(fgl);
            }
        }
    }

    // two ground
    private static void drawGround(FGL fgl) {
        // The two tiles sit one screen width apart and share the vertical offset -sy, so the pair
        // covers the screen for any _groundX between minus one screen width and 0.
        fgl.drawTexture(_ground[0], _groundX, -sy);
        fgl.drawTexture(_ground[1], _groundX + ScreenData.screenWidth, -sy);
    }

    public static void drawTopMap(FGL fgl) {
        for (int i = 0; i < _topMaps.size(); i++) {
            _topMaps.get(i).draw(fgl);
        }
    }

    public static void init() {
        initBg();
        initGround();
        initTopMap();
    }

    private static void initBg() {

        // The templates must be filled before their width is read below; the theme 1 width then
        // serves as the wrap distance for every theme.
        Layer1_1.init(_node1_1);
        Layer1_2.init(_node1_2);
        Layer2_1.init(_node2_1);
        Layer2_2.init(_node2_2);
        Layer3_1.init(_node3_1);
        Layer3_2.init(_node3_2);
        Layer4_1.init(_node4_1);
        Layer4_2.init(_node4_2);

        //小背景层1的宽度
        _layerW = _node1_1.width;
        //背景层1
        layer1.add(new NodeGroup(_node1_1));
        // Both tiles start as copies of the theme 1 template, so their ids match and updateBg
        // rotates them instead of replacing them.
        layer1.add(new NodeGroup(_node1_1));
        //背景层2
        layer2.add(new NodeGroup(_node1_2));
        layer2.add(new NodeGroup(_node1_2));
        //第二个NodeGroup的左边位置
        layer1.get(1).left = _layerW;
        layer2.get(1).left = _layerW;
        //第三层
        _layer3 = XRushResources.layer3;
        //第一个背景的x轴坐标
        _layer1X = 0;
        _layer2X = 0;
        //当前背景层1
        _currentLayer1 = _node1_1;
        //当前背景层2
        _currentLayer2 = _node1_2;
    }

    private static void initGround() {
        _groundX = 0;
        _ground[0] = XRushResources.ground1;
        // Both ground tiles start with the theme 1 texture.
        _ground[1] = XRushResources.ground1;
    }

    public static void initTopMap() {
        TopMap topMap1 = new TopMap(TopMapConfigs.tm1);
        TopMap topMap2 = new TopMap(TopMapConfigs.tm2);
        // The second map starts right after the first: its left is the first map's left plus the
        // first map's width plus MAP_OFFSET.
        topMap2.groupLeft = topMap1.groupLeft + topMap1.width + MapConstant.MAP_OFFSET;
        _topMaps.add(topMap1);
        _topMaps.add(topMap2);
    }

    public static void move(float bottom) {
        // sy accumulates vertical scroll and is clamped at 0; the layers and top maps read it on
        // their next update.
        sy += bottom;
        if (sy < 0) {
            sy = 0;
        }
        AchievementManager.bottom = sy;
    }

    /**
     * Reset all the settings of background.<br>
     * Most is default value.
     */
    public static void reset() {
        // The lists are cleared and refilled under the layer1 lock, so drawBg never sees them
        // empty and fails on get(0).
        synchronized (layer1) {
            sy = 0.0f;
            layer1.clear();
            layer2.clear();
            layer1.add(new NodeGroup(_node1_1));
            layer1.add(new NodeGroup(_node1_1));
            layer2.add(new NodeGroup(_node1_2));
            layer2.add(new NodeGroup(_node1_2));
            layer1.get(1).left = _layerW;
            layer2.get(1).left = _layerW;
            _layer3 = XRushResources.layer3;
            _layer1X = 0;
            _layer2X = 0;
            _currentLayer1 = _node1_1;
            _currentLayer2 = _node1_2;
            _changeStartL1 = false;
            _changeStartL2 = false;
            _changeStartGround = false;
            _indexGround = 0;
            // reset the alpha index of layer3
            _alphaPre = 1.0f;
            _alphaBack = 0.0f;
            _startAlpha = false;
            _layer3Index = 0;

            // Also returns _groundX to 0 and both ground tiles to the theme 1 texture.
            initGround();
        }
    }

    public static void update() {
        // Top maps move last, using the sy value set by move.
        updateBg();
        updateGround();
        updateTopMap();
    }

    private static void updateBg() {
        synchronized (layer1) {
            //根据当前运动的速度确定背景层移动的速度
            _layer1X -= Dino.getInstance().speedX / 2;
            _layer2X -= Dino.getInstance().speedX / 4;
            //移出屏幕,重置
            if (_layer1X <= -_layerW) {
                //X轴位置复位
                _layer1X += _layerW;
                //如果ID不同
                if (layer1.get(0).id != layer1.get(1).id) {
                    //移出该背景
                    layer1.poll();
                    //添加新的背景
                    layer1.addLast(new NodeGroup(_currentLayer1));
                }
                //如果ID相同
                else {
                    //背景调序
                    layer1.addLast(layer1.poll());
                }
            }
            //背景未复位,但已经开始改变背景层
            else if (_changeStartL1 && _layer1X + _layerW >= ScreenData.screenWidth) {
                // The right tile still starts at or beyond the screen's right edge, so it is out
                // of view and can be replaced now instead of waiting for a wrap; this also starts
                // the backdrop fade.
                layer1.set(1, new NodeGroup(_currentLayer1));
                _changeStartL1 = false;
                // start alpha action
                _startAlpha = true;
            }
            //层2
            if (_layer2X <= -_layerW) {
                // Layer2 wraps the same way: differing ids mean a theme change is under way, so
                // the left tile is dropped and a copy of the new template is appended; matching
                // ids just rotate the pair.
                _layer2X += _layerW;
                if (layer2.get(0).id != layer2.get(1).id) {
                    layer2.poll();
                    layer2.addLast(new NodeGroup(_currentLayer2));
                }
                else {
                    layer2.addLast(layer2.poll());
                }
                layer2.addLast(layer2.poll());
            } else if (_changeStartL2 && _layer2X + _layerW > ScreenData.screenWidth) {
                // The same early swap for layer2, without starting a fade.
                layer2.set(1, new NodeGroup(_currentLayer2));
                _changeStartL2 = false;
            }
            // The right tile is placed _layerW - 2 from the left one, overlapping it by 2 units so
            // that no gap shows between them.
            layer1.get(0).left = _layer1X;
            layer1.get(0).bottom = -sy;
            layer1.get(1).left = _layer1X + _layerW - 2;
            layer1.get(1).bottom = -sy;
            // Layer2 moves vertically at half the rate of layer1: with sy 100, layer1 sits at -100
            // and layer2 at -50.
            float y = -sy / 2;
            layer2.get(0).left = _layer2X;
            layer2.get(0).bottom = y;
            layer2.get(1).left = _layer2X + _layerW - 2;
            layer2.get(1).bottom = y;
        }
    }

    private static void updateGround() {
        // The ground moves at the full dino speed, twice the rate of layer1.
        _groundX -= Dino.getInstance().speedX;
        //前移移动一个屏幕宽度
        if (_groundX <= -ScreenData.screenWidth) {
            // Wrapping puts _ground[0] where _ground[1] was. During a change, the first wrap
            // writes the new texture into _ground[1], still off screen to the right, and the
            // second wrap writes it into _ground[0]; once _indexGround reaches 2 the change ends.
            _groundX += ScreenData.screenWidth;
            //下一个Ground
            if (_changeStartGround) {
                _ground[1 - _indexGround] = _currentGround;
                _indexGround++;
                if (_indexGround == 2) {
                    _changeStartGround = false;
                }
            }
        }
    }

    /**
     * Update top map's x coordinate. A top map that has moved past the left
     * edge of the screen<br>
     * is no longer drawn; one that comes within the right edge of the
     * screen<br>
     * is drawn. The first one, once no longer drawn, is replaced by a random one.<br>
     */
    public static void updateTopMap() {
        for (int i = 0; i < _topMaps.size(); i++) {
            TopMap topMap = _topMaps.get(i);
            topMap.groupLeft -= Dino.getInstance().speedX;
            // Vertical position follows sy from the map's starting bottom, as the layers do.
            topMap.groupBottom = topMap.groupBottomInit - sy;
            // A map counts as off screen once groupLeft + width falls below -MAP_OFFSET.
            if (topMap.groupLeft < -topMap.width - MapConstant.MAP_OFFSET) {
                topMap.needDraw = false;
            } else if (!topMap.needDraw) {
                // A map becomes drawable once its left edge comes within MAP_OFFSET of the right
                // screen edge.
                if (topMap.groupLeft < ScreenData.screenWidth + MapConstant.MAP_OFFSET) {
                    topMap.needDraw = true;
                }
            }
        }
        // Only the head is checked, so at most one map is replaced per frame; the head is the
        // leftmost map and leaves first.
        if (!_topMaps.get(0).needDraw) {
            // get a new topmap
            _topMaps.remove(0);
            // The replacement is chained after the current last map, whose groupLeft getRandom
            // extends by the new map's width plus MAP_OFFSET.
            TopMap topMap = TopMapManager.getRandom(_topMaps.get(_topMaps.size() - 1).groupLeft);
            _topMaps.add(topMap);
        }
    }
}
