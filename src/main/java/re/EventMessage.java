/*
 * Carries an event code in what and an optional payload in obj, both fixed at construction.
 */
package re;

/** A message on the app's event bus: what it is, and what it carries. */
public final class EventMessage {
    public final int what;
    public final Object obj;

    public EventMessage(int what, Object obj) {
        this.what = what;
        this.obj = obj;
    }
}
