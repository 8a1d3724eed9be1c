package com.zaldatix.atk.env4j;

import java.io.IOException;

import org.ini4j.InvalidFileFormatException;
import org.ini4j.Profile;

/**
* Env4JImpl.java - Env4j class. Contains getters for all the variables in
* env.ini files.
*
* <p>
* Implements all the functions in this.
* </p>
*
*/
public class Env4JImpl implements IEnv4J {

	/**
	 * Null when IniFileUtil.getSection could not load the file or the section. Every getter checks
	 * it before reading a key, so a bad configuration shows up as ATKEnv4JException at the first
	 * getter call rather than in the constructor.
	 */
	Profile.Section module = null;

	/**
	 * Default Constructor. Loads the default env.ini file.
	 *
	 * @throws InvalidFileFormatException
	 *             - Given ini file format was wrong.
	 * @throws IOException
	 *             - Given ini file was problematic.
	 */
	public Env4JImpl() throws InvalidFileFormatException, IOException {

		// Delegate with empty file and section names
		this("", "");

	}

	/**
	 * Constructor that loads the given ini file.
	 *
	 * @param iniFileName
	 *            - Given ini file name.
	 * @throws InvalidFileFormatException
	 *             - Given ini file format was wrong.
	 * @throws IOException
	 *             - Given ini file was problematic.
	 */
	public Env4JImpl(String iniFileName) throws InvalidFileFormatException, IOException {

		// Delegate with empty section name
		this(iniFileName, "");

	}

	/**
	 * Constructor that initializes with the given module section and the
	 * given ini file.
	 *
	 * @param iniFileName
	 *            - Given ini file name from where config has to be loaded.
	 * @param sectionName
	 *            - Given Module name which has to be loaded.
	 *
	 * @throws InvalidFileFormatException
	 *             - Given ini file format was wrong.
	 * @throws IOException
	 *             - Given ini file was problematic.
	 */
	public Env4JImpl(String iniFileName, String sectionName) throws InvalidFileFormatException, IOException {

		// An empty sectionName leaves the section to the TOOLCHAIN environment variable and the
		// atkEnvModule system property. The delegating constructors pass empty names and leave
		// the choice of file and section to IniFileUtil.
		module = IniFileUtil.getSection(iniFileName, sectionName);

	}

	/**
	 * Gets The appUrl from Given section. i.e. get the AppUrl that has to be
	 * used in the App Configuration.
	 * 
	 */
	@Override
	public String getAppUrl() throws ATKEnv4JException {
		// The module check comes first so that a failed load is reported as a missing value rather
		// than as a NullPointerException.
		if (module == null)
			throw new ATKEnv4JException(
					"Unable to Fetch AppUrl from the given section. Please check your environment configurations");

		// fetch returns null when the key is absent from the section. That case gets the same
		// exception as a missing section.
		String value = module.fetch(CONF_APP_URL);
		if (value == null)
			throw new ATKEnv4JException(
					"Unable to Fetch AppURL from the given section. Please check your environment configurations");
		return value;
	}

	/**
	 * Gets The appHost from Given section. i.e. get the hosts AppHost that has
	 * to be used in the App Configuration. The JBOSSHOST environment variable
	 * takes precedence when set.
	 * 
	 */
	@Override
	public String getAppHostOrServer() throws ATKEnv4JException {
		String value = "";
		// A non-empty JBOSSHOST overrides the ini value and is returned even when no section was
		// loaded. An empty value counts as unset.
		String appHost = System.getenv("JBOSSHOST");
		if (appHost == null || appHost.isEmpty()) {
			if (module == null)
				throw new ATKEnv4JException(
						"Unable to Fetch AppHostorServer from the given section. Please check your environment configurations");
			value = module.fetch(CONF_APP_HOST_OR_SERVER);
			if (value == null)
				throw new ATKEnv4JException(
						"Unable to Fetch AppHostorServer from the given section. Please check your environment configurations");

		} else {
			value = appHost;
		}

		return value;
	}

