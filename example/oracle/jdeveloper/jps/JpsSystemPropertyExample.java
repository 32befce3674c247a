package oracle.jdeveloper.jps;

/**
 * Does the host's part, as JDeveloper would: initializes the
 * "oracle.security.jps.config" property and prints its value.
 */
public class JpsSystemPropertyExample {

    public static void main(String[] args) throws Exception {
        // Keeps an already set property; otherwise creates the default config file and points the
        // property at it.
        JpsSystemProperty.initializeJpsConfigProperty();
        System.out.println(System.getProperty("oracle.security.jps.config"));
    }
}
