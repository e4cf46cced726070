package stubserver;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's field encryption (AES/GCM/NoPadding, Base64), with the key and IV the stand-in keys
 * library hands the app (keys.properties, or the keys.* system properties that override it).
 */
public final class Crypto {
    private static final Properties KEYS = new Properties();

    static {
        try (InputStream in = Crypto.class.getClassLoader().getResourceAsStream("keys.properties")) {
            if (in != null) KEYS.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private Crypto() {
    }

    public static String setting(String name) {
        return System.getProperty("keys." + name, KEYS.getProperty(name));
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, new SecretKeySpec(Base64.getMimeDecoder().decode(setting("getSecretKey")), "AES"),
                new IvParameterSpec(Base64.getMimeDecoder().decode(setting("getIVKey"))));
        return cipher;
    }

    public static String encrypt(String plain) {
        if (plain == null || plain.isEmpty()) return "";
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The decrypted text, or null when value is not text this key encrypted. */
    public static String decrypt(String value) {
        try {
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getMimeDecoder().decode(value.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    public static String decryptOrSame(String value) {
        String plain = decrypt(value);
        return plain == null ? value : plain;
    }
}
