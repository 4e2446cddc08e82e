/*
 * Returns a Sound holding the path at full volume only when the path is non-null and the file can
 * be read, and null otherwise; no audio is read or decoded here.
 */
package keysound;

import java.io.File;

/** Reads a key sound from a file. */
public final class SoundLoader {
    public static final class Sound {
        public final String path;
        public float volume = 1f;

        Sound(String path) {
            this.path = path;
        }

        public void setVolume(float volume) {
            this.volume = volume;
        }
    }

    public static Sound load(String path) {
        return path != null && new File(path).canRead() ? new Sound(path) : null;
    }
}
