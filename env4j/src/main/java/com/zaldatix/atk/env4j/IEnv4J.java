package com.zaldatix.atk.env4j;

/**
 * IEnv4J.java - Interface for Env4J.
 *
 * <p>
 * The Strings given below denote the variables in the env.ini or hosts.ini
 * files.
 * </p>
 *
 */

public interface IEnv4J {

	/**
	 * Key of the application URL
	 */
	public final String CONF_APP_URL = "appUrl";

	/**
	 * Key of the application server's hostname or IP
	 */
	public final String CONF_APP_HOST_OR_SERVER = "appServer";

	/**
	 * Key of the application server's port
	 */
	public final String CONF_APP_SERVER_PORT = "appServerPort";

	/**
	 * Key of the database server's credential details...Username
	 */
	public final String CONF_DB_USER = "dbUser";

	/**
	 * Key of the database server's credential details...Password
	 */
	public final String CONF_DB_PASSWORD = "dbPassword";

	/**
	 * Key of the database server's hostname or IP
	 */
	public final String CONF_DB_HOST_OR_SERVER = "dbServer";

	/**
	 * Key of the database server's port
	 */
	public final String CONF_DB_PORT = "dbPort";

	/**
	 * Key of the database server's Sid
	 */
	public final String CONF_DB_SID = "dbSid";

	/**
	 * Key of the database server's Service name
	 */
	public final String CONF_DB_SERVICE = "dbService";

	/**
	 * Key of the database JDBC driver class
	 */
	public final String CONF_DB_DRIVER = "dbDriver";

	/**
	 * Key of the database server's connectionstring
	 */
	public final String CONF_DB_CONN_STRING = "dbConnString";

	/**
	 * Key of the browser type that needs to be launched
	 */
	public final String CONF_BROWSER_TYPE = "browserType";

	/**
	 * Key of the browser's version
	 */
	public final String CONF_BROWSER_VERSION = "browserVersion";

	/**
	 * Key of the Selenium Hub's URL
	 */
	public final String CONF_SELENIUM_HUB_URL = "hubURL";

	/**
	 * Gets The appUrl from Given section. i.e. get the AppUrl that has to be
	 * used in the App Configuration.
	 *
	 * @return - String of AppUrl.
	 * @throws ATKEnv4JException
	 *             - In case config value is not defined in config
	 */
	public String getAppUrl() throws ATKEnv4JException;

	/**
	 * Gets The appHost from Given section. i.e. get the hosts AppHost that has
	 * to be used in the App Configuration.
	 *
	 * @return - String of AppHost.
	 * @throws ATKEnv4JException
	 *             - In case config value is not defined in config
	 */
	public String getAppHostOrServer() throws ATKEnv4JException;

	/**
	 * Get the App Server's Port
	 *
	 * @return - String of AppServer's Port
	 * @throws ATKEnv4JException
	 *             - In case config value is not defined in config
	 */
	public String getAppServerPort() throws ATKEnv4JException;

	/**
	 * Gets The dbHost from Given section. i.e. get the hosts DbHost that has to
	 * be used in the DB Configuration.
	 *
	 * @return - String of DBHost.
	 * @throws ATKEnv4JException
	 *             - In case config value is not defined in config
	 */
	public String getDbHostOrServer() throws ATKEnv4JException;

	/**
	 * Gets The dbUser from Given section. i.e. get the DbUser that has to be
	 * used in the DB Configuration.
	 *
	 * @return - String of DBUser.
	 * @throws ATKEnv4JException
	 *             - In case config value is not defined in config
	 */
	public String getDbUser() throws ATKEnv4JException;

	/**
	 * Gets The dbPassword from Given section. i.e. get the DbPass that has to
	 * be used in the DB Configuration.
	 *
	 * @return - String of DBPassword.
	 * @throws ATKEnv4JException
	 *             - In case config value is not defined in config
	 */
	public String getDbPassword() throws ATKEnv4JException;

	/**
	 * Gets The dbPort from Given section. i.e. get the DbPort that has to be
	 * used in the DB Configuration.
	 *
	 * @return - String of DBPort.
	 * @throws ATKEnv4JException
	 *             - In case config value is not defined in config
	 */
	public String getDbPort() throws ATKEnv4JException;

	/**
	 * Gets The dbSid from Given section. i.e. get the DbSid that has to be used
	 * in the DB Configuration.
	 *
	 * @return - String of DBSid.
	 * @throws ATKEnv4JException
	 *             - In case config value is not defined in config
	 */
	public String getDbSid() throws ATKEnv4JException;

	/**
	 * Gets The dbService from Given section. i.e. get the DbService that has to
	 * be used in the DB Configuration.
	 *
	 * @return - String of DBService.
	 * @throws ATKEnv4JException
	 *             - In case config value is not defined in config
	 */
	public String getDbService() throws ATKEnv4JException;

	/**
	 * Gets The dbDriver from Given section. i.e. get the DbDriver that has to
	 * be used in the DB Configuration.
	 *
	 * @return - String of DBDriver.
	 * @throws ATKEnv4JException
	 *             - In case config value is not defined in config
	 */
	public String getDbDriver() throws ATKEnv4JException;

	/**
	 * Gets The dbConnString from Given section. i.e. get the DbConnection that
	 * has to be used in the DB Configuration.
	 *
	 * @return - String of DBConnString.
	 * @throws ATKEnv4JException
	 *             - In case config value is not defined in config
	 */
	public String getDbConnString() throws ATKEnv4JException;

	/**
	 * Gets The browsertype from Given section. i.e. get the browsetype that has
	 * to be used for GUi testing.
	 *
	 * @return - String of BrowserType.
	 * @throws ATKEnv4JException
	 *             - In case config value is not defined in config
	 */
	public String getBrowserType() throws ATKEnv4JException;

	/**
	 * Gets The browserVersion from Given section. i.e. get the BrowserVersion
	 * that has to be used for GUI Testing.
	 *
	 * @return - String of BrowserVersion.
	 * @throws ATKEnv4JException
	 *             - In case config value is not defined in config
	 */
	public String getBrowserVersion() throws ATKEnv4JException;

	/**
	 * Gets The hubURL from Given section. i.e. get the hubUrl that has to be
	 * used for GUI Testing.
	 *
	 * @return - String of HubUrl.
	 * @throws ATKEnv4JException
	 *             - In case config value is not defined in config
	 */
	public String getHubUrl() throws ATKEnv4JException;

	/**
	 * Gets The name of the env which will be used in the application for
	 * logging the name of the environment.
	 *
	 * @return - String of the environment name, "None" if not set.
	 */
	public String getEnvName();

}
