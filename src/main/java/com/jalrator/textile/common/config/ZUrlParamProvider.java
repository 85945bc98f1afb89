/*
 * Builds a second default parameter map, mostly with lowercase keys: a source tag, the per-install
 * ID, the app version, the framework key, store details, site ID and a timestamp. The install ID
 * comes from the same INSTALLATION file in the app's files directory that ZDefaultParamProvider
 * uses, so both report one ID, and whichever provider runs first creates the file.
 */
package com.jalrator.textile.common.config;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.collection.ArrayMap;

import com.jalrator.android.framework.data.DefaultParamsProvider;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.VersionUtil;
import com.jalrator.textile.common.model.AppStoreInfo;
import com.jalrator.textile.common.tools.AppStoreManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public class ZUrlParamProvider implements DefaultParamsProvider {

    private static String installationId;

    /**
     * A null context gives null. Otherwise the file is created if absent and its whole text is
     * returned, with any failure rethrown as a RuntimeException.
     */
    public static String getInstallationId(Context context) {
        if (context == null) {
            return null;
        }
        installationId = null;
        if (installationId == null) {
            File installation = new File(context.getFilesDir(), "INSTALLATION");
            try {
                if (!installation.exists()) {
                    writeInstallationFile(installation, context);
                }
                installationId = readFileText(installation);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return installationId;
    }

    /**
     * Seeds a UUID from hashes of the Android ID, device ID and SIM serial. Any Throwable gives a
     * random UUID instead.
     */
    private static String generateDeviceId(Context context) {
        try {
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            final String tmDevice, tmSerial, androidId;

            // Prefixing with an empty string turns a null into the text null, which keeps hashCode
            // from throwing.
            tmDevice = "" + tm.getDeviceId();

            tmSerial = "" + tm.getSimSerialNumber();

            androidId = "" + Settings.Secure.getString(
                    context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);

            long deviceIdMsb = androidId.hashCode();
            // The device ID hash fills the top 32 bits of the low half and is OR-ed with the SIM
            // serial hash.
            long deviceIdLsb = ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode();

            UUID deviceId = new UUID(deviceIdMsb, deviceIdLsb);

            return deviceId.toString();
        } catch (Throwable e) {
            return UUID.randomUUID().toString();
        }
    }

    /**
     * Decodes with the platform default charset, the same one used to encode the ID when the file
     * was written.
     */
    private static String readFileText(File installation) throws IOException {
        RandomAccessFile f = new RandomAccessFile(installation, "r");
        byte[] bytes = new byte[(int) f.length()];
        f.readFully(bytes);
        f.close();
        return new String(bytes);
    }

    /**
     * Called only when the file is absent, so the ID becomes the file's only content.
     */
    private static void writeInstallationFile(File installation, Context context) throws IOException {
        FileOutputStream out = new FileOutputStream(installation);
        String id = generateDeviceId(context);
        out.write(id.getBytes());
        out.close();
    }

    @Override
    public ArrayMap<String, Object> getDefaultParams() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        String appVersion = VersionUtil.getVersionName(ZData.getContext());

        params.put("isfrom", "androidapp");
        // Throws a RuntimeException when the installation file cannot be created or read.
        params.put("udid", getInstallationId(ZData.getContext()));
        params.put("appversion", appVersion);
        params.put("key", ZData.getKey());

        AppStoreInfo storeInfo = AppStoreManager.getInstance().getStoreInfo();
        // The store keys appear only when AppStoreManager has store info.
        if (storeInfo != null) {
            // 市场信息
            params.put("storecode", storeInfo.getStoreCode());
            params.put("storeid", storeInfo.getStoreId());
            params.put("storename", storeInfo.getStoreName());
            params.put("industrialBeltFlag", storeInfo.getIndustrialBeltFlag());
        }

        params.put("SystemSiteId", Config.siteId);
        // Read on each call, so each map gets a fresh millisecond value.
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));

        return params;
    }

}
