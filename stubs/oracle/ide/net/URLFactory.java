/*
 * Stand-in for JDeveloper's oracle.ide.net.URLFactory (the host program, not
 * rebuilt here): makes file: URLs; a directory URL ends with "/".
 */
package oracle.ide.net;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class URLFactory {

    /**
     * Returns the URL of a directory on the local file system.
     * @param path the directory path
     * @return the directory URL
     */
    public static URL newDirURL(String path) {
        return newURL(null, "file:" + new File(path).getAbsolutePath() + "/");
    }

    /**
     * Returns the URL of a directory relative to another directory.
     * @param dir the base directory URL
     * @param relative the relative directory path
     * @return the directory URL
     */
    public static URL newDirURL(URL dir, String relative) {
        return newURL(dir, relative + "/");
    }

    /**
     * Returns the URL of a file in a directory.
     * @param dir the directory URL
     * @param name the file name
     * @return the file URL
     */
    public static URL newURL(URL dir, String name) {
        try {
            return new URL(dir, name);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
