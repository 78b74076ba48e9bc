/*
 * Compares the SHA-1 fingerprint of the installed package's signing certificate with an expected
 * string. getCertificateSHA1 reads the signatures through the package manager, hashes the first
 * one, and formats the hash as uppercase hex pairs joined by colons. check needs an exact,
 * case-sensitive string match and returns false whenever the fingerprint can't be read.
 */
package com.evlenor.service;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

/**
 * 签名校验：安装包签名证书的 SHA1 指纹与给定的是否一致
 */
public class SignCheck {
    private Context context;

    public SignCheck(Context context) {
        this.context = context;
    }

    /**
     * @param sha1 形如 AA:BB:... 的大写指纹
     */
    public boolean check(String sha1) {
        String real = getCertificateSHA1();
        return real != null && real.equals(sha1);
    }

    // 取不到签名时为 null
    private String getCertificateSHA1() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            // Only the first signature is hashed, and any others are ignored.
            if (signatures == null || signatures.length == 0) return null;
            byte[] digest = MessageDigest.getInstance("SHA1").digest(signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                if (i > 0) sb.append(':');
                // Masking with 0xff gives a value from 0 to 255, so every byte prints as two
                // digits: byte -1 becomes FF and byte 10 becomes 0A.
                sb.append(String.format("%02X", digest[i] & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
