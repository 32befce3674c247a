/*
 * Stand-in for OPSS's jps-config serializer (Oracle Platform Security
 * Services, not fetched here): hands the work to the JAXB runtime.
 */
package oracle.security.jps.v11_1.config.jaxb;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;

import oracle.security.jps.JpsException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class JpsConfigSerializer {

    /**
     * Marshals the jps-config into a new DOM document.
     * @param config the jps-config
     * @return the root element of the new document
     * @throws JpsException when the jps-config cannot be marshalled
     */
    public Element marshall(JpsConfig config) throws JpsException {
        try {
            Document doc = DocumentBuilderFactory.newInstance()
                .newDocumentBuilder().newDocument();
            JAXBContext.newInstance(JpsConfig.class).createMarshaller()
                .marshal(config, doc);
            return doc.getDocumentElement();
        } catch (JAXBException e) {
            throw new JpsException(e);
        } catch (ParserConfigurationException e) {
            throw new JpsException(e);
        }
    }
}
