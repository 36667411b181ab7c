package backend;

/**
 * Part of the backend stand-in. Registers every endpoint group; each group is one class beside
 * this one.
 */
class Routes {
    static void registerAll(BackendServer server) {
        AccountRoutes.register(server);
        TeamChatRoutes.register(server);
        VideoRoutes.register(server);
        GroupRoutes.register(server);
        MainRoutes.register(server);
        ChatsRoutes.register(server);
        DoctorRoutes.register(server);
        PatientRoutes.register(server);
        MineRoutes.register(server);
    }
}
