// Stand-in for Tencent GME's audio control: no audio device is driven here.
package com.tencent.TMG;

public class ITMGAudioCtrl {

    public int SetSpeakerVolume(int volume) {
        return ITMGContext.AV_ERR_NOT_AVAILABLE;
    }

    public int EnableAudioSend(boolean enable) {
        return ITMGContext.AV_ERR_NOT_AVAILABLE;
    }

    public int EnableAudioCaptureDevice(boolean enable) {
        return ITMGContext.AV_ERR_NOT_AVAILABLE;
    }

    public int EnableLoopBack(boolean enable) {
        return ITMGContext.AV_ERR_NOT_AVAILABLE;
    }

    public int TrackingVolume(float interval) {
        return ITMGContext.AV_ERR_NOT_AVAILABLE;
    }

    public int StopTrackingVolume() {
        return ITMGContext.AV_ERR_NOT_AVAILABLE;
    }

    public int EnableAudioPlayDevice(boolean enable) {
        return ITMGContext.AV_ERR_NOT_AVAILABLE;
    }

    public int EnableAudioRecv(boolean enable) {
        return ITMGContext.AV_ERR_NOT_AVAILABLE;
    }

    public int AddAudioBlackList(String openId) {
        return ITMGContext.AV_ERR_NOT_AVAILABLE;
    }

    public int RemoveAudioBlackList(String openId) {
        return ITMGContext.AV_ERR_NOT_AVAILABLE;
    }
}
