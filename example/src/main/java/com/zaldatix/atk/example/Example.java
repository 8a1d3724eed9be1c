/*
 * Command-line demo that builds an Env4JImpl for the env.ini below user.dir and an ATKSauceLabs
 * that reads saucelab.txt, then prints each setting as a name = value line. Values print in getter
 * order, and the first getter that throws stops the output there, so later lines never appear. The
 * env.ini lines all come before any SauceLabs lookup, so a SauceLabs failure still leaves them
 * printed.
 */
package com.zaldatix.atk.example;

import com.zaldatix.atk.env4j.Env4JImpl;
import com.zaldatix.atk.env4j.IEnv4J;
import com.zaldatix.atk.saucelabs.ATKSauceLabs;

/**
 * Example.java - Loads the settings of env.ini and saucelab.txt found below
 * the working directory and prints them.
 */
public class Example {

	/**
	 * Prints the loaded env.ini section and the SauceLabs settings. A
	 * failure of the library ends the run with its message.
	 *
	 * @param args
	 *            - Not used.
	 * @throws Exception
	 *             - As thrown by the library.
	 */
	public static void main(String[] args) throws Exception {
		IEnv4J env = new Env4JImpl();
		System.out.println("envName = " + env.getEnvName());
		// Labels reuse the IEnv4J key constants, so each line names the key as written in env.ini.
		System.out.println(IEnv4J.CONF_APP_URL + " = " + env.getAppUrl());
		System.out.println(IEnv4J.CONF_APP_HOST_OR_SERVER + " = " + env.getAppHostOrServer());
		System.out.println(IEnv4J.CONF_APP_SERVER_PORT + " = " + env.getAppServerPort());
		System.out.println(IEnv4J.CONF_DB_HOST_OR_SERVER + " = " + env.getDbHostOrServer());
		System.out.println(IEnv4J.CONF_DB_USER + " = " + env.getDbUser());
		System.out.println(IEnv4J.CONF_DB_PASSWORD + " = " + env.getDbPassword());
		System.out.println(IEnv4J.CONF_DB_PORT + " = " + env.getDbPort());
		System.out.println(IEnv4J.CONF_DB_SID + " = " + env.getDbSid());
		System.out.println(IEnv4J.CONF_DB_SERVICE + " = " + env.getDbService());
		System.out.println(IEnv4J.CONF_DB_DRIVER + " = " + env.getDbDriver());
		System.out.println(IEnv4J.CONF_DB_CONN_STRING + " = " + env.getDbConnString());
		System.out.println(IEnv4J.CONF_BROWSER_TYPE + " = " + env.getBrowserType());
		System.out.println(IEnv4J.CONF_BROWSER_VERSION + " = " + env.getBrowserVersion());
		System.out.println(IEnv4J.CONF_SELENIUM_HUB_URL + " = " + env.getHubUrl());

		// The no-argument constructor throws when neither saucelab.txt nor the home credential
		// file gives both username and key.
		ATKSauceLabs sauce = new ATKSauceLabs();
		System.out.println("sauceRemoteWebURL = " + sauce.getSauceRemoteWebURL());
		System.out.println("SELENIUM_PLATFORM = " + sauce.get_selenium_platform());
		System.out.println("SELENIUM_BROWSER = " + sauce.get_selenium_browser());
		System.out.println("SELENIUM_VERSION = " + sauce.get_browser_version());
		// May print null when no browser list is set anywhere, as the SauceLabs test expects.
		System.out.println("SAUCE_ONDEMAND_BROWSERS = " + sauce.get_sauce_ondemand_browsers());
	}
}
