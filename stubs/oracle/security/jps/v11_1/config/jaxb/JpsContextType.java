/*
 * Stand-in for OPSS's jps-config JAXB model (Oracle Platform Security
 * Services, not fetched here): a jpsContext element.
 */
package oracle.security.jps.v11_1.config.jaxb;

import jakarta.xml.bind.annotation.XmlAttribute;

public class JpsContextType {

    @XmlAttribute
    private String name;

    public void setName(String name) {
        this.name = name;
    }
}
