/*
 * Plays the key sound on a key press only while the custom sound setting is on, and reads that
 * setting again on each press.
 */
package pb;

import soundplayer.SoundPlayer;
import ud.ServiceLocator;
import ud.ServiceName;

/** A key press's feedback: the key sound, when custom sound is on. */
public final class ClickFeedback {
    private static final ClickFeedback instance = new ClickFeedback();

    public static ClickFeedback getInstance() {
        return instance;
    }

    public void perform() {
        if (((td.SettingService) ServiceLocator.getService(ServiceName.SERVICE_SETTING)).isCustomSoundEnabled()) {
            SoundPlayer.getInstance().play();
        }
    }
}
