// Stand-in for the core library's ConfigService: reads the properties file that the system
// property central-service.config names, else central-service.properties in the working directory.
package co.id.ez.system.core.config;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.Properties;

public class ConfigService {

	private final Properties properties = new Properties();

	private ConfigService() {
		try (Reader tReader = new FileReader(System.getProperty("central-service.config", "central-service.properties"))) {
			properties.load(tReader);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Reads the file anew, so a changed setting holds from the next request on.
	 */
	public static ConfigService getInstance() {
		return new ConfigService();
	}

	public String getString(String pKey) {
		return properties.getProperty(pKey);
	}

}
