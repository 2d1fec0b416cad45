/*
 * Checks that crypto providers registered with a shared registry decrypt prefixed property values,
 * and that names no provider claims come back as stored.
 */
package org.belrevia.attributerepo.featues.crypto;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.util.Properties;

import org.belrevia.attributerepo.features.FeatureRegistry;
import org.junit.Test;
import org.springframework.core.io.ClassPathResource;

public class CryptoProviderTest {
    /**
     * JUnit 4 makes a new instance for each test method, so each test starts with an empty
     * registry and empty properties.
     */
    private final FeatureRegistry registry = new FeatureRegistry();
    private final Properties props = new Properties();

    @Test
    public void aesValueResolvesAndPlainNameComesBackPlain() {
        // The constructor registers the provider, so no separate register call is needed.
        AesCryptoProvider aes = new AesCryptoProvider(registry);
        aes.setPrefix("aes.");
        aes.setPassphrase("secret");
        props.setProperty("aes.a", "HYtc9Iyv7r6RSpu/aNsCDyDN7lhJa96XOlGZE8A/TlE=");
        props.setProperty("b", "plain");
        assertEquals("hello", registry.resolveAttribute("aes.a", props));
        // No provider claims "b", so the registry falls back to the stored property value.
        assertEquals("plain", registry.resolveAttribute("b", props));
    }

    @Test
    public void rsaValueResolves() throws IOException {
        RsaCryptoProvider rsa = new RsaCryptoProvider(registry);
        rsa.setPrefix("rsa.");
        rsa.setPrivateKey(new ClassPathResource("key.der"));
        props.setProperty("rsa.a", "WcNLXxtomdIF+YCaGeJLFk5z3DblWpC7xwt5DGgW1ic5Jt7jszFUdle5mlPmZd+5Qql6AZ97bADHvwHkt7YVWA==");
        assertEquals("hello", registry.resolveAttribute("rsa.a", props));
    }
}
