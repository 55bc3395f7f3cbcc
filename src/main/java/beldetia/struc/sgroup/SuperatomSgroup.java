package beldetia.struc.sgroup;

import beldetia.struc.Sgroup;

/**
 * An S-group that can show as one superatom.
 */
public class SuperatomSgroup extends Sgroup {

    private final SgroupAtom superAtom = new SgroupAtom();

    public SgroupAtom getSuperAtom() {
        return superAtom;
    }
}
