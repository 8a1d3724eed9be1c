/*
 * Gives each test a fresh temporary folder as its user.dir, saving every system property before
 * and putting the saved set back after. It also provides helpers that write ini text into that
 * folder. Subclasses share the dir field and the OTHER_SECTION and defaultSection texts to build
 * files whose values are easy to check.
 */
package com.zaldatix.atk.env4j;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Properties;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs each test in a working directory of its own and restores the system
 * properties after it.
 */
abstract class IniFileTestBase {

	/**
	 * Both keys hold "other", which differs from every DEFAULT value.
	 */
	static final String OTHER_SECTION = "[OTHER]\nappUrl = other\nappServer = other\n";

	@TempDir
	Path dir;

	Properties saved = new Properties();

	@BeforeEach
	void workIn() {
		// Copied before user.dir changes, so restore brings back the real working directory.
		saved.putAll(System.getProperties());
		System.setProperty("user.dir", dir.toString());
	}

	@AfterEach
	void restore() {
		// Replaces the whole property set, which also drops properties a test added, such as the
		// module selector.
		System.setProperties(saved);
	}

	/** Writes a file below the working directory and gives its path. */
	static Path write(Path file, String text) throws IOException {
		// Creates missing parent folders, so nested paths like a/b/c/env.ini can be written in one
		// call.
		Files.createDirectories(file.getParent());
		return Files.write(file, text.getBytes("UTF-8"));
	}

	/** A DEFAULT section in which each key holds its own name, less the keys given. */
	static String defaultSection(String... without) {
		StringBuilder text = new StringBuilder("[DEFAULT]\n");
		for (String key : new String[] { IEnv4J.CONF_APP_URL, IEnv4J.CONF_APP_HOST_OR_SERVER,
				IEnv4J.CONF_APP_SERVER_PORT, IEnv4J.CONF_DB_USER, IEnv4J.CONF_DB_PASSWORD,
				IEnv4J.CONF_DB_HOST_OR_SERVER, IEnv4J.CONF_DB_PORT, IEnv4J.CONF_DB_SID, IEnv4J.CONF_DB_SERVICE,
				IEnv4J.CONF_DB_DRIVER, IEnv4J.CONF_DB_CONN_STRING, IEnv4J.CONF_BROWSER_TYPE,
				IEnv4J.CONF_BROWSER_VERSION, IEnv4J.CONF_SELENIUM_HUB_URL }) {
			// Each kept key maps to its own name, so a key K gives the line "K = K" and getters
			// can be checked against the constants themselves.
			if (!Arrays.asList(without).contains(key))
				text.append(key).append(" = ").append(key).append('\n');
		}
		return text.toString();
	}
}
