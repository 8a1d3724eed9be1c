package com.zaldatix.atk.saucelabs;

import com.zaldatix.atk.env4j.FileSearch;
import com.saucelabs.common.SauceOnDemandAuthentication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

/**
 * Reads SauceLabs test configuration from the saucelab.txt properties file or from environment
 * variables.
 * <p>
 * Lookup priority order: <br/>
 * 1st definition is from system properties <br/>
 * 2nd definition is from Environment Variables<br/>
 * 3rd definition is from java Properties file for saucelabs<br/>
 * </p>
 * <p>
 * get_sauce_ondemand_browsers() returns the raw value of SAUCE_ONDEMAND_BROWSERS,
 * e.g.,:
 * </p>
 * <pre>
 *  [
 *  {"os": "Windows 10", 
 *   "browser_version": "47.0", 
 *   "browser": "Chrome"
 *  }, 
 *  {"os": "Windows 10", 
 *   "browser_version": "11.103", 
 *   "browser": "Internet Explorer"
 *  } 
 * ]
 * </pre>
 */
public class ATKSauceLabs {

	public static String USERNAME = null;
	public static String ACCESS_KEY = null;
	/**
	 * This string is built once when the class loads, from the values USERNAME and ACCESS_KEY hold
	 * at that moment. getSauceRemoteWebURL() rebuilds it from the current values.
	 */
	public static String URL = "http://" + USERNAME + ":" + ACCESS_KEY + "@ondemand.saucelabs.com:80/wd/hub";
	public static String ATK_SAUCE_LABS_VARS = "saucelab.txt";
	public SauceOnDemandAuthentication sauceOnDemand;
	private static final String SAUCE_USER_NAME = "SAUCE_USERNAME";
	private static final String SAUCE_API_KEY = "SAUCE_ACCESS_KEY";
	private static final String SELENIUM_PLATFORM = "SELENIUM_PLATFORM";
	private static final String SELENIUM_VERSION = "SELENIUM_VERSION";
	private static final String SELENIUM_BROWSER = "SELENIUM_BROWSER";
	private static final String SAUCE_ONDEMAND_BROWSERS = "SAUCE_ONDEMAND_BROWSERS";

	public ATKSauceLabs(String username, String accessKey) {
		if (username != null && accessKey != null) {
			// The credentials are static and shared by every instance. If either argument is null,
			// both keep their earlier values.
			ATKSauceLabs.USERNAME = username;
			ATKSauceLabs.ACCESS_KEY = accessKey;
		}
	}

	public ATKSauceLabs() throws Exception {
		String propertyFilePath = FileSearch.IniFileLocation(ATK_SAUCE_LABS_VARS);
		if (propertyFilePath != null) {
			loadCredentialsFromFile(new File(propertyFilePath));
		}
		// The default credential file is consulted only when saucelab.txt left either value null
		// or empty, so values from saucelab.txt take precedence.
		if (USERNAME == null || ACCESS_KEY == null || USERNAME.isEmpty() || ACCESS_KEY.isEmpty()) {
			File defaultCredentialFile = SauceOnDemandAuthentication.getDefaultCredentialFile();
			if (defaultCredentialFile.isFile()) {
				sauceOnDemand = new SauceOnDemandAuthentication();
				USERNAME = sauceOnDemand.getUsername();
				ACCESS_KEY = sauceOnDemand.getAccessKey();
			} else {
				throw new Exception(
						"Failed to get username and accessKey for saucelabs neither from saucelabs.txt or default credential file");

			}
		}
	}

	/**
	 * Returns null when the credentials came from saucelab.txt or the two-argument constructor.
	 */
	public SauceOnDemandAuthentication getSauceOnDemandAuth() {
		return sauceOnDemand;
	}

	protected String getUsername() {
		return USERNAME;
	}

	protected String getAccessKey() {
		return ACCESS_KEY;
	}

	public String getSauceRemoteWebURL() {

		return "http://" + USERNAME + ":" + ACCESS_KEY + "@ondemand.saucelabs.com:80/wd/hub";
	}

	/**
	 * Retrieves the SELENIUM_PLATFORM setting.
	 * 
	 * @return String
	 */
	public String get_selenium_platform() {
		return readPropertyOrEnv(SELENIUM_PLATFORM);
	}

	/**
	 * Retrieves the SELENIUM_BROWSER setting.
	 * 
	 * @return String
	 */
	public String get_selenium_browser() {
		return readPropertyOrEnv(SELENIUM_BROWSER);
	}

	/**
	 * Retrieves the SELENIUM_VERSION setting.
	 * 
	 * @return String
	 */
	public String get_browser_version() {
		return readPropertyOrEnv(SELENIUM_VERSION);
	}

	/**
	 * Retrieves the SAUCE_ONDEMAND_BROWSERS setting.
	 * 
	 * @return String
	 */
	public String get_sauce_ondemand_browsers() {
		return readPropertyOrEnv(SAUCE_ONDEMAND_BROWSERS);
	}

	/**
	 * Retrieves the value of a system property, env variable or entry of the
	 * saucelabs properties file, in that order.
	 * 
	 * @param property name to look up
	 * @return the value found, or null
	 */
	protected static String readPropertyOrEnv(String property) {
		// first check for system property then env variable
		String value = System.getProperty(property);

		// A single space or the text "null" in any case counts as unset and falls through to the
		// next source. An empty string or several spaces do not.
		if (value == null || " ".equals(value) || "null".equalsIgnoreCase(value)) {
			value = System.getenv(property);
		}

		// saucelab.txt is read only when both the system property and the environment variable are
		// unset. A key missing from the file yields null.
		if (value == null || " ".equals(value) || "null".equalsIgnoreCase(value)) {
			// then check in properties file
			try (FileInputStream in = new FileInputStream(new File(FileSearch.IniFileLocation(ATK_SAUCE_LABS_VARS)))) {
				Properties props = new Properties();
				props.load(in);
				value = props.getProperty(property);
				System.out.println("***" + FileSearch.IniFileLocation(ATK_SAUCE_LABS_VARS));
				System.out.println("**** value= " + value);
			} catch (FileNotFoundException e) {
				System.out.println(
						"No property file found." + "File=" + ATK_SAUCE_LABS_VARS + "Trace Info:" + e.getStackTrace());
			} catch (IOException e) {
				System.out.println("Failed to load " + ATK_SAUCE_LABS_VARS);
			}
		}
		return value;
	}

	/**
	 * Unlike the one-argument form, only null counts as unset here.
	 */
	private static String readPropertyOrEnv(String key, String defaultValue) {
		String value = System.getProperty(key);

		if (value == null) {
			value = System.getenv(key);
		}

		if (value == null) {
			value = defaultValue;
		}

		return value;
	}

	private void loadCredentialsFromFile(File propertyFile) {
		Properties props = new Properties();
		FileInputStream in = null;
		try {
			if (propertyFile.exists()) {
				in = new FileInputStream(propertyFile);
				props.load(in);

				// A missing "username" or "key" entry sets that field to null, which makes the
				// constructor fall back.
				USERNAME = props.getProperty("username");
				ACCESS_KEY = props.getProperty("key");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (IOException ignored) {
			}
		}
	}
}
