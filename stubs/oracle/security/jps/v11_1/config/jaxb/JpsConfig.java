/*
 * Stand-in for OPSS's jps-config JAXB model (Oracle Platform Security
 * Services, not fetched here): the root element, jpsConfig.
 */
package oracle.security.jps.v11_1.config.jaxb;

import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class JpsConfig {

    private PropertySetsType propertySets;
    private ServiceProvidersType serviceProviders;
    private ServiceInstancesType serviceInstances;
    private JpsContextsType jpsContexts;

    public JpsContextsType getJpsContexts() {
        return jpsContexts;
    }

    public void setJpsContexts(JpsContextsType jpsContexts) {
        this.jpsContexts = jpsContexts;
    }

    public void setServiceProviders(ServiceProvidersType serviceProviders) {
        this.serviceProviders = serviceProviders;
    }

    public void setServiceInstances(ServiceInstancesType serviceInstances) {
        this.serviceInstances = serviceInstances;
    }

    public void setPropertySets(PropertySetsType propertySets) {
        this.propertySets = propertySets;
    }
}
