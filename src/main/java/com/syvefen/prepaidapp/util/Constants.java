/*
 * Holds shared settings as public static fields: a boolean flag, seven integer codes, three URL
 * strings and a bundled JSON catalogue that the static initializer parses once, when the class is
 * first initialized. The catalogue holds a tariff table of three rates, labelled package types,
 * balance USSD templates and three package groups whose items list money, minute, data_mb and sms
 * counts with a self and a gift USSD string. In each item those two strings differ the same way:
 * self *999*1*1*1*1*4*1# becomes gift *999*1*2*1*1*4*phone*1#, the third field going from 1 to 2
 * and the literal token phone inserted before the last field. Apart from that initializer, which
 * assigns initJson, nothing here reads or writes a field, and none is final, so a later assignment
 * anywhere is seen by every reader.
 */
package com.syvefen.prepaidapp.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so no instance is needed: the first access to any field triggers class
 * initialization, which runs the static field initializers and the static block in source order.
 * That order matters for initJson. Its declaration assigns null first, and the block below then
 * replaces it with the parsed object. If the block were moved above the declaration, the later
 * null assignment would overwrite the parsed catalogue. Adding further static fields that read
 * initJson is only safe if they are declared after the block.
 */
public class Constants {


    /**
     * Plain mutable static shared by every class that reads it. It starts false each time this
     * class is initialized and keeps the last value written until the process ends, so a change
     * made in one place is visible everywhere else. Nothing in this class sets it.
     */
    public static boolean isOcrFlashOn=false;


    /**
     * The seven codes here, 101, 100 and 102 to 106, are pairwise distinct, so comparing a
     * returned value against each field in turn picks out exactly one of them, and a new code
     * needs a value outside 100 to 106 to keep that true. Because none is final, they are not
     * compile-time constants. They cannot be used as case labels in a switch statement, and every
     * use reads the field's current value, so reassigning one anywhere changes it for all callers.
     */
    public static int ocrRequestCode=101;
    /**
     * Numerically the lowest of the group, yet it is declared after the 101 code above, so
     * declaration order does not follow numeric order. Any code that relies on the range should
     * use the values rather than the order of the fields.
     */
    public static int qrRequestCode=100;
    /**
     * First of four consecutive values, 102 to 105, whose names all end in ContactPickerCode.
     * Because each differs from the others, a returned value shows which of the four fields a
     * caller passed, as long as each call site uses its own field and none of them is reassigned
     * to a duplicate.
     */
    public static int rechargeContactPickerCode=102;
    public static int transferContactPickerCode=103;
    public static int callMeContactPickerCode=104;
    public static int buyContactPickerCode=105;
    /**
     * 106 is the top of the range and differs from each of the other six codes, so a comparison
     * against it cannot match any of them.
     */
    public static int successCode=106;


    /**
     * Base address ending in a slash, so a relative path can be appended without adding a
     * separator. It shares its host with the two strings below, but each is a separate literal, so
     * a host change has to be made in all three.
     */
    public static String ethioTelJsonUrl="https://prepaid-backend.example/EthioTel/";

    /**
     * Also ends in a slash, and it is a prefix of webAdvertAPIUrl below: that string is exactly
     * this one followed by a longer path. Because it is written out in full instead of being built
     * from this field, editing only one of the two makes them disagree.
     */
    public static String webAPIUrl="https://prepaid-backend.example/advertManager/";
    /**
     * Complete address with no trailing slash, unlike the two bases above. Code that appends a
     * further segment to it would have to add the separator itself.
     */
    public static String webAdvertAPIUrl="https://prepaid-backend.example/advertManager/api/advert/getNotExpired";

    // Bundled tariffs, package types, balance USSD codes and package catalogue
    public static JSONObject initJson=null;


