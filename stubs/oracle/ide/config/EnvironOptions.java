/*
 * Stand-in for JDeveloper's oracle.ide.config.EnvironOptions (the host
 * program, not rebuilt here): only the members that JpsSystemProperty calls.
 */
package oracle.ide.config;

public class EnvironOptions {

    /**
     * Returns the IDE's encoding, read from the system property
     * "ide.encoding".
     * @return the encoding, or null when none is set
     */
    public String getEncoding() {
        return System.getProperty("ide.encoding");
    }
}
