package android.support.v4.media;

public final class a_2 {
    public static boolean i() {
        return com.google.gson.internal.f.O();
    }
}
