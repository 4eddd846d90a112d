// Stand-in for Tencent GME's accompaniment control: nothing can be played here.
package com.tencent.TMG;

public class ITMGAudioEffectCtrl {

    public int StartAccompany(String filePath, boolean loopBack, int loopCount) {
        return ITMGContext.AV_ERR_NOT_AVAILABLE;
    }

    public int StopAccompany(int duckerTime) {
        return ITMGContext.AV_ERR_NOT_AVAILABLE;
    }

    public int PauseAccompany() {
        return ITMGContext.AV_ERR_NOT_AVAILABLE;
    }

    public int ResumeAccompany() {
        return ITMGContext.AV_ERR_NOT_AVAILABLE;
    }

    public boolean IsAccompanyPlayEnd() {
        return true;
    }

    public int SetAccompanyVolume(int volume) {
        return ITMGContext.AV_ERR_NOT_AVAILABLE;
    }

    public long GetAccompanyFileTotalTimeByMs() {
        return 0;
    }

    public long GetAccompanyFileCurrentPlayedTimeByMs() {
        return 0;
    }

    public int SetAccompanyFileCurrentPlayedTimeByMs(long timeMs) {
        return ITMGContext.AV_ERR_NOT_AVAILABLE;
    }

    public int SetVoiceType(int voiceType) {
        return ITMGContext.AV_ERR_NOT_AVAILABLE;
    }
}
