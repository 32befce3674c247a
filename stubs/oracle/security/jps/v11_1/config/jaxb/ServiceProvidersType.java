/*
 * Stand-in for OPSS's jps-config JAXB model (Oracle Platform Security
 * Services, not fetched here): the serviceProviders element, left empty.
 */
package oracle.security.jps.v11_1.config.jaxb;

public class ServiceProvidersType {
}
