/*
 * Names the services that ServiceLocator can hand out.
 */
package ud;

public enum ServiceName {
    SERVICE_SETTING
}
