/*
 * Resolves prefixed attributes by decrypting their stored property values with an RSA private key
 * loaded from a resource. Call setPrefix and setPrivateKey first, or canResolve throws on the null
 * prefix and resolveAttribute has no decrypter.
 */
package org.belrevia.attributerepo.featues.crypto;

import com.google.common.base.Preconditions;

import java.io.IOException;
import java.util.Properties;

import org.belrevia.attributerepo.features.AbstractFeatureProvider;
import org.belrevia.attributerepo.features.FeatureRegistry;
import org.belrevia.crypto.asymmetric.RsaDecrypter;
import org.belrevia.crypto.asymmetric.RsaKeyReader;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.Resource;

public class RsaCryptoProvider extends AbstractFeatureProvider {
    private RsaDecrypter rsaDecrypter;
    private String prefix;

    @Autowired
    public RsaCryptoProvider(FeatureRegistry registry) {
        super(registry);
    }

    @Override
    public boolean canResolve(String attributeName) {
        return attributeName.startsWith(prefix);
    }

    @Override
    public String resolveAttribute(String attributeName, Properties props) {
        // The lookup uses the full name, prefix included, as the properties key.
        return rsaDecrypter.crypt(props.getProperty(attributeName));
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setPrivateKey(Resource resource) throws IOException {
        Preconditions.checkNotNull(resource);
        // An unreadable resource fails here with IllegalArgumentException before any stream is
        // opened.
        Preconditions.checkArgument(resource.isReadable());
        // If reading the key throws IOException, the assignment is skipped and any earlier
        // decrypter stays in place.
        rsaDecrypter = new RsaDecrypter(RsaKeyReader.readPrivateKey(resource.getInputStream()));
    }
}
