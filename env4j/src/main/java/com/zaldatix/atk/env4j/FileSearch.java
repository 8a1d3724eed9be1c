/*
 * Locates a settings file by walking every folder below the user.dir working directory and picking
 * the match with the fewest path elements, so the shallowest copy wins. The single static method
 * opens a lazy stream of matches and closes it through try-with-resources. An unreadable folder
 * met during the walk is turned back into the checked IOException it wraps.
 */
package com.zaldatix.atk.env4j;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

/**
* FileSearch.java - Finds the settings files that IniFileUtil and
* ATKSauceLabs load.
*
* <p>
* The search starts in the base directory, the working directory given by
* the user.dir system property, and goes down through the folders below it.
* </p>
*
*/
public class FileSearch {

    /**
     * Gets the location of the given file, nearest to the base directory.
     *
     * @param fileName - Name of the file to locate.
     * @return - String path of the file with the fewest folders between it
     *         and the base directory; where there is none, the path the file
     *         would have in the base directory.
     * @throws IOException - in case a folder cannot be read.
     */
    public static String IniFileLocation(String fileName) throws IOException {

        Path baseDir = Paths.get(System.getProperty("user.dir"));
        // Integer.MAX_VALUE removes the depth limit, and only regular files whose last name
        // element equals fileName exactly are matched, so a folder with that name is skipped.
        try (Stream<Path> found = Files.find(baseDir, Integer.MAX_VALUE, (path, attributes) ->
            attributes.isRegularFile() && path.getFileName().toString().equals(fileName))) {

            // With no match, the path the file would have in the base directory comes back even
            // though nothing exists there; for example, user.dir /w and none.ini give /w/none.ini.
            return found.min(Comparator.comparingInt(Path::getNameCount))
                .orElse(baseDir.resolve(fileName)).toString();
        } catch (UncheckedIOException e) {

            // A folder that cannot be read during the walk
            throw e.getCause();
        }

    }

}
