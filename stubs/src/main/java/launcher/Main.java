// Stand-in for the game's launcher: starts the game with one loader on one side and prints the game's report.
// Usage: java -DgameDir=<dir, default run> launcher.Main <fabric|forge|neoforge> <server|client>
package launcher;

import net.fabricmc.loader.impl.launch.FabricLauncher;
import net.minecraftforge.fml.loading.ForgeLauncher;
import net.neoforged.fml.loading.NeoForgeLauncher;

public final class Main {
    private Main() {}

    public static void main(String[] args) throws Exception {
        if (args.length != 2 || !(args[1].equals("server") || args[1].equals("client"))) {
            System.err.println("Usage: launcher.Main <fabric|forge|neoforge> <server|client>  (game directory: -DgameDir, default run)");
            System.exit(2);
        }
        System.setProperty("gameDir", System.getProperty("gameDir", "run"));
        boolean client = args[1].equals("client");
        String report = switch (args[0]) {
            case "fabric" -> FabricLauncher.launch(client);
            case "forge" -> ForgeLauncher.launch(client);
            case "neoforge" -> NeoForgeLauncher.launch(client);
            default -> throw new IllegalArgumentException("Unknown loader " + args[0]);
        };
        System.out.println("== " + args[0] + " " + args[1] + " ==");
        System.out.print(report);
    }
}
