/*
 * Stand-in for OPSS's jps-config JAXB model (Oracle Platform Security
 * Services, not fetched here): the factory of its elements.
 */
package oracle.security.jps.v11_1.config.jaxb;

import jakarta.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public JpsConfig createJpsConfig() {
        return new JpsConfig();
    }

    public JpsContextsType createJpsContextsType() {
        return new JpsContextsType();
    }

    public JpsContextType createJpsContextType() {
        return new JpsContextType();
    }

    public ServiceProvidersType createServiceProvidersType() {
        return new ServiceProvidersType();
    }

    public ServiceInstancesType createServiceInstancesType() {
        return new ServiceInstancesType();
    }

    public PropertySetsType createPropertySetsType() {
        return new PropertySetsType();
    }
}
