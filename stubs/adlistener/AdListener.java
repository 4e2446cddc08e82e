package adlistener;

/**
 * Stand-in for the ad SDK's listener (the ad SDK is not part of the app): told when a slot's ad
 * has loaded and when a rewarded ad has paid out.
 */
public class AdListener {
    public void onAdLoaded(String oid) {
    }

    public void onAdRewarded(String oid) {
    }
}
