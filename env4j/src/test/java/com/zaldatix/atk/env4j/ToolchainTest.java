/*
 * Checks Env4JImpl when the TOOLCHAIN, JBOSSHOST and ORACLE variables are set. The section comes
 * from the property named by IniFileUtil.ATK_MODULE_MVN_VAR, and the app and database hosts come
 * from the override values whatever the file holds.
 */
package com.zaldatix.atk.env4j;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

/**
 * Runs with TOOLCHAIN, JBOSSHOST and ORACLE set (see the surefire
 * configuration).
 */
class ToolchainTest extends IniFileTestBase {

	@Test
	void sectionIsTheOneNamedByAtkEnvModule() throws Exception {
		// DEFAULT comes first here, so reading "other" shows the property, not the order, picks
		// OTHER.
		write(dir.resolve("env.ini"), defaultSection() + OTHER_SECTION);
		System.setProperty(IniFileUtil.ATK_MODULE_MVN_VAR, "OTHER");

		IEnv4J env = new Env4JImpl();

		assertEquals("other", env.getAppUrl());
		assertEquals("OTHER", env.getEnvName());
		assertEquals(IEnv4J.CONF_APP_URL, new Env4JImpl(IniFileUtil.ENV_INI, IniFileUtil.SECTION_DEFAULT).getAppUrl());
		assertEquals("jboss.localhost", env.getAppHostOrServer());
		assertEquals("oracle.localhost", env.getDbHostOrServer());
	}

	@Test
	void withoutAtkEnvModuleOnlyTheHostOverridesAnswer() throws Exception {
		write(dir.resolve("env.ini"), defaultSection());

		IEnv4J env = new Env4JImpl();

		assertEquals("None", env.getEnvName());
		// DEFAULT is complete yet the getter throws, so under TOOLCHAIN the default section is not
		// used without the module property.
		assertThrows(ATKEnv4JException.class, env::getAppUrl);
		assertEquals("jboss.localhost", env.getAppHostOrServer());
		assertEquals("oracle.localhost", env.getDbHostOrServer());
	}
}
