/*
 * Holds compile-time constants for the hospital module: build flags and identifiers, the guide
 * file and image folder names, contact phone, website, city name and guide page URL.
 */
package com.soltebex.prototype.hospital;

public final class HospitalBuildConfig {
    /**
     * As a compile-time constant it is inlined, so code guarded by it is left out of this build.
     */
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.soltebex.prototype.hospital";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static final String GUIDE_FILE_NAME = "hospital_guide.txt";
    public static final String GUIDE_IMAGE_DIR = "guide_image";
    public static final String HOSPITAL_PHONE = "0510-00000000";
    public static final String HOSPITAL_WEBSITE = "http://hospital.example/";
    public static final String CITY_NAME = "无锡";
    public static final String GUIDE_URL = "http://guide.example/patient/1113/guide/index.jsp";
}
