package app.oaid;

import android.content.Context;

import app.lorveno.SdkKeys;
import app.lorveno.Tracker;

/**
 * The example of the OAID provider, run from the console as "example oaid": asks for the IMEI and
 * the OAID, then shows what was stored and which device APIs were read.
 */
public final class OaidExample {
    public static String run(Context context) {
        System.out.println("example oaid: getImei = \"" + DeviceIdProvider.getImei(context) + "\"");
        String oaid = DeviceIdProvider.getOaid(context);
        System.out.println("example oaid: getOaid = \"" + oaid + "\"");
        System.out.println("example oaid: stored " + SdkKeys.sdkTag + "/oaid = \""
                + context.getSharedPreferences(SdkKeys.sdkTag, Context.MODE_PRIVATE).getString("oaid", "") + "\"");
        System.out.println("example oaid: API reads imei=" + Tracker.getInstance().getCount("imei")
                + " oaid=" + Tracker.getInstance().getCount("oaid"));
        return oaid;
    }
}
