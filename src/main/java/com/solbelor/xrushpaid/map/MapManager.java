/*
 * Keeps a catalogue of every map group, lays out copies of them as a sequence that scrolls right
 * to left, moves that sequence each frame and draws it. init must run first: it creates one
 * instance of each group class, puts them in allGroup in a set order, stores each one's position
 * as its index, then builds the first level's sequence. update shifts each group by the dino's
 * speed, drops groups that have left the screen and marks entering groups for drawing. After
 * TOTAL_INDEX counted groups have entered view, update moves to the next level and appends that
 * level's sequence. draw, update and reset all lock on currentMapList, so the sequence is never
 * changed while it is walked.
 */
package com.solbelor.xrushpaid.map;

import com.solbelor.glengine.object.fgl.FGL;
import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.dino.Dino;
import com.solbelor.xrushpaid.effect.Dust;
import com.solbelor.xrushpaid.level.LevelManager;
import com.solbelor.xrushpaid.map.background.Background;
import com.solbelor.xrushpaid.map.level1.GL_1_1;
import com.solbelor.xrushpaid.map.level1.GL_1_10;
import com.solbelor.xrushpaid.map.level1.GL_1_11;
import com.solbelor.xrushpaid.map.level1.GL_1_12;
import com.solbelor.xrushpaid.map.level1.GL_1_13;
import com.solbelor.xrushpaid.map.level1.GL_1_14;
import com.solbelor.xrushpaid.map.level1.GL_1_15;
import com.solbelor.xrushpaid.map.level1.GL_1_16;
import com.solbelor.xrushpaid.map.level1.GL_1_17;
import com.solbelor.xrushpaid.map.level1.GL_1_18;
import com.solbelor.xrushpaid.map.level1.GL_1_19;
import com.solbelor.xrushpaid.map.level1.GL_1_2;
import com.solbelor.xrushpaid.map.level1.GL_1_20;
import com.solbelor.xrushpaid.map.level1.GL_1_21;
import com.solbelor.xrushpaid.map.level1.GL_1_22;
import com.solbelor.xrushpaid.map.level1.GL_1_23;
import com.solbelor.xrushpaid.map.level1.GL_1_3;
import com.solbelor.xrushpaid.map.level1.GL_1_4;
import com.solbelor.xrushpaid.map.level1.GL_1_5;
import com.solbelor.xrushpaid.map.level1.GL_1_6;
import com.solbelor.xrushpaid.map.level1.GL_1_7;
import com.solbelor.xrushpaid.map.level1.GL_1_8;
import com.solbelor.xrushpaid.map.level1.GL_1_9;
import com.solbelor.xrushpaid.map.level2.GL_2_1;
import com.solbelor.xrushpaid.map.level2.GL_2_10;
import com.solbelor.xrushpaid.map.level2.GL_2_11;
import com.solbelor.xrushpaid.map.level2.GL_2_12;
import com.solbelor.xrushpaid.map.level2.GL_2_13;
import com.solbelor.xrushpaid.map.level2.GL_2_14;
import com.solbelor.xrushpaid.map.level2.GL_2_15;
import com.solbelor.xrushpaid.map.level2.GL_2_16;
import com.solbelor.xrushpaid.map.level2.GL_2_17;
import com.solbelor.xrushpaid.map.level2.GL_2_18;
import com.solbelor.xrushpaid.map.level2.GL_2_19;
import com.solbelor.xrushpaid.map.level2.GL_2_2;
import com.solbelor.xrushpaid.map.level2.GL_2_20;
import com.solbelor.xrushpaid.map.level2.GL_2_3;
import com.solbelor.xrushpaid.map.level2.GL_2_4;
import com.solbelor.xrushpaid.map.level2.GL_2_5;
import com.solbelor.xrushpaid.map.level2.GL_2_6;
import com.solbelor.xrushpaid.map.level2.GL_2_7;
import com.solbelor.xrushpaid.map.level2.GL_2_8;
import com.solbelor.xrushpaid.map.level2.GL_2_9;
import com.solbelor.xrushpaid.map.level3.GL_3_1;
import com.solbelor.xrushpaid.map.level3.GL_3_10;
import com.solbelor.xrushpaid.map.level3.GL_3_2;
import com.solbelor.xrushpaid.map.level3.GL_3_3;
import com.solbelor.xrushpaid.map.level3.GL_3_4;
import com.solbelor.xrushpaid.map.level3.GL_3_5;
import com.solbelor.xrushpaid.map.level3.GL_3_6;
import com.solbelor.xrushpaid.map.level3.GL_3_7;
import com.solbelor.xrushpaid.map.level3.GL_3_8;
import com.solbelor.xrushpaid.map.level3.GL_3_9;
import com.solbelor.xrushpaid.map.levelx.GL_x_1;
import com.solbelor.xrushpaid.map.levelx.GL_x_10;
import com.solbelor.xrushpaid.map.levelx.GL_x_11;
import com.solbelor.xrushpaid.map.levelx.GL_x_12;
import com.solbelor.xrushpaid.map.levelx.GL_x_13;
import com.solbelor.xrushpaid.map.levelx.GL_x_14;
import com.solbelor.xrushpaid.map.levelx.GL_x_15;
import com.solbelor.xrushpaid.map.levelx.GL_x_16;
import com.solbelor.xrushpaid.map.levelx.GL_x_17;
import com.solbelor.xrushpaid.map.levelx.GL_x_18;
import com.solbelor.xrushpaid.map.levelx.GL_x_19;
import com.solbelor.xrushpaid.map.levelx.GL_x_2;
import com.solbelor.xrushpaid.map.levelx.GL_x_20;
import com.solbelor.xrushpaid.map.levelx.GL_x_21;
import com.solbelor.xrushpaid.map.levelx.GL_x_22;
import com.solbelor.xrushpaid.map.levelx.GL_x_23;
import com.solbelor.xrushpaid.map.levelx.GL_x_24;
import com.solbelor.xrushpaid.map.levelx.GL_x_25;
import com.solbelor.xrushpaid.map.levelx.GL_x_26;
import com.solbelor.xrushpaid.map.levelx.GL_x_27;
import com.solbelor.xrushpaid.map.levelx.GL_x_28;
import com.solbelor.xrushpaid.map.levelx.GL_x_29;
import com.solbelor.xrushpaid.map.levelx.GL_x_3;
import com.solbelor.xrushpaid.map.levelx.GL_x_30;
import com.solbelor.xrushpaid.map.levelx.GL_x_31;
import com.solbelor.xrushpaid.map.levelx.GL_x_32;
import com.solbelor.xrushpaid.map.levelx.GL_x_33;
import com.solbelor.xrushpaid.map.levelx.GL_x_34;
import com.solbelor.xrushpaid.map.levelx.GL_x_35;
import com.solbelor.xrushpaid.map.levelx.GL_x_36;
import com.solbelor.xrushpaid.map.levelx.GL_x_37;
import com.solbelor.xrushpaid.map.levelx.GL_x_38;
import com.solbelor.xrushpaid.map.levelx.GL_x_39;
import com.solbelor.xrushpaid.map.levelx.GL_x_4;
import com.solbelor.xrushpaid.map.levelx.GL_x_40;
import com.solbelor.xrushpaid.map.levelx.GL_x_41;
import com.solbelor.xrushpaid.map.levelx.GL_x_42;
import com.solbelor.xrushpaid.map.levelx.GL_x_43;
import com.solbelor.xrushpaid.map.levelx.GL_x_44;
import com.solbelor.xrushpaid.map.levelx.GL_x_45;
import com.solbelor.xrushpaid.map.levelx.GL_x_46;
import com.solbelor.xrushpaid.map.levelx.GL_x_47;
import com.solbelor.xrushpaid.map.levelx.GL_x_5;
import com.solbelor.xrushpaid.map.levelx.GL_x_6;
import com.solbelor.xrushpaid.map.levelx.GL_x_7;
import com.solbelor.xrushpaid.map.levelx.GL_x_8;
import com.solbelor.xrushpaid.map.levelx.GL_x_9;
import com.solbelor.xrushpaid.sounds.BuffMusicDZ;

