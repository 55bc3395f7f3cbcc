package beldetia.struc;

/**
 * An atom with its atom map; 0 means unmapped.
 */
public class MolAtom {

    private int atomMap;

    public int getAtomMap() {
        return atomMap;
    }

    public void setAtomMap(int atomMap) {
        this.atomMap = atomMap;
    }
}
