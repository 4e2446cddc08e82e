/*
 * Looks services up by name: the setting service is one instance made when the class loads and
 * shared by every caller, and any other name returns null.
 */
package ud;

import td.SettingService;

public final class ServiceLocator {
    private static final SettingService settingService = new SettingService();

    public static Object getService(ServiceName name) {
        switch (name) {
            case SERVICE_SETTING:
                return settingService;
            default:
                return null;
        }
    }
}
