package beldetia.struc;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of atoms of a molecule.
 */
public class Sgroup {

    private final List<MolAtom> atoms = new ArrayList<MolAtom>();

    public void add(MolAtom atom) {
        atoms.add(atom);
    }

    public boolean hasAtom(MolAtom atom) {
        return atoms.contains(atom);
    }
}
