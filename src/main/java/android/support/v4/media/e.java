package android.support.v4.media;

import org.greenrobot.eventbus.EventBus;

import re.EventMessage;

public final class e {
    public static void i(int what, Object obj, EventBus bus) {
        bus.post(new EventMessage(what, obj));
    }
}
