// Stand-in for Tencent GME's audio control, a device here: every call succeeds and no audio
// device is driven (no sound).
package com.tencent.TMG;

public class ITMGAudioCtrl {

    public int SetSpeakerVolume(int volume) {
        return 0;
    }

    public int EnableAudioSend(boolean enable) {
        return 0;
    }

    public int EnableAudioCaptureDevice(boolean enable) {
        return 0;
    }

    public int EnableLoopBack(boolean enable) {
        return 0;
    }

    public int TrackingVolume(float interval) {
        return 0;
    }

    public int StopTrackingVolume() {
        return 0;
    }

    public int EnableAudioPlayDevice(boolean enable) {
        return 0;
    }

    public int EnableAudioRecv(boolean enable) {
        return 0;
    }

    public int AddAudioBlackList(String openId) {
        return 0;
    }

    public int RemoveAudioBlackList(String openId) {
        return 0;
    }
}
