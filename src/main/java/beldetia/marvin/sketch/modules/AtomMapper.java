package beldetia.marvin.sketch.modules;

import beldetia.marvin.sketch.MolEditor;
import beldetia.marvin.util.CallbackIface;
import beldetia.marvin.util.MarvinModule;
import beldetia.struc.MolAtom;
import beldetia.struc.Molecule;
import beldetia.struc.MoleculeGraph;
import beldetia.struc.Sgroup;
import beldetia.struc.sgroup.SgroupAtom;
import beldetia.struc.sgroup.SuperatomSgroup;

/**
 *  Handles atom mappings
 *
 */
public class AtomMapper implements CallbackIface {

    private MolEditor editor = null;

    private MarvinModule autoMapper = null;

    /**
     * AutoMapper's "Complete" mapping style.
     */
    private final static int COMPLETE_STYLE = 27;

    /**
     * AutoMapper's "Changing" mapping style.
     */
    private final static int CHANGING_STYLE = 28;

    /**
     * AutoMapper's "Matching" mapping style.
     */
    private final static int MATCHING_STYLE = 29;

    /**
     * This is the default mapping style
     */
    private static int mappingStyle = COMPLETE_STYLE;

    /**
     * If the key param is "mapAtoms":<br/>
     * if the param is 25, mapWithSelectionContext()<br/>
     * clearMaps() otherwise<br/>
     * <br/>
     * If the key param is "atomMappingMethod":<br/>
     * sets the mapping style.<br/>
     * <br/>
     * If the key param is "init":<br/>
     * stores the editor.
     * @param key
     *            Indicates the reason of the callback call
     * @param param
     *            This is a MolEditor object on "init"
     */
    public Object callback(String key, Object param) {

        // The key must not be null, since equals is called on it.
        if (key.equals("init")) {
            editor = (MolEditor) param;
            return null;
        }

        if (key.equals("mapAtoms")) {
            boolean mapped;

            // The param must be an Integer, or the cast throws. Only 25 maps atoms; any other
            // value clears maps.
            if (((Integer) param).intValue() == 25) {
                mapped = mapWithSelectionContext();

            } else {
                mapped = clearMaps();
            }

            return Boolean.valueOf(mapped);
        }

        if (key.equals("atomMappingMethod")) {
            // mappingStyle is static, so this setting applies to every AtomMapper instance. A
            // value other than 27, 28 or 29 is stored unchecked.
            mappingStyle = ((Integer) param).intValue();
        }

        return null;
    }

    /**
     * Maps the molecule; if something is selected, the existing maps of the
     * molecule are set as forbidden.
     */
    private boolean mapWithSelectionContext() {
        Molecule mol = editor.getMol();
        MoleculeGraph selMolGraph = null;

        if (editor.hasSelection()) {
            selMolGraph = editor.getSelectionDocument().getMainMoleculeGraph();
        }

        return mapMolecule(mol, selMolGraph != null ? mol : null);
    }

    /**
     * Clears the atom maps of the selection or of the whole molecule.
     */
    private boolean clearMaps() {
        Molecule mol;
        boolean ret;

        if (editor.hasSelection()) {
            MoleculeGraph mg = editor.getSelectionDocument()
                    .getMainMoleculeGraph();

            // The selection graph is copied into a new Molecule, so the contraction toggling below
            // works on that copy and not on the editor's molecule object.
            mol = new Molecule();
            mg.clonelesscopy(mol);

        } else {
            mol = editor.getMol();
        }

        // checking and clearing both aliased and expanded superatoms
        mol.setGUIContracted(false);
        ret = clearAtomMaps(mol);
        // The second pass runs in the contracted state and may see different atoms. The |= keeps
        // the result true when only the first pass cleared something.
        mol.setGUIContracted(true);
        ret |= clearAtomMaps(mol);
        return ret;
    }

    /**
     * Removes atom mapping from the atoms and superatoms of the molecule.
     */
    private boolean clearAtomMaps(Molecule mol) {
        boolean ret = false;
        MolAtom atom;

        for (int i = mol.getAtomCount() - 1; i >= 0; i--) {
            atom = mol.getAtom(i);

            if (atom.getAtomMap() != 0) {
                atom.setAtomMap(0);
                ret = true;
            }
        }

        ret |= clearSuperAtomMaps(mol);
        return ret;
    }

    /**
     * Clears the maps on the superatoms of superatom S-groups. Returns true if any map was
     * nonzero.
     */
    private boolean clearSuperAtomMaps(Molecule mol) {
        boolean ret = false;
        Sgroup sgroup;
        SgroupAtom saAtom;

        for (int i = 0; i < mol.getSgroupCount(); i++) {
            sgroup = mol.getSgroup(i);

            // contracted form
            if (sgroup instanceof SuperatomSgroup) {
                saAtom = ((SuperatomSgroup) sgroup).getSuperAtom();

                if (saAtom.getAtomMap() != 0) {
                    saAtom.setAtomMap(0);
                    ret = true;
                }
            }
        }
        return ret;
    }

    /**
     * Maps the molecule with AutoMapper.
     * 
     * @param mol
     *            The molecule that is sent to AutoMapper.
     * @param selectedPart
     *            Molecule whose atom maps are forbidden and can not be
     *            overwritten, or null.
     */
    private boolean mapMolecule(Molecule mol, Molecule selectedPart) {
        int mapNo;

        // The AutoMapper module is loaded on first use and reused by all later calls.
        if (autoMapper == null) {
            autoMapper = (MarvinModule) MarvinModule
                    .load("AutoMapper", null);
        }

        applyMappingStyle();

        // set forbidden atom maps
        if (selectedPart != null) {

            for (int i = selectedPart.getAtomCount() - 1; i >= 0; i--) {
                mapNo = selectedPart.getAtom(i).getAtomMap();

                // A map number of 0 means unmapped, so it is never sent as forbidden.
                if (mapNo != 0) {
                    autoMapper.modfunc(new Object[] { "setForbiddenMap", new Integer(mapNo) });
                }
            }
        }

        // A null result from "map" counts as failure. It is reported through the editor and gives
        // false.
        if (autoMapper.modfunc(new Object[] { "map", mol }) == null) {
            editor.internalError(new Exception("Could not map molecule."));
            return false;
        }

        return true;
    }

    private void applyMappingStyle() {
        String value = null;
        // An unknown style matches no case, so the "MappingStyle" option is sent with a null
        // value.
        switch (mappingStyle) {
            case COMPLETE_STYLE:
                value = "Complete";
                break;
            case CHANGING_STYLE:
                value = "Changing";
                break;
            case MATCHING_STYLE:
                value = "Matching";
                break;
        }

        autoMapper.modfunc(new Object[] { "setOption", "MappingStyle", value });
    }

}
