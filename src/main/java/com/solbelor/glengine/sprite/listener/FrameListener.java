package com.solbelor.glengine.sprite.listener;

/**
 * Tag Comments:
 * 1.listener来描述FrameSequence的状态
 * Tag Over
 */
public interface FrameListener {
    /**
     * Called by FrameSequence.end and start, and only when a listener is set.
     */
    public void onEnd();
    public void onStart();
}
