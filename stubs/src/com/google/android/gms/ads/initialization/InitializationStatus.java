// Stand-in for the ad SDK's InitializationStatus: no content.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