	/**
	 * Gets The dbHost from Given section. i.e. get the hosts DbHost that has to
	 * be used in the DB Configuration. The ORACLE environment variable takes
	 * precedence when set.
	 * 
	 */
	@Override
	public String getDbHostOrServer() throws ATKEnv4JException {
		String value = "";
		// Same rule as the app host. A non-empty ORACLE variable wins over dbServer, and the
		// section is consulted only when the variable is absent or empty.
		String dbHost = System.getenv("ORACLE");
		if (dbHost == null || dbHost.isEmpty()) {
			if (module == null)
				throw new ATKEnv4JException(
						"Unable to Fetch dbHostorServer from the given section. Please check your environment configurations");
			value = module.fetch(CONF_DB_HOST_OR_SERVER);
			if (value == null)
				throw new ATKEnv4JException(
						"Unable to Fetch dbHostorServer from the given section. Please check your environment configurations");

		} else {
			value = dbHost;

		}
		return value;

	}

	/**
	 * Gets The dbUser from Given section. i.e. get the DbUser that has to be
	 * used in the DB Configuration.
	 * 
	 */
	@Override
	public String getDbUser() throws ATKEnv4JException {
		// Same two-step check as getAppUrl: no section, then no key, each gives ATKEnv4JException.
		// Only a missing key is rejected, and a present value is returned unchanged.
		if (module == null)
			throw new ATKEnv4JException(
					"Unable to Fetch dbUser from the given section. Please check your environment configurations");
		String value = module.fetch(CONF_DB_USER);
		if (value == null)
			throw new ATKEnv4JException(
					"Unable to Fetch dbUser from the given section. Please check your environment configurations");
		return value;
	}

	/**
	 * Gets The dbPassword from Given section. i.e. get the DbPass that has to
	 * be used in the DB Configuration.
	 * 
	 */
	@Override
	public String getDbPassword() throws ATKEnv4JException {
		if (module == null)
			throw new ATKEnv4JException(
					"Unable to Fetch dbPassword from the given section. Please check your environment configurations");
		String value = module.fetch(CONF_DB_PASSWORD);
		if (value == null)
			throw new ATKEnv4JException(
					"Unable to Fetch dbPassword from the given section. Please check your environment configurations");
		return value;
	}

	/**
	 * Gets The dbPort from Given section. i.e. get the DbPort that has to be
	 * used in the DB Configuration.
	 * 
	 */
	@Override
	public String getDbPort() throws ATKEnv4JException {
		if (module == null)
			throw new ATKEnv4JException(
					"Unable to Fetch dbPort from the given section. Please check your environment configurations");
		// The port is returned as text exactly as stored. Any numeric parsing and range checking
		// is left to the caller.
		String value = module.fetch(CONF_DB_PORT);
		if (value == null)
			throw new ATKEnv4JException(
					"Unable to Fetch dbPort from the given section. Please check your environment configurations");
		return value;
	}

	/**
	 * Gets The dbSid from Given section. i.e. get the DbSid that has to be used
	 * in the DB Configuration.
	 * 
	 */
	@Override
	public String getDbSid() throws ATKEnv4JException {
		if (module == null)
			throw new ATKEnv4JException(
					"Unable to Fetch dbSid from the given section. Please check your environment configurations");
		String value = module.fetch(CONF_DB_SID);
		if (value == null)
			throw new ATKEnv4JException(
					"Unable to Fetch dbSid from the given section. Please check your environment configurations");
		return value;
	}

	/**
	 * Gets The dbService from Given section. i.e. get the DbService that has to
	 * be used in the DB Configuration.
	 * 
	 */
	@Override
	public String getDbService() throws ATKEnv4JException {
		if (module == null)
			throw new ATKEnv4JException(
					"Unable to Fetch dbService from the given section. Please check your environment configurations");
		String value = module.fetch(CONF_DB_SERVICE);
		if (value == null)
			throw new ATKEnv4JException(
					"Unable to Fetch dbService from the given section. Please check your environment configurations");
		return value;
	}

