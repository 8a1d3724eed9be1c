/*
 * Checks how ATKSauceLabs builds its remote URL from credentials given directly, from
 * saucelab.txt, or from .sauce-ondemand in the home folder. It also checks the order in which
 * Selenium settings are looked up. Each test points user.dir and user.home into a temporary folder
 * and clears the static USERNAME and ACCESS_KEY, which otherwise carry credentials from one
 * instance to the next. Properties are restored after each test.
 */
package com.zaldatix.atk.saucelabs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs with SELENIUM_PLATFORM set to "env-platform", SELENIUM_BROWSER to
 * "null" and the other SELENIUM and SAUCE variables unset (see the surefire
 * configuration), in working and home folders made by the test.
 */
class ATKSauceLabsTest {

	@TempDir
	Path dir;

	Properties saved = new Properties();

	@BeforeEach
	void workIn() {
		saved.putAll(System.getProperties());
		System.setProperty("user.dir", dir.toString());
		System.setProperty("user.home", dir.resolve("home").toString());
		// The static credentials outlive instances, and the second case of
		// explicitCredentialsMakeTheRemoteUrl relies on them, so clearing them keeps tests
		// independent.
		ATKSauceLabs.USERNAME = null;
		ATKSauceLabs.ACCESS_KEY = null;
	}

	@AfterEach
	void restore() {
		System.setProperties(saved);
	}

	void write(String file, String text) throws IOException {
		Files.createDirectories(dir.resolve(file).getParent());
		Files.write(dir.resolve(file), text.getBytes("UTF-8"));
	}

	static String url(String user, String key) {
		return "http://" + user + ":" + key + "@ondemand.saucelabs.com:80/wd/hub";
	}

	@Test
	void explicitCredentialsMakeTheRemoteUrl() {
		assertEquals(url("user", "key"), new ATKSauceLabs("user", "key").getSauceRemoteWebURL());
		// A null username keeps the static values set by the previous line, so the new "other" key
		// is not used either.
		assertEquals(url("user", "key"), new ATKSauceLabs(null, "other").getSauceRemoteWebURL());
	}

	@Test
	void credentialsComeFromSaucelabTxtElseTheDefaultCredentialFile() throws Exception {
		// There is no file and an empty home folder yet, so the constructor throws.
		assertThrows(Exception.class, ATKSauceLabs::new);

		write("conf/saucelab.txt", "username=file-user\nkey=file-key\n");
		ATKSauceLabs fromFile = new ATKSauceLabs();
		assertEquals(url("file-user", "file-key"), fromFile.getSauceRemoteWebURL());
		// Credentials taken from saucelab.txt leave the auth object unset.
		assertNull(fromFile.getSauceOnDemandAuth());

		// With the key missing from saucelab.txt, both values come from the home file, never
		// file-user mixed with home-key.
		write("conf/saucelab.txt", "username=file-user\n");
		write("home/.sauce-ondemand", "username=home-user\nkey=home-key\n");
		ATKSauceLabs fromHome = new ATKSauceLabs();
		assertEquals(url("home-user", "home-key"), fromHome.getSauceRemoteWebURL());
		assertNotNull(fromHome.getSauceOnDemandAuth());
	}

	@Test
	void seleniumSettingsComeFromPropertyThenEnvironmentThenSaucelabTxt() throws Exception {
		write("saucelab.txt", "SELENIUM_PLATFORM=file-platform\nSELENIUM_BROWSER=file-browser\n");
		ATKSauceLabs sauce = new ATKSauceLabs("user", "key");

		System.setProperty("SELENIUM_PLATFORM", "prop-platform");
		assertEquals("prop-platform", sauce.get_selenium_platform());
		// A blank property counts as unset, so the environment value wins.
		System.setProperty("SELENIUM_PLATFORM", " ");
		assertEquals("env-platform", sauce.get_selenium_platform());
		// The SELENIUM_BROWSER variable holds the text "null", which is passed over, so the file
		// value answers.
		assertEquals("file-browser", sauce.get_selenium_browser());
		// Absent from property, environment and file alike, the browser list comes back null
		// rather than throwing.
		assertNull(sauce.get_sauce_ondemand_browsers());
	}
}
