/*
 * Base resource bundle whose contents table is empty, so it defines no keys itself.
 */
package oracle.jdevimpl.jps.res;

import java.util.ListResourceBundle;

public class Bundle 
    extends ListResourceBundle {

    protected Object[][] getContents() {
        return new Object[][] { };
    }
}
