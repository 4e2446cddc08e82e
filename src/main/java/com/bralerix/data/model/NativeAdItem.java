/*
 * A list row holding an ad object, handed back unchanged by getAd.
 */
package com.bralerix.data.model;

public final class NativeAdItem implements Item {
    private final Object ad;

    public NativeAdItem(Object ad) {
        this.ad = ad;
    }

    public Object getAd() {
        return ad;
    }
}
