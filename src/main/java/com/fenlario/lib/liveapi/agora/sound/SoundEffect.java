package com.fenlario.lib.liveapi.agora.sound;

/**
 * One voice effect of the voice engine, as listed in the engine's sound-effect asset: its name and
 * the engine's voice type; checked marks the effect in use.
 */
public class SoundEffect {
    private String name;
    private int soundType;
    private boolean checked;

    public String getName() {
        return name;
    }

    public int getSoundType() {
        return soundType;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
