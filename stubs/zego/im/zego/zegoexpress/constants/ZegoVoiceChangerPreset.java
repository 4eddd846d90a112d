// Stand-in for Zego Express's ZegoVoiceChangerPreset, looked up by its numeric value.
package im.zego.zegoexpress.constants;

public enum ZegoVoiceChangerPreset {
    NONE(0),
    MEN_TO_CHILD(1),
    MEN_TO_WOMEN(2),
    WOMEN_TO_CHILD(3),
    WOMEN_TO_MEN(4);

    private final int value;

    ZegoVoiceChangerPreset(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The preset with that value, NONE when there is none. */
    public static ZegoVoiceChangerPreset getZegoVoiceChangerPreset(int value) {
        for (ZegoVoiceChangerPreset preset : values()) {
            if (preset.value == value) {
                return preset;
            }
        }
        return NONE;
    }
}
