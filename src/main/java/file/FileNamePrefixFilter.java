/*
 * Filename filter that accepts only names starting with the stored prefix. The comparison is
 * case-sensitive and the directory argument is not used.
 */
package file;

import java.io.File;
import java.io.FilenameFilter;

public final class FileNamePrefixFilter implements FilenameFilter {
    public final String prefix;

    @Override
    public final boolean accept(File file, String name) {
        return name.startsWith(prefix);
    }

    public FileNamePrefixFilter(String prefix) {
        this.prefix = prefix;
    }
}
