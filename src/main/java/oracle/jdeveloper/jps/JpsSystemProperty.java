package oracle.jdeveloper.jps;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.ide.Ide;
import oracle.ide.config.EnvironOptions;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.security.jps.JpsException;
import oracle.security.jps.v11_1.config.jaxb.JpsConfig;
import oracle.security.jps.v11_1.config.jaxb.JpsConfigSerializer;
import oracle.security.jps.v11_1.config.jaxb.JpsContextType;
import oracle.security.jps.v11_1.config.jaxb.JpsContextsType;
import oracle.security.jps.v11_1.config.jaxb.ObjectFactory;
import oracle.security.jps.v11_1.config.jaxb.PropertySetsType;
import oracle.security.jps.v11_1.config.jaxb.ServiceInstancesType;
import oracle.security.jps.v11_1.config.jaxb.ServiceProvidersType;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * This class initializes the "oracle.security.jps.config" property.
 */
public class JpsSystemProperty {

    private static final String JPS_CONFIG_PROPERTY = "oracle.security.jps" +
                                                      ".config";
    private static final String JPS_CONFIG_DIR = "DefaultDomain/config" + 
                                                 "/fmwconfig";
    private static final String JPS_CONFIG_FILE = "jps-config-jse.xml";
    private static final String DEFAULT_JPS_CONTEXT = "default";
    private static ObjectFactory objectFactory = new ObjectFactory();

    /**
     * Initializes the "oracle.security.jps.config" system property. This 
     * property points to the location of jps-config-jse.xml. If the 
     * system property is already set this call is a no-op. If no jps-config
     * exists in the IDE's system directory the dummy jps-config is created.
     * The path to the jps-config is then assigned to 
     * <code>oracle.security.jps.config</code> property.
     * @exception JpsException
     */
    public static void initializeJpsConfigProperty() throws JpsException {

        // if the "oracle.security.jps.config" system property is already set, 
        // assume it has acceptable value and return.
        if (System.getProperty(JPS_CONFIG_PROPERTY) != null){
            // An existing value, for example one given on the command line, always wins; in that
            // case no file is checked or written.
            return;
        }

        // Check to see if jps-config exists at
        // $system$/DefaultDomain/config/fmwconfig/. If not then create a
        // minimal dummy one so that JPS can be initialized correctly.
        createJpsConfigFile();

        // jpsConfigFile is the jps-config file under the system directory.
        URL jpsConfigFile = getJpsConfigURL();
        // Only the path part of the URL is stored, without scheme, so the property holds a file
        // path rather than a URL string.
        String jpsConfig = jpsConfigFile.getPath();

        // set property "oracle.security.jps.config" to jpsConfig.
        System.setProperty(JPS_CONFIG_PROPERTY, jpsConfig);
    }

    /**
     * Checks to see if jps-config exists at
     * $system$/DefaultDomain/config/fmwconfig/. If not then create a minimal
     * dummy one so that JPS can be initialized correctly.
     * @exception JpsException
     */
    public static void createJpsConfigFile() throws JpsException {
        URL jpsConfigFile = getJpsConfigURL();
        // An existing file is never overwritten; only a missing one is generated.
        if (!URLFileSystem.exists(jpsConfigFile)) {
            generateDummyJpsConfig(jpsConfigFile);
        }
    }

    /**
     * Returns the url of the jps-config-jse.xml file in the system directory.
     * @return the jps-config file URL
     */
    private static URL getJpsConfigURL() {

        // get DefaultDomain/config/fmwconfig in $system$ in urlDir
        URL jpsConfigDir = getJpsConfigDir();

        return URLFactory.newURL(jpsConfigDir, JPS_CONFIG_FILE);
    }

    /**
     * Returns DefaultDomain/config/fmwconfig/ directory.
     * @return the directory URL under the system directory
     */
    private static URL getJpsConfigDir() {
        String systemDirectory = Ide.getSystemDirectory();
        URL systemDir = URLFactory.newDirURL(systemDirectory);
        // A directory URL is needed so that the file name added in getJpsConfigURL resolves inside
        // fmwconfig rather than replacing its last segment.
        return URLFactory.newDirURL(systemDir, JPS_CONFIG_DIR);
    }

    /**
     * Generate the minimal dummy jps-config.
     * @param jpsConfigFile
     * @throws JpsException
     */
    private static void generateDummyJpsConfig(URL jpsConfigFile) throws JpsException {

        URL dir = URLFileSystem.getParent(jpsConfigFile);
        // The directory tree may not exist yet on a fresh system directory.
        URLFileSystem.mkdirs(dir);
        JpsConfig jc = createJpsConfig();
        // The single context is named "default" and marked as the default, so JPS has a context to
        // select.
        addJpsContext(jc, DEFAULT_JPS_CONTEXT, true);
        writeJpsConfigToFile(jc, jpsConfigFile);
    }

