/*
 * Checks that Env4JImpl reads the DEFAULT section of the env.ini found below the working
 * directory, and that a missing key, section or file makes a getter throw ATKEnv4JException. It
 * also checks which path IniFileUtil.getFileLocation picks. Each test writes its files into the
 * temporary working directory from IniFileTestBase before constructing the Env4JImpl it checks.
 */
package com.zaldatix.atk.env4j;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/**
 * Runs with TOOLCHAIN and ORACLE unset and JBOSSHOST empty (see the surefire
 * configuration).
 */
class Env4JImplTest extends IniFileTestBase {

	@Test
	void gettersReturnTheDefaultSectionOfTheEnvIniBelowTheWorkingDirectory() throws Exception {
		// OTHER_SECTION comes first, so a DEFAULT answer shows the section is chosen by name, not
		// by order; the file sits one folder down, which the search still reaches.
		write(dir.resolve("conf/env.ini"), OTHER_SECTION + defaultSection());

		IEnv4J env = new Env4JImpl();

		assertEquals(IEnv4J.CONF_APP_URL, env.getAppUrl());
		assertEquals(IEnv4J.CONF_APP_HOST_OR_SERVER, env.getAppHostOrServer());
		assertEquals(IEnv4J.CONF_APP_SERVER_PORT, env.getAppServerPort());
		assertEquals(IEnv4J.CONF_DB_USER, env.getDbUser());
		assertEquals(IEnv4J.CONF_DB_PASSWORD, env.getDbPassword());
		assertEquals(IEnv4J.CONF_DB_HOST_OR_SERVER, env.getDbHostOrServer());
		assertEquals(IEnv4J.CONF_DB_PORT, env.getDbPort());
		assertEquals(IEnv4J.CONF_DB_SID, env.getDbSid());
		assertEquals(IEnv4J.CONF_DB_SERVICE, env.getDbService());
		assertEquals(IEnv4J.CONF_DB_DRIVER, env.getDbDriver());
		assertEquals(IEnv4J.CONF_DB_CONN_STRING, env.getDbConnString());
		assertEquals(IEnv4J.CONF_BROWSER_TYPE, env.getBrowserType());
		assertEquals(IEnv4J.CONF_BROWSER_VERSION, env.getBrowserVersion());
		assertEquals(IEnv4J.CONF_SELENIUM_HUB_URL, env.getHubUrl());
		// With the module property unset, the environment name reads "None".
		assertEquals("None", env.getEnvName());
		// The two-argument constructor names the file and section directly, bypassing the DEFAULT
		// choice.
		assertEquals("other", new Env4JImpl(IniFileUtil.ENV_INI, "OTHER").getAppUrl());
	}

	@Test
	void missingKeySectionOrFileMakesTheGetterThrow() throws Exception {
		// No env.ini exists yet, so the getter throws.
		assertThrows(ATKEnv4JException.class, () -> new Env4JImpl().getAppUrl());
		// An empty JBOSSHOST counts as unset, so the missing file shows here too.
		assertThrows(ATKEnv4JException.class, () -> new Env4JImpl().getAppHostOrServer());

		// The file holds only OTHER, so the DEFAULT section is missing.
		write(dir.resolve("env.ini"), OTHER_SECTION);
		assertThrows(ATKEnv4JException.class, () -> new Env4JImpl().getDbUser());

		// DEFAULT minus two keys: the other keys still answer while those two getters throw.
		write(dir.resolve("env.ini"), defaultSection(IEnv4J.CONF_DB_SID, IEnv4J.CONF_APP_HOST_OR_SERVER));
		IEnv4J env = new Env4JImpl();
		assertEquals(IEnv4J.CONF_DB_PORT, env.getDbPort());
		assertThrows(ATKEnv4JException.class, env::getDbSid);
		// No host override covers the missing key here, unlike ToolchainTest where JBOSSHOST is
		// set.
		assertThrows(ATKEnv4JException.class, env::getAppHostOrServer);
	}

	@Test
	void fileLocationIsTheNearestFileOrItsPathInTheWorkingDirectory() throws Exception {
		// Two hosts.ini files at different depths, plus an env.ini deeper still.
		write(dir.resolve("a/b/hosts.ini"), "");
		Path nearest = write(dir.resolve("c/hosts.ini"), "");
		Path envIni = write(dir.resolve("a/b/c/env.ini"), "");

		// c/hosts.ini has one folder fewer than a/b/hosts.ini, so it wins.
		assertEquals(nearest.toString(), IniFileUtil.getFileLocation(IniFileUtil.HOSTS_INI));
		// A request for hosts.txt is expected to resolve to the env.ini path, so getFileLocation
		// does not pass every name straight to the search.
		assertEquals(envIni.toString(), IniFileUtil.getFileLocation("hosts.txt"));
		// No none.ini exists anywhere, so the path it would have in the working directory is
		// returned.
		assertEquals(dir.resolve("none.ini").toString(), IniFileUtil.getFileLocation("none.ini"));
	}
}
