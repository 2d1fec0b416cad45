/*
 * Decrypts Base64 AES-CBC text whose first 16 bytes are the IV, using a key derived from a
 * passphrase.
 */
package org.belrevia.crypto.symmetric;

import com.google.common.hash.Hashing;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesDecrypter {
    private SecretKeySpec key;

    public AesDecrypter(String passphrase) {
        // The SHA-256 digest is 32 bytes, so the key is AES-256, and the same passphrase always
        // gives the same key.
        key = new SecretKeySpec(Hashing.sha256().hashString(passphrase, StandardCharsets.UTF_8).asBytes(), "AES");
    }

    // Reads Base64 of a 16-byte IV followed by AES/CBC/PKCS5Padding cipher text.
    public String crypt(String text) {
        byte[] data = Base64.getDecoder().decode(text);
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Input that decodes to fewer than 16 bytes makes this throw before any decryption.
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(data, 0, 16));
            // The cipher text is everything after the IV: 32 decoded bytes leave one 16-byte
            // block, which gives at most 15 bytes of text once padding is removed.
            return new String(cipher.doFinal(data, 16, data.length - 16), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
