/*
 * Stand-in for OPSS's jps-config JAXB model (Oracle Platform Security
 * Services, not fetched here): the jpsContexts element.
 */
package oracle.security.jps.v11_1.config.jaxb;

import java.util.ArrayList;
import java.util.List;

import jakarta.xml.bind.annotation.XmlAttribute;

public class JpsContextsType {

    @XmlAttribute(name = "default")
    private String defaultContext;
    private List<JpsContextType> jpsContext = new ArrayList<JpsContextType>();

    /**
     * Returns the live list of jps-context elements.
     * @return the jps-contexts
     */
    public List<JpsContextType> getJpsContext() {
        return jpsContext;
    }

    public void setDefault(String defaultContext) {
        this.defaultContext = defaultContext;
    }
}
