// Stand-in for Honor's ads identifier client (com.hihonor.mcs:ads-identifier), which can't be had here (Honor's Maven only): no Honor services on this device.
package com.hihonor.ads.identifier;

import android.content.Context;

import java.io.IOException;

/** There is no advertising id service here, so there is never an OAID: the info is null. */
public class AdvertisingIdClient {
    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        return null;
    }

    public static final class Info {
        public String id;
        public boolean isLimit;
    }
}
