// Stand-in for Bukkit's FileConfiguration: a YAML file's values over its defaults, read with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	final Map<String, Object> values;
	final Map<String, Object> defaults;

	public FileConfiguration(File file, InputStream defaults) throws IOException {
		this.defaults = load(defaults);
		try (InputStream in = file.exists() ? new FileInputStream(file) : InputStream.nullInputStream()) {
			this.values = load(in);
		}
	}

	static Map<String, Object> load(InputStream in) {
		Map<String, Object> map = new Yaml().load(in);
		return map == null ? new HashMap<>() : map;
	}

	public FileConfiguration options() {
		return this;
	}

	/**
	 * Defaults are always read beneath the file's values here, and nothing saves the file back.
	 */
	public FileConfiguration copyDefaults(boolean copyDefaults) {
		return this;
	}

	public Object get(String path) {
		// Keys are looked up whole, unlike Bukkit, which reads a dotted path as nested sections.
		return values.containsKey(path) ? values.get(path) : defaults.get(path);
	}

	public boolean getBoolean(String path) {
		return get(path) instanceof Boolean value && value;
	}

	public int getInt(String path) {
		return get(path) instanceof Number value ? value.intValue() : 0;
	}

}
