package com.zaldatix.atk.env4j;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import org.ini4j.Ini;
import org.ini4j.InvalidFileFormatException;
import org.ini4j.Profile;

/**
* IniFileUtil.java - Util class that gives the location of ini files and
* loads sections from them.
*
*/

public class IniFileUtil {

    public static final String HOSTS_INI = "hosts.ini";
    public static final String ENV_INI = "env.ini";
    public static final String SECTION_DEFAULT = "DEFAULT";
    /**
     * System property that names the section when TOOLCHAIN is set. getEnvName also reports it.
     */
    public static final String ATK_MODULE_MVN_VAR = "atkEnvModule";

    /**
     * Gets the File Location from FileSearch.
     *
     * @param fileName - Name of the ini file to locate.
     * @return - String file path.
     * @throws InvalidFileFormatException - In case given ini file was
     *         problematic.
     * @throws IOException - Throws IOException in case given ini file not
     *         found.
     */
    public static String getFileLocation(String fileName) throws
        InvalidFileFormatException, IOException {

        // Any exception from FileSearch is printed and leaves this null, including the one raised
        // by a null fileName. Callers get no exception for a missing file.
        String iniFilePath = null;
        try {

            if (fileName.endsWith(".ini")) {

                // Get the ini file details from FileSearch class.
                iniFilePath = FileSearch.IniFileLocation(fileName);
            } else {

                // Fall back to the location of env.ini.
                iniFilePath = FileSearch.IniFileLocation(ENV_INI);
            }

        } catch (Exception e) {

            // In case any exception comes up print it in console
            System.out.println(e.getMessage());
        }

        return iniFilePath;

    }

    /**
     * Gets the section details in the given ini file.
     *
     * @param fileName - Name of the ini file to load
     * @param sectionName - ini file section that has to be loaded
     * @return - Profile.Section Name that is present in the ini file.
     * @throws InvalidFileFormatException - Given ini file format was
     *         problematic.
     * @throws FileNotFoundException - Given ini file not found.
     * @throws IOException - in case of any other File Access error.
     */
    public static Profile.Section getSection(String fileName, String sectionName)
        throws InvalidFileFormatException, FileNotFoundException, IOException {

        Ini ini = null;
        Profile.Section module = null;
        String iniFilePath = null;
        try {

            // Get the ini file from the FileSearch class.
            if (fileName == null || fileName.isEmpty()) {

            	if(System.getenv("TOOLCHAIN")==null) {
            		fileName = ENV_INI;
            		System.out.println("Loading  base directory env.ini");
            	}else {
            		fileName = ENV_INI;
            		System.out.println("Loading env.ini");
            	}
            	
                
            }

            // Get the INI file location
            iniFilePath = getFileLocation(fileName);
            // A null path from getFileLocation makes this throw, and the catch below then ends the
            // method with a null section.
            try (FileReader reader = new FileReader(iniFilePath)) {
                ini = new Ini(reader);
            }

            System.out.println("Successfully loaded INI file: " + iniFilePath);

            // A section named by the caller is loaded as given. Otherwise, without
            // TOOLCHAIN the default section is used, with it the section named by
            // the atkEnvModule system property
            if (sectionName != null && !sectionName.isEmpty()) {
            	// The caller's section is kept.
            } else if(System.getenv("TOOLCHAIN")==null) {
            	sectionName = SECTION_DEFAULT;
            	
            	
            }else {
            	
            	// When TOOLCHAIN is set and no section is named, the atkEnvModule property
            	// names it. If that property is unset, toString throws and the result is null.
            	sectionName = System.getProperty(ATK_MODULE_MVN_VAR).toString();
            }

            // If the section exists in the ini file, we load it.
            if (ini.get(sectionName) != null) {
                module = ini.get(sectionName);
            } else {

                // If getting section fails, we throw an exception
                throw new ATKEnv4JException(
                    "Unable to load given section. Please check your environment configurations");

            }

            System.out.println("Successfully loaded section/module: " + sectionName);

        } catch (Exception e) {

            // Every failure here, including a missing section, is only printed, never rethrown.
            System.out.println(e.getMessage());
        }

        // Null after any failure above. Env4JImpl checks for this in each getter.
        return module;

    }

}
