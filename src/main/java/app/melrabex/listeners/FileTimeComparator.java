/*
 * Orders files newest first by last-modified time.
 */
package app.melrabex.listeners;

import java.io.File;
import java.util.Comparator;

public final class FileTimeComparator implements Comparator<File> {

    @Override
    public int compare(File first, File second) {
        long firstDate = first.lastModified();
        long secDate = second.lastModified();
        // Example: first at 100 and second at 200 give sub 100. The result 1 places first after
        // second.
        long sub = secDate - firstDate;

        if (sub > 0) {
            return 1;
        } else if (sub == 0) {
            return 0;
        } else {
            return -1;
        }
    }
}