import java.util.ArrayList;
import java.util.Random;

public class MapManager {
    /**
     * One instance per group class, created in init; allGroup holds these same objects, so each is
     * both a named field and a catalogue entry.
     */
    public static GL_1_1 gl1_1;
    public static GL_1_2 gl1_2;
    public static GL_1_3 gl1_3;
    public static GL_1_4 gl1_4;
    public static GL_1_5 gl1_5;
    public static GL_1_6 gl1_6;
    public static GL_1_7 gl1_7;
    public static GL_1_8 gl1_8;
    public static GL_1_9 gl1_9;
    public static GL_1_10 gl1_10;
    public static GL_1_11 gl1_11;
    public static GL_1_12 gl1_12;
    public static GL_1_13 gl1_13;
    public static GL_1_14 gl1_14;
    /**
     * Holds the GL_1_15 instance; it takes the GL_1_15 slot in allGroup just after gl1_14.
     */
    public static GL_1_15 arrow;
    public static GL_1_16 gl1_16;
    public static GL_1_17 gl1_17;
    public static GL_1_18 gl1_18;
    public static GL_1_19 gl1_19;
    public static GL_1_20 gl1_20;
    public static GL_1_21 gl1_21;
    public static GL_1_22 gl1_22;
    public static GL_1_23 gl1_23;
    public static GL_2_1 gl2_1;
    public static GL_2_2 gl2_2;
    public static GL_2_3 gl2_3;
    public static GL_2_4 gl2_4;
    public static GL_2_5 gl2_5;
    public static GL_2_6 gl2_6;
    public static GL_2_7 gl2_7;
    public static GL_2_8 gl2_8;
    public static GL_2_9 gl2_9;
    public static GL_2_10 gl2_10;
    public static GL_2_11 gl2_11;
    public static GL_2_12 gl2_12;
    public static GL_2_13 gl2_13;
    public static GL_2_14 gl2_14;
    public static GL_2_15 gl2_15;
    public static GL_2_16 gl2_16;
    public static GL_2_17 gl2_17;
    public static GL_2_18 gl2_18;
    public static GL_2_19 gl2_19;
    public static GL_2_20 gl2_20;
    public static GL_3_1 gl3_1;
    public static GL_3_2 gl3_2;
    public static GL_3_3 gl3_3;
    public static GL_3_4 gl3_4;
    public static GL_3_5 gl3_5;
    public static GL_3_6 gl3_6;
    public static GL_3_7 gl3_7;
    public static GL_3_8 gl3_8;
    public static GL_3_9 gl3_9;
    public static GL_3_10 gl3_10;
    public static GL_x_1 glx_1;
    public static GL_x_2 glx_2;
    public static GL_x_3 glx_3;
    public static GL_x_4 glx_4;
    public static GL_x_5 glx_5;
    public static GL_x_6 glx_6;
    public static GL_x_7 glx_7;
    public static GL_x_8 glx_8;
    public static GL_x_9 glx_9;
    public static GL_x_10 glx_10;
    public static GL_x_11 glx_11;
    public static GL_x_12 glx_12;
    public static GL_x_13 glx_13;
    public static GL_x_14 glx_14;
    public static GL_x_15 glx_15;
    public static GL_x_16 glx_16;
    public static GL_x_17 glx_17;
    public static GL_x_18 glx_18;
    public static GL_x_19 glx_19;
    public static GL_x_20 glx_20;
    public static GL_x_21 glx_21;
    public static GL_x_22 glx_22;
    public static GL_x_23 glx_23;
    public static GL_x_24 glx_24;
    public static GL_x_25 glx_25;
    public static GL_x_26 glx_26;
    public static GL_x_27 glx_27;
    public static GL_x_28 glx_28;
    public static GL_x_29 glx_29;
    public static GL_x_30 glx_30;
    public static GL_x_31 glx_31;
    public static GL_x_32 glx_32;
    public static GL_x_33 glx_33;
    public static GL_x_34 glx_34;
    public static GL_x_35 glx_35;
    public static GL_x_36 glx_36;
    public static GL_x_37 glx_37;
    public static GL_x_38 glx_38;
    public static GL_x_39 glx_39;
    public static GL_x_40 glx_40;
    public static GL_x_41 glx_41;
    public static GL_x_42 glx_42;
    public static GL_x_43 glx_43;
    public static GL_x_44 glx_44;
    public static GL_x_45 glx_45;
    public static GL_x_46 glx_46;
    public static GL_x_47 glx_47;

