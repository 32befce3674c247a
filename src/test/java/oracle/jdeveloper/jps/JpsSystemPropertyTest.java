/*
 * Tests JpsSystemProperty against a fresh temporary system directory in each test. setUp clears
 * the config and encoding properties and points ide.system.dir at the temp folder. tearDown
 * restores the whole property set captured when the test instance was built. The tests check four
 * things: initialization creates the file and sets the property only when the property is unset;
 * creation writes a minimal namespaced jps-config; creation keeps an existing file and picks its
 * declared encoding; and write failures come back as JpsException.
 */
package oracle.jdeveloper.jps;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.security.jps.JpsException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class JpsSystemPropertyTest {

    /**
     * child() looks elements up only in this namespace, so an element written without it fails the
     * count check.
     */
    private static final String NS =
        "http://xmlns.oracle.com/oracleas/schema/11/jps-config-11_1.xsd";
    /**
     * JUnit builds a new instance for each test, so this snapshot predates that test's setUp, and
     * tearDown undoes every property change made during the test.
     */
    private final Properties saved = (Properties)System.getProperties().clone();

    @TempDir
    Path tmp;

    @BeforeEach
    public void setUp() {
        // With no preset path, initialization takes the create-and-set branch; with no encoding,
        // creation falls back to windows-1252.
        System.clearProperty("oracle.security.jps.config");
        System.clearProperty("ide.encoding");
        System.setProperty("ide.system.dir", tmp.toString());
    }

    @AfterEach
    public void tearDown() {
        System.setProperties(saved);
    }

    /**
     * Resolves ide.system.dir on each call, so a test that changes that property mid-way reads the
     * file at its new location.
     */
    private File configFile() {
        return new File(System.getProperty("ide.system.dir"),
                        "DefaultDomain/config/fmwconfig/jps-config-jse.xml");
    }

    @Test
    public void initializeCreatesFileAndSetsProperty() throws Exception {
        JpsSystemProperty.initializeJpsConfigProperty();
        assertTrue(configFile().isFile());
        assertEquals(configFile().getPath(),
                     System.getProperty("oracle.security.jps.config"));
    }

    @Test
    public void initializeKeepsPropertyAlreadySet() throws Exception {
        // A preset path wins: it is kept, and no file is written under the system directory.
        System.setProperty("oracle.security.jps.config", "/elsewhere.xml");
        JpsSystemProperty.initializeJpsConfigProperty();
        assertEquals("/elsewhere.xml",
                     System.getProperty("oracle.security.jps.config"));
        assertFalse(configFile().exists());
    }

    @Test
    public void createWritesMinimalConfig() throws Exception {
        JpsSystemProperty.createJpsConfigFile();
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Element root = factory.newDocumentBuilder().parse(configFile())
            .getDocumentElement();
        assertEquals("jpsConfig", root.getLocalName());
        assertEquals(NS, root.getNamespaceURI());
        Element contexts = child(root, "jpsContexts");
        assertEquals("default", contexts.getAttribute("default"));
        assertEquals("default", child(contexts, "jpsContext").getAttribute("name"));
        // getFirstChild must be null, so these three elements are written empty, without even
        // whitespace text.
        assertNull(child(root, "serviceProviders").getFirstChild());
        assertNull(child(root, "serviceInstances").getFirstChild());
        assertNull(child(root, "propertySets").getFirstChild());
    }

    private static Element child(Element parent, String name) {
        // getElementsByTagNameNS searches all descendants, not only direct children, and the count
        // must be exactly 1.
        NodeList list = parent.getElementsByTagNameNS(NS, name);
        assertEquals(1, list.getLength(), name);
        return (Element)list.item(0);
    }

    @Test
    public void createLeavesExistingFileAlone() throws Exception {
        configFile().getParentFile().mkdirs();
        byte[] content = "<keep/>".getBytes(StandardCharsets.UTF_8);
        Files.write(configFile().toPath(), content);
        JpsSystemProperty.createJpsConfigFile();
        assertArrayEquals(content, Files.readAllBytes(configFile().toPath()));
    }

    @Test
    public void createUsesIdeEncodingElseWindows1252() throws Exception {
        JpsSystemProperty.createJpsConfigFile();
        assertTrue(declaration().contains("encoding=\"windows-1252\""));

        // Moves to a new subfolder because a file already at the first path would be kept
        // unchanged, not rewritten.
        System.setProperty("ide.system.dir", tmp.resolve("utf").toString());
        System.setProperty("ide.encoding", "UTF-8");
        JpsSystemProperty.createJpsConfigFile();
        assertTrue(declaration().contains("encoding=\"UTF-8\""));
    }

    private String declaration() throws Exception {
        // ISO-8859-1 maps every byte to a character, so the first line decodes whatever the file's
        // encoding; the declaration itself is ASCII.
        return Files.readAllLines(configFile().toPath(),
                                  StandardCharsets.ISO_8859_1).get(0);
    }

    @Test
    public void createThrowsWhenFileCannotBeWritten() throws Exception {
        // Making the system directory a regular file stops the folders beneath it from being
        // created, so writing must fail.
        Path plain = Files.createFile(tmp.resolve("plain"));
        System.setProperty("ide.system.dir", plain.toString());
        assertThrows(JpsException.class,
                     () -> JpsSystemProperty.createJpsConfigFile());
    }
}
