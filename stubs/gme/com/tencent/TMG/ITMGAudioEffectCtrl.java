// Stand-in for Tencent GME's accompaniment control, a device here: an accompaniment starts, pauses
// and stops with no sound, and counts as playing from its start until it is stopped.
package com.tencent.TMG;

public class ITMGAudioEffectCtrl {
    private boolean playing;

    public int StartAccompany(String filePath, boolean loopBack, int loopCount) {
        playing = true;
        return 0;
    }

    public int StopAccompany(int duckerTime) {
        playing = false;
        return 0;
    }

    public int PauseAccompany() {
        return 0;
    }

    public int ResumeAccompany() {
        return 0;
    }

    public boolean IsAccompanyPlayEnd() {
        return !playing;
    }

    public int SetAccompanyVolume(int volume) {
        return 0;
    }

    public long GetAccompanyFileTotalTimeByMs() {
        return 0;
    }

    public long GetAccompanyFileCurrentPlayedTimeByMs() {
        return 0;
    }

    public int SetAccompanyFileCurrentPlayedTimeByMs(long timeMs) {
        return 0;
    }

    public int SetVoiceType(int voiceType) {
        return 0;
    }
}