    /**
     * Gates draw only; update keeps scrolling the sequence whether or not it is drawn.
     */
    public static boolean isVisible = false;

    /**
     * Catalogue whose list position is the number level arrays use, because getCurrentMapList
     * looks entries up with allGroup.get(n); reordering the adds in init changes what every level
     * contains.
     */
    public static ArrayList<MapGroup> allGroup = new ArrayList<MapGroup>();

    /**
     * Starts at 1 and is raised by update each time TOTAL_INDEX counted groups have come into
     * view; passed to Background.changeCurrentBg and LevelManager.getLevel.
     */
    public static int currentLevel = 1;
    /**
     * Counts non-fruit groups that have entered view since the last level change; update sets it
     * back to 0 when it reaches TOTAL_INDEX.
     */
    public static int currentIndex = 0;
    public static final int TOTAL_INDEX = 20;

    /**
     * Groups currently laid out, in the order they were appended, which is also left-to-right
     * order because each one is placed after the last. It doubles as the lock object.
     */
    public static ArrayList<MapGroup> currentMapList = new ArrayList<MapGroup>();

    public static void draw(FGL fgl) {
        if (isVisible) {
            synchronized (MapManager.currentMapList) {
                // These flags are reset before the groups draw, so whatever they hold after the
                // loop was set during this frame's draw calls.
                Dino.getInstance().topLine = MapConstant.topLine;
                Dino.getInstance().isOnRoad = false;
                Dino.getInstance().isSlope = false;
                Dust.isShow = false;

                int size = MapManager.currentMapList.size();
                for (int i = 0; i < size; i++) {
                    MapManager.currentMapList.get(i).draw(fgl);
                }

                // The dust sound plays only if Dust.isShow was set again during this frame's group
                // draws and the dino is alive; otherwise it is paused on every visible frame.
                if (Dust.isShow && !Dino.getInstance().isDied) {
                    BuffMusicDZ.play();
                } else {
                    BuffMusicDZ.pause();
                }
            }
        }
    }

