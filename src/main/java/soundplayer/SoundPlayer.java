/*
 * Holds one key sound in a SoundPool: setSound loads it and remembers its id, and play starts it
 * once at the sound's volume on both channels.
 */
package soundplayer;

import android.media.SoundPool;

import keysound.SoundLoader;

/** Plays the keyboard's key sound. */
public final class SoundPlayer {
    private static final SoundPlayer instance = new SoundPlayer();
    public final SoundPool pool = new SoundPool.Builder().build();
    public SoundLoader.Sound sound;
    private int soundId;

    public static SoundPlayer getInstance() {
        return instance;
    }

    public void setSound(SoundLoader.Sound sound) {
        this.sound = sound;
        if (sound != null) {
            soundId = pool.load(sound.path, 1);
        }
    }

    public void play() {
        // With no sound set, play does nothing; loop 0 plays the sound once, and rate 1 plays it
        // at normal speed.
        if (sound != null) {
            pool.play(soundId, sound.volume, sound.volume, 1, 0, 1f);
        }
    }
}
