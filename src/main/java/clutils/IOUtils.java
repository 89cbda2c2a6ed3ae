package clutils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 *
 * IOUtils: input and output helpers for general use throughout the project.
 *
 */
public class IOUtils {

    /**
     * Read the next line of input and split it into its whitespace-separated
     * items.
     *
     * @param infile Reader to take the line from.
     * @return The items of the trimmed line, or an empty array at the end of
     * input.
     */
    public static String[] getInputLineItems(BufferedReader infile) {
        String line;
        try {
            line = infile.readLine();
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
        if (line == null) {
            return new String[0];
        }
        return line.trim().split("\\s+");
    }

}
