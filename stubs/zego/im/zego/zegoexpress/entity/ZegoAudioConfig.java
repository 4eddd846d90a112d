// Stand-in for Zego Express's ZegoAudioConfig.
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoAudioConfigPreset;

/**
 * Keeps only the preset, with no bitrate, channel or codec fields.
 */
public class ZegoAudioConfig {
    public final ZegoAudioConfigPreset preset;

    public ZegoAudioConfig(ZegoAudioConfigPreset preset) {
        this.preset = preset;
    }
}
