/*
 * Plays one of several frame sequences, each keyed by an int action, as a sprite whose size
 * follows the current frame. setAction picks a sequence and restarts it. Each update counts ticks
 * and advances the frame once every _frameFrequence ticks, firing the sequence's end listener at
 * the last frame. draw renders the current frame at the sprite's left-bottom corner, optionally
 * rotated, and both draw and update do nothing before any setAction.
 */
package com.solbelor.glengine.sprite;

import com.solbelor.glengine.object.fgl.FGL;
import com.solbelor.glengine.sprite.framesequence.FrameSequence;

import java.util.HashMap;

/**
 * Tag Comments:
 * 1.AnimatedSprite管理一个FrameSequence的hashMap，以Integer键值来标识
 * Tag Over
 */
public class AnimatedSprite extends BaseSprite {
    public static int CONFIG_LOOP = 1;
    public static int CONFIG_RETAIN = 2;

    private HashMap<Integer, FrameSequence> _sequenceMap = new HashMap<Integer, FrameSequence>();
    private FrameSequence _currentSequence;
    private int _currentAction;
    /**
     * Number of update calls per frame step; it must be at least 1, since update takes the tick
     * count modulo it.
     */
    private int _frameFrequence = 2;
    private int _frameCount = 0;

    private float _rotateAngle;
    private int _config;

    public AnimatedSprite() {
        super(0, 0, 0, 0);
        _config = CONFIG_LOOP;
        _rotateAngle = 0;
    }

    private void updateSize() {
        setSize(_currentSequence.getWidth(), _currentSequence.getHeight());
    }

    public void addAction(int action, FrameSequence sequence) {
        _sequenceMap.put(action, sequence);
    }

    public void draw(FGL fgl) {
        if (_isVisiable == false) {
            return;
        }
        if (_currentSequence == null) {
            return;
        }

        if (_rotateAngle == 0) {
            _currentSequence.drawCurrentFrame(fgl, left(), bottom());
        } else {
            fgl.save();
            float centerX = getCenterX();
            float centerY = getCenterY();

            // These find where the center lands after rotating by the angle around the origin;
            // e.g. center (100, 0) at 90 degrees gives (0, 100), so the translation is (-100,
            // 100).
            double alpha = Math.atan2(centerY, centerX);
            double r = Math.hypot(centerX, centerY);

            float bottomUpX = (float) (r * Math.cos(alpha
                    + Math.PI * _rotateAngle / 180));
            float bottomUpY = (float) (r * Math.sin(alpha
                    + Math.PI * _rotateAngle / 180));

            fgl.rotate(-_rotateAngle);
            fgl.translatef(bottomUpX - centerX, bottomUpY - centerY);
            _currentSequence.drawCurrentFrame(fgl, left(), bottom());
            fgl.restore();
        }
    }

    public int getCurrentAction() {
        return _currentAction;
    }

    public boolean isSequenceEnd() {
        if (_currentSequence == null) {
            return true;
        }
        // The end is the last frame on the tick where a step is due; with frequency 2, that is the
        // last frame with _frameCount at 1.
        return _currentSequence.isLastFrame()
                && _frameCount == _frameFrequence - 1;
    }

    public void setAction(int action) {
        setAction(action, CONFIG_LOOP);
    }

    /**
     * An unknown action throws. The chosen sequence is rewound to frame 0 and its start listener
     * fires, while the tick count carries on from where it was.
     */
    public void setAction(int action, int config) {
        if (_sequenceMap.containsKey(action) == false) {
            throw new IllegalArgumentException("no exist frameSequence!");
        }
        _currentAction = action;
        _currentSequence = _sequenceMap.get(action);
        _currentSequence.reset();
        updateSize();
        _config = config;
        _currentSequence.start();
    }

    public void setFrameFrequence(int frequence) {
        _frameFrequence = frequence;
    }

    public void setRotate(float angle) {
        _rotateAngle = angle;
    }

    public void update() {
        if (_currentSequence == null) {
            return;
        }

        if (_isVisiable == false) {
            return;
        }

        // With frequency 3, ticks run 0, 1, 2, 0, and a step happens on each tick 2, so on every
        // third update.
        if (_frameCount == _frameFrequence - 1) {
            if (isSequenceEnd() == false) {
                _currentSequence.goNextFrame();
            } else {
                // With CONFIG_RETAIN the sequence stays on its last frame, so end fires again
                // every period. A timed last frame ends once it has had its time.
                if (_currentSequence.isFrameTimeUp())
                    _currentSequence.end();
                if (_config != CONFIG_RETAIN)
                    _currentSequence.goNextFrame();
            }
        }

        _frameCount = (_frameCount + 1) % _frameFrequence;
        // The size follows the current frame, which may have just changed.
        updateSize();
    }
}
