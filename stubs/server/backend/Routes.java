package backend;

/** Registers every endpoint group; each group is one class beside this one. */
class Routes {
    static void registerAll(BackendServer server) {
    }
}
