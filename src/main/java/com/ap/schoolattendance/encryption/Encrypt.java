package com.ap.schoolattendance.encryption;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class Encrypt {
    static {
        try {
            System.loadLibrary("keys");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static native String getSecretKey();
    public static native String getIVKey();

    /**
     * Encrypts the given plain text using AES/GCM/NoPadding.
     *
     * @param str Plain text to be encrypted.
     * @return Base64-encoded encrypted string, or an empty string if input is null or empty or encryption fails.
     */
    public static String encrypt(String str) {
        String value = "";
        if (str != null && str.length() != 0) {
            try {
                // Decode the secret key from Base64
                byte[] decodedKey = Base64.decode(getSecretKey(), Base64.DEFAULT);
                SecretKeySpec key = new SecretKeySpec(decodedKey, 0, decodedKey.length, "AES");

                // Decode the initialization vector from Base64
                byte[] initializationVector = Base64.decode(getIVKey(), Base64.DEFAULT);

                // Convert the plain text to bytes
                byte[] bytes = str.getBytes();

                // Initialize AES/GCM/NoPadding cipher
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                SecretKeySpec ks = new SecretKeySpec(key.getEncoded(), "AES");
                cipher.init(Cipher.ENCRYPT_MODE, ks, new IvParameterSpec(initializationVector));

                // Encrypt the bytes and encode the result as Base64
                byte[] encrypted = cipher.doFinal(bytes);
                value = Base64.encodeToString(encrypted, Base64.DEFAULT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return value;
    }


}
