/*
 * Adds no members to Bundle; everything it holds is inherited.
 */
package oracle.jdevimpl.jps.res;

public class Bundle_en 
    extends Bundle {

    public Bundle_en() {
    }
}
