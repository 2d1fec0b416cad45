/*
 * Keeps providers in registration order and resolves an attribute through the first one whose
 * canResolve accepts the name. When no provider accepts it, the raw property value is returned.
 */
package org.belrevia.attributerepo.features;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class FeatureRegistry {
    private List<AbstractFeatureProvider> providers = new ArrayList<>();

    public void register(AbstractFeatureProvider provider) {
        providers.add(provider);
    }

    public String resolveAttribute(String attributeName, Properties props) {
        for (AbstractFeatureProvider provider : providers) {
            if (provider.canResolve(attributeName)) {
                return provider.resolveAttribute(attributeName, props);
            }
        }
        // Gives null when no provider claims the name and the property is absent.
        return props.getProperty(attributeName);
    }
}
