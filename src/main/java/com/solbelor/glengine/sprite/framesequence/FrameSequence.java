/*
 * Holds an ordered array of frame textures and a current index, and steps through it in one of two
 * modes chosen by the first duration entry. With 1000 there, every goNextFrame call advances;
 * otherwise each frame lasts its own count of drawCurrentFrame calls. Callers rewind with reset,
 * while start and end only notify the listener and leave playback state alone.
 */
package com.solbelor.glengine.sprite.framesequence;

import com.solbelor.glengine.object.fbitmap.Texture2D;
import com.solbelor.glengine.object.fgl.FGL;
import com.solbelor.glengine.sprite.listener.FrameListener;

/**
 * Tag Comments: 1.FrameSequence是用来描述一组连续帧动画的类
 * 2.每次使用FrameSequence的时候需要通过reset来重置
 * 3.可以添加FrameListener来听取FrameSequence的start，和end
 * Tag Over
 */
public class FrameSequence {
    private Texture2D[] _frameArray; // 一组按顺序排列的帧

    private int _frameIndex; // 现在播放到的帧数
    private int _length; // 帧的帧数
    private FrameListener _lisenter; // 动画的监听器
    private int _currentFrameTime = 0; // 现在播放到的时间
    private int _currentFrameSize = 0; // 现在帧时间的总时间
    private int[] _frameSize; // 存储播放帧时间

    public FrameSequence(Texture2D[] frameImagesArray) {
        _frameArray = frameImagesArray;
        // The array must hold at least one frame, because size queries read the frame at index 0
        // right away.
        _length = _frameArray.length;
        _frameSize = new int[] { 1000 };
        reset();
    }

    public FrameSequence(Texture2D[] frameImagesArray, int[] frameSize) {
        _frameArray = frameImagesArray;
        _length = _frameArray.length;
        // In timed mode this needs one entry per frame, since it is indexed by the frame number.
        _frameSize = frameSize;

        reset();
    }

    /**
     * 渲染当前时刻图像
     * 
     * @param x
     *            图像左底方点x坐标
     * @param y
     *            图像左底方点y坐标
     */
    public void drawCurrentFrame(FGL fgl, float x, float y) {
        fgl.drawTexture(_frameArray[_frameIndex], x, y);
        // In timed mode, drawing is what counts time.
        _currentFrameTime++;
    }

    public void end() {
        if (_lisenter != null) {
            _lisenter.onEnd();
        }
    }

    /**
     * 返回当前时刻图像高度
     * 
     * @return 像素高度
     */
    public float getHeight() {
        return _frameArray[_frameIndex].getHeight();
    }

    public int getLength() {
        return _length;
    }

    public Texture2D getTextureByIndex(int index) {
        // Indexes past the end clamp to the last frame; e.g. index 7 with 5 frames returns frame
        // 4.
        int i = index;
        if (index > _length - 1) {
            i = _length - 1;
        }
        return _frameArray[i];
    }

    /**
     * 返回当前时刻图像宽度
     * 
     * @return 像素宽度
     */
    public float getWidth() {
        return _frameArray[_frameIndex].getWidth();
    }

    /**
     * 设置到下一帧；帧时间为1000时每次都切换，否则按帧时间切换
     */
    public void goNextFrame() {
        if (_frameSize[0] == 1000) {
            _frameIndex = (_frameIndex + 1) % _length;
        } else if (_currentFrameTime >= _currentFrameSize) {
            _frameIndex = (_frameIndex + 1) % _length;
            _currentFrameTime = 0;
            _currentFrameSize = _frameSize[_frameIndex];
        }

    }

    /**
     * Whether the current frame has been drawn its time; always so when switching per call.
     */
    public boolean isFrameTimeUp() {
        return _frameSize[0] == 1000 || _currentFrameTime >= _currentFrameSize;
    }

    public boolean isLastFrame() {
        return _frameIndex == _length - 1;
    }

    /**
     * 播放时间重置
     */
    public void reset() {
        _frameIndex = 0;
        _currentFrameTime = 0;
        _currentFrameSize = _frameSize[0];
    }

    public void setFrameLisenter(FrameListener listener) {
        _lisenter = listener;
    }

    /**
     * 设置每一帧的持续时间
     * 
     * @param frameSize
     *            帧时间数组
     */
    public void setFrameSize(int[] frameSize) {
        // Only reset and frame steps reload the current duration, so new sizes take effect after
        // one of them.
        _frameSize = frameSize;
    }

    public void start() {
        if (_lisenter != null) {
            _lisenter.onStart();
        }
    }
}
