/*
 * Checks that looking up the Bundle family for the English locale gives the Bundle_en class rather
 * than the empty base Bundle.
 */
package oracle.jdevimpl.jps.res;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.jupiter.api.Test;

public class BundleTest {

    @Test
    public void englishBundleIsFound() {
        assertInstanceOf(Bundle_en.class,
                         ResourceBundle.getBundle("oracle.jdevimpl.jps.res.Bundle",
                                                  Locale.ENGLISH));
    }
}
