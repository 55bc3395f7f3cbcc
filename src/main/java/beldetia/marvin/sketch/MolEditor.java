package beldetia.marvin.sketch;

import beldetia.struc.MDocument;
import beldetia.struc.Molecule;
import beldetia.struc.MoleculeGraph;

/**
 * The structure editor: holds the molecule and the selected atoms.
 */
public class MolEditor {

    private final Molecule mol = new Molecule();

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
        return new MDocument(selection);
    }

    /**
     * Prints the exception on standard error.
     */
    public void internalError(Exception e) {
        System.err.println(e);
    }
}
