// Stand-in for Zego Express's ZegoAudioConfigPreset.
package im.zego.zegoexpress.constants;

public enum ZegoAudioConfigPreset {
    BASIC_QUALITY,
    STANDARD_QUALITY,
    STANDARD_QUALITY_STEREO,
    HIGH_QUALITY,
    HIGH_QUALITY_STEREO
}
