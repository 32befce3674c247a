/*
 * Stand-in for OPSS's oracle.security.jps.JpsException (Oracle Platform
 * Security Services, not fetched here): a checked exception.
 */
package oracle.security.jps;

public class JpsException extends Exception {

    public JpsException(Throwable cause) {
        super(cause);
    }
}
