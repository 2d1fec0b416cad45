/*
 * Resolves attributes whose names start with a configured prefix by reading the stored value under
 * that same name from the supplied properties and decrypting it with an AES decrypter built from a
 * passphrase. Call both setPrefix and setPassphrase before use, since canResolve dereferences the
 * prefix and resolveAttribute uses the decrypter.
 */
package org.belrevia.attributerepo.featues.crypto;

import com.google.common.base.Preconditions;

import java.util.Properties;

import org.belrevia.attributerepo.features.AbstractFeatureProvider;
import org.belrevia.attributerepo.features.FeatureRegistry;
import org.belrevia.crypto.symmetric.AesDecrypter;
import org.springframework.beans.factory.annotation.Autowired;

public class AesCryptoProvider extends AbstractFeatureProvider {
    private AesDecrypter aesDecrypter;
    private String prefix;

    @Autowired
    public AesCryptoProvider(FeatureRegistry registry) {
        super(registry);
    }

    @Override
    public boolean canResolve(String attributeName) {
        return attributeName.startsWith(prefix);
    }

    @Override
    public String resolveAttribute(String attributeName, Properties props) {
        return aesDecrypter.crypt(props.getProperty(attributeName));
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setPassphrase(String passphrase) {
        Preconditions.checkNotNull(passphrase);
        // A later call replaces the decrypter, so the last passphrase set wins.
        this.aesDecrypter = new AesDecrypter(passphrase);
    }
}
