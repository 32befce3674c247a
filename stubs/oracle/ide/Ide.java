/*
 * Stand-in for JDeveloper's oracle.ide.Ide (the host program, not rebuilt
 * here): only the members that JpsSystemProperty calls.
 */
package oracle.ide;

import oracle.ide.config.EnvironOptions;

public class Ide {

    /**
     * Returns the IDE's system directory, read from the system property
     * "ide.system.dir".
     * @return the system directory path
     */
    public static String getSystemDirectory() {
        return System.getProperty("ide.system.dir");
    }

    /**
     * Returns the IDE's environment options.
     * @return the environment options
     */
    public static EnvironOptions getEnvironOptions() {
        return new EnvironOptions();
    }
}
