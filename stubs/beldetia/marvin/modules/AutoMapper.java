/*
 * Stand-in for the outside AutoMapper module, which no registry serves. It keeps the options,
 * and "map" numbers the atoms from 1, leaving forbidden maps as they are. It does not model
 * reactions, so the three mapping styles map alike; with no style it maps nothing.
 */
package beldetia.marvin.modules;

import beldetia.marvin.util.MarvinModule;
import beldetia.struc.MolAtom;
import beldetia.struc.Molecule;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AutoMapper extends MarvinModule {

    private final Map<Object, Object> options = new HashMap<Object, Object>();

    private final Set<Object> forbidden = new HashSet<Object>();

    public Object modfunc(Object[] args) {
        if (args[0].equals("setOption")) {
            options.put(args[1], args[2]);
        } else if (args[0].equals("setForbiddenMap")) {
            forbidden.add(args[1]);
        } else if (args[0].equals("map")) {
            return map((Molecule) args[1]);
        }
        return null;
    }

    /**
     * Numbers the atoms whose maps are not forbidden, then forgets the forbidden maps.
     */
    private Molecule map(Molecule mol) {
        boolean styled = options.get("MappingStyle") != null;
        int next = 1;
        for (int i = 0; styled && i < mol.getAtomCount(); i++) {
            MolAtom atom = mol.getAtom(i);
            if (!forbidden.contains(atom.getAtomMap())) {
                while (forbidden.contains(next)) {
                    next++;
                }
                atom.setAtomMap(next++);
            }
        }
        forbidden.clear();
        return styled ? mol : null;
    }
}
