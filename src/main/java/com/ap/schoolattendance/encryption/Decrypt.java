package com.ap.schoolattendance.encryption;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class Decrypt {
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
     * Decrypts the given Base64-encoded string using AES/GCM/NoPadding.
     *
     * @param encryptedData Base64-encoded string to be decrypted.
     * @return Decrypted string, null if decryption fails, or an empty string if the input is empty or cannot be decoded.
     */
    public static String decrypt(String encryptedData) {
        String value = "";
        if (encryptedData.length() > 0) {
            try {
                // Decode Base64-encoded input data
                byte[] decodedData = Base64.decode(encryptedData, Base64.DEFAULT);

                // Decode the initialization vector and secret key
                byte[] initializationVector = Base64.decode(getIVKey(), Base64.DEFAULT);
                byte[] decodedKey = Base64.decode(getSecretKey(), Base64.DEFAULT);

                // Create a SecretKeySpec from the decoded key
                SecretKeySpec key = new SecretKeySpec(decodedKey, 0, decodedKey.length, "AES");

                try {
                    // Initialize AES/GCM/NoPadding cipher in decrypt mode
                    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                    SecretKeySpec secretKey = new SecretKeySpec(key.getEncoded(), "AES");
                    cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(initializationVector));

                    // Decrypt the data and convert it to a string
                    byte[] decryptedBytes = cipher.doFinal(decodedData);
                    value = new String(decryptedBytes);
                } catch (Exception e) {
                    e.printStackTrace();
                    value = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return value;
    }


}
