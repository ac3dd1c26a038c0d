/*
 * Sends the plugin's name, version and online player count to a URL that is kept in a config file
 * in a PluginMetrics folder. The constructor writes that file with opt-out off and an empty url
 * when the file is absent. Start then reads the file and schedules post off the main thread, or
 * returns false and schedules nothing.
 */
package me.rentador.starwars;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

//A plain stand-in for the usage-statistics client (MCStats): it posts the plugin's name, version and player count to
//the url in plugins/PluginMetrics/config.yml every 10 minutes, unless opted out; its statistics server is not rebuilt here.
public class Metrics{
	private final Plugin plugin;
	private final File configfile;

	public Metrics(Plugin plugin)throws IOException{
		this.plugin = plugin;
		// The file sits in the parent of the plugin's own data folder, not inside it.
		configfile = new File(plugin.getDataFolder().getParentFile(), "PluginMetrics/config.yml");
		// An existing file is never rewritten, so any values filled in by hand are kept.
		if(!configfile.exists()){
			configfile.getParentFile().mkdirs();
			FileWriter writer = new FileWriter(configfile);
			writer.write("# http://mcstats.org" + System.getProperty("line.separator"));
			writer.write("opt-out: false" + System.getProperty("line.separator"));
			writer.write("url: " + System.getProperty("line.separator"));
			writer.close();
		}
	}
	public boolean start(){
		boolean optout = false;
		String url = "";
		try{
			BufferedReader r = new BufferedReader(new FileReader(configfile));
			String line;
			while((line = r.readLine()) != null){
				// A later matching line wins over an earlier one, and only the exact text true
				// after trimming opts out, so TRUE or yes do not.
				if(line.startsWith("opt-out:")) optout = line.substring(8).trim().equals("true");
				if(line.startsWith("url:")) url = line.substring(4).trim();
			}
			r.close();
		}catch(IOException e){
			// When the file can't be read, no task is scheduled.
			return false;
		}
		// The default file has an empty url, so nothing is sent until a url is filled in.
		if(optout || url.equals("")){
			return false;
		}
		final String posturl = url;
		// With a delay of 0 and a period of 12000 ticks, the first post goes at once and then one
		// every 12000 ticks. A failed post is only logged, so the timer keeps running.
		Bukkit.getServer().getScheduler().runTaskTimerAsynchronously(plugin, new Runnable(){
			public void run(){
				try{
					post(posturl);
				}catch(IOException e){
					starwars.Log.info("[Metrics] " + e.getMessage());
				}
			}
		}, 0, 12000);
		return true;
	}
	private void post(String url)throws IOException{
		// The body is form-encoded; the name and version are URL-encoded, while the player count
		// is a plain number.
		String data = "plugin=" + URLEncoder.encode(plugin.getDescription().getName(), "UTF-8")
				+ "&version=" + URLEncoder.encode(plugin.getDescription().getVersion(), "UTF-8")
				+ "&players=" + Bukkit.getOnlinePlayers().length;
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setConnectTimeout(5000);
		connection.setReadTimeout(5000);
		try{
			OutputStream out = connection.getOutputStream();
			out.write(data.getBytes("UTF-8"));
			out.close();
			// Reading the response code makes the request complete; the code itself is ignored.
			connection.getResponseCode();
		}finally{
			// Disconnect runs even when writing fails, before the exception reaches the logging in
			// the scheduled task.
			connection.disconnect();
		}
	}
}