    /**
     * Appends one new MapGroup per entry of levelamp, built from allGroup.get(levelamp[i]). A
     * number outside 0..allGroup.size()-1 makes get throw IndexOutOfBoundsException. An empty
     * array appends nothing.
     */
    public static void getCurrentMapList(int[] levelamp) {
        for (int i = 0; i < levelamp.length; i++) {
            MapGroup temp = new MapGroup(allGroup.get(levelamp[i]));

            // nextInt(250) gives 0..249, so the gap is 250..499 scaled by rateX. With an empty
            // list, this gap alone is the left edge.
            temp.groupLeft = (random.nextInt(250) + 250) * ScreenData.rateX;
            if (currentMapList.size() > 0) {
                MapGroup currentLastMapGroup = currentMapList
                        .get(currentMapList.size() - 1);
                // Places the new group one gap after the right edge of the current last group. For
                // example, with rateX 1, a last group at left 1000 and width 800, and a random
                // 100, the gap is 350 and the new left edge is 1000 + 800 + 350 = 2150.
                temp.groupLeft = temp.groupLeft + currentLastMapGroup.groupLeft
                        + currentLastMapGroup.width;
            }
            currentMapList.add(temp);
        }
    }

    /**
     * Precondition: allGroup is empty, since every add appends. The instance fields are created
     * before any add so no null reaches the catalogue.
     */
    public static void init() {
        gl1_1 = new GL_1_1();
        gl1_2 = new GL_1_2();
        gl1_3 = new GL_1_3();
        gl1_4 = new GL_1_4();
        gl1_5 = new GL_1_5();
        gl1_6 = new GL_1_6();
        gl1_7 = new GL_1_7();
        gl1_8 = new GL_1_8();
        gl1_9 = new GL_1_9();
        gl1_10 = new GL_1_10();
        gl1_11 = new GL_1_11();
        gl1_12 = new GL_1_12();
        gl1_13 = new GL_1_13();
        gl1_14 = new GL_1_14();
        arrow = new GL_1_15();
        gl1_16 = new GL_1_16();
        gl1_17 = new GL_1_17();
        gl1_18 = new GL_1_18();
        gl1_19 = new GL_1_19();
        gl1_20 = new GL_1_20();
        gl1_21 = new GL_1_21();
        gl1_22 = new GL_1_22();
        gl1_23 = new GL_1_23();
        gl2_1 = new GL_2_1();
        gl2_2 = new GL_2_2();
        gl2_3 = new GL_2_3();
        gl2_4 = new GL_2_4();
        gl2_5 = new GL_2_5();
        gl2_6 = new GL_2_6();
        gl2_7 = new GL_2_7();
        gl2_8 = new GL_2_8();
        gl2_9 = new GL_2_9();
        gl2_10 = new GL_2_10();
        gl2_11 = new GL_2_11();
        gl2_12 = new GL_2_12();
        gl2_13 = new GL_2_13();
        gl2_14 = new GL_2_14();
        gl2_15 = new GL_2_15();
        gl2_16 = new GL_2_16();
        gl2_17 = new GL_2_17();
        gl2_18 = new GL_2_18();
        gl2_19 = new GL_2_19();
        gl2_20 = new GL_2_20();
        gl3_1 = new GL_3_1();
        gl3_2 = new GL_3_2();
        gl3_3 = new GL_3_3();
        gl3_4 = new GL_3_4();
        gl3_5 = new GL_3_5();
        gl3_6 = new GL_3_6();
        gl3_7 = new GL_3_7();
        gl3_8 = new GL_3_8();
        gl3_9 = new GL_3_9();
        gl3_10 = new GL_3_10();
        glx_1 = new GL_x_1();
        glx_2 = new GL_x_2();
        glx_3 = new GL_x_3();
        glx_4 = new GL_x_4();
        glx_5 = new GL_x_5();
        glx_6 = new GL_x_6();
        glx_7 = new GL_x_7();
        glx_8 = new GL_x_8();
        glx_9 = new GL_x_9();
        glx_10 = new GL_x_10();
        glx_11 = new GL_x_11();
        glx_12 = new GL_x_12();
        glx_13 = new GL_x_13();
        glx_14 = new GL_x_14();
        glx_15 = new GL_x_15();
        glx_16 = new GL_x_16();
        glx_17 = new GL_x_17();
        glx_18 = new GL_x_18();
        glx_19 = new GL_x_19();
        glx_20 = new GL_x_20();
        glx_21 = new GL_x_21();
        glx_22 = new GL_x_22();
        glx_23 = new GL_x_23();
        glx_24 = new GL_x_24();
        glx_25 = new GL_x_25();
        glx_26 = new GL_x_26();
        glx_27 = new GL_x_27();
        glx_28 = new GL_x_28();
        glx_29 = new GL_x_29();
        glx_30 = new GL_x_30();
        glx_31 = new GL_x_31();
        glx_32 = new GL_x_32();
        glx_33 = new GL_x_33();
        glx_34 = new GL_x_34();
        glx_35 = new GL_x_35();
        glx_36 = new GL_x_36();
        glx_37 = new GL_x_37();
        glx_38 = new GL_x_38();
        glx_39 = new GL_x_39();
        glx_40 = new GL_x_40();
        glx_41 = new GL_x_41();
        glx_42 = new GL_x_42();
        glx_43 = new GL_x_43();
        glx_44 = new GL_x_44();
        glx_45 = new GL_x_45();
        glx_46 = new GL_x_46();
        glx_47 = new GL_x_47();

        // gl1_6 is added first, so it gets index 0. update also appends this very object, not a
        // copy, between levels.
        allGroup.add(gl1_6);

        allGroup.add(gl1_1);
        allGroup.add(gl1_2);
        allGroup.add(gl1_3);
        allGroup.add(gl1_4);
        allGroup.add(gl1_5);
        allGroup.add(gl1_7);
        allGroup.add(gl1_8);
        allGroup.add(gl1_9);
        allGroup.add(gl1_10);
        allGroup.add(gl1_11);
        allGroup.add(gl1_12);
        allGroup.add(gl1_13);
        allGroup.add(gl1_14);
        allGroup.add(arrow);
        allGroup.add(gl1_16);
        allGroup.add(gl1_17);
        allGroup.add(gl1_18);
        allGroup.add(gl1_19);
        allGroup.add(gl1_20);
        allGroup.add(gl1_21);
        allGroup.add(gl1_22);
        allGroup.add(gl1_23);

        // From here, positions do not follow the class numbering, and level-2, level-3 and x
        // groups are mixed. The numbers in LevelManager's arrays point at these positions.
        allGroup.add(gl2_1);
        allGroup.add(gl2_2);
        allGroup.add(glx_21);
        allGroup.add(glx_22);
        allGroup.add(glx_23);
        allGroup.add(gl2_6);
        allGroup.add(glx_25);
        allGroup.add(glx_26);
        allGroup.add(gl2_9);
        allGroup.add(gl2_10);
        allGroup.add(glx_28);
        allGroup.add(glx_29);
        allGroup.add(gl2_13);
        allGroup.add(gl2_14);
        allGroup.add(gl2_15);
        allGroup.add(gl2_16);
        allGroup.add(glx_34);
        allGroup.add(glx_35);
        allGroup.add(glx_36);
        allGroup.add(gl2_20);
        allGroup.add(glx_38);
        allGroup.add(glx_39);
        allGroup.add(glx_40);
        allGroup.add(glx_41);
        allGroup.add(glx_42);
        allGroup.add(glx_43);

        allGroup.add(gl3_7);

        allGroup.add(glx_45);
        allGroup.add(glx_46);
        allGroup.add(gl3_10);

        allGroup.add(glx_1);
        allGroup.add(glx_2);
        allGroup.add(glx_3);
        allGroup.add(glx_4);
        allGroup.add(glx_5);
        allGroup.add(glx_6);
        allGroup.add(glx_7);
        allGroup.add(glx_8);
        allGroup.add(glx_9);
        allGroup.add(glx_10);
        allGroup.add(glx_11);
        allGroup.add(glx_12);
        allGroup.add(glx_13);
        allGroup.add(glx_14);
        allGroup.add(glx_15);
        allGroup.add(glx_16);
        allGroup.add(glx_17);
        allGroup.add(glx_18);
        allGroup.add(glx_19);
        allGroup.add(glx_20);

        allGroup.add(gl2_3);
        allGroup.add(gl2_4);
        allGroup.add(gl2_5);
        allGroup.add(glx_24);
        allGroup.add(gl2_7);
        allGroup.add(gl2_8);
        allGroup.add(glx_27);
        allGroup.add(gl2_11);
        allGroup.add(gl2_12);
        allGroup.add(glx_30);
        allGroup.add(glx_31);
        allGroup.add(glx_32);
        allGroup.add(glx_33);
        allGroup.add(gl2_17);
        allGroup.add(gl2_18);
        allGroup.add(gl2_19);
        allGroup.add(glx_37);

        allGroup.add(gl3_1);
        allGroup.add(gl3_2);
        allGroup.add(gl3_3);
        allGroup.add(gl3_4);
        allGroup.add(gl3_5);
        allGroup.add(gl3_6);
        allGroup.add(glx_44);
        allGroup.add(gl3_8);
        allGroup.add(gl3_9);
        allGroup.add(glx_47);

        // Each group's index is set equal to its position in allGroup.
        for (int i = 0; i < allGroup.size(); i++) {
            allGroup.get(i).index = i;
        }

        // Builds the level-1 sequence so update and draw have groups to work on straight away.
        getCurrentMapList(LevelManager.getLevel1());
    }

