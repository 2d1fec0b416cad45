/*
 * Loads an RSA private key from a stream of PKCS#8 bytes.
 */
package org.belrevia.crypto.asymmetric;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

public class RsaKeyReader {
    // Reads an RSA private key as PKCS#8 DER.
    public static PrivateKey readPrivateKey(InputStream in) throws IOException {
        // Try-with-resources on the parameter closes the caller's stream, even when reading or
        // parsing fails.
        try (in) {
            return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(in.readAllBytes()));
        } catch (GeneralSecurityException e) {
            // Malformed key bytes are reported as IOException, so callers handle one checked
            // exception type.
            throw new IOException(e);
        }
    }
}
