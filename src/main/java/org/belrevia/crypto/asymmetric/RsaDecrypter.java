/*
 * Decrypts Base64 RSA cipher text with the private key given at construction and returns the plain
 * text decoded as UTF-8.
 */
package org.belrevia.crypto.asymmetric;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.util.Base64;
import javax.crypto.Cipher;

public class RsaDecrypter {
    private PrivateKey key;

    public RsaDecrypter(PrivateKey key) {
        this.key = key;
    }

    // Reads Base64 of RSA PKCS#1 v1.5 cipher text.
    public String crypt(String text) {
        try {
            // A new Cipher is made on each call, so no cipher state is kept between calls.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            // A wrong key or bad padding reaches callers as an unchecked IllegalArgumentException;
            // malformed Base64 already throws that type.
            throw new IllegalArgumentException(e);
        }
    }
}
