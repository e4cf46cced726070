/*
 * Checks that the app's Encrypt and Decrypt and the stub server's Crypto read each other's output
 * in both directions. It also checks that empty and null input become "" and that an altered
 * ciphertext decrypts to null.
 */
package com.ap.schoolattendance.encryption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.Crypto;

/** Field encryption with the key and IV from the keys library: what one side encrypts the other reads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EncryptionTest {

    @Test
    public void appAndServerReadEachOthersFields() {
        String sent = Encrypt.encrypt("T1001");
        assertEquals("T1001", Decrypt.decrypt(sent));
        assertEquals("T1001", Crypto.decrypt(sent));
        assertEquals("Ravi Kumar", Decrypt.decrypt(Crypto.encrypt("Ravi Kumar")));
    }

    @Test
    public void emptyAndAlteredValuesAreNotText() {
        assertEquals("", Encrypt.encrypt(""));
        assertEquals("", Encrypt.encrypt(null));
        assertEquals("", Decrypt.decrypt(""));
        String sent = Encrypt.encrypt("T1001");
        // Replaces only the first character with a different one, B when it was A and A otherwise.
        // The ciphertext keeps its length but no longer decrypts.
        String altered = (sent.charAt(0) == 'A' ? 'B' : 'A') + sent.substring(1);
        assertNull(Decrypt.decrypt(altered));
    }
}
