/*
 * Sits in the engine's custom video process path: each captured texture frame is either run
 * through the FilterBeautyLoader or left as is, and then always handed back to the engine with its
 * size and timestamp unchanged. The two flags are set from outside and read on every frame.
 */
package app.video;

import torvinor.FilterBeautyLoader;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.callback.IZegoCustomVideoProcessHandler;
import im.zego.zegoexpress.constants.ZegoPublishChannel;

/**
 * 美颜视频处理、
 * 对采集到的纹理帧进行处理后再发送
 */
public class BeautyVideoProcessHandler extends IZegoCustomVideoProcessHandler {
    /**
     * 美颜操作笔，处理的核心代码均在里面
     */
    private FilterBeautyLoader processor;
    /**
     * 传给美颜处理的标志，默认true
     */
    private boolean effectFlag = true;
    /**
     * 默认false，不进行视频帧处理，不进行美颜
     */
    private boolean processEnabled = false;

    public BeautyVideoProcessHandler(FilterBeautyLoader _processor) {
        processor = _processor;
    }

    public void setProcessEnabled(boolean processEnabled) {
        this.processEnabled = processEnabled;
    }

    public void setEffectFlag(boolean effectFlag) {
        this.effectFlag = effectFlag;
    }

    @Override
    public void onCapturedUnprocessedTextureData(int textureId, int width, int height, long referenceTimeMillisecond, ZegoPublishChannel channel) {
        // When processing is off, the original texture id goes straight back to the engine, so
        // publishing continues without effects.
        if (processEnabled){
            //调用美颜美白
            textureId=processor.applyBeauty(textureId,width,height,effectFlag,0);
        }

        ZegoExpressEngine.getEngine().sendCustomVideoProcessedTextureData(textureId, width, height, referenceTimeMillisecond);
    }

    @Override
    public void onStart(ZegoPublishChannel channel) {
    }

    @Override
    public void onStop(ZegoPublishChannel channel) {
        super.onStop(channel);
    }
}