    /**
     * Runs under the list lock so draw and update never see the list half rebuilt. It resets the
     * level counters and lays out level 1 again, and leaves gl1_6's groupLeft and the background
     * as they are.
     */
    public static void reset() {
        synchronized (MapManager.currentMapList) {
            currentLevel = 1;
            currentIndex = 0;
            currentMapList.clear();
            getCurrentMapList(LevelManager.getLevel1());
        }
    }

    /**
     * List positions found off-screen during update's loop. They are removed only after the loop,
     * so the positions used inside the loop stay valid.
     */
    private static ArrayList<Integer> _removeCounter = new ArrayList<Integer>();

    public static void update() {
        synchronized (MapManager.currentMapList) {
            if (currentMapList.size() == 0) {
            }

            int size = currentMapList.size();
            // size is read once, so groups appended inside the loop (gl1_6 and the next level) are
            // first moved on the following update.
            for (int i = 0; i < size; i++) {
                MapGroup temp = currentMapList.get(i);
                // Scrolls the group left by the dino's horizontal speed for this frame.
                temp.groupLeft = temp.groupLeft - Dino.getInstance().speedX;
                // The vertical position is always recomputed from the initial bottom minus the
                // background's vertical offset, not accumulated.
                temp.groupBottom = temp.groupBottomInit - Background.sy;

                // remove the mapGroup which is out of screen
                if (temp.groupLeft < -temp.width - MapConstant.MAP_OFFSET) {
                    // The group has moved fully past the left edge by more than MAP_OFFSET. It is
                    // reset and then queued for removal after the loop.
                    temp.needDraw = false;

                    temp.reset();
                    _removeCounter.add(i);

                    // start drawing the mapGroup once it comes into view
                } else if (!temp.needDraw) {
                    // The group counts as entering once its left edge is less than MAP_OFFSET past
                    // the right screen edge.
                    if (temp.groupLeft < (ScreenData.screenWidth
                            + MapConstant.MAP_OFFSET)) {
                        // Fruit-matrix groups become drawable but do not count toward level
                        // progress.
                        if (!temp.isFruitMatrix) {
                            currentIndex++;
                            // On the TOTAL_INDEX-th (20th) counted group to come into view, the
                            // level advances.
                            if (currentIndex == TOTAL_INDEX) {
                                currentIndex = 0;
                                currentLevel++;
                                // += adds to gl1_6's existing groupLeft instead of replacing it.
                                // The shared catalogue instance is then placed after the group
                                // that triggered the change, with a gap of six MAP_OFFSETs.
                                gl1_6.groupLeft += temp.groupLeft + temp.width
                                        + MapConstant.MAP_OFFSET
                                        * 6.0F;
                                currentMapList.add(gl1_6);

                                Background.changeCurrentBg(currentLevel);
                                // The next level's groups are laid out after the current last
                                // entry, which is gl1_6 just appended, so they follow it.
                                getCurrentMapList(LevelManager
                                        .getLevel(currentLevel));
                            }
                        }
                        // needDraw is set to true so this branch runs only once per group.
                        temp.needDraw = true;
                    }
                }
            }

            int removeSize = _removeCounter.size();
            // Removes from the highest recorded position down. With queued positions 0 and 1,
            // removing 1 then 0 is correct, while removing 0 first would shift the old 1 to 0.
            for (int i = 0; i < removeSize; i++) {
                int index = _removeCounter.get(removeSize - 1 - i);
                // index is a primitive int, so this calls remove(int) by position and not
                // remove(Object).
                currentMapList.remove(index);
            }
            if (removeSize != 0) {
                // The queue is emptied so the next update starts with no pending positions.
                _removeCounter.clear();
            }
        }
    }

    /**
     * Shared generator for the random gaps between groups in getCurrentMapList.
     */
    public static Random random = new Random();
}
