/*
 * Base for providers that claim some attribute names and resolve them from properties; building
 * one registers it with the given registry.
 */
package org.belrevia.attributerepo.features;

import java.util.Properties;

public abstract class AbstractFeatureProvider {
    protected AbstractFeatureProvider(FeatureRegistry registry) {
        registry.register(this);
    }

    public abstract boolean canResolve(String attributeName);

    public abstract String resolveAttribute(String attributeName, Properties props);
}
