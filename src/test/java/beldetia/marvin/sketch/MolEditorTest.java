/*
 * Drives MolEditor.main end to end: it feeds command lines through standard input and compares the
 * printed result word and shown atom maps per forwarded command.
 */
package beldetia.marvin.sketch;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import org.junit.Test;

public class MolEditorTest {

    /**
     * Runs MolEditor.main on the given lines and returns what it printed.
     */
    private static String run(String... lines) throws IOException {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try {
            // The last line has no newline, yet readLine still returns it.
            System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
            System.setOut(new PrintStream(printed, true));
            MolEditor.main(new String[0]);
        } finally {
            // Restored in finally so a throwing run leaves later tests on the real streams.
            System.setIn(in);
            System.setOut(out);
        }
        return printed.toString();
    }

    @Test
    public void clearsAtomMaps() throws IOException {
        // "select 1" picks index 1 (map 2), and only that atom is cleared. The superatom over
        // indices 1 and 2 leaves two shown atoms, and a second clear returns false.
        assertEquals("true 1 0 3\n", run("atoms 1 2 3", "select 1", "mapAtoms 0"));
        assertEquals("true 0 0\nfalse 0 0\n",
                run("atoms 1 2 3", "superatom 4 1 2", "mapAtoms 0", "mapAtoms 0"));
    }

    @Test
    public void mapsAtoms() throws IOException {
        assertEquals("true 1 2 3\n", run("atoms 0 5 0", "mapAtoms 25"));
        assertEquals("true 2 1 3\n", run("atoms 0 1 0", "select 0", "mapAtoms 25"));
    }

    @Test
    public void setsMappingMethod() throws IOException {
        // With method 30 the mapping returns false and leaves maps alone; with 28 it numbers them.
        assertEquals("null 0 0\nfalse 0 0\nnull 0 0\ntrue 1 2\n", run("atoms 0 0",
                "atomMappingMethod 30", "mapAtoms 25", "atomMappingMethod 28", "mapAtoms 25"));
    }
}
