package beldetia.struc;

/**
 * A document that holds a molecule graph.
 */
public class MDocument {

    private final MoleculeGraph graph;

    public MDocument(MoleculeGraph graph) {
        this.graph = graph;
    }

    public MoleculeGraph getMainMoleculeGraph() {
        return graph;
    }
}
