/*
 * Stand-in for JDeveloper's oracle.ide.net.URLFileSystem (the host program,
 * not rebuilt here): file: URLs on the local file system through java.io.File.
 */
package oracle.ide.net;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;

public class URLFileSystem {

    public static boolean exists(URL url) {
        return toFile(url).exists();
    }

    /**
     * Returns the URL of the folder that holds the given URL.
     * @param url a file or directory URL
     * @return the parent directory URL, ending with "/"
     */
    public static URL getParent(URL url) {
        return URLFactory.newDirURL(toFile(url).getParent());
    }

    public static boolean mkdirs(URL dir) {
        return toFile(dir).mkdirs();
    }

    public static OutputStream openOutputStream(URL url) throws IOException {
        return new FileOutputStream(toFile(url));
    }

    private static File toFile(URL url) {
        return new File(url.getPath());
    }
}
