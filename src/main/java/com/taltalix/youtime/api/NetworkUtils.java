/*
 * Reads the active connection and the SIM operator through system services and reduces them to
 * small codes. getNetworkType returns 1 for Wi-Fi or WiMAX, 3 or 2 for the grouped mobile
 * subtypes, and 5 otherwise. getCarrierName matches prefixes of the SIM operator string to a
 * carrier label.
 */
package com.taltalix.youtime.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

public class NetworkUtils {
    private static final String TAG = NetworkUtils.class.toString();

    public static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Any exception from the lookup, such as a missing network-state permission, is logged,
        // and returning null makes it count as no network.
        try {
            return connectivityManager.getActiveNetworkInfo();
        } catch (Exception ex) {
            Log.e("NetworkUtils", "error on getActiveNetworkInfo " + ex.toString());
        }
        return null;
    }



    public static int getNetworkType(Context context)
    {
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info != null) {
            int netType = info.getType();
            if (netType == ConnectivityManager.TYPE_WIFI || netType == ConnectivityManager.TYPE_WIMAX) {
                return 1; // NETWORK_WIFI
            } else if (netType == ConnectivityManager.TYPE_MOBILE) {
                // Mobile subtypes fall into two groups: LTE and the HSPA and EVDO families count
                // as 3, and GPRS, EDGE, CDMA and iDEN count as 2. Any other subtype falls through
                // to 5.
                int nSubType = info.getSubtype();
                if (nSubType == TelephonyManager.NETWORK_TYPE_HSPAP
                        || nSubType == TelephonyManager.NETWORK_TYPE_UMTS
                        || nSubType == TelephonyManager.NETWORK_TYPE_HSDPA
                        || nSubType == TelephonyManager.NETWORK_TYPE_HSUPA
                        || nSubType == TelephonyManager.NETWORK_TYPE_HSPA
                        || nSubType == TelephonyManager.NETWORK_TYPE_EVDO_B
                        || nSubType == TelephonyManager.NETWORK_TYPE_EHRPD
                        || nSubType == TelephonyManager.NETWORK_TYPE_1xRTT
                        || nSubType == TelephonyManager.NETWORK_TYPE_LTE
                        || nSubType == TelephonyManager.NETWORK_TYPE_EVDO_0
                        || nSubType == TelephonyManager.NETWORK_TYPE_EVDO_A
                ) {
                    return 3; // NETWORK_3G
                } else if (nSubType == TelephonyManager.NETWORK_TYPE_GPRS
                        || nSubType == TelephonyManager.NETWORK_TYPE_EDGE
                        || nSubType == TelephonyManager.NETWORK_TYPE_CDMA
                        || nSubType == TelephonyManager.NETWORK_TYPE_IDEN) {
                    return 2; // NETWORK_2G
                }
            }
        }
        // Reached when there is no active network, for connection types other than Wi-Fi, WiMAX
        // and mobile, and for mobile subtypes not listed above.
        return 5; // NETWORK_UNKNOW
    }



    public static String getCarrierName(Context ctx) {
        String simOperator = getSimOperator(ctx);
        // The prefix checks run in this order and the first match wins. An operator string with
        // none of these prefixes, including an empty one, gives "Unknown".
        if (simOperator.startsWith("46003") || simOperator.startsWith("46005")) {
            return "CTL";
        } else if (simOperator.startsWith("46001") || simOperator.startsWith("46006")) {
            return "UNICOM";
        } else if (simOperator.startsWith("46000") || simOperator.startsWith("46002") || simOperator.startsWith("46007") || simOperator.startsWith("46020")) {
            return "CMCC";
        }
        return "Unknown";

    }

    public static String getSimOperator(Context ctx) {
        TelephonyManager manager = (TelephonyManager) ctx
                .getSystemService(Context.TELEPHONY_SERVICE);
        // The result is used with startsWith, so it must not be null.
        return manager.getSimOperator();
    }




}
