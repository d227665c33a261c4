// Stand-in for Huawei's ads identifier client (com.huawei.hms:ads-identifier), which can't be had here (Huawei's Maven only): no HMS core on this device.
package com.huawei.hms.ads.identifier;

import android.content.Context;

import java.io.IOException;

/** There is no advertising id service here, so there is never an OAID: the info is null. */
public class AdvertisingIdClient {
    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        return null;
    }

    public static final class Info {
        private final String id;
        private final boolean limitAdTrackingEnabled;

        public Info(String id, boolean limitAdTrackingEnabled) {
            this.id = id;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }
}
