package beldetia.marvin.util;

/**
 * A module that is loaded by name and driven through modfunc.
 */
public abstract class MarvinModule {

    /**
     * Creates the module beldetia.marvin.modules.name by reflection.
     */
    public static Object load(String name, Object param) {
        try {
            return Class.forName("beldetia.marvin.modules." + name).getDeclaredConstructor()
                    .newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(name, e);
        }
    }

    /**
     * Runs the function named by args[0] on the rest of args.
     */
    public abstract Object modfunc(Object[] args);
}
