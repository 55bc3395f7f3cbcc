/*
 * Runs a line-based command loop over one editor: "atoms", "superatom" and "select" build the
 * molecule and the selection directly, and every other command goes to an AtomMapper as a key with
 * one integer argument. The mapper gets the editor through "init" before any line is read. After
 * each forwarded command, one line is printed: the call's result, then the atom map of each atom
 * the molecule currently shows. A contracted molecule therefore prints its superatoms in place of
 * their member atoms.
 */
package beldetia.marvin.sketch;

import beldetia.marvin.sketch.modules.AtomMapper;
import beldetia.struc.MDocument;
import beldetia.struc.MolAtom;
import beldetia.struc.Molecule;
import beldetia.struc.MoleculeGraph;
import beldetia.struc.sgroup.SuperatomSgroup;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The structure editor: holds the molecule and the selected atoms.
 */
public class MolEditor {

    private final Molecule mol = new Molecule();

    /**
     * Not final, because "select" replaces it with a fresh graph. Its atoms are the molecule's own
     * objects, so map changes made through the selection show in the molecule.
     */
    private MoleculeGraph selection = new MoleculeGraph();

    public Molecule getMol() {
        return mol;
    }

    public boolean hasSelection() {
        return selection.getAtomCount() > 0;
    }

    /**
     * A document whose main molecule graph holds the selected atoms themselves.
     */
    public MDocument getSelectionDocument() {
        // Wraps the current graph, so a later "select" does not alter a document already returned.
        return new MDocument(selection);
    }

    /**
     * Prints the exception on standard error.
     */
    public void internalError(Exception e) {
        System.err.println(e);
    }

    /**
     * Reads commands from standard input, a line each, and runs them on an editor with an
     * AtomMapper; see the README.
     */
    public static void main(String[] args) throws IOException {
        MolEditor editor = new MolEditor();
        Molecule mol = editor.mol;
        AtomMapper mapper = new AtomMapper();
        mapper.callback("init", editor);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));

        for (String line; (line = in.readLine()) != null;) {
            String[] words = line.trim().split(" +");

            if (words[0].equals("atoms")) {
                for (int i = 1; i < words.length; i++) {
                    MolAtom atom = new MolAtom();
                    atom.setAtomMap(Integer.parseInt(words[i]));
                    mol.add(atom);
                }
            } else if (words[0].equals("superatom")) {
                SuperatomSgroup sgroup = new SuperatomSgroup();
                // words[1] is the superatom's own map. The later words are indices into the
                // molecule's shown atoms, not maps.
                sgroup.getSuperAtom().setAtomMap(Integer.parseInt(words[1]));
                for (int i = 2; i < words.length; i++) {
                    sgroup.add(mol.getAtom(Integer.parseInt(words[i])));
                }
                mol.addSgroup(sgroup);
            } else if (words[0].equals("select")) {
                editor.selection = new MoleculeGraph();
                for (int i = 1; i < words.length; i++) {
                    editor.selection.add(mol.getAtom(Integer.parseInt(words[i])));
                }
            } else {
                // Any other command needs an integer as its second word. A null result prints as
                // "null".
                StringBuilder out = new StringBuilder(String.valueOf(
                        mapper.callback(words[0], Integer.valueOf(words[1]))));
                for (int i = 0; i < mol.getAtomCount(); i++) {
                    out.append(' ').append(mol.getAtom(i).getAtomMap());
                }
                System.out.println(out);
            }
        }
    }
}