    /**
     * Creates a new JpsConfig instance with mandatory elements.
     * @return the new JpsConfig
     */
    private static JpsConfig createJpsConfig() {

        /* Creating the Java content tree */
        JpsConfig config = objectFactory.createJpsConfig();
        // Each section is set even though it stays empty, so the written file contains all four
        // mandatory elements.
        JpsContextsType contexts = objectFactory.createJpsContextsType();
        config.setJpsContexts(contexts);
        ServiceProvidersType providers =
            objectFactory.createServiceProvidersType();
        config.setServiceProviders(providers);
        ServiceInstancesType instances =
            objectFactory.createServiceInstancesType();
        config.setServiceInstances(instances);
        PropertySetsType propertySets = objectFactory.createPropertySetsType();
        config.setPropertySets(propertySets);

        return config;
    }

    /**
     * Adds a new jps-context element to jps-config.
     * @param config
     * @param contextName
     * @param isDefault
     * @return the added jps-context
     */
    private static JpsContextType addJpsContext(JpsConfig config, String contextName, 
                                                boolean isDefault) {

        JpsContextType jpsContext = objectFactory.createJpsContextType();
        jpsContext.setName(contextName);

        JpsContextsType jpsContexts = config.getJpsContexts();

        // Guards configs built without createJpsConfig, where the contexts section may be absent.
        if (jpsContexts == null) {
            jpsContexts = objectFactory.createJpsContextsType();
            config.setJpsContexts(jpsContexts);
        }

        List contexts = jpsContexts.getJpsContext();
        contexts.add(jpsContext);

        // The first context added always becomes the default, even with isDefault false; a later
        // call with isDefault true replaces the default name.
        if (isDefault || contexts.size() == 1) {
            // set it as default
            jpsContexts.setDefault(contextName);
        }

        return jpsContext;
    }

    /**
     * Writes the jps-config to file.
     * @param jpsConfig
     * @param jpsConfigURL
     * @throws JpsException
     */
    private static void writeJpsConfigToFile(JpsConfig jpsConfig, 
                                            URL jpsConfigURL) throws JpsException {

        JpsConfigSerializer serializer = new JpsConfigSerializer();

        // Marshall the object model into a DOM tree.
        Element rootElement = serializer.marshall(jpsConfig);

        // Now simply output the DOM tree. First we need to get the parent 
        // document node.
        Document doc = rootElement.getOwnerDocument();

        writeXML(doc, jpsConfigURL);
    }

    /**
     * Transform an XML document into an XML file.
     * @param doc the XML document to transform
     * @param jpsConfigURL output file
     * @throws JpsException
     */
    private static void writeXML(Document doc, URL jpsConfigURL) throws JpsException {

        // Stays null if createTransformer or getOutputStream throws, in which case the finally
        // block below is never entered.
        OutputStream outStream = null;

        try {
            Transformer transformer = createTransformer();
            Source input = new DOMSource(doc);

            outStream = getOutputStream(jpsConfigURL);

            try {
                Result output = new StreamResult(outStream);
                // write the XML document in the file
                transformer.transform(input, output);
            } finally {
                // Runs even when transform fails; an IOException thrown here replaces the
                // transform exception and is wrapped below.
                outStream.flush();
                outStream.close();
            }
        } catch (TransformerConfigurationException e) {
            // TransformerConfigurationException extends TransformerException, so this catch must
            // come before the next one or the code does not compile.
            throw new JpsException(e);
        } catch (TransformerException e) {
            throw new JpsException(e);
        } catch (IOException ex) {
            throw new JpsException(ex);
        }
    }

    private static OutputStream getOutputStream(URL jpsConfigURL) 
    throws JpsException {
        // save it into the file
        OutputStream stream = null;
        try {
            URL path = URLFileSystem.getParent(jpsConfigURL);
            URLFileSystem.mkdirs(path);
            stream = URLFileSystem.openOutputStream(jpsConfigURL);
        } catch (IOException ex) {
            throw new JpsException(ex);
        }
        return stream;
    }

    private static Transformer createTransformer() throws JpsException  {
        try {
            TransformerFactory tFactory = TransformerFactory.newInstance();
            Transformer transformer = tFactory.newTransformer();
            // Indentation only affects layout; the content written is the marshalled DOM
            // unchanged.
            transformer.setOutputProperty(OutputKeys.METHOD, "xml");
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            // The same encoding is written into the XML declaration and used for the bytes, so
            // readers decode the file consistently.
            transformer.setOutputProperty(OutputKeys.ENCODING, getEncoding());
            return transformer;            
        } catch (TransformerConfigurationException ex) {
            throw new JpsException(ex);
        } 
    }

    private static String getEncoding() {
        String encoding = null;
        // The environment options may be unavailable, so a null result is tolerated.
        EnvironOptions options = Ide.getEnvironOptions();
        if (options != null)
            encoding = options.getEncoding();
        // A missing or empty IDE encoding falls back to windows-1252, so the transformer never
        // receives an empty encoding name.
        if (encoding == null || encoding.length() == 0)
            encoding = "windows-1252";
        return encoding;
    }
}