	/**
	 * Gets The dbDriver from Given section. i.e. get the DbDriver that has to
	 * be used in the DB Configuration.
	 * 
	 */
	@Override
	public String getDbDriver() throws ATKEnv4JException {
		if (module == null)
			throw new ATKEnv4JException(
					"Unable to Fetch dbDriver from the given section. Please check your environment configurations");
		String value = module.fetch(CONF_DB_DRIVER);
		if (value == null)
			throw new ATKEnv4JException(
					"Unable to Fetch dbDriver from the given section. Please check your environment configurations");
		return value;
	}

	/**
	 * Gets The dbConnString from Given section. i.e. get the DbConnection that
	 * has to be used in the DB Configuration.
	 * 
	 */
	@Override
	public String getDbConnString() throws ATKEnv4JException {
		if (module == null)
			throw new ATKEnv4JException(
					"Unable to Fetch dbConnString from the given section. Please check your environment configurations");

		String value = module.fetch(CONF_DB_CONN_STRING);
		if (value == null)
			throw new ATKEnv4JException(
					"Unable to Fetch dbConnString from the given section. Please check your environment configurations");
		return value;
	}

	/**
	 * Gets The browsertype from Given section. i.e. get the browsetype that has
	 * to be used for GUi testing.
	 * 
	 */
	@Override
	public String getBrowserType() throws ATKEnv4JException {
		if (module == null)
			throw new ATKEnv4JException(
					"Unable to Fetch BrowserType from the given section. Please check your environment configurations");

		String value = module.fetch(CONF_BROWSER_TYPE);
		if (value == null)
			throw new ATKEnv4JException(
					"Unable to Fetch BrowserType from the given section. Please check your environment configurations");
		return value;
	}

	/**
	 * Gets The browserVersion from Given section. i.e. get the browseVersion
	 * that has to be used for GUI Testing.
	 * 
	 */
	@Override
	public String getBrowserVersion() throws ATKEnv4JException {
		if (module == null)
			throw new ATKEnv4JException(
					"Unable to Fetch BrowserVersion from the given section. Please check your environment configurations");

		String value = module.fetch(CONF_BROWSER_VERSION);
		if (value == null)
			throw new ATKEnv4JException(
					"Unable to Fetch BrowserVersion from the given section. Please check your environment configurations");
		return value;
	}

	/**
	 * Gets The hubURL from Given section. i.e. get the hubUrl that has to be
	 * used for GUI Testing.
	 * 
	 */
	@Override
	public String getHubUrl() throws ATKEnv4JException {
		if (module == null)
			throw new ATKEnv4JException(
					"Unable to Fetch HubURL from the given section. Please check your environment configurations");

		String value = module.fetch(CONF_SELENIUM_HUB_URL);
		if (value == null)
			throw new ATKEnv4JException(
					"Unable to Fetch HubURL from the given section. Please check your environment configurations");
		return value;
	}

	/**
	 * Gets The name of the env which will be used in the application for
	 * logging the name of the environment.
	 * 
	 */
	public String getEnvName() {
		String sectionName;
		try {
			// getProperty returns null when atkEnvModule is unset, so toString throws and the
			// catch turns that into "None". This reads the property directly and does not depend
			// on whether a section was loaded.
			sectionName = System.getProperty(IniFileUtil.ATK_MODULE_MVN_VAR).toString();
		} catch (NullPointerException e) {
			sectionName = "None";
		}
		return sectionName;
	}

	/**
	 * appServerPort has no environment override, unlike the app host. It is read only from the
	 * loaded section.
	 */
	@Override
	public String getAppServerPort() throws ATKEnv4JException {
		if (module == null)
			throw new ATKEnv4JException(
					"Unable to Fetch AppServerPort from the given section. Please check your environment configurations");

		String value = module.fetch(CONF_APP_SERVER_PORT);
		if (value == null)
			throw new ATKEnv4JException(
					"Unable to Fetch AppServerPort from the given section. Please check your environment configurations");
		return value;
	}

}
