// Stand-in for the Bukkit API (1.6.2): what a plugin's plugin.yml says (name, main, version, commands).
package org.bukkit.plugin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PluginDescriptionFile {
    private final Map<String, String> top = new LinkedHashMap<String, String>();
    private final Map<String, Map<String, Object>> commands = new LinkedHashMap<String, Map<String, Object>>();

    /** Reads the plain subset of YAML that plugin.yml files use: "key: value" lines, and commands nested below "commands:". */
    public PluginDescriptionFile(InputStream stream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
        String section = null;
        Map<String, Object> command = null;
        int commandIndent = 0;
        for (String line; (line = reader.readLine()) != null;) {
            if (line.trim().isEmpty() || line.trim().startsWith("#")) continue;
            int indent = line.length() - line.replaceAll("^\\s+", "").length();
            int colon = line.indexOf(':');
            if (colon < 0) continue;
            String key = line.substring(0, colon).trim(), value = line.substring(colon + 1).trim();
            if (indent == 0) {
                section = key;
                if (!value.isEmpty()) top.put(key, value);
                command = null;
            } else if ("commands".equals(section) && (command == null || indent <= commandIndent)) {
                commandIndent = indent;
                command = new LinkedHashMap<String, Object>();
                commands.put(key, command);
            } else if ("commands".equals(section)) {
                // Values stay raw strings, unlike Bukkit, whose YAML loading gives lists such as
                // aliases as lists.
                command.put(key, value);
            }
        }
    }

    /**
     * A missing name, main or version gives null, unlike Bukkit, which rejects the file.
     */
    public String getName() { return top.get("name"); }
    public String getMain() { return top.get("main"); }
    public String getVersion() { return top.get("version"); }
    public Map<String, Map<String, Object>> getCommands() { return commands; }
    public String getFullName() { return getName() + " v" + getVersion(); }
}