    static {

        // Catching JSONException keeps a parse error inside this block, so class initialization
        // still completes and the other fields stay usable. Any other exception type is not
        // caught. The literal mixes ASCII with Ethiopic-script name_am labels, so the source must
        // be compiled with an encoding that can hold them, such as UTF-8, or those labels reach
        // the parser as garbled text. In manage_balance, each name is a JSON number such as 804,
        // not a string. Only the 805 entry has a full_ssd_gift key, so readers of the other
        // entries get nothing for it.
        try {
            // Parses the literal into an object with five top-level keys: tariff, package_type,
            // manage_balance, package and loan. loan is an empty array, so iterating it does
            // nothing. The \n breaks and indentation are only whitespace to the parser. Each
            // item's package_type number must be matched against an entry's id, not its array
            // index: index 0 holds id 1, Daily, while id 0, NightTime, is at index 6, and item
            // value 4 means Monthly. Item ids repeat, with twelve voice items sharing id 8, so
            // they cannot act as keys. The seven Sms items have no is_combination key, so
            // optBoolean gives false for them where getBoolean throws.
            initJson = new JSONObject("{\n" +
                    "    \"tariff\": {\n" +
                    "        \"voice_per_minute\": 0.5,\n" +
                    "        \"sms_per_send\": 0.2,\n" +
                    "        \"data_per_mb\": 0.2\n" +
                    "    },\n" +
                    "    \"package_type\": [\n" +
                    "        { \"id\": 1, \"name\": \"Daily\", \"name_am\": \"የቀን\" },\n" +
                    "        { \"id\": 2, \"name\": \"Weekly\", \"name_am\": \"የሳምንት\" },\n" +
                    "        { \"id\": 3, \"name\": \"Two Weeks\", \"name_am\": \"የሁለት ሳምንት\" },\n" +
                    "        { \"id\": 4, \"name\": \"Monthly\", \"name_am\": \"የወር\" },\n" +
                    "        { \"id\": 5, \"name\": \"Stay at Home\", \"name_am\": \"በቤትዎ ይቆዩ\" },\n" +
                    "        { \"id\": 6, \"name\": \"Weekend\", \"name_am\": \"ቅዳሜ እና እሁድ\" },\n" +
                    "        { \"id\": 0, \"name\": \"NightTime\", \"name_am\": \"የሌሊት\" }\n" +
                    "    ],\n" +
                    "    \"manage_balance\": [\n" +
                    "        { \"name\": 804, \"full_ssd\": \"*804#\" },\n" +
                    "        { \"name\": 805, \"full_ssd\": \"*805*number#\", \"full_ssd_gift\": \"*805*2*phone*voucher#\" },\n" +
                    "        { \"name\": 806, \"full_ssd\": \"*806*phone*amount#\" },\n" +
                    "        { \"name\": 807, \"full_ssd\": \"*807*phone#\" }\n" +
                    "    ],\n" +
                    "    \"package\": [\n" +
                    "    {\n" +
                    "            \"id\": 0,\n" +
                    "            \"name\": \"Voice Package\",\n" +
                    "            \"name_am\": \"የድምፅ ጥቅል\",\n" +
                    "            \"description\": \"somedescription\",\n" +
                    "            \"isFeatured\": true,\n" +
                    "            \"items\": [{\n" +
                    "                    \"id\": 0,\n" +
                    "                    \"money\": 3,\n" +
                    "                    \"minute\": 30,\n" +
                    "                    \"data_mb\": 0,\n" +
                    "                    \"sms\": 0,\n" +
                    "                    \"is_combination\": false,\n" +
                    "                    \"full_ussd_no_self\": \"*999*1*1*1*1*1*1#\",\n" +
                    "                    \"full_ussd_no_gift\": \"*999*1*2*1*1*1*phone*1#\",\n" +
                    "                    \"package_type\": 0\n" +
                    "                }, {\n" +
                    "                    \"id\": 1,\n" +
                    "                    \"money\": 4,\n" +
                    "                    \"minute\": 60,\n" +
                    "                    \"data_mb\": 0,\n" +
                    "                    \"sms\": 0,\n" +
                    "                    \"is_combination\": false,\n" +
                    "                    \"full_ussd_no_self\": \"*999*1*1*1*1*2*1#\",\n" +
                    "                    \"full_ussd_no_gift\": \"*999*1*2*1*1*2*phone*1#\",\n" +
                    "                    \"package_type\": 0\n" +
                    "                },\n" +
                    "                {\n" +
                    "                    \"id\": 3,\n" +
                    "                    \"money\": 6,\n" +
                    "                    \"minute\": 120,\n" +
                    "                    \"data_mb\": 0,\n" +
                    "                    \"sms\": 0,\n" +
                    "                    \"is_combination\": false,\n" +
                    "                    \"full_ussd_no_self\": \"*999*1*1*1*1*3*1#\",\n" +
                    "                    \"full_ussd_no_gift\": \"*999*1*2*1*1*3*phone*1#\",\n" +
                    "                    \"package_type\": 0\n" +
                    "                },\n" +
                    "                {\n" +
                    "                    \"id\": 4,\n" +
                    "                    \"money\": 9,\n" +
                    "                    \"minute\": 420,\n" +
                    "                    \"data_mb\": 0,\n" +
                    "                    \"sms\": 0,\n" +
                    "                    \"is_combination\": false,\n" +
                    "                    \"full_ussd_no_self\": \"*999*1*1*1*1*4*1#\",\n" +
                    "                    \"full_ussd_no_gift\": \"*999*1*2*1*1*4*phone*1#\",\n" +
                    "                    \"package_type\": 0\n" +
                    "                },\n" +
                    "                {\n" +
                    "                    \"id\": 2,\n" +
                    "                    \"money\": 3,\n" +
                    "                    \"minute\": 10,\n" +
                    "                    \"data_mb\": 0,\n" +
                    "                    \"sms\": 0,\n" +
                    "                    \"is_combination\": false,\n" +
                    "                    \"full_ussd_no_self\": \"*999*1*1*1*2*1*1#\",\n" +
                    "                    \"full_ussd_no_gift\": \"*999*1*2*1*2*1*phone*1#\",\n" +
                    "                    \"package_type\": 1\n" +
                    "                }, {\n" +
                    "                    \"id\": 3,\n" +
                    "                    \"money\": 5,\n" +
                    "                    \"minute\": 17,\n" +
                    "                    \"data_mb\": 0,\n" +
                    "                    \"sms\": 0,\n" +
                    "                    \"is_combination\": false,\n" +
                    "                    \"full_ussd_no_self\": \"*999*1*1*1*2*2*1#\",\n" +
                    "                    \"full_ussd_no_gift\": \"*999*1*2*1*2*2*phone*1#\",\n" +
                    "                    \"package_type\": 1\n" +
                    "                },\n" +
                    "                {\n" +
                    "                    \"id\": 4,\n" +
                    "                    \"money\": 10,\n" +
                    "                    \"minute\": 35,\n" +
                    "                    \"data_mb\": 0,\n" +
                    "                    \"sms\": 0,\n" +
                    "                    \"is_combination\": false,\n" +
                    "                    \"full_ussd_no_self\": \"*999*1*1*1*2*3*1#\",\n" +
                    "                    \"full_ussd_no_gift\": \"*999*1*2*1*2*3*phone*1#\",\n" +
                    "                    \"package_type\": 1\n" +
                    "                },\n" +
                    "                {\n" +
                    "                    \"id\": 5,\n" +
                    "                    \"money\": 15,\n" +
                    "                    \"minute\": 60,\n" +
                    "                    \"data_mb\": 0,\n" +
                    "                    \"sms\": 0,\n" +
                    "                    \"is_combination\": false,\n" +
                    "                    \"full_ussd_no_self\": \"*999*1*1*1*3*1*1#\",\n" +
                    "                    \"full_ussd_no_gift\": \"*999*1*2*1*3*1*phone*1#\",\n" +
                    "                    \"package_type\": 2\n" +
                    "                }, {\n" +
                    "                    \"id\": 6,\n" +
                    "                    \"money\": 20,\n" +
                    "                    \"minute\": 80,\n" +
                    "                    \"data_mb\": 0,\n" +
                    "                    \"sms\": 0,\n" +
                    "                    \"is_combination\": false,\n" +
                    "                    \"full_ussd_no_self\": \"*999*1*1*1*3*2*1#\",\n" +
                    "                    \"full_ussd_no_gift\": \"*999*1*2*1*3*2*phone*1#\",\n" +
                    "                    \"package_type\": 2\n" +
                    "                },\n" +
                    "                {\n" +
                    "                    \"id\": 7,\n" +
                    "                    \"money\": 25,\n" +
                    "                    \"minute\": 100,\n" +
                    "                    \"data_mb\": 0,\n" +
                    "                    \"sms\": 0,\n" +
                    "                    \"is_combination\": false,\n" +
                    "                    \"full_ussd_no_self\": \"*999*1*1*1*3*3*1#\",\n" +
                    "                    \"full_ussd_no_gift\": \"*999*1*2*1*3*3*phone*1#\",\n" +
                    "                    \"package_type\": 2\n" +
                    "                },\n" +
                    "                {\n" +
                    "                    \"id\": 8,\n" +
                    "                    \"money\": 35,\n" +
                    "                    \"minute\": 100,\n" +
                    "                    \"data_mb\": 0,\n" +
                    "                    \"sms\": 0,\n" +
                    "                    \"is_combination\": true,\n" +
                    "                    \"full_ussd_no_self\": \"*999*1*1*1*4*1*1#\",\n" +
                    "                    \"full_ussd_no_gift\": \"*999*1*2*1*4*1*phone*1#\",\n" +
                    "                    \"package_type\": 4\n" +
                    "                },\n" +
                    "                {\n" +
                    "                    \"id\": 8,\n" +
                    "                    \"money\": 50,\n" +
                    "                    \"minute\": 150,\n" +
                    "                    \"data_mb\": 0,\n" +
                    "                    \"sms\": 0,\n" +
                    "                    \"is_combination\": true,\n" +
                    "                    \"full_ussd_no_self\": \"*999*1*1*1*4*2*1#\",\n" +
                    "                    \"full_ussd_no_gift\": \"*999*1*2*1*4*2*phone*1#\",\n" +
                    "                    \"package_type\": 4\n" +
                    "                }\n" +
                    "                ,{\n" +
                    "                    \"id\": 8,\n" +
                    "                    \"money\": 95,\n" +
                    "                    \"minute\": 300,\n" +
                    "                    \"data_mb\": 0,\n" +
                    "                    \"sms\": 0,\n" +
                    "                    \"is_combination\": true,\n" +
                    "                    \"full_ussd_no_self\": \"*999*1*1*1*4*3*1#\",\n" +
                    "                    \"full_ussd_no_gift\": \"*999*1*2*1*4*3*phone*1#\",\n" +
                    "                    \"package_type\": 4\n" +
                    "                }\n" +
                    "                ,{\n" +
                    "                    \"id\": 8,\n" +
                    "                    \"money\": 120,\n" +
                    "                    \"minute\": 400,\n" +
                    "                    \"data_mb\": 0,\n" +
                    "                    \"sms\": 0,\n" +
                    "                    \"is_combination\": true,\n" +
                    "                    \"full_ussd_no_self\": \"*999*1*1*1*4*4*1#\",\n" +
                    "                    \"full_ussd_no_gift\": \"*999*1*2*1*4*4*phone*1#\",\n" +
                    "                    \"package_type\": 4\n" +
                    "                }\n" +
                    "                ,{\n" +
                    "                    \"id\": 8,\n" +
                    "                    \"money\": 140,\n" +
                    "                    \"minute\": 500,\n" +
                    "                    \"data_mb\": 0,\n" +
                    "                    \"sms\": 0,\n" +
                    "                    \"is_combination\": true,\n" +
                    "                    \"full_ussd_no_self\": \"*999*1*1*1*4*5*1#\",\n" +
                    "                    \"full_ussd_no_gift\": \"*999*1*2*1*4*5*phone*1#\",\n" +
                    "                    \"package_type\": 4\n" +
                    "                }\n" +
                    "                ,{\n" +
                    "                    \"id\": 8,\n" +
                    "                    \"money\": 165,\n" +
                    "                    \"minute\": 600,\n" +
                    "                    \"data_mb\": 0,\n" +
                    "                    \"sms\": 0,\n" +
                    "                    \"is_combination\": true,\n" +
                    "                    \"full_ussd_no_self\": \"*999*1*1*1*4*6*1#\",\n" +
                    "                    \"full_ussd_no_gift\": \"*999*1*2*1*4*6*phone*1#\",\n" +
                    "                    \"package_type\": 4\n" +
                    "                }\n" +
                    "                ,{\n" +
                    "                    \"id\": 8,\n" +
                    "                    \"money\": 200,\n" +
                    "                    \"minute\": 750,\n" +
                    "                    \"data_mb\": 0,\n" +
                    "                    \"sms\": 0,\n" +
                    "                    \"is_combination\": true,\n" +
                    "                    \"full_ussd_no_self\": \"*999*1*1*1*4*7*1#\",\n" +
                    "                    \"full_ussd_no_gift\": \"*999*1*2*1*4*7*phone*1#\",\n" +
                    "                    \"package_type\": 4\n" +
                    "                }\n" +
                    "                ,{\n" +
                    "                    \"id\": 8,\n" +
                    "                    \"money\": 240,\n" +
                    "                    \"minute\": 1000,\n" +
                    "                    \"data_mb\": 0,\n" +
                    "                    \"sms\": 0,\n" +
                    "                    \"is_combination\": true,\n" +
                    "                    \"full_ussd_no_self\": \"*999*1*1*1*4*8*1#\",\n" +
                    "                    \"full_ussd_no_gift\": \"*999*1*2*1*4*8*phone*1#\",\n" +
                    "                    \"package_type\": 4\n" +
                    "                }\n" +
                    "                ,{\n" +
                    "                    \"id\": 8,\n" +
                    "                    \"money\": 295,\n" +
                    "                    \"minute\": 1250,\n" +
                    "                    \"data_mb\": 0,\n" +
                    "                    \"sms\": 0,\n" +
                    "                    \"is_combination\": true,\n" +
                    "                    \"full_ussd_no_self\": \"*999*1*1*1*4*9*1#\",\n" +
                    "                    \"full_ussd_no_gift\": \"*999*1*2*1*4*9*phone*1#\",\n" +
                    "                    \"package_type\": 4\n" +
                    "                }\n" +
                    "                ,{\n" +
                    "                    \"id\": 8,\n" +
                    "                    \"money\": 350,\n" +
                    "                    \"minute\": 1500,\n" +
                    "                    \"data_mb\": 0,\n" +
                    "                    \"sms\": 0,\n" +
                    "                    \"is_combination\": true,\n" +
                    "                    \"full_ussd_no_self\": \"*999*1*1*1*4*10*1#\",\n" +
                    "                    \"full_ussd_no_gift\": \"*999*1*2*1*4*10*phone*1#\",\n" +
                    "                    \"package_type\": 4\n" +
                    "                }\n" +
                    "                ,{\n" +
                    "                    \"id\": 8,\n" +
                    "                    \"money\": 405,\n" +
                    "                    \"minute\": 1750,\n" +
                    "                    \"data_mb\": 0,\n" +
                    "                    \"sms\": 0,\n" +
                    "                    \"is_combination\": true,\n" +
                    "                    \"full_ussd_no_self\": \"*999*1*1*1*4*11*1#\",\n" +
                    "                    \"full_ussd_no_gift\": \"*999*1*2*1*4*11*phone*1#\",\n" +
                    "                    \"package_type\": 4\n" +
                    "                }\n" +
                    "                ,{\n" +
                    "                    \"id\": 8,\n" +
                    "                    \"money\": 460,\n" +
                    "                    \"minute\": 2000,\n" +
                    "                    \"data_mb\": 0,\n" +
                    "                    \"sms\": 0,\n" +
                    "                    \"is_combination\": true,\n" +
                    "                    \"full_ussd_no_self\": \"*999*1*1*1*4*12*1#\",\n" +
                    "                    \"full_ussd_no_gift\": \"*999*1*2*1*4*12*phone*1#\",\n" +
                    "                    \"package_type\": 4\n" +
                    "                }\n" +
                    "            ]\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"id\": 1,\n" +
                    "            \"name\": \"Internet Package\",\n" +
                    "            \"name_am\": \"የኢንተርኔት ጥቅል\",\n" +
                    "            \"description\": \"Internet Package\",\n" +
                    "            \"isFeatured\": true,\n" +
                    "            \"items\": [{\n" +
                    "                    \"id\": 9,\n" +
                    "                    \"money\": 3,\n" +
                    "                    \"minute\": 0,\n" +
                    "                    \"data_mb\": 70,\n" +
                    "                    \"sms\": 0,\n" +
                    "                    \"is_combination\": false,\n" +
                    "                    \"full_ussd_no_self\": \"*999*1*1*2*4*1*1#\",\n" +
                    "                    \"full_ussd_no_gift\": \"*999*1*2*2*4*1*phone*1#\",\n" +
                    "                    \"package_type\": 0\n" +
                    "                },\n" +
                    "                {\n" +
                    "                    \"id\": 10,\n" +
                    "                    \"money\": 5,\n" +
                    "                    \"minute\": 0,\n" +
                    "                    \"data_mb\": 150,\n" +
                    "                    \"sms\": 0,\n" +
                    "                    \"is_combination\": false,\n" +
                    "                    \"full_ussd_no_self\": \"*999*1*1*2*4*2*1#\",\n" +
                    "                    \"full_ussd_no_gift\": \"*999*1*2*2*4*2*phone*1#\",\n" +
                    "                    \"package_type\": 0\n" +
                    "                },\n" +
                    "                {\n" +
                    "                    \"id\": 11,\n" +
                    "                    \"money\": 7,\n" +
                    "                    \"minute\": 0,\n" +
                    "                    \"data_mb\": 200,\n" +
                    "                    \"sms\": 0,\n" +
                    "                    \"is_combination\": false,\n" +
                    "                    \"full_ussd_no_self\": \"*999*1*1*2*4*3*1#\",\n" +
                    "                    \"full_ussd_no_gift\": \"*999*1*2*2*4*3*phone*1#\",\n" +
                    "                    \"package_type\": 0\n" +
                    "                },\n" +
                    "                {\n" +
                    "                    \"id\": 12,\n" +
                    "                    \"money\": 3,\n" +
                    "                    \"minute\": 0,\n" +
                    "                    \"data_mb\": 30,\n" +
                    "                    \"sms\": 0,\n" +
                    "                    \"is_combination\": false,\n" +
                    "                    \"full_ussd_no_self\": \"*999*1*1*2*1*1*1#\",\n" +
                    "                    \"full_ussd_no_gift\": \"*999*1*2*2*1*1*phone*1#\",\n" +
                    "                    \"package_type\": 1\n" +
                    "                },\n" +
                    "                {\n" +
                    "                    \"id\": 13,\n" +
                    "                    \"money\": 5,\n" +
                    "                    \"minute\": 0,\n" +
                    "                    \"data_mb\": 70,\n" +
                    "                    \"sms\": 0,\n" +
                    "                    \"is_combination\": false,\n" +
                    "                    \"full_ussd_no_self\": \"*999*1*1*2*1*2*1#\",\n" +
                    "                    \"full_ussd_no_gift\": \"*999*1*2*2*1*2*phone*1#\",\n" +
                    "                    \"package_type\": 1\n" +
                    "                },\n" +
                    "                {\n" +
                    "                    \"id\": 13,\n" +
                    "                    \"money\": 10,\n" +
                    "                    \"minute\": 0,\n" +
                    "                    \"data_mb\": 145,\n" +
                    "                    \"sms\": 0,\n" +
                    "                    \"is_combination\": false,\n" +
                    "                    \"full_ussd_no_self\": \"*999*1*1*2*1*3*1#\",\n" +
                    "                    \"full_ussd_no_gift\": \"*999*1*2*2*1*3*phone*1#\",\n" +
                    "                    \"package_type\": 1\n" +
                    "                },\n" +
                    "                {\n" +
                    "                    \"id\": 13,\n" +
                    "                    \"money\": 15,\n" +
                    "                    \"minute\": 0,\n" +
                    "                    \"data_mb\": 250,\n" +
                    "                    \"sms\": 0,\n" +
                    "                    \"is_combination\": false,\n" +
                    "                    \"full_ussd_no_self\": \"*999*1*1*2*1*4*1#\",\n" +
                    "                    \"full_ussd_no_gift\": \"*999*1*2*2*1*4*phone*1#\",\n" +
                    "                    \"package_type\": 1\n" +
                    "                },\n" +
                    "                {\n" +
                    "                    \"id\": 13,\n" +
                    "                    \"money\": 28,\n" +
                    "                    \"minute\": 0,\n" +
                    "                    \"data_mb\": 500,\n" +
                    "                    \"sms\": 0,\n" +
                    "                    \"is_combination\": false,\n" +
                    "                    \"full_ussd_no_self\": \"*999*1*1*2*1*5*1#\",\n" +
                    "                    \"full_ussd_no_gift\": \"*999*1*2*2*1*5*phone*1#\",\n" +
                    "                    \"package_type\": 1\n" +
                    "                },\n" +
                    "                {\n" +
                    "                    \"id\": 13,\n" +
                    "                    \"money\": 45,\n" +
                    "                    \"minute\": 0,\n" +
                    "                    \"data_mb\": 1000,\n" +
                    "                    \"sms\": 0,\n" +
                    "                    \"is_combination\": false,\n" +
                    "                    \"full_ussd_no_self\": \"*999*1*1*2*1*6*1#\",\n" +
                    "                    \"full_ussd_no_gift\": \"*999*1*2*2*1*6*phone*1#\",\n" +
                    "                    \"package_type\": 1\n" +
                    "                },\n" +
                    "                {\n" +
                    "                    \"id\": 14,\n" +
                    "                    \"money\": 24,\n" +
                    "                    \"minute\": 0,\n" +
                    "                    \"data_mb\": 250,\n" +
                    "                    \"sms\": 0,\n" +
                    "                    \"is_combination\": false,\n" +
                    "                    \"full_ussd_no_self\": \"*999*1*1*2*2*1*1#\",\n" +
                    "                    \"full_ussd_no_gift\": \"*999*1*2*2*2*1*phone*1#\",\n" +
                    "                    \"package_type\": 2\n" +
                    "                },\n" +
                    "                {\n" +
                    "                    \"id\": 15,\n" +
                    "                    \"money\": 38,\n" +
                    "                    \"minute\": 0,\n" +
                    "                    \"data_mb\": 500,\n" +
                    "                    \"sms\": 0,\n" +
                    "                    \"is_combination\": false,\n" +
                    "                    \"full_ussd_no_self\": \"*999*1*1*2*2*2*1#\",\n" +
                    "                    \"full_ussd_no_gift\": \"*999*1*2*2*2*2*phone*1#\",\n" +
                    "                    \"package_type\": 2\n" +
                    "                },\n" +
                    "                {\n" +
                    "                    \"id\": 15,\n" +
                    "                    \"money\": 55,\n" +
                    "                    \"minute\": 0,\n" +
                    "                    \"data_mb\": 750,\n" +
                    "                    \"sms\": 0,\n" +
                    "                    \"is_combination\": false,\n" +
                    "                    \"full_ussd_no_self\": \"*999*1*1*2*2*3*1#\",\n" +
                    "                    \"full_ussd_no_gift\": \"*999*1*2*2*2*3*phone*1#\",\n" +
                    "                    \"package_type\": 2\n" +
                    "                },\n" +
                    "                {\n" +
                    "                    \"id\": 15,\n" +
                    "                    \"money\": 70,\n" +
                    "                    \"minute\": 0,\n" +
                    "                    \"data_mb\": 1000,\n" +
                    "                    \"sms\": 0,\n" +
                    "                    \"is_combination\": false,\n" +
                    "                    \"full_ussd_no_self\": \"*999*1*1*2*2*4*1#\",\n" +
                    "                    \"full_ussd_no_gift\": \"*999*1*2*2*2*4*phone*1#\",\n" +
                    "                    \"package_type\": 2\n" +
                    "                },\n" +
                    "                {\n" +
                    "                    \"id\": 15,\n" +
                    "                    \"money\": 120,\n" +
                    "                    \"minute\": 0,\n" +
                    "                    \"data_mb\": 2000,\n" +
                    "                    \"sms\": 0,\n" +
                    "                    \"is_combination\": false,\n" +
                    "                    \"full_ussd_no_self\": \"*999*1*1*2*2*5*1#\",\n" +
                    "                    \"full_ussd_no_gift\": \"*999*1*2*2*2*5*phone*1#\",\n" +
                    "                    \"package_type\": 2\n" +
                    "                },\n" +
                    "                {\n" +
                    "                    \"id\": 16,\n" +
                    "                    \"money\": 40,\n" +
                    "                    \"minute\": 0,\n" +
                    "                    \"data_mb\": 500,\n" +
                    "                    \"sms\": 0,\n" +
                    "                    \"is_combination\": false,\n" +
                    "                    \"full_ussd_no_self\": \"*999*1*1*2*3*1*1#\",\n" +
                    "                    \"full_ussd_no_gift\": \"*999*1*2*2*3*1*phone*1#\",\n" +
                    "                    \"package_type\": 4\n" +
                    "                },\n" +
                    "                {\n" +
                    "                    \"id\": 17,\n" +
                    "                    \"money\": 75,\n" +
                    "                    \"minute\": 0,\n" +
                    "                    \"data_mb\": 1000,\n" +
                    "                    \"sms\": 0,\n" +
                    "                    \"is_combination\": false,\n" +
                    "                    \"full_ussd_no_self\": \"*999*1*1*2*3*2*1#\",\n" +
                    "                    \"full_ussd_no_gift\": \"*999*1*2*2*3*2*phone*1#\",\n" +
                    "                    \"package_type\": 4\n" +
                    "                },\n" +
                    "                {\n" +
                    "                    \"id\": 17,\n" +
                    "                    \"money\": 130,\n" +
                    "                    \"minute\": 0,\n" +
                    "                    \"data_mb\": 2000,\n" +
                    "                    \"sms\": 0,\n" +
                    "                    \"is_combination\": false,\n" +
                    "                    \"full_ussd_no_self\": \"*999*1*1*2*3*3*1#\",\n" +
                    "                    \"full_ussd_no_gift\": \"*999*1*2*2*3*3*phone*1#\",\n" +
                    "                    \"package_type\": 4\n" +
                    "                },\n" +
                    "                {\n" +
                    "                    \"id\": 17,\n" +
                    "                    \"money\": 250,\n" +
                    "                    \"minute\": 0,\n" +
                    "                    \"data_mb\": 4000,\n" +
                    "                    \"sms\": 0,\n" +
                    "                    \"is_combination\": false,\n" +
                    "                    \"full_ussd_no_self\": \"*999*1*1*2*3*4*1#\",\n" +
                    "                    \"full_ussd_no_gift\": \"*999*1*2*2*3*4*phone*1#\",\n" +
                    "                    \"package_type\": 4\n" +
                    "                },\n" +
                    "                {\n" +
                    "                    \"id\": 17,\n" +
                    "                    \"money\": 450,\n" +
                    "                    \"minute\": 0,\n" +
                    "                    \"data_mb\": 8000,\n" +
                    "                    \"sms\": 0,\n" +
                    "                    \"is_combination\": false,\n" +
                    "                    \"full_ussd_no_self\": \"*999*1*1*2*3*5*1#\",\n" +
                    "                    \"full_ussd_no_gift\": \"*999*1*2*2*3*5*phone*1#\",\n" +
                    "                    \"package_type\": 4\n" +
                    "                },\n" +
                    "                {\n" +
                    "                    \"id\": 17,\n" +
                    "                    \"money\": 520,\n" +
                    "                    \"minute\": 0,\n" +
                    "                    \"data_mb\": 10000,\n" +
                    "                    \"sms\": 0,\n" +
                    "                    \"is_combination\": false,\n" +
                    "                    \"full_ussd_no_self\": \"*999*1*1*2*3*6*1#\",\n" +
                    "                    \"full_ussd_no_gift\": \"*999*1*2*2*3*6*phone*1#\",\n" +
                    "                    \"package_type\": 4\n" +
                    "                },\n" +
                    "                {\n" +
                    "                    \"id\": 17,\n" +
                    "                    \"money\": 890,\n" +
                    "                    \"minute\": 0,\n" +
                    "                    \"data_mb\": 20000,\n" +
                    "                    \"sms\": 0,\n" +
                    "                    \"is_combination\": false,\n" +
                    "                    \"full_ussd_no_self\": \"*999*1*1*2*3*7*1#\",\n" +
                    "                    \"full_ussd_no_gift\": \"*999*1*2*2*3*7*phone*1#\",\n" +
                    "                    \"package_type\": 4\n" +
                    "                },\n" +
                    "                {\n" +
                    "                    \"id\": 17,\n" +
                    "                    \"money\": 30,\n" +
                    "                    \"minute\": 0,\n" +
                    "                    \"data_mb\": 500,\n" +
                    "                    \"sms\": 0,\n" +
                    "                    \"is_combination\": false,\n" +
                    "                    \"full_ussd_no_self\": \"*999*1*1*2*5*1*1#\",\n" +
                    "                    \"full_ussd_no_gift\": \"*999*1*2*2*5*1*phone*1#\",\n" +
                    "                    \"package_type\": 6\n" +
                    "                },\n" +
                    "                {\n" +
                    "                    \"id\": 17,\n" +
                    "                    \"money\": 50,\n" +
                    "                    \"minute\": 0,\n" +
                    "                    \"data_mb\": 1000,\n" +
                    "                    \"sms\": 0,\n" +
                    "                    \"is_combination\": false,\n" +
                    "                    \"full_ussd_no_self\": \"*999*1*1*2*5*2*1#\",\n" +
                    "                    \"full_ussd_no_gift\": \"*999*1*2*2*5*2*phone*1#\",\n" +
                    "                    \"package_type\": 6\n" +
                    "                },\n" +
                    "                {\n" +
                    "                    \"id\": 17,\n" +
                    "                    \"money\": 90,\n" +
                    "                    \"minute\": 0,\n" +
                    "                    \"data_mb\": 2000,\n" +
                    "                    \"sms\": 0,\n" +
                    "                    \"is_combination\": false,\n" +
                    "                    \"full_ussd_no_self\": \"*999*1*1*2*5*3*1#\",\n" +
                    "                    \"full_ussd_no_gift\": \"*999*1*2*2*5*3*phone*1#\",\n" +
                    "                    \"package_type\": 6\n" +
                    "                }\n" +
                    "            ]\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"id\": 2,\n" +
                    "            \"name\": \"Sms Package\",\n" +
                    "            \"name_am\": \"የኤስኤምኤስ መልእክት ጥቅል\",\n" +
                    "            \"description\": \"Sms Package\",\n" +
                    "            \"isFeatured\": true,\n" +
                    "            \"items\": [{\n" +
                    "                    \"id\": 18,\n" +
                    "                    \"money\": 2,\n" +
                    "                    \"minute\": 0,\n" +
                    "                    \"data_mb\": 0,\n" +
                    "                    \"sms\": 18,\n" +
                    "                    \"full_ussd_no_self\": \"*999*1*1*3*1*1*1#\",\n" +
                    "                    \"full_ussd_no_gift\": \"*999*1*2*3*1*1*phone*1#\",\n" +
                    "                    \"package_type\": 1\n" +
                    "                },\n" +
                    "                {\n" +
                    "                    \"id\": 19,\n" +
                    "                    \"money\": 3,\n" +
                    "                    \"minute\": 0,\n" +
                    "                    \"data_mb\": 0,\n" +
                    "                    \"sms\": 35,\n" +
                    "                    \"full_ussd_no_self\": \"*999*1*1*3*1*2*1#\",\n" +
                    "                    \"full_ussd_no_gift\": \"*999*1*2*3*1*2*phone*1#\",\n" +
                    "                    \"package_type\": 1\n" +
                    "                },\n" +
                    "                {\n" +
                    "                    \"id\": 20,\n" +
                    "                    \"money\": 5,\n" +
                    "                    \"minute\": 0,\n" +
                    "                    \"data_mb\": 0,\n" +
                    "                    \"sms\": 70,\n" +
                    "                    \"full_ussd_no_self\": \"*999*1*1*3*1*3*1#\",\n" +
                    "                    \"full_ussd_no_gift\": \"*999*1*2*3*1*3*phone*1#\",\n" +
                    "                    \"package_type\": 1\n" +
                    "                },\n" +
                    "                {\n" +
                    "                    \"id\": 21,\n" +
                    "                    \"money\": 10,\n" +
                    "                    \"minute\": 0,\n" +
                    "                    \"data_mb\": 0,\n" +
                    "                    \"sms\": 140,\n" +
                    "                    \"full_ussd_no_self\": \"*999*1*1*3*2*1*1#\",\n" +
                    "                    \"full_ussd_no_gift\": \"*999*1*2*3*2*1*phone*1#\",\n" +
                    "                    \"package_type\": 2\n" +
                    "                },\n" +
                    "                {\n" +
                    "                    \"id\": 22,\n" +
                    "                    \"money\": 15,\n" +
                    "                    \"minute\": 0,\n" +
                    "                    \"data_mb\": 0,\n" +
                    "                    \"sms\": 283,\n" +
                    "                    \"full_ussd_no_self\": \"*999*1*1*3*2*2*1#\",\n" +
                    "                    \"full_ussd_no_gift\": \"*999*1*2*3*2*2*phone*1#\",\n" +
                    "                    \"package_type\": 2\n" +
                    "                },\n" +
                    "                {\n" +
                    "                    \"id\": 23,\n" +
                    "                    \"money\": 30,\n" +
                    "                    \"minute\": 0,\n" +
                    "                    \"data_mb\": 0,\n" +
                    "                    \"sms\": 525,\n" +
                    "                    \"full_ussd_no_self\": \"*999*1*1*3*3*1*1#\",\n" +
                    "                    \"full_ussd_no_gift\": \"*999*1*2*3*3*1*phone*1#\",\n" +
                    "                    \"package_type\": 4\n" +
                    "                },\n" +
                    "                {\n" +
                    "                    \"id\": 24,\n" +
                    "                    \"money\": 50,\n" +
                    "                    \"minute\": 0,\n" +
                    "                    \"data_mb\": 0,\n" +
                    "                    \"sms\": 1050,\n" +
                    "                    \"full_ussd_no_self\": \"*999*1*1*3*3*2*1#\",\n" +
                    "                    \"full_ussd_no_gift\": \"*999*1*2*3*3*2*phone*1#\",\n" +
                    "                    \"package_type\": 4\n" +
                    "                }\n" +
                    "            ]\n" +
                    "        }\n" +
                    "    ],\n" +
                    "    \"loan\": [\n" +
                    "\n" +
                    "    ]\n" +
                    "}");


        }catch (JSONException ex){
            // The trace goes to standard error and execution carries on, so a malformed literal
            // leaves initJson null for the rest of the process. Every reader has to check for null
            // before calling into it.
            ex.printStackTrace();
        }
    }
}
