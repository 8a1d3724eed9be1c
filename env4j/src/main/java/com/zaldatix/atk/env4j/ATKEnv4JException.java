package com.zaldatix.atk.env4j;

/**
* ATKEnv4JException.java - Exception class for env4j.
*
* <p>
* Exception support for IniFileUtil and Env4j.
* </p>
*
*/
public class ATKEnv4JException extends Exception {

    /** Serial Version UID used during Serialization. */
    private static final long serialVersionUID = -4067070577408792373L;

    /**
     * Constructor to be used when given section is mismatched or non-existent
     * in the env.ini file.
     */
    public ATKEnv4JException() {

    }

    /**
     * Constructor to be used when given section is mismatched or non-existent
     * in the env.ini file.
     *
     * @param message - Exception message which has to be displayed.
     */
    public ATKEnv4JException(String message) {
        // The message is the only detail carried. Callers in this package pass text that points
        // the user to the environment configuration.
        super(message);
    }
}
