package beldetia.struc.sgroup;

import beldetia.struc.MolAtom;

/**
 * The atom that stands for an S-group.
 */
public class SgroupAtom extends MolAtom {
}
