/*
 * Keeps S-groups beside the inherited atom list. Once contracted, getAtomCount and getAtom see a
 * derived view in which each superatom S-group's member atoms give way to its superatom.
 */
package beldetia.struc;

import beldetia.struc.sgroup.SuperatomSgroup;
import java.util.ArrayList;
import java.util.List;

/**
 * A molecule with S-groups. Contracted, each superatom S-group shows as its superatom.
 */
public class Molecule extends MoleculeGraph {

    private final List<Sgroup> sgroups = new ArrayList<Sgroup>();

    private boolean contracted = false;

    public int getSgroupCount() {
        return sgroups.size();
    }

    public Sgroup getSgroup(int i) {
        return sgroups.get(i);
    }

    public void addSgroup(Sgroup sgroup) {
        sgroups.add(sgroup);
    }

    public void setGUIContracted(boolean contracted) {
        this.contracted = contracted;
    }

    public int getAtomCount() {
        return shownAtoms().size();
    }

    public MolAtom getAtom(int i) {
        return shownAtoms().get(i);
    }

    /**
     * All atoms; contracted, the atoms outside superatom S-groups followed by the superatoms.
     */
    private List<MolAtom> shownAtoms() {
        if (!contracted) {
            return atoms;
        }
        // Rebuilt on every call, so each getAtom while contracted copies and filters again.
        // Example: atoms A, B, C with one superatom group over A and B give C, then its superatom.
        // Groups of other kinds leave their atoms shown.
        List<MolAtom> shown = new ArrayList<MolAtom>(atoms);
        for (Sgroup sgroup : sgroups) {
            if (sgroup instanceof SuperatomSgroup) {
                shown.removeIf(sgroup::hasAtom);
                shown.add(((SuperatomSgroup) sgroup).getSuperAtom());
            }
        }
        return shown;
    }
}
