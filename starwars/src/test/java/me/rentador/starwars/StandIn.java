package me.rentador.starwars;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.TimeUnit;

import org.bukkit.Bukkit;

// Runs the built plugin as a user does: target/starwars.jar as plugins/starwars.jar of a new server folder, the stand-in
// server started there, the console lines fed to it, then "stop"; returns all that it printed.
public class StandIn {
	public static String run(String... lines) throws Exception {
		// A fresh folder with no server.properties, so there is no level-seed=123 and entity ids
		// are not fixed.
		return run(Files.createTempDirectory("server").toFile(), lines);
	}

	// A new server folder with level-seed=123 and, unless null, a config.yml with these answers (answer to answer19, by spaces).
	public static File folder(String answers) throws Exception {
		File folder = Files.createTempDirectory("server").toFile();
		Files.write(new File(folder, "server.properties").toPath(),
				"#Minecraft server properties\n#x\ngenerator-settings=\nallow-nether=true\nlevel-name=world\nlevel-seed=123\n".getBytes("UTF-8"));
		if (answers != null) {
			String config = "//Write below the questions\n";
			// One header line, then a "?" line and an answer line for each answer. For example, "a
			// b" gives "?\na\n?\nb\n".
			for (String answer : answers.split(" ")) config += "?\n" + answer + "\n";
			new File(folder, "plugins/starwars").mkdirs();
			Files.write(new File(folder, "plugins/starwars/config.yml").toPath(), config.getBytes("UTF-8"));
		}
		return folder;
	}

	public static String run(File folder, String... lines) throws Exception {
		new File(folder, "plugins").mkdirs();
		// REPLACE_EXISTING lets the same folder be run again, as RobesIT.config does.
		Files.copy(new File("target/starwars.jar").toPath(), new File(folder, "plugins/starwars.jar").toPath(), StandardCopyOption.REPLACE_EXISTING);
		// The server runs from the same jar or folder that this test loads Bukkit from.
		String stubs = new File(Bukkit.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
		// Error output is merged into the returned text, in order with the rest.
		Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", stubs, "org.bukkit.craftbukkit.Main")
				.directory(folder).redirectErrorStream(true).start();
		OutputStream in = server.getOutputStream();
		for (String line : lines) in.write((line + "\n").getBytes("UTF-8"));
		// "stop" goes last, so every line is run before the server quits.
		in.write("stop\n".getBytes("UTF-8"));
		in.close();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		InputStream printed = server.getInputStream();
		byte[] buffer = new byte[8192];
		// read returns -1 only once the server closes its output, so this loop waits for the
		// server to end.
		for (int n; (n = printed.read(buffer)) > 0;) out.write(buffer, 0, n);
		if (!server.waitFor(120, TimeUnit.SECONDS)) server.destroyForcibly();
		return out.toString("UTF-8");
	}
}
