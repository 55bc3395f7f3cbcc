package beldetia.struc;

import java.util.ArrayList;
import java.util.List;

/**
 * A graph of atoms.
 */
public class MoleculeGraph {

    protected final List<MolAtom> atoms = new ArrayList<MolAtom>();

    public int getAtomCount() {
        return atoms.size();
    }

    public MolAtom getAtom(int i) {
        return atoms.get(i);
    }

    public void add(MolAtom atom) {
        atoms.add(atom);
    }

    /**
     * Copies this graph into g, which then holds the same atom objects, not clones.
     */
    public void clonelesscopy(MoleculeGraph g) {
        g.atoms.clear();
        g.atoms.addAll(atoms);
    }
}
