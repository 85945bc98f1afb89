package com.jalrator.android.framework.util;

import java.security.GeneralSecurityException;

public final class RSAUtil {

    private RSAUtil() {
    }

    /**
     * Decrypts base64 RSA data from the server. The app's key is not in the source tree, so this
     * fails with an exception; its one caller catches it and treats the data as absent.
     */
    public static byte[] decrypt(String base64) throws GeneralSecurityException {
        throw new GeneralSecurityException("no RSA key configured");
    }
}
